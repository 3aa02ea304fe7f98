package ru.dranovik.prizrak.screens.swipe.adapter.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Callback that receives the holder whose drag should begin.
 */
public interface DragStarter {
    void startDrag(RecyclerView.ViewHolder holder);
}
