package ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment;

import m.a;
import m.e_2;
import m.f_2;

public final class DataTransferSettingsFragmentFactory implements a<DataTransferSettingsFragment> {
    private e_2<DataTransferSettingsFragment> injector =
			new DataTransferSettingsFragmentInjector();

    @Override
    public f_2 d(f_2 dep) {
        return dep;
    }

    @Override
    public boolean b() {
        return false;
    }

    @Override
    public boolean c() {
        return false;
    }

    @Override
    public DataTransferSettingsFragment a(f_2 dep) {
        dep = d(dep);
        DataTransferSettingsFragment component = new DataTransferSettingsFragment();
        injector.a(component, dep);
        return component;
    }
}
