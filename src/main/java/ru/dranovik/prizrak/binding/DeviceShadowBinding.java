/*
 * Shared base that holds a shadow layout, a title, a subtitle, an icon and a Device slot.
 * CarDeviceBinding extends it and fills these fields from its mapped view slots.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.views.ShadowLayout;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public abstract class DeviceShadowBinding extends ViewDataBinding {
    public final ShadowLayout shadowLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    /**
     * CarDeviceBinding.setDevice writes this field, and its executeBindings reads it once per
     * pass.
     */
    protected Device mDevice;

    protected DeviceShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ShadowLayout shadowLayout, TextView titleText, TextView subtitleText, ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shadowLayout = shadowLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
    }
}
