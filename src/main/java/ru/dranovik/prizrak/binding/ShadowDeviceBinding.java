/*
 * Base for device list rows: holds the shadow frame, two text lines and an icon, plus the
 * DeviceItem and DeviceClickListener bound into them. DeviceItemBinding extends it and fills
 * mDevice and mViewModel through its setters.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.adapter.DeviceClickListener;
import ru.dranovik.prizrak.screens.devices.adapter.DeviceItem;
import ru.dranovik.prizrak.views.ShadowLayout;

public abstract class ShadowDeviceBinding extends ViewDataBinding {

    public final ShadowLayout shadowLayout;
    public final TextView firstText;
    public final ImageView icon;
    public final TextView secondText;
    /**
     * These are protected so the subclass can read them both while binding and when handling a
     * click.
     */
    protected DeviceItem mDevice;
    protected DeviceClickListener mViewModel;

    protected ShadowDeviceBinding(Object bindingComponent, View root, int localFieldCount, ShadowLayout shadowLayout, TextView firstText, ImageView icon, TextView secondText) {
        super(bindingComponent, root, localFieldCount);
        this.shadowLayout = shadowLayout;
        this.firstText = firstText;
        this.icon = icon;
        this.secondText = secondText;
    }
}
