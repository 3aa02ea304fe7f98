/*
 * Bindable pair of flags for a message view, primaryFlag and secondaryFlag, both starting false.
 */
package ru.dranovik.prizrak.screens.messages;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

/**
 * view model of message
 */
public class MessageViewModel extends BindingAdapters {
    public ObservableBoolean primaryFlag = new ObservableBoolean(false);
    public ObservableBoolean secondaryFlag = new ObservableBoolean(false);
}
