package ru.dranovik.prizrak.screens.swipe.adapter.touch;

/**
 * Hooks a holder gets when a touch gesture selects and releases it.
 */
public interface ItemTouchViewHolder {

    void onItemSelected();

    void onItemClear();
}
