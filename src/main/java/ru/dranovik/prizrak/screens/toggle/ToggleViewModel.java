/*
 * Binding model holding an enabled flag that starts true.
 */
package ru.dranovik.prizrak.screens.toggle;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class ToggleViewModel extends BindingAdapters {
    private boolean enabled = true;
}
