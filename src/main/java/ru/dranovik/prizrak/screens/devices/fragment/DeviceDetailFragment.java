/*
 * Shows and edits one device identified by the id in the arguments. The form is filled from the
 * local repository copy when there is one; otherwise it stays in a loading state until login,
 * which fetches the device. Saves and newly cropped photos send the device through registerDevice,
 * whose OK result reloads it, and a picked contact fills the phone and possibly the name. Removal
 * asks for confirmation and then requests the device state. simVisible serves as the busy flag,
 * raised before each request and lowered when it completes.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.yalantis.ucrop.UCrop;

import javax.inject.Inject;

import app.auth.callback.LoginListener;
import app.main.telematics.DeviceCallback;
import app.main.telematics.PairResultCallback;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import util.log.Logger;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DeviceDetailBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseAppAuthorizedFragment;
import ru.dranovik.prizrak.screens.device.form.DeviceEditViewModel;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;
import ru.dranovik.prizrak.core.ImagePickerHelper;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.NewDevice;
import ru.dranovik.tecapi.api.response.constant.Result;

public class DeviceDetailFragment extends BaseAppAuthorizedFragment
        implements DeviceCallback, LoginListener, PairResultCallback {

    /**
     * Key for the device id; when it is missing, getDeviceId yields 0.
     */
    private static final String ARG_DEVICE_ID = "arg_device_id";

    @Inject
    AppRouter navigator;
    @Inject
    TelematicsRepository deviceService;
    @Inject
    PhoneCache deviceStore;
    @Inject
    DeviceEditViewModel viewModel;
    @Inject
    UndefinedSettingsMessageHandler messageHandler;

    public static DeviceDetailFragment newInstance(long deviceId) {
        Bundle args = new Bundle();
        args.putLong(ARG_DEVICE_ID, deviceId);
        DeviceDetailFragment fragment = new DeviceDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void requestDeviceUpdate() {
        // Raises the busy flag; onDevice or onDevicesEmpty lowers it.
        viewModel.simVisible.set(true);
        deviceService.loadDeviceById(getDeviceId(), this);
    }

    /**
     * Возвращает код страны из текущей локали
     *
     * @return код страны
     */
    private String getCountryCode() {
        // API 24 introduced a locale list, whose first entry is the primary locale; older versions
        // expose only the single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getContext().getResources().getConfiguration().getLocales().get(0).getCountry();
        } else {
            return getContext().getResources().getConfiguration().locale.getCountry();
        }
    }

    /**
     * Обработка результата запроса на удаление устройства
     */
    @Override
    public void onPairResult(String result, String registrationState) {
        // Removal counts only when the request succeeds and the state is Unregistered; then the
        // device is dropped from the local store and the list reloaded before leaving, and the
        // reload chooses the first remaining car in place of a removed current one.
        if (Result.isOk(result) && "Unregistered".equals(registrationState)) {
            deviceStore.removeDevice(getDeviceId());
            deviceService.loadDevices(null);
            goBackOnUiThread();
        } else {
            showMessage(getResultMessage(result));
        }
    }

    /**
     * Обработка результата загрузки устройства
     */
    @Override
    public void onDevice(Device device) {
        // A null device keeps whatever the form already shows, but the busy flag is cleared either
        // way.
        if (device != null) {
            viewModel.setDevice(device);
        }
        viewModel.simVisible.set(false);
    }

    @Override
    public void onDevicesEmpty() {
        // Load failure path: the busy flag is lowered and a generic error is shown.
        viewModel.simVisible.set(false);
        showResourceToast(R.string.general_error);
    }

    /**
     * Обработка результата запроса на сохранение настроек устройства
     */
    @Override
    public void onResult(String result, String requestDeviceId) {
        // After an OK save the device is fetched again so the form shows the server copy; on
        // failure the flag is lowered here because no reload follows.
        if (Result.isOk(result)) {
            showResourceToast(R.string.settings_saved);
            requestDeviceUpdate();
        } else {
            viewModel.simVisible.set(false);
            showMessage(getResultMessage(result));
        }
    }

    /**
     * После авторизации загружается устройство, если его еще нет
     */
    @Override
    public void onLoggedIn() {
        // Fetches when the repository has no local copy or the form was never filled; a device
        // both cached and shown is not fetched again.
        Device device = deviceService.findDeviceLocal(getDeviceId());
        if (device == null || viewModel.device.get() == null) {
            requestDeviceUpdate();
        }
    }

    /**
     * Возвращает id устройства, переданный в аргументах
     */
    private long getDeviceId() {
        if (getArguments() != null) {
            // 0 is returned when no id was passed, and every lookup and request then uses 0.
            return getArguments().getLong(ARG_DEVICE_ID, 0);
        }
        return 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DeviceDetailBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_device_detail, container, false);
        // The underline flag is ORed in, keeping the label's other paint flags.
        binding.secondLabel.setPaintFlags(binding.secondLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.setViewModel(viewModel);
        binding.setFragment(this);

        // With no local copy the busy flag stays raised until onLoggedIn triggers the fetch.
        Device device = deviceService.findDeviceLocal(getDeviceId());
        if (device != null) {
            viewModel.setDevice(device);
        } else {
            viewModel.simVisible.set(true);
        }
        // validated is true only when the primary locale's country is RU; any other country gives
        // false.
        viewModel.validated.set("RU".equals(getCountryCode()));
        return binding.getRoot();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.log("onActivityResult requestCode:%d, resultCode:%d, data:[ %s ]", requestCode, resultCode, data);
        // A cropped photo is saved at once: the URI is set on the form's device and registerDevice
        // is called, with the reply in onResult. With no device in the form the crop is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP && data != null) {
            final Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                Logger.log("UCrop.REQUEST_CROP resultUri: %s", resultUri.toString());
                NewDevice device = viewModel.device.get();
                if (device != null) {
                    viewModel.simVisible.set(true);
                    device.setPhoto(resultUri);
                    deviceService.registerDevice(device, this);
                }
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {
            final Throwable cropError = UCrop.getError(data);
            Logger.error(cropError);
        }
        // Called for every result, including one already handled above, so the picker helper sees
        // its own request codes.
        ImagePickerHelper.handleImagePickerResult(requestCode, resultCode, data, this);
        // 1002 is the request code pickContact starts the contact picker with; only an OK result
        // that carries a URI is read.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            Uri phoneUri = data.getData();
            if (phoneUri != null && !phoneUri.equals(Uri.EMPTY)) {
                String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME};
                // Only the number and display name of the picked phone row are queried, and only
                // the first row is used.
                Cursor cursor = getContext().getContentResolver().query(phoneUri,
                        projection, null, null, null);
                if (cursor != null) {
                    // An empty cursor is closed before returning, so nothing from the contact is
                    // applied.
                    if (!cursor.moveToFirst()) {
                        cursor.close();
                        return;
                    }
                    int phoneIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
                    int nameIndex = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
                    String phone = cursor.getString(phoneIndex);
                    String name = cursor.getString(nameIndex);
                    cursor.close();

                    // An empty normalized number leaves the form's phone unchanged.
                    phone = normalizePhone(phone);
                    if (!phone.isEmpty()) {
                        Logger.log("Phone picked: %s", phone);
                        viewModel.setPhone(phone);
                    }
                    // A name the user already typed takes precedence over the contact's name.
                    if (viewModel.getName() == null || viewModel.getName().trim().isEmpty()) {
                        viewModel.setName(name);
                    }
                }
            }
        }
    }

    /**
     * Keeps only digits and prefixes +; a number starting with 89 gets its 8 replaced by 7.
     * Example: "8 (912) 000-00-00" becomes 89120000000 and then +79120000000, "7 912 000 00 00"
     * becomes +79120000000, and null, blank or digit-free input returns an empty string.
     */
    private static String normalizePhone(String phone) {
        if (phone != null && !phone.trim().isEmpty()) {
            StringBuilder sb = new StringBuilder(phone.replaceAll("[\\D]", ""));
            if (sb.toString().startsWith("89")) {
                sb.setCharAt(0, '7');
                sb.insert(0, '+');
                return sb.toString();
            } else {
                if (!sb.toString().isEmpty()) {
                    return "+" + sb.toString();
                }
            }
        }
        return "";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are passed to DeviceDetailPermissions together with this fragment.
        DeviceDetailPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    public void onDetailsShown() {
    }

    public void navigateBackToList() {
        navigator.back();
    }

    public void askContactsPermission() {
        DeviceDetailPermissions.requestContactsPermission(this);
    }

    public void confirmRemove() {

        // The removal request is sent only from the dialog's positive button.
        showConfirmDialog(R.string.confirm_remove_car, R.string.remove,
                () -> {
                    removeDevice();
                });
    }

    public void saveDevice() {
        NewDevice device = viewModel.device.get();
        if (device != null) {
            hideKeyboard();
            viewModel.simVisible.set(true);
            deviceService.registerDevice(device, this);
            // This runs right after the save request is sent, without waiting for onResult, so the
            // message is removed whatever the save's outcome.
            if (device.getPhone() != null && !device.getPhone().isEmpty()) {
                messageHandler.removeMessage(device.getDeviceId(), 3);
            }
        }
    }

    public void pickContact() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);

        // Without an app that handles picking a phone contact nothing starts; the check avoids
        // ActivityNotFoundException.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            startActivityForResult(intent, 1002);
        }
    }

    public void openImagePicker() {
        ImagePickerHelper.openImagePicker(this);
    }

    // Device remove process

    /**
     * Отображает диалог с подтверждением действия
     *
     * @param messageId           ресурс сообщения
     * @param actionId            ресурс названия кнопки положительного действия
     * @param somethingToPerform  блок, который необхоимо выполнить после подтверждения действия
     */
    private void showConfirmDialog(int messageId,
                                   int actionId, Runnable somethingToPerform) {
        // Cancel has no listener and only closes the dialog; the Runnable runs only on the
        // positive button.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(messageId);
        builder.setPositiveButton(actionId, (dialog, which) -> {
            somethingToPerform.run();
        });
        builder.setNegativeButton(R.string.cancel, null);
        builder.create().show();
    }
    /**
     * Запрос на удаление устройства
     */
    private void removeDevice() {
        // The reply arrives in onPairResult.
        deviceService.requestDeviceState(getDeviceId(), this);
    }
}
