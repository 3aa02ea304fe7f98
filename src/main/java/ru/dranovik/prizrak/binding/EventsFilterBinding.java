/*
 * Binds the events filter layout to a CarAlarmSettings view model and an EventsFilterFragment, and
 * keeps thirty CheckBoxTriStates options, one switch, two date rows and five section headers in
 * step in both directions. Setters and view model property notifications only set bits in the
 * shared dirtyFlags mask and request a rebind. Later, executeBindings takes and clears that mask
 * under a lock, calls only the getters whose bits are set, and writes the results into the views.
 * In the other direction, one InverseBindingListener per control copies the checked flag or
 * tri-state value back into the view model, and ClickListener ids route the close icon and the
 * date rows to fragment methods. The constructor must end with invalidateAll so that the first
 * pass sees the full-rebind bit, which is the only bit that attaches the listeners.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.events.fragment.EventsFilterFragment;
import ru.dranovik.prizrak.screens.settings.model.CarAlarmSettings;
import ru.dranovik.prizrak.views.CheckBoxTriStates;
import ru.dranovik.prizrak.views.CollapsedHeaderView;

/**
 * Concrete binding for EventsFilterFragmentBinding. It is also the ClickListener.ClickCallback for
 * the three ClickListener instances built in the constructor, so their clicks come back to
 * onItemClicked with the id each was created with.
 */
public class EventsFilterBinding extends EventsFilterFragmentBinding implements ClickListener.ClickCallback {
	/**
	 * There are no included layouts, so mapBindings collects views only from this layout's own
	 * tree.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Maps layout view ids to their slots in the bindings array, for views found by id rather than
	 * by a binding tag; it is filled once in the static block below.
	 */
	private static final SparseIntArray sViewsWithIds;

	/**
	 * Turns the switch's checked-change events into EventsFilterFragment.onFilterToggled calls.
	 * executeBindings keeps a single instance in checkedListener and only changes the fragment it
	 * targets.
	 */
	public static class CheckedListener implements android.widget.CompoundButton.OnCheckedChangeListener {
		private EventsFilterFragment fragment;

		/**
		 * Stores the target and returns this, or null when the fragment is null. A missing
		 * fragment therefore yields no listener at all, rather than one whose onCheckedChanged
		 * would dereference null.
		 */
		public CheckedListener with(EventsFilterFragment fragment) {
			this.fragment = fragment;
			return fragment == null ? null : this;
		}

		@Override
		public void onCheckedChanged(CompoundButton button, boolean isChecked) {
			// Reached only through an instance returned by with, which in this class is obtained
			// only after a non-null fragment check in executeBindings.
			fragment.onFilterToggled(button, isChecked);
		}
	}

	static {
		// Slots 44 to 51 come after the 44 slots (0 to 43) that the constructor casts directly,
		// which makes up the 52 slots the public constructor asks mapBindings to fill.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title, 44);
		sViewsWithIds.put(R.id.scroll_view, 45);
		sViewsWithIds.put(R.id.alarmGroupLayout, 46);
		sViewsWithIds.put(R.id.autostartGroupLayout, 47);
		sViewsWithIds.put(R.id.faultCodesGroupLayout, 48);
		sViewsWithIds.put(R.id.infoGroupLayout, 49);
		sViewsWithIds.put(R.id.serviceGroupLayout, 50);
		sViewsWithIds.put(R.id.datesFilter, 51);
	}

	/**
	 * The thirty option controls are assigned once from the bindings array. Those whose callbacks
	 * use getState carry an int tri-state value; the rest carry a plain checked flag.
	 */
	private final CheckBoxTriStates alarmOption1;
	private final CheckBoxTriStates alarmOption2;
	private final CheckBoxTriStates alarmOption3;
	private final CheckBoxTriStates alarmOption4;
	private final CheckBoxTriStates alarmOption5;
	private final CheckBoxTriStates alarmOption6;
	private final CheckBoxTriStates autostartOption1;
	private final CheckBoxTriStates autostartOption2;
	private final CheckBoxTriStates autostartOption3;
	private final CheckBoxTriStates diagnosticOption1;
	private final CheckBoxTriStates diagnosticOption2;
	private final CheckBoxTriStates diagnosticOption3;
	private final CheckBoxTriStates diagnosticOption4;
	private final CheckBoxTriStates diagnosticOption5;
	/**
	 * ClickListener with id 3. executeBindings attaches it to endDateLayout, and the row is
	 * clickable only while isHeaterEnabled is true.
	 */
	private final View.OnClickListener applyClickListener;
	private final CheckBoxTriStates faultCodeOption1;
	private final CheckBoxTriStates faultCodeOption2;
	private final CheckBoxTriStates faultCodeOption3;
	private final CheckBoxTriStates faultCodeOption4;
	private final CheckBoxTriStates infoOption1;
	private final CheckBoxTriStates infoOption2;
	private final CheckBoxTriStates infoOption3;
	private final CheckBoxTriStates infoOption4;
	private final CheckBoxTriStates serviceOption1;
	private final CheckBoxTriStates serviceOption2;
	private final CheckBoxTriStates serviceOption3;
	private final CheckBoxTriStates serviceOption4;
	private final CheckBoxTriStates serviceOption5;
	private final CheckBoxTriStates serviceOption6;
	private final CheckBoxTriStates serviceOption7;
	private final CheckBoxTriStates serviceOption8;
	private final SwitchCompat autostartSwitch;
	private final FrameLayout startDateLayout;
	private final TextView startDateText;
	private final TextView endDateText;
	private final FrameLayout endDateLayout;
	private final TextView endDateHint;
	private final TextView endDateValue;
	/**
	 * Created lazily on the first pass that has a fragment, then reused; later passes only
	 * re-target it to the current fragment.
	 */
	private CheckedListener checkedListener;
	/**
	 * ClickListener with id 2. It is attached to startDateLayout under the same heater-enabled
	 * rule as applyClickListener.
	 */
	private final View.OnClickListener resetClickListener;

