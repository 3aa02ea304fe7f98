/*
 * Keeps references to a row's title text, icon image and separator along with a TaskItem variable
 * slot; the constructor passes the base arguments to ViewDataBinding and copies the three views
 * into final fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.tasks.model.TaskItem;

public abstract class ItemIconTextBinding extends ViewDataBinding {
    protected TaskItem viewModel;
    public final TextView titleText;
    public final ImageView iconImage;
    public final View separator;

    protected ItemIconTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText
            , ImageView iconImage
            , View separator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.separator = separator;
    }

}
