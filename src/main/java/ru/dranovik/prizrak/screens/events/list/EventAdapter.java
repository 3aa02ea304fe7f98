/*
 * Turns a list of Events into adapter rows: a date header at each day change, then one item per
 * event. setEvents appends to the existing rows and continues day grouping from the last row.
 * highlightLast switches the last row to the progress type and saves its old type; clearHighlight
 * restores it. Both post a change notification for the last position through a Handler, and
 * getItemLayout maps each row's type to a layout.
 */
package ru.dranovik.prizrak.screens.events.list;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import app.core.session.DateUtils;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;
import ru.dranovik.prizrak.screens.events.list.items.EventItem;
import ru.dranovik.prizrak.screens.events.list.items.EventRow;
import ru.dranovik.prizrak.screens.events.list.items.HeaderItem;
import ru.dranovik.tecapi.api.entity.telematics.Event;

public class EventAdapter extends ObjectListAdapter {

    /**
     * Saved type of the highlighted row, or -1 when no row is highlighted.
     */
    private int highlightIndex = -1;
    private EventRow pendingItem;

    public EventAdapter(List<Event> events) {
        // Rows are built in full before the superclass receives them as an array.
        super(buildRows(events).toArray());
    }


    public static List<EventRow> buildRows(List<Event> events) {
        ArrayList<EventRow> rows = new ArrayList<EventRow>();
        fillRows(rows, events);
        return rows;
    }

    /**
     * Rebinds only the last position, so the row re-reads its changed type.
     */
    private void scrollToLast() {
        notifyItemChanged(getRows().size() - 1);
    }

    private void scrollToLastDelayed() {
        notifyItemChanged(getRows().size() - 1);
    }

    // Appends event rows, inserting a date header wherever the day changes
    private static void fillRows(List<EventRow> rows, List<Event> events) {
        if (events == null || events.isEmpty()) return;


        for (int i = 0; i < events.size(); i++) {
            Event event = events.get(i);
            // First header only when the list is empty. For events Mon, Mon, Tue the result is
            // Header(Mon), Item, Item, Header(Tue), Item.
            if (i == 0 && rows.size() == 0) {
                rows.add(new HeaderItem(event));
            }
            // Also runs right after the line above, but the last row is then a HeaderItem, so no
            // second header is added. When appending, a header is added only if the last row is an
            // EventItem whose day differs.
            if (i == 0 && rows.size() > 0) {
                EventRow last = rows.get(rows.size() - 1);
                if (last != null && last instanceof EventItem) {
                    Event lastEvent = ((EventItem) last).getEvent();
                    if (lastEvent != null && event != null) {
                        if (event.getEventDate() != null && lastEvent.getEventDate() != null) {
                            if (!DateUtils.isSameDay(event.getEventDate(), lastEvent.getEventDate())) {
                                rows.add(new HeaderItem(event));
                            }
                        }
                    }
                }
            }
            rows.add(new EventItem(event));
            // Look-ahead: a header for the next event is added here; null events or null dates add
            // none.
            if(i < events.size() - 1) {
                Event nextEvent = events.get(i + 1);
                if (nextEvent != null && event != null) {
                    if (event.getEventDate() != null && nextEvent.getEventDate() != null) {
                        if (!DateUtils.isSameDay(event.getEventDate(), nextEvent.getEventDate())) {
                            rows.add(new HeaderItem(nextEvent));
                        }
                    }
                }
            }
        }
    }


    private void postOnUi(Runnable runnable) {
        // A Handler created with no arguments uses the current thread's Looper; post runs the
        // runnable after the current work finishes.
        Handler handler = new Handler();
        handler.post(runnable);
    }

    @Override
    protected void bindItem(BindingViewHolder holder, int pos, List payloads) {
        super.bindItem(holder, pos, payloads);
    }

    @Override
    public int getItemLayout(int position) {
        Object item = getItem(position);
        if (item instanceof EventRow) {
            int type = ((EventRow) item).getType();
            // The literals 0 and 1 equal TYPE_HEADER and TYPE_EVENT.
            if (type == 0) return R.layout.item_header;
            if (type == 1) return R.layout.item_event;
            if (type == EventRow.TYPE_PROGRESS) return R.layout.item_progress;
        }

        // Anything that is not an EventRow, or has another type, fails here.
        throw new IllegalArgumentException("unknown item type " + item);
    }


    public void setEvents(List<Event> events) {
        // Writes straight into the adapter's own backing list.
        fillRows(getRows(), events);
    }

    @SuppressWarnings("unchecked")
    public List<EventRow> getRows() {
        // Raw cast; this relies on the items list holding only EventRow objects.
        return (List) super.getItems();
    }

    // Restores the type of the last row saved by highlightLast
    public final void clearHighlight() {
        // Restores only when the saved type is above zero, then resets the index so highlightLast
        // can run again.
        if (pendingItem != null && highlightIndex > 0) {
            pendingItem.setType(highlightIndex);
            highlightIndex = -1;
            postOnUi(this::scrollToLast);
        }
    }

    // Turns the last row into a progress row, remembering its previous type
    public final void highlightLast() {
        // The -1 check allows one highlight at a time; a second call before clearHighlight does
        // nothing.
        if (getItemCount() > 0 && highlightIndex == -1) {
            List<EventRow> items = getRows();
            int index = items.size() - 1;
            EventRow row = items.get(index);
            pendingItem = row;
            highlightIndex = row.getType();
            row.setType(EventRow.TYPE_PROGRESS);
            postOnUi(this::scrollToLastDelayed);
        }
    }
}
