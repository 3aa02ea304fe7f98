/*
 * Binds a single ImageView for a widget item, with a WidgetItem model and a WidgetListener
 * presenter kept as protected variables.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetListener;

public abstract class ImageBinding extends ViewDataBinding {
    public final ImageView imageView;

    /**
     * No setters are declared here, so only subclasses assign this and the presenter.
     */
    protected WidgetItem model;

    protected WidgetListener presenter;

    protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
}
