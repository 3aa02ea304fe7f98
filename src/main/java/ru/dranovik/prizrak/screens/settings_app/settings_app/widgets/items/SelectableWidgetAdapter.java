/*
 * Shows the chosen widgets as draggable item_widget rows and keeps a SelectionListener informed of
 * the ordered widget ids. Adding, removing and reordering each change the list, notify the
 * RecyclerView of that exact change, then send the full id list in its current order. A drag
 * starts through the supplied DragStarter as soon as a row's image is touched. onItemMoved then
 * reorders the list as the row passes its neighbours.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.DragItemBinding;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.swipe.adapter.touch.DragStarter;
import ru.dranovik.prizrak.screens.swipe.adapter.touch.ItemTouchListener;

public class SelectableWidgetAdapter extends ObjectListAdapter implements ItemTouchListener {
    private final DragStarter dragHelper;

    private WidgetListener listener;
    private SelectionListener selectionListener;

    public interface SelectionListener {
        void onSelectionChanged(final List<Integer> selectedIds);
    }

    public SelectableWidgetAdapter( WidgetListener listener, List<WidgetItem> selectedItems, DragStarter dragHelper, SelectionListener selectionListener ) {
        super(selectedItems.toArray());
        this.listener = listener;
        this.dragHelper = dragHelper;
        this.selectionListener = selectionListener;
    }

    /**
     * Collects ids in display order, so rows with ids 7, 3 and 9 give [7, 3, 9].
     */
    private final List<Integer> getSelectedIds () {
        final List<Integer> result = new ArrayList<>();
        for ( WidgetItem item: getWidgets() ) {
            result.add(item.getId());
        }
        return result;
    }

    /**
     * Returning false leaves the event unconsumed, so any other touch handling on the image still
     * runs.
     */
    private boolean handleTouch(BindingViewHolder holder, View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragHelper.startDrag(holder);
                break;
        }
        return false;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void bindItem(BindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        holder.binding.setVariable(25, listener);
        ((DragItemBinding)holder.binding).imageView.setOnTouchListener((v, event) -> handleTouch(holder, v, event));
    }

    /**
     * Duplicates are found with WidgetItem.equals, which compares ids only. A second item with the
     * same id is therefore ignored, and no selection event is sent.
     */
    public void addWidget (WidgetItem item) {
        if ( ! getWidgets().contains(item) ) {
            super.addItem(item);
            if ( null != selectionListener ) {
                selectionListener.onSelectionChanged(getSelectedIds());
            }
        }
    }

    /**
     * Casts the base adapter's item list. removeWidget and onItemMoved modify this list directly
     * before they notify.
     */
    @SuppressWarnings("unchecked")
    public List<WidgetItem> getWidgets() { return (List<WidgetItem>)super.getItems(); }

    /**
     * An item that is not in the list gives index -1, and then nothing happens.
     */
    public void removeWidget( WidgetItem item ) {
        final int pos = getWidgets().indexOf(item);
        if ( pos >= 0 && pos < getItemCount() ) {
            getWidgets().remove(pos);
            notifyItemRemoved(pos);
            if ( null != selectionListener ) {
                selectionListener.onSelectionChanged(getSelectedIds());
            }
        }
    }

    /**
     * Moves the item one step at a time with adjacent swaps, so the items in between keep their
     * order. Moving from 0 to 3 swaps 0-1, 1-2 and 2-3, turning [A,B,C,D] into [B,C,D,A]. The
     * method always returns true.
     */
    @Override
    public boolean onItemMoved(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(getWidgets(), i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(getWidgets(), i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
        if ( null != selectionListener ) {
            selectionListener.onSelectionChanged(getSelectedIds());
        }
        return true;
    }

    @Override
    public int getItemLayout(int viewType) {
        return R.layout.item_widget;
    }

    @Override
    public void onSwiped(int position) {

    }
}
