package ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.f3.b.sim.items.SimStateItem;
import ru.dranovik.tecapi.sms.SmsProvider;
import shared.app.data.prefs.TransferPreferences;
import shared.app.data.repository.device.DeviceRepository;
import shared.app.data.repository.device.DeviceSettingsRepository;

public final class DataTransferSettingsFragmentInjector implements e_2<DataTransferSettingsFragment> {
    private e_2 base =
			new BaseFragmentMembersInjector();

    @Override
    public void a(DataTransferSettingsFragment component, f_2 dep) {
        base.a(component, dep);
        component.simStateItem = dep.a(SimStateItem.class);
        component.settings = dep.a(DeviceRepository.class);
        component.deviceSettings = dep.a(DeviceSettingsRepository.class);
        component.transferSettings = dep.a(TransferPreferences.class);
        component.smsProvider = dep.a(SmsProvider.class);
        component.connectionStateHolder = dep.a(DevicesConnectionStateHolder.class);
    }
}
