/*
 * Tracks one device's connection as a state machine that replaces its current state object on each
 * transition. Each state is an inner class, so its transition methods set the tracker's state
 * field and then tell the listener, passing the device id and the new state's enum value. Calls a
 * state doesn't override do nothing, so repeating connect while connected sends no notice.
 */
package ru.dranovik.prizrak.screens.main.connection_state;

public class DeviceStateTracker {

    private StateListener listener;
    private final Long deviceId;
    /**
     * Every tracker starts unknown, and the first connect or disconnect decides its state.
     */
    private State state = new UnknownState();

    public DeviceStateTracker(Long deviceId, StateListener listener) {
        this.deviceId = deviceId;
        this.listener = listener;
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onStateChanged(deviceId, state.getConnectionState());
        }
    }

    public State getState() {
        return state;
    }

    public abstract class State {

        void connect() {}
        void disconnect() {}
        void onNetworkUnavailable() {}

        /**
         * Maps the state's class to the enum; any subclass not listed here reports UNKNOWN.
         */
        public ConnectionState getConnectionState() {
            if (this instanceof UnknownState) {
                return ConnectionState.UNKNOWN;
            } else if (this instanceof ConnectedState) {
                return ConnectionState.CONNECTED;
            } else if (this instanceof DisconnectedState) {
                return ConnectionState.DISCONNECTED;
            } else {
                return ConnectionState.UNKNOWN;
            }
        }
    }
    
    public class UnknownState extends State {
        @Override
        void connect() {
            state = new ConnectedState();
            notifyListener();
        }

        @Override
        void disconnect() {
            state = new DisconnectedState();
            notifyListener();
        }
    }

    public class ConnectedState extends State {
        @Override
        void disconnect() {
            state = new DisconnectedState();
            notifyListener();
        }

        /**
         * Only a connected device reacts to losing the network; an unknown one stays unknown.
         */
        @Override
        void onNetworkUnavailable() {
            state = new DisconnectedState();
            notifyListener();
        }
    }

    public class DisconnectedState extends State {
        @Override
        void connect() {
            state = new ConnectedState();
            notifyListener();
        }
    }



    public interface StateListener {
        void onStateChanged(Long deviceId, ConnectionState state);
    }
}
