package ru.dranovik.prizrak.screens.swipe.adapter.touch;

public interface ItemTouchListener {

    /**
     * SwipeDragCallback ignores the boolean this returns.
     */
    boolean onItemMoved(int from, int to);

    /**
     * Receives the adapter position of the swiped row.
     */
    void onSwiped(int position);
}
