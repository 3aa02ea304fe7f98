/*
 * Merges an optional caller OnColorSelectedListener with a data-binding InverseBindingListener
 * into one listener on a DeviceColorSelectorView, so two-way binding is notified after each
 * reported color selection.
 */
package ru.dranovik.prizrak.views.devicecolorselector;

import androidx.databinding.InverseBindingListener;

public class DeviceColorSelectorBinder {
    public static void bindColorListener(final DeviceColorSelectorView colorSelectorView,
                                         final DeviceColorSelectorView.OnColorSelectedListener oldListener,
                                         final InverseBindingListener newListener) {
        DeviceColorSelectorView.OnColorSelectedListener listener = oldListener;
        if(newListener != null) {
            final DeviceColorSelectorView.OnColorSelectedListener oldListener2 = listener;
            // The caller's listener sees the color id first; the binding listener is then told the
            // value changed.
            listener = new DeviceColorSelectorView.OnColorSelectedListener() {
                @Override
                public void onColorSelected(String colorId) {
                    if(oldListener2 != null)
                        oldListener2.onColorSelected(colorId);
                    newListener.onChange();
                }
            };
        }
        if(listener != null)
            colorSelectorView.setListener(listener);
    }
}
