/*
 * Binds the SIM name screen to a SettingToggleViewModel and its fragment: an edit text for the
 * name, a footer whose visibility follows the enabled flag, a save button and a back icon. It
 * observes three objects, each under its own local id and dirty bit: the view model, its text
 * field and its enabled field. executeBindings reads the fields, re-registers them so the
 * listeners follow the current objects, and pushes their values into the views. Typing flows back
 * through mTextListener into the text field, and clicks route through onItemClicked to popBack or
 * saveName on the fragment.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.settings.settings.dualsim.fragment.SimNameSettingsFragment;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingToggleViewModel;

public class SimNameSettingsBinding extends SimNameSettingsFragmentBinding implements ClickListener.ClickCallback {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Views without binding expressions take slots 5–10 after the five tagged slots 0–4, in an
		// 11-slot bindings array.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.toolbar, 5);
		sViewsWithIds.put(R.id.title, 6);
		sViewsWithIds.put(R.id.guideline, 7);
		sViewsWithIds.put(R.id.guideline2, 8);
		sViewsWithIds.put(R.id.guideline3, 9);
		sViewsWithIds.put(R.id.cardView2, 10);
	}

	// views
	@NonNull
	private final ScrollView mRootView;
	// listeners
	@NonNull
	private final View.OnClickListener mBackClickListener;
	@NonNull
	private final View.OnClickListener mActionClickListener;
	@NonNull
	private InverseBindingListener mTextListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			// Inverse of textString
			String textString = TextViewBindingAdapter.getTextString(mEditText);
			// Check the current value and set the new value of the corresponding field
			SettingToggleViewModel viewModel = mViewModel;
			if (viewModel != null) {
				//noinspection ConstantConditions
				ObservableField<String> text = viewModel.text;
				if (text != null) {
					text.set(textString);
				}
			}
		}
	};
	// dirty flag
	private long mDirtyFlags = -1;

	@NonNull
	private final ImageView mIconView;

	@NonNull
	private final EditText mEditText;

	public SimNameSettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}

	private SimNameSettingsBinding(
			@NonNull final DataBindingComponent bindingComponent,
			@NonNull final View root,
			final Object[] bindings) {
		// Three observable local fields: 0 the text field, 1 the enabled field, 2 the view model.
		super(bindingComponent, root, 3

				, (android.widget.Button) bindings[3]
				, (android.widget.LinearLayout) bindings[10]
				, (android.widget.FrameLayout) bindings[4]
				, (androidx.constraintlayout.widget.Guideline) bindings[7]
				, (androidx.constraintlayout.widget.Guideline) bindings[8]
				, (androidx.constraintlayout.widget.Guideline) bindings[9]
				, (android.widget.TextView) bindings[6]
				, (android.widget.FrameLayout) bindings[5]
		);
		// Clears the tags mapBindings used to find these views.
		this.saveButton.setTag(null);
		this.footerLayout.setTag(null);
		this.mRootView = (android.widget.ScrollView) bindings[0];
		this.mRootView.setTag(null);
		this.mIconView = (android.widget.ImageView) bindings[1];
		this.mIconView.setTag(null);
		this.mEditText = (android.widget.EditText) bindings[2];
		this.mEditText.setTag(null);
		setRootTag(root);
		// listeners
		mBackClickListener = new ClickListener(this, 1);
		// The second argument matches the case in onItemClicked: 1 pops back, 2 saves the name.
		mActionClickListener = new ClickListener(this, 2);
		// Full rebind first, so the click listeners and the text watcher are installed on the
		// first pass.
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
			// 0x10 is in every mask executeBindings tests, so it alone refreshes all views.
			mDirtyFlags = 0x10L;
		}
		requestRebind();
	}

	@SuppressWarnings({"unchecked", "unused"})
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Routes by local id to the observer for that object. Bits are 0x1 text, 0x2 enabled, 0x4
		// view model, 0x8 fragment and 0x10 full rebind.
		switch (localFieldId) {
			case 0:
				return onChangeViewModelText((ObservableField<String>) object, fieldId);
			case 1:
				return onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
			case 2:
				return onChangeViewModel((SettingToggleViewModel) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelText(ObservableField<String> viewModelText, int fieldId) {
		// The text field reports its value as a whole (id 0), so any change marks 0x1 and only the
		// edit text is refreshed.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelEnabled(ObservableBoolean viewModelEnabled, int fieldId) {
		// A change of the boolean's value marks 0x2, so only the footer visibility is redone.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModel(SettingToggleViewModel viewModel, int fieldId) {
		// Only id 0 (all properties) counts here; 0x4 makes executeBindings reread both the text
		// and enabled fields.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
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
			setFragment((SimNameSettingsFragment) variable);
		} else if (241 == variableId) {
			setViewModel((SettingToggleViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setFragment(@Nullable SimNameSettingsFragment Fragment) {
		// The 0x8 bit set below is tested by no mask in executeBindings; clicks read mFragment
		// when they happen.
		this.mFragment = Fragment;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(127);
		super.requestRebind();
	}

	@Override
	public void setViewModel(@Nullable SettingToggleViewModel viewModel) {
		// The view model goes under local id 2; its text and enabled fields are registered
		// separately in executeBindings.
		updateRegistration(2, viewModel);
		this.mViewModel = viewModel;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(241);
		super.requestRebind();
	}

	@Override
	public final void onItemClicked(int val, View view) {
		// Each case calls the fragment only when one is set.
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
				SimNameSettingsFragment fragmentSaveName = mFragment;
				boolean fragmentJavaLangObjectNull = (fragmentSaveName) != (null);
				if (fragmentJavaLangObjectNull) {
					fragmentSaveName.saveName();
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		// Snapshots and clears the flags under the lock, so a change during this pass schedules
		// another.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		androidx.databinding.ObservableField<java.lang.String> viewModelText = null;
		SettingToggleViewModel viewModel = mViewModel;
		androidx.databinding.ObservableBoolean viewModelEnabled = null;
		java.lang.String viewModelTextGet = null;
		boolean viewModelEnabledGet = false;

		// 0x17 covers every bit but the fragment's 0x8. 0x15 (text, view model, full rebind) and
		// 0x16 (enabled, view model, full rebind) choose which field is reread.
		if ((dirtyFlags & 0x17L) != 0) {

			if ((dirtyFlags & 0x15L) != 0) {
				if (viewModel != null) {
					viewModelText = viewModel.text;
				}
				// Re-registers local id 0 on the current text field, or drops it when null, so
				// after a new view model the listener follows that model's field.
				updateRegistration(0, viewModelText);

				if (viewModelText != null) {
					viewModelTextGet = viewModelText.get();
				}
			}
			if ((dirtyFlags & 0x16L) != 0) {
				if (viewModel != null) {
					viewModelEnabled = viewModel.enabled;
				}
				// Same for the enabled field on local id 1; a null field leaves the flag false.
				updateRegistration(1, viewModelEnabled);

				if (viewModelEnabled != null) {
					viewModelEnabledGet = viewModelEnabled.get();
				}
			}
		}
		if ((dirtyFlags & 0x10L) != 0) {
			this.saveButton.setOnClickListener(mActionClickListener);
			this.mIconView.setOnClickListener(mBackClickListener);
			// The text watcher is attached once, on a full rebind, with only the inverse listener,
			// which receives every edit.
			androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged) null,
					(androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) null,
					(androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged) null,
					mTextListener);
		}
		if ((dirtyFlags & 0x16L) != 0) {
			// Footer visibility follows the enabled flag through the app's visibility helper;
			// false is used while the view model or field is null.
			this.footerLayout.setVisibility(ru.dranovik.prizrak.screens.common.util.BindingAdapters.visibility(viewModelEnabledGet));
		}
		if ((dirtyFlags & 0x15L) != 0) {
			// Pushes the current text into the edit text; when the text is unchanged, as when the
			// user's own edit comes back through the text field, setText leaves the view as it is.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mEditText, viewModelTextGet);
		}
	}
}
