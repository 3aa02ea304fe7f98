/*
 * Hosts the data-bound dual-SIM layout and owns the DeviceStateViewModel bound to it. The widget
 * passes state responses and devices to the model and skips nulls.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import ru.dranovik.prizrak.binding.DualSimWidgetBinding;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class DeviceStateWidget extends LinearLayout {

    private DualSimWidgetBinding binding;
    private DeviceStateViewModel viewModel;

    public DeviceStateWidget(Context context) {
        this(context, null);
    }

    public DeviceStateWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DualSimWidgetBinding.inflate(inflater, this, true);
        viewModel = new DeviceStateViewModel();
        binding.setWidgetView(viewModel);
    }

    /**
     * The response itself must be non-null; only a missing nested DeviceState is skipped, which
     * keeps the previous display.
     */
    public void updateState(GetStateResponse state) {
        DeviceState deviceState = state.getDeviceState();
        if (deviceState != null) {
            viewModel.applyDeviceState(deviceState);
        }
    }

    public void setDevice(Device device) {
        if (device != null) {
            viewModel.bindDevice(device);
        }
    }

    /**
     * Sets the listener on the inner button too, so taps on that button reach the same listener as
     * taps on the rest of the widget.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        binding.widgetButton.setOnClickListener(l);
    }

}
