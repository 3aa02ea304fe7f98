/*
 * Forwards a click to a ClickCallback together with the row position fixed when the listener was
 * built. A view that moves to another position needs a new listener.
 */
package ru.dranovik.prizrak.listeners;

import android.view.View;

public final class ClickListener implements View.OnClickListener {

    public interface ClickCallback {
        void onItemClicked(int position, View v);
    }


    final ClickCallback callback;
    final int position;

    public ClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }



    @Override
    public void onClick(View v) {
        callback.onItemClicked(position, v);
    }
}
