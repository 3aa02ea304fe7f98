/*
 * Checks the message flow for missing SIM personal data on top of StartedApp.
 * UndefinedSettingsMessageHandler creates a type-6 message for a device, and MessagesHolder keeps
 * it. MessageViewScreen then shows it with a button that opens SimPersonalData0Fragment, with the
 * device id as an argument. The second test calls the handler from four threads at once and checks
 * that the holder stays consistent.
 */
package ru.dranovik.prizrak.screens.lk.sim_personal_data.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import nav.core.AppRouter;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.StartedApp;
import ru.dranovik.prizrak.screens.MessageViewScreen;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.main.fragment.MainFragment;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.prizrak.screens.messages.model.MessagesHolder;
import ru.dranovik.prizrak.screens.messages.model.handler.UndefinedSettingsMessageHandler;

/** The car's "SIM personal data missing" message opens the first step of the form for that car. */
@RunWith(RobolectricTestRunner.class)
public class SimPersonalDataMessageTest extends StartedApp {

    @Test
    public void enterPersonalDataOnTheMessageOpensTheFormForTheCar() throws Exception {
        // A stored session with one car on the stand-in, chosen.
        signIn();
        registerCar("Blue car", "SN-300");
        // The chosen car's id is kept, both to create the message for it and to compare with the
        // form's argument.
        long deviceId = chooseFirstCar();
        // The message is created before the app starts, so it is already held when the main screen
        // appears.
        the(UndefinedSettingsMessageHandler.class).showUndefinedSettingsMessage(deviceId, 6);
        // The first held message of type 6 is the one just created, since the test made no other.
        long messageId = the(MessagesHolder.class).getByType(6).get(0).getId();
        start(new Intent(Intent.ACTION_MAIN));
        waitFor(() -> shown() instanceof MainFragment);
        DevicesConnectionStateHolder states = the(DevicesConnectionStateHolder.class);
        // Navigation waits until the devices are connected, so the message screen opens on a
        // settled main screen.
        waitFor(() -> states.getCurrentState() == ru.dranovik.prizrak.screens.main.connection_state.ConnectionState.CONNECTED);

        the(AppRouter.class).replace(new MessageViewScreen(messageId));
        String label = activity.getString(R.string.enter_personal_data);
        // The test waits until the fragment has a view holding the label, because withText
        // searches that view.
        waitFor(() -> shown().getView() != null && withText(shown().getView(), label) != null);
        withText(shown().getView(), label).performClick();

        waitFor(() -> shown() instanceof SimPersonalData0Fragment);
        // The form receives the car's id under the arg_device_id key.
        assertEquals(deviceId, shown().getArguments().getLong("arg_device_id"));
    }

    @Test
    public void messagesMadeAtOnceEachOpenThemselves() throws Exception {
        // The checks answer on the main and network threads, at times in the same millisecond.
        UndefinedSettingsMessageHandler handler = the(UndefinedSettingsMessageHandler.class);
        MessagesHolder held = the(MessagesHolder.class);
        // The barrier releases all four threads only once each has reached await, so the four
        // handler calls overlap.
        CyclicBarrier together = new CyclicBarrier(4);
        ExecutorService threads = Executors.newFixedThreadPool(4);
        List<Future<?>> done = new ArrayList<>();
        for (int t = 0; t < 4; t++) {
            // Each thread uses its own car id, 1 to 4, so each call makes a separate message.
            long car = t + 1;
            done.add(threads.submit(() -> {
                together.await();
                handler.showUndefinedSettingsMessage(car, 6);
                return null;
            }));
        }
        // get rethrows any exception from a thread and fails the test after 20 seconds.
        for (Future<?> each : done) each.get(20, TimeUnit.SECONDS);
        threads.shutdown();
        // Every held message must be the same object found again by its own id, which fails if two
        // messages share an id.
        for (Message message : held.getAll()) assertSame(message, held.getMessage(message.getId()));
    }
}
