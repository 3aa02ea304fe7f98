package ru.dranovik.prizrak.screens.auth.model;

import androidx.databinding.ObservableBoolean;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

/**
 * A single observable flag. It starts false, so nothing reads as agreed until it is set.
 */
public class LoadingState extends BindingAdapters {
    public ObservableBoolean agreement = new ObservableBoolean(false);
}
