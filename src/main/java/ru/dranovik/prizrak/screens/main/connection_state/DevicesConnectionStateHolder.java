/*
 * Keeps one connection-state tracker per device id and turns outside events into transitions.
 * Clock updates from the control service connect or disconnect a device, losing the network drops
 * connected devices, and going to the background disconnects all of them. Every transition reaches
 * notifyListeners through the trackers' shared state listener. That method gives each registered
 * listener the per-device change and, for the current device only, an extra onConnected or
 * onDisconnected. The current device id follows the telematics repository and starts from the
 * session store, and the connectivity monitor runs only between lifecycle ON_START and ON_STOP.
 */
package ru.dranovik.prizrak.screens.main.connection_state;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import app.main.telematics.TelematicsRepository;
import app.network.ConnectivityReceiver;
import app.core.session.SessionStore;
import timber.log.Timber;

import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;
import ru.dranovik.tecapi.service.CommandService;
import ru.dranovik.tecapi.service.SignalRControlService;

public class DevicesConnectionStateHolder implements LifecycleObserver {

    private Context context;
    private ConnectivityReceiver monitor;

    /**
     * Trackers are created lazily by setCurrentDeviceId, setDeviceConnected and
     * setDeviceDisconnected, and nothing here removes them.
     */
    private Map<Long, DeviceStateTracker> deviceStates = new ConcurrentHashMap<>();

    /**
     * Starts at 0, so a session device id of 0 counts as already current: no tracker is created
     * and nothing is sent.
     */
    private long currentDeviceId;
    
    /**
     * notifyListeners iterates this list on the hub's thread while screens add and remove
     * listeners on the main thread, so it is a copy-on-write list.
     */
    private List<DeviceConnectionListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Shared by every tracker this holder creates, so all state changes funnel into
     * notifyListeners.
     */
    private DeviceStateTracker.StateListener stateListener = (deviceId, state) -> notifyListeners(deviceId, state);

    /**
     * Only loss of the network is acted on; regaining it changes nothing until the control service
     * reports a device again.
     */
    private ConnectivityReceiver.ConnectivityListener monitorListener = new ConnectivityReceiver.ConnectivityListener() {
        @Override
        public void onNetworkAvailable() {
        }

        @Override
        public void onNetworkUnavailable() {
            markNetworkUnavailable();
        }
    };

    public DevicesConnectionStateHolder(Application application, TelematicsRepository telematicsRepository, SessionStore sessionStore, SignalRControlService signalRControlService) {
        Timber.d("DevicesConnectionStateHolder init");
        this.context = application;
        
        // Only a change of current device is acted on; the other repository callbacks are empty.
        telematicsRepository.addListener(new TelematicsRepository.DeviceListener() {
            @Override
            public void onDemoModeChanged(boolean demoMode) {
            }

            @Override
            public void onCurrentDeviceChanged(Device device) {
                DevicesConnectionStateHolder.this.setCurrentDeviceId(device.getDeviceId());
            }

            @Override
            public void onDeviceUpdated(Device device) {
            }
        });

        signalRControlService.addListener(new CommandService.CommandObserver() {
            @Override
            public void onDeviceChanged(Device device) {
                
            }

            @Override
            public void onCommandStarted(String station) {

            }

            @Override
            public void onCommandFailed(String station, String reason) {

            }

            @Override
            public void onCommandSucceeded(String station, String reason) {

            }

            // Updated true maps to connect and false to disconnect for that device, creating its
            // tracker if needed.
            @Override
            public void onTimeChanged(long deviceId, boolean updated) {
                if (updated) {
                    DevicesConnectionStateHolder.this.setDeviceConnected(deviceId);
                } else {
                    DevicesConnectionStateHolder.this.setDeviceDisconnected(deviceId);
                }
            }

            @Override
            public void onStateReceived(GetStateResponse response) {

            }
        });


        // Seeds the current device from the session; no listeners are registered yet, so the
        // resulting notification reaches nobody.
        setCurrentDeviceId(sessionStore.getDeviceId());
    }

    private void notifyListeners(Long deviceId, ConnectionState state) {
        Timber.d("notifyListener deviceId=%d, state=%s", deviceId, state);
        for (DeviceConnectionListener listener : listeners) {
            listener.onStateChanged(deviceId, state);
            // The long field is compared with the unboxed id. For the current device, CONNECTED
            // calls onConnected and both UNKNOWN and DISCONNECTED call onDisconnected; other
            // devices get only onStateChanged.
            if (currentDeviceId == deviceId) {
                if (state == ConnectionState.CONNECTED) {
                    listener.onConnected();
                } else {
                    listener.onDisconnected();
                }
            } else {
                Timber.d("mCurrentDeviceId=%d skip notify", currentDeviceId);
            }
        }
    }

