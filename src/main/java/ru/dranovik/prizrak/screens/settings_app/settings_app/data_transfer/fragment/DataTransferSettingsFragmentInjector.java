/*
 * Fills a DataTransferSettingsFragment from a Toothpick scope: base fragment members first, then
 * the SIM view model, telematics repository, phone cache, session store, SMS provider and
 * connection state holder, each looked up by class. The fragment relies on all six being set
 * before onCreateView.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment;


import toothpick.Scope;
import toothpick.MemberInjector;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimStateItem;
import ru.dranovik.tecapi.sms.SmsProvider;
import app.core.session.SessionStore;
import app.main.telematics.TelematicsRepository;
import app.main.telematics.PhoneCache;

public final class DataTransferSettingsFragmentInjector implements MemberInjector<DataTransferSettingsFragment> {
    private MemberInjector base =
			new BaseFragmentMembersInjector();

    @Override
    public void inject(DataTransferSettingsFragment component, Scope dep) {
        // The base injector runs before any of the subclass fields are looked up.
        base.inject(component, dep);
        component.simStateItem = dep.getInstance(SimStateItem.class);
        component.settings = dep.getInstance(TelematicsRepository.class);
        component.deviceSettings = dep.getInstance(PhoneCache.class);
        component.transferSettings = dep.getInstance(SessionStore.class);
        component.smsProvider = dep.getInstance(SmsProvider.class);
        component.connectionStateHolder = dep.getInstance(DevicesConnectionStateHolder.class);
    }
}
