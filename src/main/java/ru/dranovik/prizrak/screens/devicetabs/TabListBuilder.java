/*
 * Turns lists of tab indices into WidgetItem rows, keeping only the indices that TabAvailability
 * accepts and looking up each tab's icon and title at the same position in two parallel arrays.
 * Both public entry points fall back to the full default order 0 to 6 when given null or an empty
 * list. Both then pass through buildTabs, which drops duplicates before filtering.
 */
package ru.dranovik.prizrak.screens.devicetabs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import util.log.Logger;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem;

public class TabListBuilder {

    private TabAvailability availability;
    /**
     * The icon and title arrays must stay the same length and aligned, since one index reads both.
     */
    private static final int[] tabIcons = {R.drawable.ic_map_parking, R.drawable.ic_event_journal, R.drawable.ic_maps_trips, R.drawable.ic_tasks, R.drawable.ic_check_codes, R.drawable.ic_link_sim, R.drawable.ic_users};
    private static final int[] tabTitles = {R.string.state_and_map, R.string.events_journal, R.string.trips_journal, R.string.settings_task_manager, R.string.filter_diagnostic_events, R.string.communication, R.string.user_access};


    public TabListBuilder(TabAvailability availability) {
        this.availability = availability;
    }

    private List<Integer> defaultTabIndices() {
        return Arrays.asList(0, 1, 2, 3, 4, 5, 6);
    }

    /**
     * Order follows the first occurrence of each index; for example, [2, 0, 2, 6] becomes [2, 0,
     * 6] before each index is checked.
     */
    private List<WidgetItem> buildTabs(List<Integer> weights) {
        List<Integer> noDuplicates = removeDuplicates(weights);

        List<WidgetItem> list = new ArrayList<>();
        for (Integer weight : noDuplicates) {
            if (availability.isTabAvailable(weight)) {
                list.add(new WidgetItem(weight, tabIcons[weight], tabTitles[weight]));
            }
        }
        return list;
    }

    private List<Integer> removeDuplicates(List<Integer> list) {
        Set<Integer> set = new LinkedHashSet<>(list);
        return new ArrayList<>(set);
    }

    // Builds the available tabs whose indices are not in the given list.
    public List<WidgetItem> getVisibleTabs(List<Integer> visibleIndices) {
        // Null or empty input becomes the full default list, which excludes every index, so the
        // loop below collects nothing and the result is empty.
        if (visibleIndices == null || visibleIndices.isEmpty()) {
            visibleIndices = defaultTabIndices();
        }

        List<Integer> allTabs = new ArrayList<>();
        for (int i = 0; i < tabIcons.length; i++) {
            if (!visibleIndices.contains(i)) {
                allTabs.add(i);
            }
        }

        try {
            return buildTabs(allTabs);
        } catch (IndexOutOfBoundsException e) {
            Logger.d(e);
            return new ArrayList<>();
        }
    }

    public List<WidgetItem> getTabsOrDefault(List<Integer> visibleIndices) {
        List<Integer> effectiveIndices = (visibleIndices == null || visibleIndices.isEmpty())
                ? defaultTabIndices()
                : visibleIndices;

        try {
            return buildTabs(effectiveIndices);
        } catch (IndexOutOfBoundsException e) {
            Logger.d(e);
            return buildTabs(defaultTabIndices());
        }
    }


}
