/*
 * Adapts a checked-change event into a callback that also receives the position captured at
 * construction, so one callback can serve many list rows. The position is final, so a view reused
 * for another row needs a new listener.
 */
package ru.dranovik.prizrak.listeners;

import android.widget.CompoundButton;

public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {




    public interface CheckedCallback {
        void onItemChecked(int position, CompoundButton buttonView, boolean isChecked);
    }




    final CheckedCallback callback;
    final int position;




    public CheckedListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }




    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onItemChecked(position, buttonView, isChecked);
    }



}
