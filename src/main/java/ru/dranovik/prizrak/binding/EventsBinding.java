/*
 * Gives an events screen typed access to its views, which are a list, a pull-to-refresh layout, a
 * title, refresh and say images, a content frame and a paywall panel. It also carries two bindable
 * variables, the hosting fragment and a ToggleSettings view model. Concrete subclasses supply the
 * views through the constructor and implement the two setters that store these variables for the
 * layout's expressions.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import ru.dranovik.prizrak.screens.events.fragment.EventsFragment;
import ru.dranovik.prizrak.screens.settings.model.ToggleSettings;

public abstract class EventsBinding extends ViewDataBinding {
    public final ImageView say;
    public final RecyclerView recyclerView;
    public final FrameLayout fragmentEventsContentFrame;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView title;
    public final ImageView eventsRefresh;
    public final LinearLayout paywallView;

    /**
     * Null until it is set through setFragment, so expressions that reach the fragment must cope
     * with null.
     */
    protected EventsFragment fragment;

    /**
     * Its type is ToggleSettings from the settings screen package, not an events model; it is null
     * until setViewModel runs.
     */
    protected ToggleSettings viewModel;

    protected EventsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView say, RecyclerView recyclerView, FrameLayout fragmentEventsContentFrame,
        SwipeRefreshLayout refreshLayout, TextView title, ImageView eventsRefresh,
        LinearLayout paywallView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.say = say;
        this.recyclerView = recyclerView;
        this.fragmentEventsContentFrame = fragmentEventsContentFrame;
        this.refreshLayout = refreshLayout;
        this.title = title;
        this.eventsRefresh = eventsRefresh;
        this.paywallView = paywallView;
    }

    public abstract void setFragment(EventsFragment fragment);
    public abstract void setViewModel(ToggleSettings viewModel);

}
