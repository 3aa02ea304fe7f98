/*
 * Declares the views of a widgets screen (an add button and two RecyclerViews, one for the widgets
 * and one for suggestions) and holds the WidgetsListFragment that a subclass receives through
 * setFragment and binds.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment.WidgetsListFragment;

public abstract class WidgetsListBinding extends ViewDataBinding {
    protected WidgetsListFragment fragment;
    public final android.widget.ImageButton addButton;
    public final androidx.recyclerview.widget.RecyclerView widgetList;
    public final androidx.recyclerview.widget.RecyclerView suggestionList;
    /**
     * Stores each view as given; root and the count of observable fields go to ViewDataBinding.
     */
    protected WidgetsListBinding(Object bindingComponent, View root, int localFieldCount, ImageButton addButton, RecyclerView widgetList,
        RecyclerView suggestionList) {
        super(bindingComponent, root, localFieldCount);
        this.addButton = addButton;
        this.widgetList = widgetList;
        this.suggestionList = suggestionList;

    }
    public abstract void setFragment(WidgetsListFragment Fragment);
}
