/*
 * Forwards a long click, together with the position fixed at construction, to a LongClickCallback,
 * so one callback can handle many rows.
 */
package ru.dranovik.prizrak.listeners;

import android.view.View;

public final class LongClickListener implements View.OnLongClickListener {




    public interface LongClickCallback {
        boolean onItemLongClicked(int position, View v);
    }

    final LongClickCallback callback;
    final int position;

    public LongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }










    @Override
    public boolean onLongClick(View v) {
        // The callback's result goes back to Android, where true marks the long click as consumed.
        return callback.onItemLongClicked(position, v);
    }





}
