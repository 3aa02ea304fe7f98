/*
 * Shows seven day cells inflated from a layout and keeps the chosen days as integers 1 to 7 in one
 * list. A click on a cell toggles its number in the list, re-sorts the list, sets each cell's
 * selected state from it and then hands the list to the listener, if one is set.
 * setSelectedDaysOfWeek replaces the list and refreshes the cells without calling the listener.
 * Every refresh dereferences all seven cells, so onFinishInflate must have looked them up first.
 */
package ru.dranovik.prizrak.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dranovik.black.R;

public class DaysOfWeekSelector extends LinearLayout {

    private LinearLayout day1Selector;

    private LinearLayout day2Selector;

    private LinearLayout day3Selector;

    private LinearLayout day4Selector;

    private LinearLayout day5Selector;

    private LinearLayout day6Selector;

    private LinearLayout day7Selector;

    // Fields.

    private SelectionListener selectionListener;

    /**
     * After any click it is in ascending order; a list given to setSelectedDaysOfWeek stays in the
     * caller's order until the next click.
     */
    private List<Integer> selectedDays = new ArrayList<>();

    public DaysOfWeekSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    private void inflateLayout(Context context, AttributeSet attrs) {
        // Inflate layout.
        LayoutInflater layoutInflater =
                (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Attaching to this makes the inflated cells children of this view, so onFinishInflate can
        // find them by id.
        layoutInflater.inflate(R.layout.view_days_of_week_selector,
                this);
    }

    private void onDay1Clicked(View v) {
        toggleDay(1);
    }

    private void onDay2Clicked(View v) {
        toggleDay(2);
    }

    private void onDay3Clicked(View v) {
        toggleDay(3);
    }

    private void onDay4Clicked(View v) {
        toggleDay(4);
    }

    private void onDay5Clicked(View v) {
        toggleDay(5);
    }

    private void onDay6Clicked(View v) {
        toggleDay(6);
    }

    private void onDay7Clicked(View v) {
        toggleDay(7);
    }

    /**
     * The boxed Integer parameter makes remove call remove(Object), which deletes the value rather
     * than the element at that index. With an int, day 7 in a three-item list would throw.
     * Example: [1, 3] and day 2 gives [1, 3, 2], sorted to [1, 2, 3]; day 3 then gives [1, 2].
     */
    private void toggleDay(Integer dayOfWeek) {
        if (selectedDays.indexOf(dayOfWeek) >= 0) {
            // Remove day from list.
            selectedDays.remove(dayOfWeek);
        } else {
            // Add day to list.
            selectedDays.add(dayOfWeek);
        }
        Collections.sort(selectedDays);
        // Update selected days views.
        updateDayViews();
        // Call listeners.
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(getSelectedDays());
        }
    }

    /**
     * A cell's state depends only on whether its number is in the list, so values outside 1 to 7
     * affect no cell and any absent number clears its cell.
     */
    private void updateDayViews() {
        if (selectedDays != null) {
            // Check day 1.
            if (selectedDays.indexOf(1) >= 0) {
                day1Selector.setSelected(true);
            } else {
                day1Selector.setSelected(false);
            }
            // Check day 2.
            if (selectedDays.indexOf(2) >= 0) {
                day2Selector.setSelected(true);
            } else {
                day2Selector.setSelected(false);
            }
            // Check day 3.
            if (selectedDays.indexOf(3) >= 0) {
                day3Selector.setSelected(true);
            } else {
                day3Selector.setSelected(false);
            }
            // Check day 4.
            if (selectedDays.indexOf(4) >= 0) {
                day4Selector.setSelected(true);
            } else {
                day4Selector.setSelected(false);
            }
            // Check day 5.
            if (selectedDays.indexOf(5) >= 0) {
                day5Selector.setSelected(true);
            } else {
                day5Selector.setSelected(false);
            }
            // Check day 6.
            if (selectedDays.indexOf(6) >= 0) {
                day6Selector.setSelected(true);
            } else {
                day6Selector.setSelected(false);
            }
            // Check day 7.
            if (selectedDays.indexOf(7) >= 0) {
                day7Selector.setSelected(true);
            } else {
                day7Selector.setSelected(false);
            }
        }
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this view's
     * state without refreshing the cells.
     */
    public List<Integer> getSelectedDays() {
        return selectedDays;
    }

    // Inflation.

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Find fields.
        day1Selector = findViewById(R.id.selectionDay1);
        // Each id must be in the inflated layout, because the listener setup and refresh below
        // dereference every cell.
        day2Selector = findViewById(R.id.selectionDay2);
        day3Selector = findViewById(R.id.selectionDay3);
        day4Selector = findViewById(R.id.selectionDay4);
        day5Selector = findViewById(R.id.selectionDay5);
        day6Selector = findViewById(R.id.selectionDay6);
        day7Selector = findViewById(R.id.selectionDay7);
        // Setup listeners.
        day1Selector.setOnClickListener(v -> onDay1Clicked(v));
        day2Selector.setOnClickListener(v -> onDay2Clicked(v));
        day3Selector.setOnClickListener(v -> onDay3Clicked(v));
        day4Selector.setOnClickListener(v -> onDay4Clicked(v));
        day5Selector.setOnClickListener(v -> onDay5Clicked(v));
        day6Selector.setOnClickListener(v -> onDay6Clicked(v));
        day7Selector.setOnClickListener(v -> onDay7Clicked(v));
        // Update selected days views.
        updateDayViews();
    }

    // Setters.

    public void setOnSelectionChangedListener(SelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Keeps the caller's list object, so later clicks add, remove and sort inside that list; null
     * becomes a fresh empty list.
     */
    public void setSelectedDaysOfWeek(List<Integer> selectedDays) {
        if (selectedDays == null) {
            this.selectedDays = new ArrayList<>();
        } else {
            this.selectedDays = selectedDays;
        }
        // Update day views.
        updateDayViews();
    }

    // Models.

    public interface SelectionListener {

        /**
         * Receives the view's own list object after each click-driven change.
         */
        void onSelectionChanged(List<Integer> selectedDays);
    }
}
