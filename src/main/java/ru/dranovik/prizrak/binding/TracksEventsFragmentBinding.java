/*
 * Binds the tracks-and-events layout without setting any view values. It locates 19 views by id
 * plus the root and hands them to ScreenSettingsBinding as typed references. setVariable,
 * onFieldChange and executeBindings do no view work. The dirty state only lets hasPendingBindings
 * report a pending pass until executeBindings clears it.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.views.CustomViewPager;

public class TracksEventsFragmentBinding extends ScreenSettingsBinding {
	
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	
	static {
		// Each id maps to a bindings slot; slot 0 is left for the root, and the slots must match
		// the indices cast in the private constructor.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.select_date, 1);
		sViewsWithIds.put(R.id.panel_slider, 2);
		sViewsWithIds.put(R.id.panel_layout, 3);
		sViewsWithIds.put(R.id.tracks_events_layout, 4);
		sViewsWithIds.put(R.id.selected_period_title, 5);
		sViewsWithIds.put(R.id.tracks_events_pager, 6);
		sViewsWithIds.put(R.id.tracks_page, 7);
		sViewsWithIds.put(R.id.tracks_summary, 8);
		sViewsWithIds.put(R.id.tracks_summary_distance, 9);
		sViewsWithIds.put(R.id.tracks_summary_duration, 10);
		sViewsWithIds.put(R.id.track_list, 11);
		sViewsWithIds.put(R.id.events_page, 12);
		sViewsWithIds.put(R.id.filter, 13);
		sViewsWithIds.put(R.id.filters_count, 14);
		sViewsWithIds.put(R.id.events_list, 15);
		sViewsWithIds.put(R.id.track_details_pager_layout, 16);
		sViewsWithIds.put(R.id.track_details_pager, 17);
		sViewsWithIds.put(R.id.close_track_details, 18);
		sViewsWithIds.put(R.id.requestInProgress, 19);
	}
	
	private final FrameLayout rootLayout;
	
	public TracksEventsFragmentBinding(DataBindingComponent bindingComponent, View root) {
		// 20 slots: the root at 0 plus the 19 id views.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
	}
	private TracksEventsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow ScreenSettingsBinding's parameter order, not slot order;
		// close_track_details at slot 18 comes first. Reordering either side must keep each cast
		// matched to the right slot.
		super(bindingComponent, root, 0
				, (ImageButton) bindings[18]
				, (RecyclerView) bindings[15]
				, (LinearLayout) bindings[12]
				, (FrameLayout) bindings[13]
				, (TextView) bindings[14]
				, (FrameLayout) bindings[3]
				, (FrameLayout) bindings[2]
				, (FrameLayout) bindings[19]
				, (ImageButton) bindings[1]
				, (TextView) bindings[5]
				, (ViewPager) bindings[17]
				, (FrameLayout) bindings[16]
				, (RecyclerView) bindings[11]
				, (FrameLayout) bindings[4]
				, (CustomViewPager) bindings[6]
				, (LinearLayout) bindings[7]
				, (LinearLayout) bindings[8]
				, (TextView) bindings[9]
				, (TextView) bindings[10]
		);
		this.rootLayout = (FrameLayout) bindings[0];
		// Clears the tag mapBindings read; setRootTag then marks the root as belonging to this
		// binding.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}
	
	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Any nonzero value marks a pending pass; this replaces the initial -1.
			this.pendingUpdates = 1;
		}
		super.requestRebind();
	}
	
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (this.pendingUpdates != 0) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Every id is reported as handled and nothing is stored.
		return true;
	}
	
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
	
	@Override
	protected void executeBindings() {
		// Clearing the flag is the whole pass; hasPendingBindings returns false afterwards until
		// invalidateAll runs again.
		synchronized(this) {
			this.pendingUpdates = 0;
		}
	}
	
	private long pendingUpdates = -1L;
	
}
