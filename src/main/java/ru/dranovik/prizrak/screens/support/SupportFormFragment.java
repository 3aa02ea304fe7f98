/*
 * Sends a support request by email. SupportFormView supplies the UI and calls back through
 * SupportFormListener. onSubmit builds a message body from the user's text, name and email, the
 * app version name, a fixed string, the device maker and model, the OS release and SDK level, and
 * the locale. It appends one detail block per telematics device, then sends through MailGun,
 * attaching the log archive when it is non-empty. The callback hides the progress indicator and
 * navigates back only on success.
 */
package ru.dranovik.prizrak.screens.support;

import timber.log.Timber;
import nav.core.AppRouter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Locale;
import java.util.UUID;

import app.main.telematics.TelematicsRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.logs.LogFiles;
import ru.dranovik.prizrak.mailgun.MailGun;
import ru.dranovik.prizrak.mailgun.MailGunResponse;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.support.form.SupportFormListener;
import ru.dranovik.prizrak.screens.support.form.SupportFormView;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class SupportFormFragment extends BaseFragment implements SupportFormListener {

  private SupportFormView presenter;

  TelematicsRepository deviceRepository;
  AppRouter navigator;

  @Override public void onBack() {
    goBackOnUiThread();
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is created without a parent container.
    presenter = new SupportFormView(inflater, null);
    presenter.setListener(this);
    LogFiles.listLogFiles(getContext());
    return presenter.getView();
  }

  @Override public void onSubmit(String email, String name, String text) {
    // Progress is shown here and hidden only inside the send callback.
    presenter.setProgressVisible(true);
    // If the package lookup fails, the error is logged and the message is sent with an empty
    // version name.
    String versionName = "";
    try {
      versionName = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
    } catch (PackageManager.NameNotFoundException e) {
      Timber.e(e);
    }

    // The argument order must match the placeholders of support_message_body: the text comes
    // first, then name, email, version and the device and locale details.
    String message = getString(R.string.support_message_body, text, name, email, versionName, "c04645d9", Build.MANUFACTURER + " - " + Build.MODEL, Build.VERSION.RELEASE + " (SDK " + Build.VERSION.SDK_INT + ")", Locale.getDefault().toString() + ", " + Locale.getDefault().getDisplayName());
    List<Device> devices = deviceRepository.devices();
    // A null or empty device list leaves the message without any device section.
    if (devices != null && !devices.isEmpty()) {
      String deviceData = "";
      for (Device device : devices) {
        // Null devices and devices without versions are skipped. Each remaining device appends its own
        // detail block.
        if (device == null) {
          continue;
        }
        if (device.getVersions() == null) {
          continue;
        }
        // The argument order must match the placeholders in support_message_device_detail;
        // device.getVersions() is non-null at this point because of the check above.
        deviceData = deviceData + getString(R.string.support_message_device_detail, device.getName(), device.getSerialNo(), device.getModel(), device.getVersions().getHardwareType(), device.getVersions().getFirmwareVersion(), device.getVersions().getFirmwareRevision(), device.getVersions().getGsmVersion(), device.getVersions().getGprsInterfaceVersion(), device.getVersions().getLoaderVersion(), device.getPhone(), device.getRegistrationState(), device.getDeviceId());
      }
      message += deviceData;
    }

    // A new MailGun client is created for each submission.
    MailGun mailGun = new MailGun();
    Callback<MailGunResponse> callback = new Callback<MailGunResponse>() {
      // Progress is hidden on every outcome. Only a successful reply calls navigator.back(), and a
      // non-2xx reply shows the failure toast.
      @Override public void onResponse(Call<MailGunResponse> call, Response<MailGunResponse> response) {
        presenter.setProgressVisible(false);
        if (response.isSuccessful()) {
          showResourceToast(R.string.support_send_ok);
          navigator.back();
        } else {
          showResourceToast(R.string.support_send_failed);
        }
      }

      @Override public void onFailure(Call<MailGunResponse> call, Throwable t) {
        presenter.setProgressVisible(false);
        Timber.e(t);
        showResourceToast(R.string.support_send_failed);
      }
    };

    // The collected logs are attached only when there are any
    byte[] archive = LogFiles.getLogsAsByteArray(getContext());
    if (archive.length > 0) {
      // Each subject embeds a fresh random UUID, so every request gets a distinct subject; the
      // subject, body and callback are the same in both branches.
      mailGun.sendMailWithAttach("support@helpdesk.example", getString(R.string.support_message_subject, UUID.randomUUID().toString()), message, archive, callback);
    } else {
      mailGun.sendMail("support@helpdesk.example", getString(R.string.support_message_subject, UUID.randomUUID().toString()), message, callback);
    }

  }
}
