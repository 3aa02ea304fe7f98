package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items;

/**
 * Callbacks handed to widget rows for adding or removing a widget.
 */
public interface WidgetListener {
    void onItemAdded( WidgetItem widgetItem );
    void onItemRemoved( WidgetItem widgetItem );
}
