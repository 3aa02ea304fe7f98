/*
 * Screen for overriding five server addresses stored in ServerUrlPreferences. onCreateView passes
 * the five defaults and then the five stored values to the injected SettingServiceUrlViewModel and
 * binds it. It also binds the fragment itself so the layout can call saveSettings. saveSettings
 * writes each field back, or null where its default flag is on, and then restarts the process so
 * the new addresses take effect.
 */
package ru.dranovik.prizrak.screens.debug;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.jakewharton.processphoenix.ProcessPhoenix;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.SettingServiceUrlBinding;
import ru.dranovik.prizrak.core.ServerUrlPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class SettingServiceUrlFragment extends BaseFragment {


    ServerUrlPreferences settings;
    SettingServiceUrlViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingServiceUrlBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_settings_service_url, container, false);

        // Argument order matters: the first five are defaults and the last five are stored values,
        // each group in the field order that saveSettings writes back.
        viewModel.load(settings.getDefaultAuthBaseUrl(), settings.getDefaultTelematicsRestBaseUrl(), settings.getDefaultDemoTelematicsRestBaseUrl()
                ,settings.getDefaultSignalrBaseUrl(),settings.getDefaultSignalrHub()
                ,settings.getStoredAuthBaseUrl(), settings.getStoredTelematicsRestBaseUrl(), settings.getStoredDemoTelematicsRestBaseUrl()
                ,settings.getStoredSignalrBaseUrl(), settings.getStoredSignalrHub() );

        binding.setViewModel(viewModel);

        binding.setFragment(this);

        return binding.getRoot();
    }

    private void restartApp() {
        ProcessPhoenix.triggerRebirth(getContext());
    }

    public void saveSettings() {
        showMessage("Приложение будет перезапущено для применения новых настроек");
        // Writing null marks the field as using its default, which matches load, where a null
        // stored value turns the default flag on.
        settings.setAuthBaseUrl(viewModel.serviceUrlDefault.get() ? null : viewModel.serviceUrl.get());
        settings.setTelematicsRestBaseUrl(viewModel.apiUrlDefault.get() ? null : viewModel.apiUrl.get());
        // socketUrl is stored as the demo telematics REST URL, mapUrl as the SignalR base URL and
        // fileUrl as the SignalR hub.
        settings.setDemoTelematicsRestBaseUrl(viewModel.socketUrlDefault.get() ? null : viewModel.socketUrl.get());
        settings.setSignalrBaseUrl(viewModel.mapUrlDefault.get() ? null : viewModel.mapUrl.get() );
        settings.setSignalrHub(viewModel.fileUrlDefault.get() ? null : viewModel.fileUrl.get() );
        // The restart runs one second after the writes above, and ProcessPhoenix then starts the
        // app again in a new process.
        new Handler().postDelayed(()-> restartApp(), 1000);
    }




}
