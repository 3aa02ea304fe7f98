/*
 * Base for event-list rows; each row carries a mutable integer type, which the adapter maps to a
 * layout.
 */
package ru.dranovik.prizrak.screens.events.list.items;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public abstract class EventRow extends BindingAdapters {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_EVENT = 1;
    public static final int TYPE_PROGRESS = 3;

    public abstract int getType();

    public abstract void setType(int type);
}
