/*
 * Holds the views of a connection problems info screen (a container with title and body texts) and
 * the ConnectionProblemsInfoFragment that a subclass receives through setFragment and binds.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.devices.fragment.ConnectionProblemsInfoFragment;

public abstract class ConnectionProblemsInfoBinding extends ViewDataBinding {
    protected ConnectionProblemsInfoFragment fragment;
    public final android.widget.FrameLayout container;
    public final android.widget.TextView titleText;
    public final android.widget.TextView bodyText;
    /**
     * container comes last among the arguments but first among the fields; each view is stored by
     * name.
     */
    protected ConnectionProblemsInfoBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText,
        TextView bodyText, FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.bodyText = bodyText;

    }
    public abstract void setFragment(ConnectionProblemsInfoFragment Fragment);
}
