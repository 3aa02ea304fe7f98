/*
 * Binds a nickname-editing screen to a ProfileEditViewModel with Android data binding, using five
 * observable slots and a bit set of pending updates. Text typed in nicknameInput is passed to
 * viewModel.setEmail, and the field shows getEmail(). hasEmail() enables the save button,
 * errorVisible and errorMessage drive the layout's error and hint, and isSaving shows
 * progressFrame. Change handlers only set bits and request a rebind, and executeBindings later
 * clears the bits and updates only the views whose mask is hit. Clicks on saveButton and
 * clearButton reach the fragment through onItemClicked.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.modify_nickname.fragment.ModifyNicknameFragment;
import ru.dranovik.prizrak.screens.profile.edit.ProfileEditViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public class ModifyNicknameBindingImpl extends ModifyNicknameBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    private final ImageButton clearButton;
    private final TextInputLayout nicknameLayout;
    private final View.OnClickListener callback2;
    private final View.OnClickListener callback1;
    /**
     * Pushes each edit of nicknameInput into the view model through setEmail. With no view model,
     * the edit is dropped.
     */
    private InverseBindingListener nicknameChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String textString = TextViewBindingAdapter.getTextString(nicknameInput);
            ProfileEditViewModel viewModel = mViewModel;
            boolean hasViewModel = viewModel != null ? true : false;
            if (hasViewModel) {
                viewModel.setEmail(textString);
            }
        }
    };
    // Pending binding updates; 256 forces a full rebind.
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title view lands at index 6 and the divider at 7, and the constructor hands both to
        // the superclass.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.devider, 7);
    }

    public ModifyNicknameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 is the size of the bindings array, indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ModifyNicknameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, 0 to 4, which onFieldChange dispatches.
        super(bindingComponent, root, 5, (Button) bindings[4], (View) bindings[7], (FrameLayout) bindings[5], (FixedTextInputEditText) bindings[3], (TextView) bindings[6]);
        this.saveButton.setTag(null);
        this.progressFrame.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.clearButton = (ImageButton) bindings[1];
        this.clearButton.setTag(null);
        this.nicknameLayout = (TextInputLayout) bindings[2];
        this.nicknameLayout.setTag(null);
        this.nicknameInput.setTag(null);
        this.setRootTag(root);
        // 2 and 1 are the callback ids that onItemClicked switches on: 2 belongs to saveButton and
        // 1 to clearButton.
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }

    /**
     * Slot 4 holds the view model itself. A whole-object change sets 16, which every view-model
     * mask contains. Property 147 sets 192 (64 + 128), re-reading getEmail and hasEmail, while
     * property 240 sets 128 and re-reads only hasEmail.
     */
    private boolean onChangeViewModel(ProfileEditViewModel profileEditViewModel, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else {
            if (i == 147) {
                synchronized (this) {
                    this.mDirtyFlags |= 192;
                }
                return true;
            } else {
                if (i == 240) {
                    synchronized (this) {
                        this.mDirtyFlags |= 128;
                    }
                    return true;
                } else {
                    return false;
                }
            }
        }
    }

    /**
     * Slot 2 holds errorMessage. Bit 4 re-reads the text and passes it to setError on
     * nicknameLayout.
     */
    private boolean onChangeViewModelText(ObservableField<String> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 0 holds errorVisible. Bit 1 toggles the error and the hint of nicknameLayout.
     */
    private boolean onChangeViewModelFlag(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 1 holds personalData. 194 is 128 + 64 + 2: it re-reads hasEmail and getEmail and renews
     * the slot's own registration, since the value itself is never read.
     */
    private boolean onChangeViewModelPersonalData(ObservableField<PersonalData> observableField, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 194;
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Slot 3 holds isSaving. Bit 8 updates the visibility of progressFrame.
     */
    private boolean onChangeViewModelEnabled(ObservableBoolean observableBoolean, int i) {
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelFlag((ObservableBoolean) object, fieldId);
            case 1:
                return this.onChangeViewModelPersonalData((ObservableField) object, fieldId);
            case 2:
                return this.onChangeViewModelText((ObservableField) object, fieldId);
            case 3:
                return this.onChangeViewModelEnabled((ObservableBoolean) object, fieldId);
            case 4:
                return this.onChangeViewModel((ProfileEditViewModel) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 127 selects the fragment and 241 the view model; any other id returns false.
        if (127 == variableId) {
            this.setFragment((ModifyNicknameFragment) variable);
        } else {
            if (241 != variableId) {
                return false;
            }

            this.setViewModel((ProfileEditViewModel) variable);
        }

        return true;
    }

    @Override
    public void setFragment(ModifyNicknameFragment fragment) {
        this.mFragment = fragment;
        synchronized (this) {
            // Bit 32 is in no mask of executeBindings. The click handlers read mFragment when the
            // click happens.
            this.mDirtyFlags |= 32;
        }

        this.notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProfileEditViewModel viewModel) {
        // Slot 4 must follow the new view model so that its property changes reach
        // onChangeViewModel. Bit 16 then re-reads every field and moves slots 0 to 3 onto its
        // observables.
        this.updateRegistration(4, viewModel);
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }

        this.notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View view) {
        ModifyNicknameFragment fragment;

        switch (sourceId) {
            case 1:
                fragment = mFragment;
                // A null fragment makes the click do nothing.
                if (fragment != null ? true : false) {
                    fragment.onCloseScreen();
                }
                break;
            case 2:
                fragment = mFragment;
                if (fragment != null ? true : false) {
                    fragment.onSaveClicked();
                }
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are taken and cleared under the lock, so bits set during the update stay
        // pending for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ProfileEditViewModel viewModel = this.mViewModel;
        boolean hasError;
        boolean hintEnabled;
        String nickname;
        boolean loading;
        boolean saveEnabled;
        String errorText;
        // 479 is every bit except 32. Each local is computed under the same mask as its setter, so
        // the fallback values are never written to a view.
        if ((dirtyFlags & 479L) != 0L) {
            if ((dirtyFlags & 273L) != 0L) {
                ObservableBoolean hasErrorField;
                if (viewModel != null) {
                    hasErrorField = viewModel.errorVisible;
                } else {
                    hasErrorField = null;
                }

                this.updateRegistration(0, hasErrorField);
                if (hasErrorField != null) {
                    hasError = hasErrorField.get();
                } else {
                    hasError = false;
                }
                // The hint is hidden while the error is shown.
                hintEnabled = !hasError;
            } else {
                hasError = false;
                hintEnabled = false;
            }

            if ((dirtyFlags & 274L) != 0L) {
                // personalData is subscribed only so that its changes set the bits in
                // onChangeViewModelPersonalData; its value is not used here.
                this.updateRegistration(1, viewModel != null ? viewModel.personalData : null);
            }

            if ((dirtyFlags & 276L) != 0L) {
                ObservableField<String> errorTextField;
                if (viewModel != null) {
                    errorTextField = viewModel.errorMessage;
                } else {
                    errorTextField = null;
                }

                this.updateRegistration(2, errorTextField);
                if (errorTextField != null) {
                    errorText = errorTextField.get();
                } else {
                    errorText = null;
                }
            } else {
                errorText = null;
            }

            // 336 is 256 + 64 + 16, so the text is re-read on a full rebind, on property 147 or
            // personalData, or for a new view model.
            nickname = (dirtyFlags & 336L) != 0L && viewModel != null ? viewModel.getEmail() : null;

            if ((dirtyFlags & 280L) != 0L) {
                ObservableBoolean loadingField;
                if (viewModel != null) {
                    loadingField = viewModel.isSaving;
                } else {
                    loadingField = null;
                }

                this.updateRegistration(3, loadingField);
                if (loadingField != null) {
                    loading = loadingField.get();
                } else {
                    loading = false;
                }
            } else {
                loading = false;
            }

            // 400 is 256 + 128 + 16. Property 240 alone sets only 128, so just this read and the
            // saveButton setter run.
            if ((dirtyFlags & 400L) != 0L && viewModel != null) {
                saveEnabled = viewModel.hasEmail();
            } else {
                saveEnabled = false;
            }
        } else {
            errorText = null;
            nickname = null;
            hasError = false;
            hintEnabled = false;
            loading = false;
            saveEnabled = false;
        }

        if ((dirtyFlags & 400L) != 0L) {
            this.saveButton.setEnabled(saveEnabled);
        }

        // The listeners and the text watcher are attached only on the full pass that follows
        // invalidateAll.
        if ((dirtyFlags & 256L) != 0L) {
            this.saveButton.setOnClickListener(this.callback2);
            this.clearButton.setOnClickListener(this.callback1);
            TextViewBindingAdapter.setTextWatcher(this.nicknameInput, null, null, null, this.nicknameChangedListener);
        }

        if ((dirtyFlags & 280L) != 0L) {
            this.progressFrame.setVisibility(BindingAdapters.visibility(loading));
        }

        if ((dirtyFlags & 276L) != 0L) {
            this.nicknameLayout.setError(errorText);
        }

        if ((dirtyFlags & 273L) != 0L) {
            this.nicknameLayout.setErrorEnabled(hasError);
            this.nicknameLayout.setHintEnabled(hintEnabled);
        }

        if ((dirtyFlags & 336L) != 0L) {
            // Once the watcher is attached, text set here is reported back through
            // nicknameChangedListener into setEmail.
            TextViewBindingAdapter.setText(this.nicknameInput, nickname);
        }

    }
}
