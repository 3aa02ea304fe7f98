/*
 * Lets the user choose and order the tabs shown for the current device. Two RecyclerViews are
 * built from the same stored order for that device id: suggestionList through getTabsOrDefault and
 * widgetList through getVisibleTabs. A shared WidgetListener moves an item between the two
 * adapters. suggestionList supports dragging through an ItemTouchHelper, and its adapter is given
 * saveWidgetOrder to persist the order.
 */
package ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.fragment;

import nav.core.AppRouter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.core.session.SessionStore;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.WidgetsListBinding;
import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.SelectableWidgetAdapter;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetItem;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetListener;
import ru.dranovik.prizrak.screens.settings_app.settings_app.widgets.items.WidgetRemovedAdapter;
import ru.dranovik.prizrak.screens.devicetabs.TabListBuilder;
import ru.dranovik.prizrak.screens.swipe.adapter.touch.DragStarter;
import ru.dranovik.prizrak.screens.swipe.adapter.touch.SwipeDragCallback;

public class WidgetsListFragment extends BaseFragment implements DragStarter {

  SessionStore tracker;
  AppPreferences settings;
  TabListBuilder tabListBuilder;
  AppRouter router;

  private WidgetsListBinding binding;
  private ItemTouchHelper touchHelper;

  /**
   * Both getters cast whatever adapter is set, so they are valid only after onCreateView has
   * created the binding and installed these adapters.
   */
  private WidgetRemovedAdapter getAvailableAdapter() {
    return (WidgetRemovedAdapter) binding.widgetList.getAdapter();
  }

  private SelectableWidgetAdapter getSelectedAdapter() {
    return (SelectableWidgetAdapter) binding.suggestionList.getAdapter();
  }

  /**
   * onItemAdded moves the item out of the suggestionList adapter and into the widgetList adapter,
   * and onItemRemoved does the reverse, so each item sits in exactly one list after a move.
   */
  private WidgetListener widgetListener = new WidgetListener() {

    @Override public void onItemAdded(WidgetItem item) {
      getSelectedAdapter().removeWidget(item);
      getAvailableAdapter().addWidget(item);
    }

    @Override public void onItemRemoved(WidgetItem item) {
      getAvailableAdapter().removeWidget(item);
      getSelectedAdapter().addWidget(item);
    }

  };

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);

    binding = DataBindingUtil.inflate(inflater, R.layout.screen_widgets_list, container, false);
    binding.setFragment(this);
    binding.suggestionList.setItemAnimator(null);
    binding.widgetList.setItemAnimator(null);
    // The fragment itself is passed as the DragStarter, so the adapter can start drags through
    // startDrag.
    binding.suggestionList.setAdapter(new SelectableWidgetAdapter(widgetListener, tabListBuilder.getTabsOrDefault(settings.getWidgetsOrder(tracker.getDeviceId())), this, this::saveWidgetOrder));
    binding.widgetList.setAdapter(new WidgetRemovedAdapter(widgetListener, tabListBuilder.getVisibleTabs(settings.getWidgetsOrder(tracker.getDeviceId()))));
    SwipeDragCallback swipeDragCallback = new SwipeDragCallback(getSelectedAdapter(), true, false);
    touchHelper = new ItemTouchHelper(swipeDragCallback);
    // Only suggestionList gets the touch helper, so only that list can be dragged. touchHelper is
    // set here, before startDrag can use it.
    touchHelper.attachToRecyclerView(binding.suggestionList);
    return binding.getRoot();
  }

  @Override public void startDrag(RecyclerView.ViewHolder viewHolder) {
    touchHelper.startDrag(viewHolder);
  }

  /**
   * The order is stored per device, keyed by the session's current device id at the moment of
   * saving.
   */
  private void saveWidgetOrder(List newOrder) {
    settings.setWidgetsOrder(tracker.getDeviceId(), newOrder);
  }

}
