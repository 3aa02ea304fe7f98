/*
 * Holds three text views, an icon, a divider view and a TaskItem slot for one information row. The
 * constructor stores each view argument in the field of the same name.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import ru.dranovik.prizrak.screens.tasks.model.TaskItem;

public abstract class InfoRowBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final ImageView icon;
    public final View divider;
    public final TextView thirdText;
    /**
     * Nothing in this class assigns viewModel, so it stays null unless a subclass or same-package
     * code sets it.
     */
    protected TaskItem viewModel;

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView firstText, TextView secondText, ImageView icon, View divider,
        TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.icon = icon;
        this.divider = divider;
        this.thirdText = thirdText;
    }
}
