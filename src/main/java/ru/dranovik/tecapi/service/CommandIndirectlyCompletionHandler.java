/*
 * Decides when a command can be treated as finished because the received device state already
 * shows its effect, though no status for it has arrived. onCommandStarted sets the single watched
 * command. The first later onStateReceived whose DeviceState matches it schedules a listener call
 * 5000 ms later on the Handler. A success or failure status for that command, a new start, or the
 * lifecycle stopping all go through resetWatching, which cancels the timer and clears the watch,
 * so the listener hears about each start at most once.
 */
package ru.dranovik.tecapi.service;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import timber.log.Timber;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOff;
import ru.dranovik.tecapi.api.request.telematics.AutolaunchOn;
import ru.dranovik.tecapi.api.request.telematics.FanOff;
import ru.dranovik.tecapi.api.request.telematics.FanOn;
import ru.dranovik.tecapi.api.request.telematics.GuardOff;
import ru.dranovik.tecapi.api.request.telematics.GuardOn;
import ru.dranovik.tecapi.api.request.telematics.HeaterOff;
import ru.dranovik.tecapi.api.request.telematics.HeaterOn;
import ru.dranovik.tecapi.api.request.telematics.ModifyTask;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOff;
import ru.dranovik.tecapi.api.request.telematics.ParkingSearchOn;
import ru.dranovik.tecapi.api.request.telematics.PreHeatOff;
import ru.dranovik.tecapi.api.request.telematics.PreHeatOn;
import ru.dranovik.tecapi.api.request.telematics.SeasonalComfortOff;
import ru.dranovik.tecapi.api.request.telematics.SeasonalComfortOn;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

/**
 * Отдельный класс обработки команд, состояние которых можно узнать из GetState и состояния уже применены, но статус команды не пришел.
 */

public class CommandIndirectlyCompletionHandler implements CommandService.CommandObserver, LifecycleObserver {

    private String currentCommand;

    public interface CompletionListener {
        void onCommandComplete(String command);
    }

    private CompletionListener listener;

    /**
     * Set by the first matching state; while it is non-null, further matching states do not post a
     * second timer.
     */
    private String pendingCommand = null;

    /**
     * The no-argument constructor binds to the Looper of the constructing thread, which must have
     * one; notifyRunnable and the listener run on that thread.
     */
    private Handler handler = new Handler();

    public void setListener(CompletionListener listener) {
        this.listener = listener;
    }

    /**
     * PreHeatOn counts as applied when either autolaunch or the heater runs, while PreHeatOff
     * needs both stopped. Commands not listed here, such as TrunkOpen or AlarmOn, always give
     * false and are never completed indirectly; only a status for them ends their watch.
     */
    private boolean matchesState(String command, DeviceState ds) {
        if (hasSimpleName(AutolaunchOn.class, command) && ds.isAutolaunchEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(AutolaunchOff.class, command) && !ds.isAutolaunchEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(HeaterOn.class, command) && ds.isHeaterEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(HeaterOff.class, command) && !ds.isHeaterEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(GuardOn.class, command) && ds.isSafeGuardOn()) {
            return true;
        }
        if (hasSimpleName(GuardOff.class, command) && !ds.isSafeGuardOn()) {
            return true;
        }
        if (hasSimpleName(PreHeatOn.class, command) && (ds.isAutolaunchEnabledStarted() || ds.isHeaterEnabledStarted())) {
            return true;
        }
        if (hasSimpleName(PreHeatOff.class, command) && !ds.isAutolaunchEnabledStarted() && !ds.isHeaterEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(ParkingSearchOn.class, command) && ds.isParkingSearchOn()) {
            return true;
        }
        if (hasSimpleName(ParkingSearchOff.class, command) && !ds.isParkingSearchOn()) {
            return true;
        }
        if (hasSimpleName(FanOn.class, command) && ds.isFanEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(FanOff.class, command) && !ds.isFanEnabledStarted()) {
            return true;
        }
        if (hasSimpleName(SeasonalComfortOn.class, command) && ds.isSeasonalComfortOn()) {
            return true;
        }
        if (hasSimpleName(SeasonalComfortOff.class, command) && !ds.isSeasonalComfortOn()) {
            return true;
        }
        return false;
    }

