/*
 * Describes a widget by id, column span and height. Equality and hash code use only the id, so two
 * items with the same id but a different span or height count as the same widget in contains and
 * indexOf. Subclass instances with the same id also compare equal.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items;

public class WidgetItem {
    private int id;
    private int span;
    private int height;

    public WidgetItem(int id, int span, int height) {
        this.id = id;
        this.span = span;
        this.height = height;
    }

    public int getSpan() {
        return span;
    }

    public int getId() {
        return id;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public boolean equals(Object other) {
        if (null == other)
            return false;
        if (!WidgetItem.class.isAssignableFrom(other.getClass()))
            return false;

        WidgetItem item = (WidgetItem)other;
        return (this.id == item.id);
    }

    @Override
    public int hashCode() {
        return this.id;
    }

    @Override
    public String toString() {
        return "WidgetItem[id=" + getId() + "]";
    }
}
