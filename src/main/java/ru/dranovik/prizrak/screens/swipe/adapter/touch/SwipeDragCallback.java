package ru.dranovik.prizrak.screens.swipe.adapter.touch;

import android.graphics.Canvas;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SwipeDragCallback extends ItemTouchHelper.Callback {

    private final ItemTouchListener listener;
    private boolean swipeEnabled;
    private boolean longPressDragEnabled;

    public SwipeDragCallback(ItemTouchListener listener, boolean longPressDragEnabled, boolean swipeEnabled) {
        this.listener = listener;
        this.longPressDragEnabled = longPressDragEnabled;
        this.swipeEnabled = swipeEnabled;
    }

    @Override
    public void A(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Idle states are skipped, so onItemSelected is only called when an action begins.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE
                && viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }

        super.A(viewHolder, actionState);
    }

    @Override
    public void B(RecyclerView.ViewHolder viewHolder, int direction) {
        listener.onSwiped(viewHolder.l());
    }

    @Override
    public void c(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.c(recyclerView, viewHolder);

        // The alpha is reset here because u() fades the view during a swipe. Holders that are not
        // ItemTouchViewHolder still get reset.
        viewHolder.b.setAlpha(1.0f);

        if (viewHolder instanceof ItemTouchViewHolder) {
            ItemTouchViewHolder itemViewHolder = (ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
    }

    @Override
    public boolean r() {
        return longPressDragEnabled;
    }

    @Override
    public boolean q() {
        return swipeEnabled;
    }

    @Override
    public int k(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int dragFlags;
        int swipeFlags;

        // Grids can be dragged in four directions and never swiped. Other layouts are dragged
        // vertically and swiped toward start or end.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN
                    | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
            swipeFlags = 0;
        } else {
            dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
            swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        }

        return t(dragFlags, swipeFlags);
    }

    @Override
    public void u(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // For example, with a width of 400 and dX of -100, alpha is 0.75. At dX equal to
            // ±width the view is fully transparent.
            float alpha = 1.0f - Math.abs(dX) / viewHolder.b.getWidth();
            viewHolder.b.setAlpha(alpha);
            // Swipe translation is applied by hand here. Every other state goes to super.u.
            viewHolder.b.setTranslationX(dX);
        } else {
            super.u(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    @Override
    public boolean y(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows with different n() values are never swapped, and the listener is not called for
        // them.
        if (source.n() != target.n()) {
            return false;
        }

        // Returns true whatever the listener answers.
        listener.onItemMoved(source.l(), target.l());
        return true;
    }
}
