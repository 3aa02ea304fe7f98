/*
 * Builds WidgetsListFragment by hand with preferences, the session and a TabListBuilder whose
 * availability lets every id but 5 through. It then reads the fragment's two lists from the
 * RecyclerView children of the root view. The widget order stored for the current device in
 * AppPreferences, set before opening, decides the chosen list, and the other list holds the
 * available ids that are not chosen. The adapters are told apart by type, not by position, so the
 * layout order of the two lists does not matter.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.core.session.SessionStore;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.devicetabs.TabAvailability;
import ru.dranovik.prizrak.screens.devicetabs.TabListBuilder;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.SelectableWidgetAdapter;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetRemovedAdapter;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class WidgetsListTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences settings = new AppPreferences(app);
    private final SessionStore session = new SessionStore(app);
    /**
     * The three list fields are set by open and stay null until it runs.
     */
    private RecyclerView selectedList;
    private SelectableWidgetAdapter selected;
    private WidgetRemovedAdapter available;

    /** Opens the screen for the device; every widget but the dual-SIM one (5) is available. */
    private void open(long deviceId) {
        // Set first, so the device is in the session that is given to the fragment as its tracker
        // before the lists are built.
        session.setDeviceId(deviceId);
        WidgetsListFragment fragment = new WidgetsListFragment();
        fragment.settings = settings;
        fragment.tracker = session;
        // Overrides availability so that the result depends only on the id.
        fragment.tabListBuilder = new TabListBuilder(new TabAvailability(null, null, null) {
            @Override
            public boolean isTabAvailable(int id) {
                return id != 5;
            }
        });
        ViewGroup root = (ViewGroup) fragment.onCreateView(LayoutInflater.from(app), null, null);
        // Only direct children are searched. A RecyclerView with a SelectableWidgetAdapter is the
        // chosen list, and any other RecyclerView is cast to WidgetRemovedAdapter as the available
        // list.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() instanceof SelectableWidgetAdapter) {
                selectedList = (RecyclerView) child;
                selected = (SelectableWidgetAdapter) selectedList.getAdapter();
            } else if (child instanceof RecyclerView) {
                available = (WidgetRemovedAdapter) ((RecyclerView) child).getAdapter();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static List<Integer> ids(Object items) {
        List<Integer> ids = new ArrayList<>();
        for (WidgetItem item : (List<WidgetItem>) items) ids.add(item.getId());
        return ids;
    }

    /** The chosen widgets come in the device's stored order; the other list holds the rest. */
    @Test
    public void listsFollowTheStoredOrder() {
        settings.setWidgetsOrder(7L, Arrays.asList(2, 0, 1));
        open(7);
        assertEquals(Arrays.asList(2, 0, 1), ids(selected.getWidgets()));
        // 3, 4 and 6 are left once the chosen 2, 0 and 1 and the excluded 5 are taken out, and
        // they come in ascending order.
        assertEquals(Arrays.asList(3, 4, 6), ids(available.getItems()));
    }
}