	private final FrameLayout rootLayout;
	/**
	 * ClickListener with id 1. It is attached to closeIcon only on the full-rebind pass.
	 */
	private final View.OnClickListener closeClickListener;
	/**
	 * Each callback runs when its view reports a user change: it reads the view's current value
	 * and passes it to one view model setter. While no view model is bound, the value is dropped.
	 * Setting a view model later rebinds the view from the model, so that dropped change is
	 * overwritten.
	 */
	private InverseBindingListener alarmOption1Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Two-state options are read with isChecked; the int-valued options further down use
			// getState and a state setter instead.
			boolean alarmOption = CheckBoxTriStates.isChecked(alarmOption1);
			// The view model is read through the outer instance at call time, so a view model
			// swapped in by setViewModel receives all later changes without the callbacks being
			// rebuilt.
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setAntiHiJack(alarmOption);
			}
		}
	};
	private InverseBindingListener alarmOption2Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean alarmOption = CheckBoxTriStates.isChecked(alarmOption2);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setTrigSensor(alarmOption);
			}
		}
	};
	private InverseBindingListener alarmOption3Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean alarmOption = CheckBoxTriStates.isChecked(alarmOption3);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setWarnSensor(alarmOption);
			}
		}
	};
	private InverseBindingListener alarmOption4Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean alarmOption = CheckBoxTriStates.isChecked(alarmOption4);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setRegularProtection(alarmOption);
			}
		}
	};
	private InverseBindingListener alarmOption5Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean alarmOption = CheckBoxTriStates.isChecked(alarmOption5);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setAccessPukCode(alarmOption);
			}
		}
	};
	private InverseBindingListener alarmOption6Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean alarmOption = CheckBoxTriStates.isChecked(alarmOption6);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setValetChange(alarmOption);
			}
		}
	};
	private InverseBindingListener autostartOption1Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// A tri-state view, so the whole int state goes to setHeaterMode rather than a
			// boolean; executeBindings writes it back with setState.
			int state = CheckBoxTriStates.getState(autostartOption1);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setHeaterMode(state);
			}
		}
	};
	private InverseBindingListener autostartOption2Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean autostartOption = CheckBoxTriStates.isChecked(autostartOption2);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setAutolaunch(autostartOption);
			}
		}
	};
	private InverseBindingListener autostartOption3Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean autostartOption = CheckBoxTriStates.isChecked(autostartOption3);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setHeater(autostartOption);
			}
		}
	};
	private InverseBindingListener faultCodeOption1Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Another int-valued option: faultCodeOption1 exchanges its state with setPresetMode
			// and getPresetMode, and is written back whenever bit 2 (property id 84) is set.
			int presetMode = CheckBoxTriStates.getState(faultCodeOption1);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setPresetMode(presetMode);
			}
		}
	};
	private InverseBindingListener faultCodeOption2Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean faultCodeOption = CheckBoxTriStates.isChecked(faultCodeOption2);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setSeat(faultCodeOption);
			}
		}
	};
	private InverseBindingListener faultCodeOption3Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean faultCodeOption = CheckBoxTriStates.isChecked(faultCodeOption3);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setFan(faultCodeOption);
			}
		}
	};
	private InverseBindingListener infoOption1Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			int fanMode = CheckBoxTriStates.getState(infoOption1);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setFanMode(fanMode);
			}
		}
	};
	private InverseBindingListener infoOption2Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean infoOption = CheckBoxTriStates.isChecked(infoOption2);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setNewFaultCode(infoOption);
			}
		}
	};
	private InverseBindingListener infoOption3Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean infoOption = CheckBoxTriStates.isChecked(infoOption3);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setClearFaultCode(infoOption);
			}
		}
	};
	private InverseBindingListener infoOption4Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean infoOption = CheckBoxTriStates.isChecked(infoOption4);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setDiagExec(infoOption);
			}
		}
	};
	private InverseBindingListener serviceOption1Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			int serviceOption = CheckBoxTriStates.getState(serviceOption1);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setSeatMode(serviceOption);
			}
		}
	};
	private InverseBindingListener serviceOption2Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean serviceOption = CheckBoxTriStates.isChecked(serviceOption2);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setFuel(serviceOption);
			}
		}
	};
	private InverseBindingListener serviceOption3Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean serviceOption = CheckBoxTriStates.isChecked(serviceOption3);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setSpeed(serviceOption);
			}
		}
	};
	private InverseBindingListener serviceOption4Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean serviceOption = CheckBoxTriStates.isChecked(serviceOption4);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setVideoRecorder(serviceOption);
			}
		}
	};
	private InverseBindingListener serviceOption5Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			int alarmModeLevel = CheckBoxTriStates.getState(serviceOption5);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setAlarmModeLevel(alarmModeLevel);
			}
		}
	};
	private InverseBindingListener serviceOption6Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean serviceOption = CheckBoxTriStates.isChecked(serviceOption6);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setSettings(serviceOption);
			}
		}
	};
	private InverseBindingListener serviceOption7Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean serviceOption = CheckBoxTriStates.isChecked(serviceOption7);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setGsmRecover(serviceOption);
			}
		}
	};
	private InverseBindingListener serviceOption8Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean serviceOption = CheckBoxTriStates.isChecked(serviceOption8);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setDiagnostic(serviceOption);
			}
		}
	};
	private InverseBindingListener autostartSwitchCallback = new InverseBindingListener() {
		@Override
		public void onChange() {
			// The switch is a SwitchCompat, so its own isChecked is read rather than the
			// CheckBoxTriStates helper. The same value controls the date rows in executeBindings.
			boolean autostartSwitch = EventsFilterBinding.this.autostartSwitch.isChecked();
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setHeaterEnabled(autostartSwitch);
			}
		}
	};
	private InverseBindingListener faultCodeOption4Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			int faultCodeOption = CheckBoxTriStates.getState(faultCodeOption4);

			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setGuardMode(faultCodeOption);
			}
		}
	};
	private InverseBindingListener diagnosticOption1Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean diagnosticOption = CheckBoxTriStates.isChecked(diagnosticOption1);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setGuardOn(diagnosticOption);
			}
		}
	};
	private InverseBindingListener diagnosticOption2Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean diagnosticOption = CheckBoxTriStates.isChecked(diagnosticOption2);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setGuardOff(diagnosticOption);
			}
		}
	};
	private InverseBindingListener diagnosticOption3Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean diagnosticOption = CheckBoxTriStates.isChecked(diagnosticOption3);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setAlarm(diagnosticOption);
			}
		}
	};
	private InverseBindingListener diagnosticOption4Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean diagnosticOption = CheckBoxTriStates.isChecked(diagnosticOption4);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setAlarmBtn(diagnosticOption);
			}
		}
	};
	private InverseBindingListener diagnosticOption5Callback = new InverseBindingListener() {
		@Override
		public void onChange() {
			boolean diagnosticOption = CheckBoxTriStates.isChecked(diagnosticOption5);
			CarAlarmSettings viewModel = EventsFilterBinding.this.viewModel;
			boolean hasViewModel = viewModel != null;
			if (hasViewModel) {
				viewModel.setImmobilizer(diagnosticOption);
			}
		}
	};
	/**
	 * Pending-work bits. Bit 0 means the view model was replaced or changed as a whole, bit 1
	 * means the fragment changed, and bits 2 to 44 each stand for one view model property (see
	 * onChangeViewModelField). Bit 45 (0x200000000000, or 35184372088832) means a full rebind.
	 * Every read and write is synchronized on this, and the initial -1 is replaced by
	 * invalidateAll at the end of the constructor.
	 */
	private long dirtyFlags = -1L;

	public EventsFilterBinding(DataBindingComponent bindingComponent, View root) {
		// 52 is the length of the bindings array: slots 0 to 43 hold the views this class casts,
		// and slots 44 to 51 hold the ids listed in sViewsWithIds.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
	}

	private EventsFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 tells the base class there is one observable field slot, which the view model uses
		// at local id 0. The remaining arguments pass the headers, group layouts, scroll view,
		// title and close icon in the base class's parameter order.
		super(bindingComponent, root, 1, (CollapsedHeaderView) bindings[3],
			(LinearLayout) bindings[46],
			(CollapsedHeaderView) bindings[16],
			(LinearLayout) bindings[47],
			(LinearLayout) bindings[51],
			(CollapsedHeaderView) bindings[22],
			(LinearLayout) bindings[48],
			(CollapsedHeaderView) bindings[27],
			(LinearLayout) bindings[49],
			(ScrollView) bindings[45],
			(LinearLayout) bindings[50],
			(CollapsedHeaderView) bindings[32],
			(TextView) bindings[44],
			(ImageView) bindings[1]);
		// Clearing the tags removes the markers that mapBindings used to find these views, so the
		// views' tags are free again.
		firstHeader.setTag(null);
		secondHeader.setTag(null);
		thirdHeader.setTag(null);
		fourthHeader.setTag(null);
		rootLayout = (FrameLayout) bindings[0];
		rootLayout.setTag(null);
		alarmOption1 = (CheckBoxTriStates) bindings[10];
		alarmOption1.setTag(null);
		alarmOption2 = (CheckBoxTriStates) bindings[11];
		alarmOption2.setTag(null);
		alarmOption3 = (CheckBoxTriStates) bindings[12];
		alarmOption3.setTag(null);
		alarmOption4 = (CheckBoxTriStates) bindings[13];
		alarmOption4.setTag(null);
		alarmOption5 = (CheckBoxTriStates) bindings[14];
		alarmOption5.setTag(null);
		alarmOption6 = (CheckBoxTriStates) bindings[15];
		alarmOption6.setTag(null);
		autostartOption1 = (CheckBoxTriStates) bindings[17];
		autostartOption1.setTag(null);
		autostartOption2 = (CheckBoxTriStates) bindings[18];
		autostartOption2.setTag(null);
		autostartOption3 = (CheckBoxTriStates) bindings[19];
		autostartOption3.setTag(null);
		faultCodeOption1 = (CheckBoxTriStates) bindings[2];
		faultCodeOption1.setTag(null);
		faultCodeOption2 = (CheckBoxTriStates) bindings[20];
		faultCodeOption2.setTag(null);
		faultCodeOption3 = (CheckBoxTriStates) bindings[21];
		faultCodeOption3.setTag(null);
		infoOption1 = (CheckBoxTriStates) bindings[23];
		infoOption1.setTag(null);
		infoOption2 = (CheckBoxTriStates) bindings[24];
		infoOption2.setTag(null);
		infoOption3 = (CheckBoxTriStates) bindings[25];
		infoOption3.setTag(null);
		infoOption4 = (CheckBoxTriStates) bindings[26];
		infoOption4.setTag(null);
		serviceOption1 = (CheckBoxTriStates) bindings[28];
		serviceOption1.setTag(null);
		serviceOption2 = (CheckBoxTriStates) bindings[29];
		serviceOption2.setTag(null);
		serviceOption3 = (CheckBoxTriStates) bindings[30];
		serviceOption3.setTag(null);
		serviceOption4 = (CheckBoxTriStates) bindings[31];
		serviceOption4.setTag(null);
		serviceOption5 = (CheckBoxTriStates) bindings[33];
		serviceOption5.setTag(null);
		serviceOption6 = (CheckBoxTriStates) bindings[34];
		serviceOption6.setTag(null);
		serviceOption7 = (CheckBoxTriStates) bindings[35];
		serviceOption7.setTag(null);
		serviceOption8 = (CheckBoxTriStates) bindings[36];
		serviceOption8.setTag(null);
		autostartSwitch = (SwitchCompat) bindings[37];
		autostartSwitch.setTag(null);
		startDateLayout = (FrameLayout) bindings[38];
		startDateLayout.setTag(null);
		startDateText = (TextView) bindings[39];
		startDateText.setTag(null);
		faultCodeOption4 = (CheckBoxTriStates) bindings[4];
		faultCodeOption4.setTag(null);
		endDateText = (TextView) bindings[40];
		endDateText.setTag(null);
		endDateLayout = (FrameLayout) bindings[41];
		endDateLayout.setTag(null);
		endDateHint = (TextView) bindings[42];
		endDateHint.setTag(null);
		endDateValue = (TextView) bindings[43];
		endDateValue.setTag(null);
		diagnosticOption1 = (CheckBoxTriStates) bindings[5];
		diagnosticOption1.setTag(null);
		diagnosticOption2 = (CheckBoxTriStates) bindings[6];
		diagnosticOption2.setTag(null);
		diagnosticOption3 = (CheckBoxTriStates) bindings[7];
		diagnosticOption3.setTag(null);
		diagnosticOption4 = (CheckBoxTriStates) bindings[8];
		diagnosticOption4.setTag(null);
		diagnosticOption5 = (CheckBoxTriStates) bindings[9];
		diagnosticOption5.setTag(null);
		sixthHeader.setTag(null);
		closeIcon.setTag(null);
		// Stores this binding on the root view so it can be found from that view later.
		setRootTag(root);
		// The ids given to ClickListener are the cases dispatched in onItemClicked: 1 close, 2
		// the first date row (the begin date it shows), 3 the second (the end date).
		resetClickListener = new ClickListener(this, 2);
		// The listeners must exist before invalidateAll, because the first executeBindings pass
		// attaches them.
		applyClickListener = new ClickListener(this, 3);
		closeClickListener = new ClickListener(this, 1);
		// Sets only the full-rebind bit and schedules the first pass. That pass reads every view
		// model value and attaches every listener.
		invalidateAll();
	}

	/**
	 * True while any dirty bit is set, that is, while executeBindings has not yet consumed a
	 * change.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// only the bit that marks a full rebind
			dirtyFlags = 35184372088832L;
		}
		// Called outside the lock; the scheduled pass reads the flags back under the lock.
		requestRebind();
	}

	/**
	 * Only local field 0 exists: the view model registered by setViewModel. Notifications for any
	 * other slot are ignored and return false.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0: {
				return onChangeViewModelField((CarAlarmSettings) object, fieldId);
			}
		}
		return false;
	}

	// Maps a changed view model property id to its dirty flag bit.
	private boolean onChangeViewModelField(CarAlarmSettings ViewModelField, int fieldId) {
		// Property id 0 sets bit 0, the same bit as replacing the view model, so every view that
		// depends on the model is refreshed. Each other recognised id sets exactly one bit that
		// executeBindings tests. For example, id 170 sets 16384 (bit 14), which is part of the
		// 0x200000004001 mask guarding alarmOption4.
		if (fieldId == 0) {
			synchronized (this) {
				this.dirtyFlags |= 1L;
			}
			return true;
		} else if (fieldId == 84) {
			synchronized (this) {
				this.dirtyFlags |= 4L;
			}
			return true;
		} else if (fieldId == 82) {
			synchronized (this) {
				this.dirtyFlags |= 8L;
			}
			return true;
		} else if (fieldId == 83) {
			// Bit 4 (16) and bit 3 (8, from id 82) together form the 0x18 part of the
			// 0x200000000019 mask. A change to either property recomputes both guard counts for
			// firstHeader.
			synchronized (this) {
				this.dirtyFlags |= 16L;
			}
			return true;
		} else if (fieldId == 81) {
			synchronized (this) {
				this.dirtyFlags |= 32L;
			}
			return true;
		} else if (fieldId == 104) {
			synchronized (this) {
				this.dirtyFlags |= 64L;
			}
			return true;
		} else if (fieldId == 103) {
			synchronized (this) {
				this.dirtyFlags |= 128L;
			}
			return true;
		} else if (fieldId == 5) {
			synchronized (this) {
				this.dirtyFlags |= 256L;
			}
			return true;
		} else if (fieldId == 6) {
			synchronized (this) {
				this.dirtyFlags |= 512L;
			}
			return true;
		} else if (fieldId == 111) {
			synchronized (this) {
				this.dirtyFlags |= 1024L;
			}
			return true;
		} else if (fieldId == 7) {
			synchronized (this) {
				this.dirtyFlags |= 2048L;
			}
			return true;
		} else if (fieldId == 231) {
			synchronized (this) {
				this.dirtyFlags |= 4096L;
			}
			return true;
		} else if (fieldId == 248) {
			synchronized (this) {
				this.dirtyFlags |= 8192L;
			}
			return true;
		} else if (fieldId == 170) {
			synchronized (this) {
				this.dirtyFlags |= 16384L;
			}
			return true;
		} else if (fieldId == 1) {
			synchronized (this) {
				this.dirtyFlags |= 32768L;
			}
			return true;
		} else if (fieldId == 239) {
			synchronized (this) {
				this.dirtyFlags |= 65536L;
			}
			return true;
		} else if (fieldId == 86) {
			// Bits 17 (this id, 86) and 18 (id 87) make up the 0x60000 part of the heater count
			// mask, so either change re-reads both counts shown on secondHeader.
			synchronized (this) {
				this.dirtyFlags |= 131072L;
			}
			return true;
		} else if (fieldId == 87) {
			synchronized (this) {
				this.dirtyFlags |= 262144L;
			}
			return true;
		} else if (fieldId == 85) {
			synchronized (this) {
				this.dirtyFlags |= 524288L;
			}
			return true;
		} else if (fieldId == 15) {
			synchronized (this) {
				this.dirtyFlags |= 1048576L;
			}
			return true;
		} else if (fieldId == 107) {
			synchronized (this) {
				this.dirtyFlags |= 2097152L;
			}
			return true;
		} else if (fieldId == 179) {
			synchronized (this) {
				this.dirtyFlags |= 4194304L;
			}
			return true;
		} else if (fieldId == 73) {
			synchronized (this) {
				this.dirtyFlags |= 8388608L;
			}
			return true;
		} else if (fieldId == 89) {
			synchronized (this) {
				this.dirtyFlags |= 16777216L;
			}
			return true;
		} else if (fieldId == 90) {
			synchronized (this) {
				this.dirtyFlags |= 33554432L;
			}
			return true;
		} else if (fieldId == 88) {
			synchronized (this) {
				this.dirtyFlags |= 67108864L;
			}
			return true;
		} else if (fieldId == 142) {
			synchronized (this) {
				this.dirtyFlags |= 134217728L;
			}
			return true;
		} else if (fieldId == 29) {
			synchronized (this) {
				this.dirtyFlags |= 268435456L;
			}
			return true;
		} else if (fieldId == 59) {
			synchronized (this) {
				this.dirtyFlags |= 536870912L;
			}
			return true;
		} else if (fieldId == 92) {
			synchronized (this) {
				this.dirtyFlags |= 1073741824L;
			}
			return true;
		} else if (fieldId == 93) {
			synchronized (this) {
				this.dirtyFlags |= 2147483648L;
			}
			return true;
		} else if (fieldId == 91) {
			synchronized (this) {
				this.dirtyFlags |= 4294967296L;
			}
			return true;
		} else if (fieldId == 80) {
			synchronized (this) {
				this.dirtyFlags |= 8589934592L;
			}
			return true;
		} else if (fieldId == 206) {
			synchronized (this) {
				this.dirtyFlags |= 17179869184L;
			}
			return true;
		} else if (fieldId == 66) {
			synchronized (this) {
				this.dirtyFlags |= 34359738368L;
			}
			return true;
		} else if (fieldId == 95) {
			synchronized (this) {
				this.dirtyFlags |= 68719476736L;
			}
			return true;
		} else if (fieldId == 96) {
			synchronized (this) {
				this.dirtyFlags |= 137438953472L;
			}
			return true;
		} else if (fieldId == 94) {
			synchronized (this) {
				this.dirtyFlags |= 274877906944L;
			}
			return true;
		} else if (fieldId == 184) {
			synchronized (this) {
				this.dirtyFlags |= 549755813888L;
			}
			return true;
		} else if (fieldId == 99) {
			synchronized (this) {
				this.dirtyFlags |= 1099511627776L;
			}
			return true;
		} else if (fieldId == 60) {
			synchronized (this) {
				this.dirtyFlags |= 2199023255552L;
			}
			return true;
		} else if (fieldId == 37) {
			synchronized (this) {
				this.dirtyFlags |= 4398046511104L;
			}
			return true;
		} else if (fieldId == 38) {
			synchronized (this) {
				this.dirtyFlags |= 8796093022208L;
			}
			return true;
		} else if (fieldId == 39) {
			synchronized (this) {
				this.dirtyFlags |= 17592186044416L;
			}
			return true;
		}
		// Unrecognised property ids set no bit and return false, so they cause no rebind.
		return false;
	}

	/**
	 * Generic setter keyed by variable id: 127 goes to setFragment and 241 to setViewModel, the
	 * same ids those setters pass to notifyPropertyChanged. Any other id returns false, and a
	 * value of the wrong type fails the cast with ClassCastException.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (127 == variableId) {
			setFragment((EventsFilterFragment) variable);
		} else if (241 == variableId) {
			setViewModel((CarAlarmSettings) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Sets only bit 1, so the next pass rebuilds just the switch's fragment listener; no view
	 * model value depends on the fragment. onItemClicked reads this field directly, so clicks
	 * reach the new fragment even before that pass runs.
	 */
	@Override
	public void setFragment(EventsFilterFragment Fragment) {
		this.fragment = Fragment;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(127);
		super.requestRebind();
	}

	/**
	 * Bit 0 is in every view model mask, so replacing the view model refreshes all views from it.
	 * A null view model makes every view receive the defaults false, 0 or null.
	 */
	@Override
	public void setViewModel(CarAlarmSettings ViewModel) {
		// Moves the observer registration at local slot 0 to the new object, so its property
		// notifications arrive at onFieldChange.
		updateRegistration(0, ViewModel);
		this.viewModel = ViewModel;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(241);
		super.requestRebind();
	}

	/**
	 * Dispatches on the ids given to the three ClickListener instances. Each case does nothing
	 * while no fragment is set, and any other id is ignored.
	 */
	@Override
	public final void onItemClicked(int position, View view) {
		switch (position) {
			case 1: {
				// Copied to a local so the null check and the call use the same reference even if
				// setFragment runs in between.
				final EventsFilterFragment fragment = this.fragment;
				boolean fragmentNotNull = fragment != null;
				if (fragmentNotNull) {
					fragment.goBack();
				}
				break;
			}
			case 2: {
				final EventsFilterFragment fragment = this.fragment;
				boolean fragmentNotNull = fragment != null;
				if (fragmentNotNull) {
					fragment.showEndDatePicker();
				}
				break;
			}
			case 3: {
				final EventsFilterFragment fragment = this.fragment;
				boolean fragmentNotNull = fragment != null;
				if (fragmentNotNull) {
					fragment.showStartDatePicker();
				}
			}
			break;
		}
	}

	/**
	 * Runs on the scheduled binding pass. It works out from the dirty bits which values to read,
	 * gathers them with defaults when the view model is absent, and then writes only the views
	 * whose masks intersect the snapshot, leaving the rest untouched.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Taking and clearing the flags in one locked step means a change that arrives while
			// views are being written sets a fresh bit and triggers another pass instead of being
			// lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}

		EventsFilterFragment fragment = this.fragment;
		CarAlarmSettings viewModel = this.viewModel;
		// Bit 1 (fragment) or bit 45 (full rebind). If one of these is set while the fragment is
		// null, the listener stays null and the switch's fragment listener is cleared further
		// down.
		long fragmentDirtyFlags = dirtyFlags & 0x200000000002L;
		CheckedListener fragmentOnCheckedChangeListener;
		// The single CheckedListener is created on first use and then only re-pointed, so
		// switching fragments creates no new listener objects.
		if (fragmentDirtyFlags != 0 && fragment != null) {
			CheckedListener listener = checkedListener;
			if (listener == null) {
				listener = new CheckedListener();
				checkedListener = listener;
			}
			fragmentOnCheckedChangeListener = listener.with(fragment);
		} else {
			fragmentOnCheckedChangeListener = null;
		}

		// Defaults used when the view model is null or a value is not re-read. Each view is
		// written under the same mask that selected its read, so a default only reaches views
		// whose data actually changed or were fully rebound.
		int countHeaterEnabled = 0;
		int countHeaterAll = 0;
		int countSeatEnabled = 0;
		int countSeatAll = 0;
		int countFanEnabled = 0;
		int countFanAll = 0;
		int countAlarmEnabled = 0;
		int countAlarmAll = 0;
		int countGuardEnabled = 0;
		int countGuardAll = 0;
		boolean viewModelIsAlarmOption1 = false;
		boolean viewModelIsAlarmOption2 = false;
		boolean viewModelIsAlarmOption3 = false;
		boolean viewModelIsAlarmOption4 = false;
		boolean viewModelIsAlarmOption5 = false;
		boolean viewModelIsAlarmOption6 = false;
		int viewModelHeaterMode = 0;
		boolean viewModelIsAutostartOption2 = false;
		boolean viewModelIsAutostartOption3 = false;
		int viewModelPresetMode = 0;
		boolean viewModelIsFaultCodeOption2 = false;
		boolean viewModelIsFaultCodeOption3 = false;
		int viewModelFaultCodeOption4 = 0;
		int viewModelFanMode = 0;
		boolean viewModelIsInfoOption2 = false;
		boolean viewModelIsInfoOption3 = false;
		boolean viewModelIsInfoOption4 = false;
		int viewModelSeatMode = 0;
		boolean viewModelIsServiceOption2 = false;
		boolean viewModelIsServiceOption3 = false;
		boolean viewModelIsServiceOption4 = false;
		int viewModelAlarmMode = 0;
		boolean viewModelIsServiceOption6 = false;
		boolean viewModelIsServiceOption7 = false;
		boolean viewModelIsServiceOption8 = false;
		boolean viewModelIsDiagnosticOption1 = false;
		boolean viewModelIsDiagnosticOption2 = false;
		boolean viewModelIsAlarm = false;
		boolean viewModelIsDiagnosticOption4 = false;
		boolean viewModelIsDiagnosticOption5 = false;
		boolean viewModelHeaterEnabled = false;
		String viewModelTitle = null;
		String viewModelSubtitle = null;

		// 0x3ffffffffffd covers every bit from 0 to 45 except bit 1, so a pass caused only by a
		// fragment change makes no view model calls.
		if ((dirtyFlags & 0x3ffffffffffdL) != 0) {
			// Each mask is bit 45, bit 0 and one or two property bits. For example, 0x200000000005
			// adds bit 2 (property id 84), so getPresetMode is re-read on a full rebind, on a new
			// view model, or when that property changes.
			if ((dirtyFlags & 0x200000004001L) != 0 && viewModel != null) {
				viewModelIsAlarmOption4 = viewModel.isRegularProtection();
			}
			// Count pairs depend on two property bits. Here bits 17 and 18 (0x60000), set by
			// property ids 86 and 87, recompute both values for secondHeader.
			if ((dirtyFlags & 0x200000060001L) != 0 && viewModel != null) {
				countHeaterEnabled = viewModel.countHeaterEnabled();
				countHeaterAll = viewModel.countHeaterAll();
			}
			if ((dirtyFlags & 0x200000000041L) != 0 && viewModel != null) {
				viewModelIsDiagnosticOption1 = viewModel.isGuardOn();
			}
			if ((dirtyFlags & 0x200000000201L) != 0 && viewModel != null) {
				viewModelIsDiagnosticOption4 = viewModel.isAlarmBtn();
			}
			if ((dirtyFlags & 0x200000000005L) != 0 && viewModel != null) {
				viewModelPresetMode = viewModel.getPresetMode();
			}
			if ((dirtyFlags & 0x200400000001L) != 0 && viewModel != null) {
				viewModelIsServiceOption3 = viewModel.isSpeed();
			}
			if ((dirtyFlags & 0x200000000081L) != 0 && viewModel != null) {
				viewModelIsDiagnosticOption2 = viewModel.isGuardOff();
			}
			if ((dirtyFlags & 0x200000002001L) != 0 && viewModel != null) {
				viewModelIsAlarmOption3 = viewModel.isWarnSensor();
			}
			if ((dirtyFlags & 0x200000000021L) != 0 && viewModel != null) {
				viewModelFaultCodeOption4 = viewModel.getGuardMode();
			}
			if ((dirtyFlags & 0x200020000001L) != 0 && viewModel != null) {
				viewModelIsInfoOption4 = viewModel.isDiagExec();
			}
			if ((dirtyFlags & 0x200004000001L) != 0 && viewModel != null) {
				viewModelFanMode = viewModel.getFanMode();
			}
			if ((dirtyFlags & 0x240000000001L) != 0 && viewModel != null) {
				viewModelHeaterEnabled = viewModel.isHeaterEnabled();
			}
			if ((dirtyFlags & 0x210000000001L) != 0 && viewModel != null) {
				viewModelIsServiceOption7 = viewModel.isGsmRecover();
			}
			if ((dirtyFlags & 0x200000000801L) != 0 && viewModel != null) {
				viewModelIsAlarmOption1 = viewModel.isAntiHiJack();
			}
			if ((dirtyFlags & 0x200200000001L) != 0 && viewModel != null) {
				viewModelIsServiceOption2 = viewModel.isFuel();
			}
			if ((dirtyFlags & 0x200100000001L) != 0 && viewModel != null) {
				viewModelSeatMode = viewModel.getSeatMode();
			}
			if ((dirtyFlags & 0x280000000001L) != 0 && viewModel != null) {
				viewModelTitle = viewModel.getTitle();
			}
			if ((dirtyFlags & 0x208000000001L) != 0 && viewModel != null) {
				viewModelIsServiceOption6 = viewModel.isSettings();
			}
			if ((dirtyFlags & 0x300000000001L) != 0 && viewModel != null) {
				viewModelSubtitle = viewModel.getSubtitle();
			}
			if ((dirtyFlags & 0x200000100001L) != 0 && viewModel != null) {
				viewModelIsAutostartOption2 = viewModel.isAutolaunch();
			}
			if ((dirtyFlags & 0x200000001001L) != 0 && viewModel != null) {
				viewModelIsAlarmOption2 = viewModel.isTrigSensor();
			}
			if ((dirtyFlags & 0x200000000101L) != 0 && viewModel != null) {
				viewModelIsAlarm = viewModel.isAlarm();
			}
			// Bits 24 and 25 (0x3000000), set by property ids 89 and 90, drive the counts shown on
			// thirdHeader.
			if ((dirtyFlags & 0x200003000001L) != 0 && viewModel != null) {
				countFanEnabled = viewModel.countFanEnabled();
				countFanAll = viewModel.countFanAll();
			}
			if ((dirtyFlags & 0x200000800001L) != 0 && viewModel != null) {
				viewModelIsFaultCodeOption3 = viewModel.isFan();
			}
			if ((dirtyFlags & 0x200010000001L) != 0 && viewModel != null) {
				viewModelIsInfoOption3 = viewModel.isClearFaultCode();
			}
			if ((dirtyFlags & 0x200000080001L) != 0 && viewModel != null) {
				viewModelHeaterMode = viewModel.getHeaterMode();
			}
			if ((dirtyFlags & 0x200000008001L) != 0 && viewModel != null) {
				viewModelIsAlarmOption5 = viewModel.isAccessPukCode();
			}
			if ((dirtyFlags & 0x200800000001L) != 0 && viewModel != null) {
				viewModelIsServiceOption4 = viewModel.isVideoRecorder();
			}
			// Bits 36 and 37, set by property ids 95 and 96, drive the counts shown on
			// sixthHeader.
			if ((dirtyFlags & 0x203000000001L) != 0 && viewModel != null) {
				countAlarmEnabled = viewModel.countAlarmEnabled();
				countAlarmAll = viewModel.countAlarmAll();
			}
			if ((dirtyFlags & 0x200000000401L) != 0 && viewModel != null) {
				viewModelIsDiagnosticOption5 = viewModel.isImmobilizer();
			}
			if ((dirtyFlags & 0x220000000001L) != 0 && viewModel != null) {
				viewModelIsServiceOption8 = viewModel.isDiagnostic();
			}
			if ((dirtyFlags & 0x204000000001L) != 0 && viewModel != null) {
				viewModelAlarmMode = viewModel.getAlarmModeLevel();
			}
			if ((dirtyFlags & 0x200000010001L) != 0 && viewModel != null) {
				viewModelIsAlarmOption6 = viewModel.isValetChange();
			}
			if ((dirtyFlags & 0x200000400001L) != 0 && viewModel != null) {
				viewModelIsFaultCodeOption2 = viewModel.isSeat();
			}
			if ((dirtyFlags & 0x200008000001L) != 0 && viewModel != null) {
				viewModelIsInfoOption2 = viewModel.isNewFaultCode();
			}
			if ((dirtyFlags & 0x200000200001L) != 0 && viewModel != null) {
				viewModelIsAutostartOption3 = viewModel.isHeater();
			}
			// Bits 3 and 4 (0x18), set by property ids 82 and 83, drive the guard counts shown on
			// firstHeader.
			if ((dirtyFlags & 0x200000000019L) != 0 && viewModel != null) {
				countGuardEnabled = viewModel.countGuardEnabled();
				countGuardAll = viewModel.countGuardAll();
			}
			// Bits 30 and 31, set by property ids 92 and 93, drive the counts shown on
			// fourthHeader.
			if ((dirtyFlags & 0x2000c0000001L) != 0 && viewModel != null) {
				countSeatEnabled = viewModel.countSeatEnabled();
				countSeatAll = viewModel.countSeatAll();
			}
		}

		// Each header receives a title from string resources plus an enabled count and a total
		// count. With no view model, both counts are 0.
		if ((dirtyFlags & 0x200000000019L) != 0) {
			CollapsedHeaderView.applyHeaderAndCount(firstHeader, firstHeader.getResources().getString(R.string.guard_settings),
				countGuardEnabled, countGuardAll);
		}
		if ((dirtyFlags & 0x200000060001L) != 0) {
			CollapsedHeaderView.applyHeaderAndCount(secondHeader, secondHeader.getResources().getString(R.string.filter_launches),
				countHeaterEnabled, countHeaterAll);
		}
		if ((dirtyFlags & 0x200003000001L) != 0) {
			CollapsedHeaderView.applyHeaderAndCount(thirdHeader, thirdHeader.getResources().getString(R.string.filter_diagnostic_events),
				countFanEnabled, countFanAll);
		}
		if ((dirtyFlags & 0x2000c0000001L) != 0) {
			CollapsedHeaderView.applyHeaderAndCount(fourthHeader, fourthHeader.getResources().getString(R.string.filter_information),
				countSeatEnabled, countSeatAll);
		}
		// Two-state options are written with setChecked; the int-valued options below use setState
		// with the value from the matching getter.
		if ((dirtyFlags & 0x200000000801L) != 0) {
			CheckBoxTriStates.setChecked(alarmOption1, viewModelIsAlarmOption1);
		}
		// Listeners are attached only when bit 45 is set, that is, on the pass after
		// invalidateAll; property changes leave them in place. Tri-state views get
		// setOnStateListener and the rest get setOnCheckedListener, matching getState or isChecked
		// in their callbacks.
		if ((dirtyFlags & 0x200000000000L) != 0) {
			CheckBoxTriStates.setOnCheckedListener(alarmOption1, alarmOption1Callback);
			CheckBoxTriStates.setOnCheckedListener(alarmOption2, alarmOption2Callback);
			CheckBoxTriStates.setOnCheckedListener(alarmOption3, alarmOption3Callback);
			CheckBoxTriStates.setOnCheckedListener(alarmOption4, alarmOption4Callback);
			CheckBoxTriStates.setOnCheckedListener(alarmOption5, alarmOption5Callback);
			CheckBoxTriStates.setOnCheckedListener(alarmOption6, alarmOption6Callback);
			CheckBoxTriStates.setOnStateListener(autostartOption1, autostartOption1Callback);
			CheckBoxTriStates.setOnCheckedListener(autostartOption2, autostartOption2Callback);
			CheckBoxTriStates.setOnCheckedListener(autostartOption3, autostartOption3Callback);
			CheckBoxTriStates.setOnStateListener(faultCodeOption1, faultCodeOption1Callback);
			CheckBoxTriStates.setOnCheckedListener(faultCodeOption2, faultCodeOption2Callback);
			CheckBoxTriStates.setOnCheckedListener(faultCodeOption3, faultCodeOption3Callback);
			CheckBoxTriStates.setOnStateListener(infoOption1, infoOption1Callback);
			CheckBoxTriStates.setOnCheckedListener(infoOption2, infoOption2Callback);
			CheckBoxTriStates.setOnCheckedListener(infoOption3, infoOption3Callback);
			CheckBoxTriStates.setOnCheckedListener(infoOption4, infoOption4Callback);
			CheckBoxTriStates.setOnStateListener(serviceOption1, serviceOption1Callback);
			CheckBoxTriStates.setOnCheckedListener(serviceOption2, serviceOption2Callback);
			CheckBoxTriStates.setOnCheckedListener(serviceOption3, serviceOption3Callback);
			CheckBoxTriStates.setOnCheckedListener(serviceOption4, serviceOption4Callback);
			CheckBoxTriStates.setOnStateListener(serviceOption5, serviceOption5Callback);
			CheckBoxTriStates.setOnCheckedListener(serviceOption6, serviceOption6Callback);
			CheckBoxTriStates.setOnCheckedListener(serviceOption7, serviceOption7Callback);
			CheckBoxTriStates.setOnCheckedListener(serviceOption8, serviceOption8Callback);
			// The null argument means no separate OnCheckedChangeListener; only the inverse
			// callback is handed to the adapter.
			CompoundButtonBindingAdapter.setListeners(autostartSwitch, null, autostartSwitchCallback);
			CheckBoxTriStates.setOnStateListener(faultCodeOption4, faultCodeOption4Callback);
			CheckBoxTriStates.setOnCheckedListener(diagnosticOption1, diagnosticOption1Callback);
			CheckBoxTriStates.setOnCheckedListener(diagnosticOption2, diagnosticOption2Callback);
			CheckBoxTriStates.setOnCheckedListener(diagnosticOption3, diagnosticOption3Callback);
			CheckBoxTriStates.setOnCheckedListener(diagnosticOption4, diagnosticOption4Callback);
			CheckBoxTriStates.setOnCheckedListener(diagnosticOption5, diagnosticOption5Callback);
			closeIcon.setOnClickListener(closeClickListener);
		}
		if ((dirtyFlags & 0x200000001001L) != 0) {
			CheckBoxTriStates.setChecked(alarmOption2, viewModelIsAlarmOption2);
		}
		if ((dirtyFlags & 0x200000002001L) != 0) {
			CheckBoxTriStates.setChecked(alarmOption3, viewModelIsAlarmOption3);
		}
		if ((dirtyFlags & 0x200000004001L) != 0) {
			CheckBoxTriStates.setChecked(alarmOption4, viewModelIsAlarmOption4);
		}
		if ((dirtyFlags & 0x200000008001L) != 0) {
			CheckBoxTriStates.setChecked(alarmOption5, viewModelIsAlarmOption5);
		}
		if ((dirtyFlags & 0x200000010001L) != 0) {
			CheckBoxTriStates.setChecked(alarmOption6, viewModelIsAlarmOption6);
		}
		if ((dirtyFlags & 0x200000080001L) != 0) {
			CheckBoxTriStates.setState(autostartOption1, viewModelHeaterMode);
		}
		if ((dirtyFlags & 0x200000100001L) != 0) {
			CheckBoxTriStates.setChecked(autostartOption2, viewModelIsAutostartOption2);
		}
		if ((dirtyFlags & 0x200000200001L) != 0) {
			CheckBoxTriStates.setChecked(autostartOption3, viewModelIsAutostartOption3);
		}
		if ((dirtyFlags & 0x200000000005L) != 0) {
			CheckBoxTriStates.setState(faultCodeOption1, viewModelPresetMode);
		}
		if ((dirtyFlags & 0x200000400001L) != 0) {
			CheckBoxTriStates.setChecked(faultCodeOption2, viewModelIsFaultCodeOption2);
		}
		if ((dirtyFlags & 0x200000800001L) != 0) {
			CheckBoxTriStates.setChecked(faultCodeOption3, viewModelIsFaultCodeOption3);
		}
		if ((dirtyFlags & 0x200004000001L) != 0) {
			CheckBoxTriStates.setState(infoOption1, viewModelFanMode);
		}
		if ((dirtyFlags & 0x200008000001L) != 0) {
			CheckBoxTriStates.setChecked(infoOption2, viewModelIsInfoOption2);
		}
		if ((dirtyFlags & 0x200010000001L) != 0) {
			CheckBoxTriStates.setChecked(infoOption3, viewModelIsInfoOption3);
		}
		if ((dirtyFlags & 0x200020000001L) != 0) {
			CheckBoxTriStates.setChecked(infoOption4, viewModelIsInfoOption4);
		}
		if ((dirtyFlags & 0x200100000001L) != 0) {
			CheckBoxTriStates.setState(serviceOption1, viewModelSeatMode);
		}
		if ((dirtyFlags & 0x200200000001L) != 0) {
			CheckBoxTriStates.setChecked(serviceOption2, viewModelIsServiceOption2);
		}
		if ((dirtyFlags & 0x200400000001L) != 0) {
			CheckBoxTriStates.setChecked(serviceOption3, viewModelIsServiceOption3);
		}
		if ((dirtyFlags & 0x200800000001L) != 0) {
			CheckBoxTriStates.setChecked(serviceOption4, viewModelIsServiceOption4);
		}
		if ((dirtyFlags & 0x204000000001L) != 0) {
			CheckBoxTriStates.setState(serviceOption5, viewModelAlarmMode);
		}
		if ((dirtyFlags & 0x208000000001L) != 0) {
			CheckBoxTriStates.setChecked(serviceOption6, viewModelIsServiceOption6);
		}
		if ((dirtyFlags & 0x210000000001L) != 0) {
			CheckBoxTriStates.setChecked(serviceOption7, viewModelIsServiceOption7);
		}
		if ((dirtyFlags & 0x220000000001L) != 0) {
			CheckBoxTriStates.setChecked(serviceOption8, viewModelIsServiceOption8);
		}
		// All four date texts and both date-row click handlers follow isHeaterEnabled (bit 42,
		// property id 37). When it is false, the texts are disabled and both rows are made
		// non-clickable.
		if ((dirtyFlags & 0x240000000001L) != 0) {
			CompoundButtonBindingAdapter.setChecked(autostartSwitch, viewModelHeaterEnabled);
			// setOnClick installs the listener and sets the view's clickable flag from its third
			// argument.
			ViewBindingAdapter.setOnClick(startDateLayout, resetClickListener, viewModelHeaterEnabled);
			startDateText.setEnabled(viewModelHeaterEnabled);
			endDateText.setEnabled(viewModelHeaterEnabled);
			ViewBindingAdapter.setOnClick(endDateLayout, applyClickListener, viewModelHeaterEnabled);
			endDateHint.setEnabled(viewModelHeaterEnabled);
			endDateValue.setEnabled(viewModelHeaterEnabled);
		}
		// Runs on fragment or full-rebind passes; while no fragment is set, null is passed.
		if (fragmentDirtyFlags != 0) {
			autostartSwitch.setOnCheckedChangeListener(fragmentOnCheckedChangeListener);
		}
		if ((dirtyFlags & 0x200000000021L) != 0) {
			CheckBoxTriStates.setState(faultCodeOption4, viewModelFaultCodeOption4);
		}
		// endDateText shows getTitle (bit 43, property id 38) and endDateValue shows getSubtitle
		// (bit 44, property id 39). A null view model writes null text to both.
		if ((dirtyFlags & 0x280000000001L) != 0) {
			TextViewBindingAdapter.setText(endDateText, viewModelTitle);
		}
		if ((dirtyFlags & 0x300000000001L) != 0) {
			TextViewBindingAdapter.setText(endDateValue, viewModelSubtitle);
		}
		if ((dirtyFlags & 0x200000000041L) != 0) {
			CheckBoxTriStates.setChecked(diagnosticOption1, viewModelIsDiagnosticOption1);
		}
		if ((dirtyFlags & 0x200000000081L) != 0) {
			CheckBoxTriStates.setChecked(diagnosticOption2, viewModelIsDiagnosticOption2);
		}
		if ((dirtyFlags & 0x200000000101L) != 0) {
			CheckBoxTriStates.setChecked(diagnosticOption3, viewModelIsAlarm);
		}
		if ((dirtyFlags & 0x200000000201L) != 0) {
			CheckBoxTriStates.setChecked(diagnosticOption4, viewModelIsDiagnosticOption4);
		}
		if ((dirtyFlags & 0x200000000401L) != 0) {
			CheckBoxTriStates.setChecked(diagnosticOption5, viewModelIsDiagnosticOption5);
		}
		// sixthHeader takes the alarm counts read under the same bits 36 and 37.
		if ((dirtyFlags & 0x203000000001L) != 0) {
			CollapsedHeaderView.applyHeaderAndCount(sixthHeader, sixthHeader.getResources().getString(R.string.filter_other),
				countAlarmEnabled, countAlarmAll);
		}
	}
}
