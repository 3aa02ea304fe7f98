/*
 * Adapter for a list of error strings, with the item_odbiierror layout for every position. Each
 * bound row also receives the ItemSelectListener so the row layout can report a selection.
 */
package ru.dranovik.prizrak.screens.errors;

import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;

public class ErrorListAdapter extends ObjectListAdapter {

    private ItemSelectListener listener;

    public ErrorListAdapter(ItemSelectListener listener, List<String> items) {
        // The strings go to the base class as a new array, so later changes to the passed list do
        // not show up here.
        super(items.toArray());

        this.listener = listener;
    }


    @Override
    protected void bindItem(BindingViewHolder viewHolder, int position, List items) {
        super.bindItem(viewHolder, position, items);
        // Runs after the base binding and sets the listener as binding variable 25.
        viewHolder.binding.setVariable(25, listener);
    }

    @Override
    public int getItemLayout(int position) {
        return R.layout.item_odbiierror;
    }


}
