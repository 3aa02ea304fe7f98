/*
 * Declares an abstract data binding with nineteen public view fields: trips and events lists,
 * journal, filter and calendar controls, a track details pager and layouts, a progress overlay,
 * and distance and duration labels. It defines no bindable variables and no binding logic, so
 * callers reach the views directly through these fields.
 */
package ru.dranovik.prizrak.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ru.dranovik.prizrak.views.CustomViewPager;

/**
 * Base for the map's trips and events panel. It holds view references, each fixed once in the
 * constructor, and subclasses add the variables and binding logic.
 */
public abstract class ScreenSettingsBinding extends ViewDataBinding {
    public final ImageButton journalButton;
    public final RecyclerView eventsList;
    public final LinearLayout containerLayout;
    public final FrameLayout filterButton;
    public final TextView filterCounter;
    public final FrameLayout trackInfoLayout;
    public final FrameLayout trackNavigationLayout;
    /**
     * progress is held as a FrameLayout container rather than a progress widget type.
     */
    public final FrameLayout progress;
    public final ImageButton calendarButton;
    public final TextView dateLabel;
    public final ViewPager trackDetailsPager;
    public final FrameLayout trackDetailsLayout;
    public final RecyclerView tracksList;
    public final FrameLayout journalLayout;
    /**
     * The tabs use CustomViewPager, while track details use a plain ViewPager.
     */
    public final CustomViewPager tabsPager;
    public final LinearLayout firstLayout;
    public final LinearLayout summaryLayout;
    public final TextView distanceText;
    public final TextView durationText;

    /**
     * Views are taken by position in field declaration order. Many neighbouring parameters share a
     * type (FrameLayout, TextView, LinearLayout, RecyclerView, ImageButton), so a swapped argument
     * still compiles and binds the wrong view to a field.
     */
    protected ScreenSettingsBinding(Object bindingComponent, View view, int localFieldCount,
                                    ImageButton journalButton, RecyclerView eventsList, LinearLayout containerLayout,
                                    FrameLayout filterButton, TextView filterCounter, FrameLayout trackInfoLayout,
                                    FrameLayout trackNavigationLayout, FrameLayout progress, ImageButton calendarButton,
                                    TextView dateLabel, ViewPager trackDetailsPager, FrameLayout trackDetailsLayout,
                                    RecyclerView tracksList, FrameLayout journalLayout, CustomViewPager tabsPager,
                                    LinearLayout firstLayout, LinearLayout summaryLayout, TextView distanceText,
                                    TextView durationText) {
        // localFieldCount is passed through unchanged and sizes the superclass's slots for
        // observed objects that a subclass may register.
        super(bindingComponent, view, localFieldCount);
        this.journalButton = journalButton;
        this.eventsList = eventsList;
        this.containerLayout = containerLayout;
        this.filterButton = filterButton;
        this.filterCounter = filterCounter;
        this.trackInfoLayout = trackInfoLayout;
        this.trackNavigationLayout = trackNavigationLayout;
        this.progress = progress;
        this.calendarButton = calendarButton;
        this.dateLabel = dateLabel;
        this.trackDetailsPager = trackDetailsPager;
        this.trackDetailsLayout = trackDetailsLayout;
        this.tracksList = tracksList;
        this.journalLayout = journalLayout;
        this.tabsPager = tabsPager;
        this.firstLayout = firstLayout;
        this.summaryLayout = summaryLayout;
        this.distanceText = distanceText;
        this.durationText = durationText;
    }
}