    private void startMonitor() {
        monitor = new ConnectivityReceiver();
        ConnectivityReceiver.register(context, monitor);
        monitor.addListener(monitorListener);
    }

    private void setCurrentDeviceId(long currentDeviceId) {
        Timber.d("setCurrentDeviceId %d", currentDeviceId);
        // Setting the same id again does nothing and sends no notification.
        if (currentDeviceId != this.currentDeviceId) {
            this.currentDeviceId = currentDeviceId;
            DeviceStateTracker deviceStateTracker;
            // A newly seen device gets an UNKNOWN tracker, and that UNKNOWN is still sent, which
            // current-device listeners receive as onDisconnected.
            synchronized (deviceStates) {
                deviceStateTracker = deviceStates.get(this.currentDeviceId);
                if (deviceStateTracker == null) {
                    Timber.d("Unknown state for deviceId=%d", currentDeviceId);
                    deviceStateTracker = new DeviceStateTracker(this.currentDeviceId, stateListener);
                    deviceStates.put(this.currentDeviceId, deviceStateTracker);
                }
            }
            notifyListeners(this.currentDeviceId, deviceStateTracker.getState().getConnectionState());
        }
    }

    private void setDeviceConnected(Long deviceId) {
        Timber.d("setDeviceConnected deviceId=%d", deviceId);
        DeviceStateTracker deviceStateTracker;
        // Holding the lock across get and put keeps two callers from creating two trackers for one
        // id; the transition runs after the lock is released.
        synchronized (deviceStates) {
            deviceStateTracker = deviceStates.get(deviceId);
            if (deviceStateTracker == null) {
                deviceStateTracker = new DeviceStateTracker(deviceId, stateListener);
                deviceStates.put(deviceId, deviceStateTracker);
            }
        }
        // Connect from UNKNOWN or DISCONNECTED moves to CONNECTED and notifies; when the device is
        // already CONNECTED nothing happens.
        deviceStateTracker.getState().connect();
    }

    private void setDeviceDisconnected(Long deviceId) {
        Timber.d("setDeviceDisconnected deviceId=%d", deviceId);
        DeviceStateTracker deviceStateTracker;
        synchronized (deviceStates) {
            deviceStateTracker = deviceStates.get(deviceId);
            if (deviceStateTracker == null) {
                deviceStateTracker = new DeviceStateTracker(deviceId, stateListener);
                deviceStates.put(deviceId, deviceStateTracker);
            }
        }
        // Disconnect from UNKNOWN or CONNECTED moves to DISCONNECTED and notifies; when the device
        // is already DISCONNECTED nothing happens.
        deviceStateTracker.getState().disconnect();
    }

    private void disconnectAll() {
        Timber.d("setDevicesDisconnected");
        // Each tracker not already disconnected sends its own notification.
        for (DeviceStateTracker deviceStateTracker : deviceStates.values()){
            deviceStateTracker.getState().disconnect();
        }
    }

    private void markNetworkUnavailable() {
        Timber.d("setNetworkUnavailable");
        // Only CONNECTED trackers change, each sending DISCONNECTED.
        for (DeviceStateTracker deviceStateTracker : deviceStates.values()){
            deviceStateTracker.getState().onNetworkUnavailable();
        }
    }

    private void stopMonitor() {
        if (monitor != null) {
            monitor.removeListener(monitorListener);
            ConnectivityReceiver.unregister(context, monitor);
            monitor = null;
        }
    }

    public void addListener(DeviceConnectionListener listener) {
        listeners.add(listener);
    }

    public ConnectionState getCurrentState() {
        // Returns null when the current id has no tracker, for example the default 0 before any
        // device is set.
        return getStates().get(currentDeviceId);
    }

    public Map<Long, ConnectionState> getStates() {
        Map<Long, ConnectionState> states = new HashMap<>();
        for (Map.Entry<Long, DeviceStateTracker> entry : deviceStates.entrySet()) {
            states.put(entry.getKey(), entry.getValue().getState().getConnectionState());
        }
        return states;
    }

    public void removeListener(DeviceConnectionListener listener) {
        listeners.remove(listener);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        // Stops watching the network first, then disconnects every tracked device. ON_START
        // restarts only the monitor, so devices stay disconnected until the control service
        // reports each one again.
        stopMonitor();
        disconnectAll();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        startMonitor();
    }

    
    public interface DeviceConnectionListener {
        void onStateChanged(Long deviceId, ConnectionState state);
        void onConnected();
        void onDisconnected();
    }
}
