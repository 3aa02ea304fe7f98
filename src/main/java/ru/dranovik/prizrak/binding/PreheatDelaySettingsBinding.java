/*
 * Binds the preheat delay settings screen to a PreHeaterDelayFirst view model and its fragment: a
 * number picker of delay options, a save button enabled only while the view model reports changes,
 * and a back icon. View-model property changes and setter calls set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits and refreshes only the affected
 * views. The picker's inverse listener writes the user's choice back as the delay, and the icon
 * and save button route through onItemClicked to popBack and sendSettings on the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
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
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.fragment.PreheatDelaySettingsFragment;
import ru.dranovik.prizrak.screens.settings.settings.comfort.preheat.delay.PreHeaterDelayFirst;

public class PreheatDelaySettingsBinding extends PreheatDelaySettingsFragmentBinding implements ClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Views without binding expressions take slots 4–9 after the four tagged slots 0–3, in an
		// 11-slot bindings array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 4);
		sViewsWithIds.put(R.id.title, 5);
		sViewsWithIds.put(R.id.guideline, 6);
		sViewsWithIds.put(R.id.guideline2, 7);
		sViewsWithIds.put(R.id.guideline3, 8);
		sViewsWithIds.put(R.id.linearLayout2, 9);
		sViewsWithIds.put(R.id.progressDialog, 10);
	}

	// views
	@NonNull
	private final ConstraintLayout mRootLayout;
	// listeners
	@NonNull
	private final View.OnClickListener mBackClickListener;
	@NonNull
	private final View.OnClickListener mActionClickListener;
	@NonNull
	private InverseBindingListener mPickerListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			int viewModelDelay = mPicker.getValue();
			PreHeaterDelayFirst viewModel = mViewModel;
			if (viewModel != null) {
				//noinspection ConstantConditions
				viewModel.setDelay(viewModelDelay);
			}
		}
	};
	// dirty flag
	private long mDirtyFlags = -1;

	@NonNull
	private final ImageView mIconView;

	@NonNull
	private final NumberPicker mPicker;

	public PreheatDelaySettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private PreheatDelaySettingsBinding(
			@NonNull final DataBindingComponent bindingComponent,
			@NonNull final View root,
			final Object[] bindings) {
		// One observable local field: the view model, under local id 0.
		super(bindingComponent, root, 1

				, (android.widget.Button) bindings[3]
				, (androidx.constraintlayout.widget.Guideline) bindings[6]
				, (androidx.constraintlayout.widget.Guideline) bindings[7]
				, (androidx.constraintlayout.widget.Guideline) bindings[8]
				, (android.widget.LinearLayout) bindings[9]
				, (ru.dranovik.prizrak.views.progress.CommandProgressDialog) bindings[10]
				, (android.widget.TextView) bindings[5]
				, (android.widget.FrameLayout) bindings[4]
		);
		// Clears the tags mapBindings used to find the bound views.
		this.saveButton.setTag(null);
		this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mIconView = (android.widget.ImageView) bindings[1];
		this.mIconView.setTag(null);
		this.mPicker = (android.widget.NumberPicker) bindings[2];
		this.mPicker.setTag(null);
		setRootTag(root);
		// listeners
		mBackClickListener = new ClickListener(this, 1);
		// The second argument matches the case in onItemClicked: 1 pops back, 2 sends the
		// settings.
		mActionClickListener = new ClickListener(this, 2);
		// Starts with a full rebind so the first pass installs the listeners and the picker range.
		invalidateAll();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x20 is included in every mask executeBindings tests, so setting it alone refreshes
			// every view.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

	@SuppressWarnings({"unchecked", "unused"})
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModel((PreHeaterDelayFirst) object, fieldId);
		}
		return false;
	}

	/**
	 * Bits: 0x1 whole view model, 0x4 delay, 0x8 delayOptions, 0x10 hasChanges; the fragment uses
	 * 0x2 and a full rebind 0x20. Any other id returns false and causes no rebind.
	 */
	private boolean onChangeViewModel(PreHeaterDelayFirst viewModel, int fieldId) {
		if (fieldId == 0) {
			// whole view model
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		} else if (fieldId == 47) {
			// delay
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		} else if (fieldId == 48) {
			// delayOptions
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		} else if (fieldId == 28) {
			// hasChanges
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 127 is the fragment variable and 241 the view model; other ids return false.
		if (127 == variableId) {
			setFragment((PreheatDelaySettingsFragment) variable);
		} else if (241 == variableId) {
			setViewModel((PreHeaterDelayFirst) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable PreheatDelaySettingsFragment Fragment) {
		// The 0x2 bit set below appears in no mask in executeBindings, because onItemClicked reads
		// mFragment only when a click happens.
		this.mFragment = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(127);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable PreHeaterDelayFirst viewModel) {
		// Moves the property listener to the new view model, so changes on the old one no longer
		// mark this binding dirty.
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
		// Each case calls the fragment only when one is set; with none the click is ignored.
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
				PreheatDelaySettingsFragment fragmentSendSettings = mFragment;
				boolean fragmentJavaLangObjectNull = (fragmentSendSettings) != (null);
				if (fragmentJavaLangObjectNull) {
					fragmentSendSettings.sendSettings();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		// Snapshots and clears the flags under the lock, so flags set while the views update start
		// another pass.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		int viewModelDelay = 0;
		android.widget.NumberPicker.OnValueChangeListener viewModelDelayAndroidWidgetNumberPickerValueChanged = null;
		java.lang.String[] viewModelDelayOptions = null;
		boolean viewModelHasChanges = false;
		PreHeaterDelayFirst viewModel = mViewModel;

		// 0x3d is every bit but the fragment's 0x2. Each inner mask pairs one property bit with
		// 0x1 and 0x20, e.g. 0x31 = hasChanges 0x10 | 0x1 | 0x20. With a null view model the
		// defaults 0, false and null are used.
		if ((dirtyFlags & 0x3dL) != 0) {

			if ((dirtyFlags & 0x25L) != 0) {
				if (viewModel != null) {
					viewModelDelay = viewModel.getDelay();
				}
			}
			if ((dirtyFlags & 0x31L) != 0) {
				if (viewModel != null) {
					viewModelHasChanges = viewModel.hasChanges();
				}
			}
			if ((dirtyFlags & 0x29L) != 0) {
				if (viewModel != null) {
					viewModelDelayOptions = viewModel.getDelayOptions();
				}
			}
		}
		if ((dirtyFlags & 0x31L) != 0) {
			this.saveButton.setEnabled(viewModelHasChanges);
		}
		// Runs only on a full rebind, and before setValue below, so the 1–5 range is in place
		// before a value is applied; NumberPicker clamps values outside its range.
		if ((dirtyFlags & 0x20L) != 0) {
			this.saveButton.setOnClickListener(mActionClickListener);
			this.mIconView.setOnClickListener(mBackClickListener);
			// Stops the picker's inner text field from taking focus, so the delay is picked by
			// scrolling.
			this.mPicker.setDescendantFocusability(android.widget.NumberPicker.FOCUS_BLOCK_DESCENDANTS);
			androidx.databinding.adapters.NumberPickerBindingAdapter.setListeners(this.mPicker, viewModelDelayAndroidWidgetNumberPickerValueChanged, mPickerListener);
			if (getBuildSdkInt() >= 11) {
				this.mPicker.setMaxValue(5);
				this.mPicker.setMinValue(1);
			}
		}
		if ((dirtyFlags & 0x25L) != 0) {
			// Value v shows option v − 1 because the minimum is 1: a delay of 1 shows
			// delayOptions[0] and 5 shows delayOptions[4].
			androidx.databinding.adapters.NumberPickerBindingAdapter.setValue(this.mPicker, viewModelDelay);
		}
		if ((dirtyFlags & 0x29L) != 0) {
			if (getBuildSdkInt() >= 11) {
				// The options are meant to fill the 1–5 range with five labels; a null array shows
				// plain numbers.
				this.mPicker.setDisplayedValues(viewModelDelayOptions);
			}
		}
	}
}
