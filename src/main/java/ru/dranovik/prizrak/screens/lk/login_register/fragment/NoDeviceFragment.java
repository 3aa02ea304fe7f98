/*
 * Shows a layout whose buttons call back into this fragment through data binding. Adding a device
 * goes back to ConnectDeviceUidScreen and skipping goes back to ConnectDeviceScreen, both through
 * router.backTo with false.
 */
package ru.dranovik.prizrak.screens.lk.login_register.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.NoDeviceFragmentBinding;
import ru.dranovik.prizrak.screens.ConnectDeviceScreen;
import ru.dranovik.prizrak.screens.ConnectDeviceUidScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class NoDeviceFragment extends BaseFragment {
    @Inject
    AppRouter router;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        NoDeviceFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_no_device, container, false);

        // Binding the fragment lets the layout's click handlers reach onAddDeviceClick and the
        // other handlers.
        binding.setFragment(this);

        return binding.getRoot();
    }


    public void onAddDeviceClick(){
        router.backTo(new ConnectDeviceUidScreen(false));
    }
    public void onRetryClick(){

    }
    public void onSkipClick(){ router.backTo(new ConnectDeviceScreen(false));
    }
}