    /**
     * && binds tighter than ||, so this holds when the signal equals the watched command, or when
     * the watched command is ModifyTask and the signal is ChangeTaskSettings; a null signal gives
     * false.
     */
    private boolean isCurrentCommand(String command) {
        return command != null && command.equals(currentCommand) ||
                command != null && ModifyTask.class.getSimpleName().equals(currentCommand) &&
                        command.equals("ChangeTaskSettings");

    }

    private void notifyListener(String command) {
        if (listener != null) {
            listener.onCommandComplete(command);
        }
    }

    /**
     * Reads currentCommand when it runs; any reset removes this callback first, so it still holds
     * the command whose state matched.
     */
    private Runnable notifyRunnable = new Runnable() {
        @Override
        public void run() {
            // This 5000 is written separately from the postDelayed delay, so changing the delay
            // means changing it in all three places.
            Timber.d("Command %s is indirectly complete. Notify UI after %d ms about it.", currentCommand, 5000);
            notifyListener(currentCommand);
            resetWatching();
        }
    };

    private void resetWatching() {
        Timber.d("Reset command %s to watching for indirectly complete.", currentCommand);
        handler.removeCallbacksAndMessages(null);
        currentCommand = null;
        pendingCommand = null;
    }

    @Override
    public void onCommandSucceeded(String signal, String desc) {
        if (isCurrentCommand(signal)) {
            resetWatching();
        }
    }

    //Сбрасывает прежнее отслеживание и начинает отслеживать состояние переданной команды
    @Override
    public void onCommandStarted(String signal) {
        // Resetting first cancels a timer left from the previous command, which would otherwise
        // fire and report the new command's name.
        resetWatching();
        currentCommand = signal;
        Timber.d("Command %s is start watching to indirectly complete.", currentCommand);
    }

    /**
     * A failure for the watched command also cancels any pending notification; statuses of other
     * commands are ignored.
     */
    @Override
    public void onCommandFailed(String signal, String desc) {
        if (isCurrentCommand(signal)) {
            resetWatching();
        }
    }

    /**
     * Runs only once this object is added as an observer of a Lifecycle; on ON_STOP the watch and
     * any pending notification are dropped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        Timber.d("onBackground");
        resetWatching();
    }

    //Производит проверку текущего состояния с полученным используя последнен статус GetStates
    @Override
    public void onStateReceived(GetStateResponse deviceState) {
        if (currentCommand == null) {
            return;
        }
        if (deviceState.getDeviceState() == null) {
            return;
        }
        if (matchesState(currentCommand, deviceState.getDeviceState())) {
            // Example: after onCommandStarted("HeaterOn"), the first state with the heater started
            // posts the timer; a second such state 2000 ms later only logs, and the listener gets
            // "HeaterOn" at 5000 ms unless a HeaterOn status arrives first.
            if (pendingCommand == null) {
                pendingCommand = currentCommand;
                Timber.d("Command %s is indirectly complete. Start waiting timer for %d ms.",
                        pendingCommand, 5000);
                handler.postDelayed(notifyRunnable, 5000L);
            } else {
                Timber.d("Command %s is indirectly complete. Timer already started. Omit.", currentCommand);
            }
        }
    }

    @Override
    public void onDeviceChanged(Device device) {

    }

    @Override
    public void onTimeChanged(long hours, boolean isNetworkTime) {

    }

    /**
     * Exact match on the class simple name, so the signal "GuardOn" matches GuardOn.class and no
     * other spelling does.
     */
    private static boolean hasSimpleName(Class clazz, String signal) {
        return clazz.getSimpleName().equals(signal);
    }
}
