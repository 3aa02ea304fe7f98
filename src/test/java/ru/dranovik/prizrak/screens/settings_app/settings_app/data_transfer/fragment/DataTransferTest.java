package ru.dranovik.prizrak.screens.settings_app.settings_app.data_transfer.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.session.SessionStore;
import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;

import ru.dranovik.prizrak.screens.f3.b.sim.items.SimStateItem;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.sms.SmsIntentProvider;

@RunWith(RobolectricTestRunner.class)
public class DataTransferTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The SMS switch turns SMS mode on and off for the whole app, and tells the screens that listen. */
    @Test
    public void smsSwitchSetsSmsMode() {
        SessionStore store = new SessionStore(app);
        TelematicsRepository repository = new TelematicsRepository(app, new PhoneCache(store), store, "http://127.0.0.1:1/", "http://127.0.0.1:1/", null);
        List<Boolean> heard = new ArrayList<>();
        repository.addListener(new TelematicsRepository.DeviceListener() {
            @Override
            public void onDemoModeChanged(boolean smsMode) {
                heard.add(smsMode);
            }

            @Override
            public void onCurrentDeviceChanged(Device currentDevice) {
            }

            @Override
            public void onDeviceUpdated(Device device) {
            }
        });
        DataTransferSettingsFragment fragment = new DataTransferSettingsFragment();
        fragment.settings = repository;
        fragment.simStateItem = new SimStateItem();
        fragment.smsProvider = new SmsIntentProvider(app);

        fragment.onSmsToggled(true);
        assertTrue(store.isSmsEnabled());
        assertTrue(fragment.simStateItem.isActive());

        fragment.onSmsToggled(false);
        assertFalse(new SessionStore(app).isSmsEnabled());
        assertEquals(List.of(true, false), heard);
    }
}
