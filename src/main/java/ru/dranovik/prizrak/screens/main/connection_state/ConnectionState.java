/*
 * The three connection states a device tracker reports to its listeners.
 */
package ru.dranovik.prizrak.screens.main.connection_state;

public enum ConnectionState {

    UNKNOWN, CONNECTED, DISCONNECTED
}
