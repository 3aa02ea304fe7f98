/*
 * Binds the autolaunch-by-voltage settings screen to an AutolaunchStartVoltageSettings view model
 * and its fragment. The screen has a checkbox, a number picker of voltage labels, a save button, a
 * back icon and a content area. Property changes reported by the view model, or a new view model
 * or fragment, set bits in mDirtyFlags and request a rebind. executeBindings then takes and clears
 * those bits and refreshes only the views they touch. User edits flow the other way through two
 * inverse listeners that write the checkbox state and picker value back into the view model, and
 * clicks on the icon and save button come back through onItemClicked to the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.autolaunch.fragment.AutolaunchOnByVoltageSettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.launch.model.AutolaunchStartVoltageSettings;

public class AutolaunchOnByVoltageSettingsBinding extends AutolaunchOnByVoltageSettingsFragmentBinding implements ClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps layout ids of views without binding expressions to their slots in the bindings
		// array; slots 0–5 hold the tagged views, so these start at 6 and the array has 13 slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 6);
		sViewsWithIds.put(R.id.title, 7);
		sViewsWithIds.put(R.id.guideline, 8);
		sViewsWithIds.put(R.id.guideline2, 9);
		sViewsWithIds.put(R.id.guideline3, 10);
		sViewsWithIds.put(R.id.linearLayout2, 11);
		sViewsWithIds.put(R.id.progressDialog, 12);
	}

	// views
	@NonNull
	private final ConstraintLayout mRootLayout;
	// listeners
	@NonNull
	private final View.OnClickListener mActionClickListener;
	@NonNull
	private final View.OnClickListener mBackClickListener;
	@NonNull
	private InverseBindingListener mCheckedListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of mViewModel.isStartEnabled()
			boolean viewModelIsStartEnabled = mCheckBox.isChecked();
			// Check the current value and set the new value of the corresponding field
			AutolaunchStartVoltageSettings viewModel = mViewModel;
			if (viewModel != null) {
				//noinspection ConstantConditions
				viewModel.setStartEnabled(viewModelIsStartEnabled);
			}
		}
	};

	@NonNull
	private InverseBindingListener mValueListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			int viewModelIndex = mNumberPicker.getValue();
			AutolaunchStartVoltageSettings viewModel = mViewModel;
			if (viewModel != null) {
				//noinspection ConstantConditions
				viewModel.setIndex(viewModelIndex);
			}
		}
	};
	// dirty flag
	private long mDirtyFlags = -1;

	@NonNull
	private final ImageView mIconView;

	@NonNull
	private final CheckBox mCheckBox;

	@NonNull
	private final NumberPicker mNumberPicker;

	/**
	 * mapBindings walks root and fills a 13-slot array with the tagged views and the ids from
	 * sViewsWithIds, which the private constructor then unpacks by slot.
	 */
	public AutolaunchOnByVoltageSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
	}

	private AutolaunchOnByVoltageSettingsBinding(
			@NonNull final DataBindingComponent bindingComponent,
			@NonNull final View root,
			final Object[] bindings) {
		// The 1 is the number of observable local fields this binding tracks: only the view model,
		// registered under local id 0 in setViewModel.
		super(bindingComponent, root, 1

				, (android.widget.Button) bindings[4]
				, (android.widget.FrameLayout) bindings[5]
				, (androidx.constraintlayout.widget.Guideline) bindings[8]
				, (androidx.constraintlayout.widget.Guideline) bindings[9]
				, (androidx.constraintlayout.widget.Guideline) bindings[10]
				, (android.widget.LinearLayout) bindings[11]
				, (ru.dranovik.prizrak.views.progress.CommandProgressDialog) bindings[12]
				, (android.widget.TextView) bindings[7]
				, (android.widget.FrameLayout) bindings[6]
		);
		// Clears the binding tags that mapBindings used to find these views.
		this.saveButton.setTag(null);
		this.contentLayout.setTag(null);
		this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mIconView = (android.widget.ImageView) bindings[1];
		this.mIconView.setTag(null);
		this.mCheckBox = (android.widget.CheckBox) bindings[2];
		this.mCheckBox.setTag(null);
		this.mNumberPicker = (android.widget.NumberPicker) bindings[3];
		this.mNumberPicker.setTag(null);
		setRootTag(root);
		// listeners
		mActionClickListener = new ClickListener(this, 2);
		// The second argument matches the case in onItemClicked: 1 pops back, 2 applies the
		// voltage settings.
		mBackClickListener = new ClickListener(this, 1);
		// Starts with a full rebind so the first executeBindings installs the listeners and picker
		// range as well as all view-model values.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the 0x80 from invalidateAll, means executeBindings has not
			// yet handled some change.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Replaces rather than ORs the flags; 0x80 alone is enough because every mask in
			// executeBindings includes it.
			mDirtyFlags = 0x80L;
		}
		requestRebind();
	}

	@SuppressWarnings({"unchecked", "unused"})
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the view model; any other id is not tracked, so false tells the caller
		// no rebind is needed.
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((AutolaunchStartVoltageSettings) object, fieldId);
		}
		return false;
	}

	/**
	 * Turns a view-model property id into a dirty bit. Id 0 (all properties) sets 0x1, which every
	 * view-model mask in executeBindings tests, while a single property refreshes one view, e.g.
	 * index sets 0x8 and only the picker value is reread. Unknown ids return false.
	 */
	private boolean onChangeViewModel(AutolaunchStartVoltageSettings viewModel, int fieldId) {
		if (fieldId == 0) {
			// whole view model
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 69) {
			// isStartEnabled
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 244) {
			// index
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 245) {
			// voltageLabels
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		} else if (fieldId == 28) {
			// hasChanges
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		} else if (fieldId == 173) {
			// isAnyConditionEnabled
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 127 is the fragment variable and 241 the view model; any other id returns false, and a
		// wrong object type for a known id fails the cast.
		if (127 == variableId) {
			setFragment((AutolaunchOnByVoltageSettingsFragment) variable);
		} else if (241 == variableId) {
			setViewModel((AutolaunchStartVoltageSettings) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable AutolaunchOnByVoltageSettingsFragment Fragment) {
		// The 0x2 bit set below is tested by no mask in executeBindings, because onItemClicked
		// reads mFragment only when a click happens.
		this.mFragment = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(127);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable AutolaunchStartVoltageSettings viewModel) {
		// Moves the property listener from the previous view model to this one, so changes on the
		// old object no longer mark this binding dirty; null just drops the registration.
		updateRegistration(0, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(241);
		super.requestRebind();
	}

	@Override
	public final void onItemClicked(int val, View view) {
		// Each case checks mFragment for null first, so a click with no fragment set does nothing.
		switch (val) {
			case 1: {
				BaseFragment fragmentPopBack = mFragment;
				boolean fragmentJavaLangObjectNull = (fragmentPopBack) != (null);
				if (fragmentJavaLangObjectNull) {
					fragmentPopBack.popBack();
				}
				break;
			}
			case 2: {
				AutolaunchOnByVoltageSettingsFragment fragmentApplyVoltageSettings = mFragment;
				boolean fragmentJavaLangObjectNull = (fragmentApplyVoltageSettings) != (null);
				if (fragmentJavaLangObjectNull) {
					fragmentApplyVoltageSettings.applyVoltageSettings();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		// Snapshots and clears the flags under the lock, so a change that arrives during this pass
		// sets fresh bits and triggers another pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelIndex = 0;
		java.lang.String[] viewModelVoltageLabels = null;
		boolean viewModelIsStartEnabled = false;
		android.widget.NumberPicker.OnValueChangeListener viewModelValueAndroidWidgetNumberPickerValueChanged = null;
		AutolaunchStartVoltageSettings viewModel = mViewModel;
		boolean viewModelHasChanges = false;
		boolean viewModelIsAnyConditionEnabled = false;

		// 0xfd is every bit except the fragment's 0x2. Each inner mask joins one property bit with
		// 0x1 (new view model) and 0x80 (full rebind), e.g. 0x89 = index 0x8 | 0x1 | 0x80. With a
		// null view model the defaults 0, null and false are used.
		if ((dirtyFlags & 0xfdL) != 0) {

			if ((dirtyFlags & 0x89L) != 0) {
				if (viewModel != null) {
					viewModelIndex = viewModel.getIndex();
				}
			}
			if ((dirtyFlags & 0x91L) != 0) {
				if (viewModel != null) {
					viewModelVoltageLabels = viewModel.getVoltageLabels();
				}
			}
			if ((dirtyFlags & 0xc1L) != 0) {
				if (viewModel != null) {
					viewModelIsAnyConditionEnabled = viewModel.isAnyConditionEnabled();
				}
			}
			if ((dirtyFlags & 0xa1L) != 0) {
				if (viewModel != null) {
					viewModelHasChanges = viewModel.isChanged();
				}
			}
			if ((dirtyFlags & 0x85L) != 0) {
				if (viewModel != null) {
					viewModelIsStartEnabled = viewModel.isStartEnabled();
				}
			}
		}
		if ((dirtyFlags & 0xa1L) != 0) {
			// A null view model leaves the save button disabled.
			this.saveButton.setEnabled(viewModelHasChanges);
		}
		// Listener and range setup runs only on a full rebind, and before the value writes below,
		// so the picker already has its 1–15 range when setValue runs; NumberPicker clamps values
		// to its current range.
		if ((dirtyFlags & 0x80L) != 0) {
			this.saveButton.setOnClickListener(mActionClickListener);
			this.mIconView.setOnClickListener(mBackClickListener);
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mCheckBox, (android.widget.CompoundButton.OnCheckedChangeListener) null, mCheckedListener);
			// Keeps the picker's inner text field from taking focus, so the value is chosen by
			// scrolling rather than typing.
			this.mNumberPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.mNumberPicker, viewModelValueAndroidWidgetNumberPickerValueChanged, mValueListener);
			// NumberPicker's range and label methods exist from API 11 on.
			if (getBuildSdkInt() >= 11) {
				this.mNumberPicker.setMaxValue(15);
				this.mNumberPicker.setMinValue(1);
			}
		}
		if ((dirtyFlags & 0xc1L) != 0) {
			// Content area visibility follows isAnyConditionEnabled, converted by the app's
			// BindingAdapters.visibility helper.
			this.contentLayout.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelIsAnyConditionEnabled));
		}
		if ((dirtyFlags & 0x85L) != 0) {
			androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mCheckBox, viewModelIsStartEnabled);
		}
		if ((dirtyFlags & 0x89L) != 0) {
			// With minimum 1, value v shows label v − 1: an index of 1 shows the first voltage
			// label, 15 the fifteenth.
			androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.mNumberPicker, viewModelIndex);
		}
		if ((dirtyFlags & 0x91L) != 0) {
			if (getBuildSdkInt() >= 11) {
				// The labels are meant to cover the whole 1–15 range with 15 entries; a null array
				// makes the picker show plain numbers.
				this.mNumberPicker.setDisplayedValues(viewModelVoltageLabels);
			}
		}
	}
}
