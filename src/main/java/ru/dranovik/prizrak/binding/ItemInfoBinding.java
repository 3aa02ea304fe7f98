/*
 * Abstract binding for an info list item: it keeps the title, icon, divider, subtitle and value
 * views and a protected TaskItem variable.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.tasks.model.TaskItem;

public abstract class ItemInfoBinding extends ViewDataBinding {

    /**
     * No setter is declared in this class; the item is null until a subclass assigns it.
     */
    protected TaskItem item;
    public final TextView title;
    public final ImageView icon;
    public final View divider;
    public final TextView subtitle;
    public final TextView value;

    protected ItemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title,
                              ImageView icon, View divider, TextView subtitle, TextView value) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.divider = divider;
        this.subtitle = subtitle;
        this.value = value;
    }

}
