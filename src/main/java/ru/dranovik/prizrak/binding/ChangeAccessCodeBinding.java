/*
 * Binds a three-field access-code form to its layout: each edit field shows a code and its
 * text-input layout shows an error, both read from an AccessCodeForm, while typing flows back
 * through the three inverse listeners into that form's setters. Changes are tracked as bits in
 * mDirtyFlags: form notifications and the two setters set bits, and executeBindings takes them
 * under the lock and updates only the views whose masks match. Listeners are attached only on the
 * full-rebind bit, which the constructor sets through invalidateAll. The back icon and save button
 * send clicks to the fragment, which is read at click time.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.model.AccessCodeForm;
import ru.dranovik.prizrak.screens.settings.settings.common.change_access_code.fragment.ChangeAccessCodeFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

public class ChangeAccessCodeBinding extends ChangeAccessCodeFragmentBinding implements ClickListener.ClickCallback {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have no binding tag to slots 9–17 of the bindings array; filled once in the
     * static block before any instance maps its views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextInputLayout firstCodeLayout;
    @NonNull
    private final FixedTextInputEditText firstCodeEdit;
    @NonNull
    private final TextInputLayout secondCodeLayout;
    @NonNull
    private final FixedTextInputEditText secondCodeEdit;
    @NonNull
    private final TextInputLayout thirdCodeLayout;
    @NonNull
    private final FixedTextInputEditText thirdCodeEdit;
    @NonNull
    private final ImageView iconImage;
    // listeners
    private final View.OnClickListener backClickListener;
    private final View.OnClickListener submitClickListener;
    /**
     * Pushes the second field's text into the form's new code on each edit; with no form set, the
     * typed text stays only in the view.
     */
    private InverseBindingListener secondCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(secondCodeEdit);
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.setNewCode(str);
            }
        }
    };
    /**
     * Same round trip for the first field, into setOldCode.
     */
    private InverseBindingListener firstCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(firstCodeEdit);
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.setOldCode(str);
            }
        }
    };
    /**
     * Same round trip for the third field, into setConfirmCode.
     */
    private InverseBindingListener thirdCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String str = TextViewBindingAdapter.getTextString(thirdCodeEdit);
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                viewModel.setConfirmCode(str);
            }
        }
    };
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x100 before
     * the first pass. Bits: 0x1 form swapped or wholly changed, 0x2 fragment set, 0x4 to 0x80 one
     * per form property, 0x100 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        // These slots only feed the superclass constructor; slots 0–8 come from tagged views and
        // are read in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(R.id.guideline, 11);
        sViewsWithIds.put(R.id.guideline2, 12);
        sViewsWithIds.put(R.id.guideline3, 13);
        sViewsWithIds.put(R.id.cardView, 14);
        sViewsWithIds.put(R.id.cardView2, 15);
        sViewsWithIds.put(R.id.cardView3, 16);
        sViewsWithIds.put(R.id.progressDialog, 17);
    }

    public ChangeAccessCodeBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array, one slot for each index 0–17 used by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Turns a notification from the registered form into a dirty bit: field id 0 (whole object
     * changed) sets 0x1, which every form mask includes, and each other listed id sets one bit
     * that refreshes one view; unknown ids return false so nothing is scheduled. For example id
     * 148 sets 0x8, which only the 0x109 mask tests, so only the first field's text is rewritten.
     */
    private boolean onChangeViewModel(AccessCodeForm object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 149) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 144) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 143) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the fragment bit that updates no view.
            if (mDirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x100 is part of every mask, so it alone redraws all views
            // and rewires the listeners.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, registered to the form by setViewModel.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((AccessCodeForm) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so a notification arriving during the pass sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // view model
        AccessCodeForm viewModel = this.viewModel;

        // strings
        String confirmErrorViewModelGetConfirmError = null;
        String confirmCode = null;
        String oldError = null;
        String newCode = null;
        String oldCode = null;
        String newError = null;

        // 0x1fd is every bit except 0x2, so setting only the fragment reads nothing from the form.
        if ((dirtyFlags & 0x1fdL) != 0) {
            // Each mask is 0x100 | 0x1 | one property bit; a null form leaves the string null, so
            // the matching view is reset.
            if ((dirtyFlags & 0x141L) != 0 && viewModel != null) {
                // read viewModel.getConfirmError()
                confirmErrorViewModelGetConfirmError = viewModel.getConfirmError();
            }
            if ((dirtyFlags & 0x181L) != 0 && viewModel != null) {
                // read viewModel.getConfirmCode()
                confirmCode = viewModel.getConfirmCode();
            }
            if ((dirtyFlags & 0x105L) != 0 && viewModel != null) {
                // read viewModel.getOldError()
                oldError = viewModel.getOldError();
            }
            if ((dirtyFlags & 0x121L) != 0 && viewModel != null) {
                // read viewModel.getNewCode()
                newCode = viewModel.getNewCode();
            }
            if ((dirtyFlags & 0x109L) != 0 && viewModel != null) {
                // read viewModel.getOldCode()
                oldCode = viewModel.getOldCode();
            }
            if ((dirtyFlags & 0x111L) != 0 && viewModel != null) {
                // read viewModel.getNewError()
                newError = viewModel.getNewError();
            }
        }

        // Listeners are attached on a full rebind only, not on every property change.
        if ((dirtyFlags & 0x100L) != 0) {
            this.saveButton.setOnClickListener(submitClickListener);
            this.iconImage.setOnClickListener(backClickListener);
            // The three nulls install no before, on or after text-change callbacks; only the
            // inverse listener is attached.
            TextViewBindingAdapter.setTextWatcher(this.firstCodeEdit, null, null, null, firstCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.secondCodeEdit, null, null, null, secondCodeWatcher);
            TextViewBindingAdapter.setTextWatcher(this.thirdCodeEdit, null, null, null, thirdCodeWatcher);
        }
        if ((dirtyFlags & 0x105L) != 0) {
            this.firstCodeLayout.setError(oldError);
        }
        if ((dirtyFlags & 0x109L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is shown, so a value that
            // just came from firstCodeWatcher does not rewrite the field.
            TextViewBindingAdapter.setText(this.firstCodeEdit, oldCode);
        }
        if ((dirtyFlags & 0x111L) != 0) {
            this.secondCodeLayout.setError(newError);
        }
        if ((dirtyFlags & 0x121L) != 0) {
            TextViewBindingAdapter.setText(this.secondCodeEdit, newCode);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.thirdCodeLayout.setError(confirmErrorViewModelGetConfirmError);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.thirdCodeEdit, confirmCode);
        }
    }

    private ChangeAccessCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observable slots, matching the single registration index used by
        // setViewModel; slot 8 is the save button, and slots 9–17 fill the remaining superclass
        // fields.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (LinearLayout) bindings[14]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[16]
                , (Guideline) bindings[11]
                , (Guideline) bindings[12]
                , (Guideline) bindings[13]
                , (CommandProgressDialog) bindings[17]
                , (TextView) bindings[10]
                , (FrameLayout) bindings[9]
        );
        // Clears the binding tags that mapBindings used to find these views.
        saveButton.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        iconImage = (ImageView) bindings[1];
        iconImage.setTag(null);
        firstCodeLayout = (TextInputLayout) bindings[2];
        firstCodeLayout.setTag(null);
        firstCodeEdit = (FixedTextInputEditText) bindings[3];
        firstCodeEdit.setTag(null);
        secondCodeLayout = (TextInputLayout) bindings[4];
        secondCodeLayout.setTag(null);
        secondCodeEdit = (FixedTextInputEditText) bindings[5];
        secondCodeEdit.setTag(null);
        thirdCodeLayout = (TextInputLayout) bindings[6];
        thirdCodeLayout.setTag(null);
        thirdCodeEdit = (FixedTextInputEditText) bindings[7];
        thirdCodeEdit.setTag(null);
        setRootTag(root);

        // listeners
        backClickListener = new ClickListener(this, 1);
        submitClickListener = new ClickListener(this, 2);

        // Schedules the first pass with bit 0x100, so listeners are attached and every view is
        // set.
        invalidateAll();

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 127 and 241 are the same ones the setters pass to notifyPropertyChanged; any other
        // id returns false, telling the caller the variable was not taken.
        boolean variableSet = true;
        if (127 == variableId) {
            setFragment((ChangeAccessCodeFragment) variable);
        } else if (241 == variableId) {
            setViewModel((AccessCodeForm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(ChangeAccessCodeFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            // Bit 0x2 is in no view mask; the fragment is only read when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(AccessCodeForm viewModel) {
        // Moves observation slot 0 to the new form, dropping the old one, before the field is
        // replaced; a null form leaves nothing observed.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int position, View view) {
        // Position 1 comes from the back icon and 2 from the save button; with no fragment set,
        // the click is ignored.
        switch (position) {
            case 1: {
                boolean hasFragment = this.fragment != null;
                if (hasFragment) {
                    fragment.popBack();
                }
                break;
            }
            case 2: {
                boolean hasFragment = this.fragment != null;
                if (hasFragment) {
                    fragment.submitChange();
                }
                break;
            }

        }
    }
}
