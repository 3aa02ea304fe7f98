package ru.dranovik.prizrak.screens.f3.b.widget.items;

/**
 * Callbacks that report a widget being added or removed.
 */
public interface WidgetListener {
    void onItemAdded( WidgetItem widgetItem );
    void onItemRemoved( WidgetItem widgetItem );
}
