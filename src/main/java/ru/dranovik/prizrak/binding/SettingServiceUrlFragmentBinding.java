/*
 * Keeps a settings screen's five checkbox and text-field pairs in two-way sync with
 * SettingServiceUrlViewModel, and sends back and confirm clicks to SettingServiceUrlFragment. When
 * a view-model observable changes, onFieldChange and its per-field handlers set bits in the shared
 * mDirtyFlags word. executeBindings later takes that word and clears it under the object lock,
 * then writes only the affected values into the views. User edits travel the other way: the
 * InverseBindingListener fields copy checkbox state or text back into the matching observable.
 * Listeners are attached once, on the pass that carries the initial-binding bit set by
 * invalidateAll from the constructor.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;
import ru.dranovik.prizrak.screens.debug.SettingServiceUrlFragment;
import ru.dranovik.prizrak.screens.debug.SettingServiceUrlViewModel;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;

/**
 * Serves as the concrete binding for the layout and as the callback target of its two
 * ClickListener instances, so it handles both value binding and button clicks.
 */
public class SettingServiceUrlFragmentBinding
extends SettingServiceUrlBinding
implements ClickListener.ClickCallback {

    /**
     * No included sub-layouts, so mapBindings is given null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Filled by the static block below; maps the ids of views that have no binding expression to
     * their slots in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    /**
     * Pushes the first checkbox's state into fileUrlDefault. If the view model or that field is
     * null, nothing is written and the change is dropped.
     */
    private InverseBindingListener firstCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the widget itself rather than an argument, so the value is whatever the
            // checkbox shows at the moment the change fires.
            boolean checked = SettingServiceUrlFragmentBinding.this.firstCheckBox.isChecked();
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean fileUrlDefault = viewModel.fileUrlDefault;
                if (fileUrlDefault != null) {
                    fileUrlDefault.set(checked);
                }
            }
        }
    };

    /**
     * Copies the first text field's content into fileUrl, so the first row pairs with the file URL
     * fields and not with serviceUrl.
     */
    private InverseBindingListener firstTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // getTextString turns the field's CharSequence into a String before it is stored in
            // the ObservableField<String>.
            String text = TextViewBindingAdapter.getTextString(SettingServiceUrlFragmentBinding.this.firstEditText);
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> fileUrl = viewModel.fileUrl;
                if (fileUrl != null) {
                    fileUrl.set(text);
                }
            }
        }
    };

    /**
     * Second row: writes the checkbox state into serviceUrlDefault, with the same null guards as
     * the first row.
     */
    private InverseBindingListener secondCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SettingServiceUrlFragmentBinding.this.secondCheckBox.isChecked();
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean serviceUrlDefault = viewModel.serviceUrlDefault;
                if (serviceUrlDefault != null) {
                    serviceUrlDefault.set(checked);
                }
            }
        }
    };

    /**
     * Second row text goes to serviceUrl; a null view model or field silently discards the edit.
     */
    private InverseBindingListener secondTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SettingServiceUrlFragmentBinding.this.secondEditText);
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> serviceUrl = viewModel.serviceUrl;
                if (serviceUrl != null) {
                    serviceUrl.set(text);
                }
            }
        }
    };

    /**
     * Third row is the API URL pair: the checkbox feeds apiUrlDefault.
     */
    private InverseBindingListener thirdCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SettingServiceUrlFragmentBinding.this.thirdCheckBox.isChecked();
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean apiUrlDefault = viewModel.apiUrlDefault;
                if (apiUrlDefault != null) {
                    apiUrlDefault.set(checked);
                }
            }
        }
    };

    /**
     * Third row text feeds apiUrl; executeBindings reads it back from the same field to fill
     * thirdEditText.
     */
    private InverseBindingListener thirdTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SettingServiceUrlFragmentBinding.this.thirdEditText);
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> apiUrl = viewModel.apiUrl;
                if (apiUrl != null) {
                    apiUrl.set(text);
                }
            }
        }
    };

    /**
     * Fourth row is the socket URL pair: the checkbox feeds socketUrlDefault.
     */
    private InverseBindingListener fourthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SettingServiceUrlFragmentBinding.this.fourthCheckBox.isChecked();
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean socketUrlDefault = viewModel.socketUrlDefault;
                if (socketUrlDefault != null) {
                    socketUrlDefault.set(checked);
                }
            }
        }
    };

    /**
     * Fourth row text feeds socketUrl.
     */
    private InverseBindingListener fourthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SettingServiceUrlFragmentBinding.this.fourthEditText);
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> socketUrl = viewModel.socketUrl;
                if (socketUrl != null) {
                    socketUrl.set(text);
                }
            }
        }
    };

    /**
     * Fifth row is the map URL pair: the checkbox feeds mapUrlDefault.
     */
    private InverseBindingListener fifthCheckListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean checked = SettingServiceUrlFragmentBinding.this.fifthCheckBox.isChecked();
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableBoolean mapUrlDefault = viewModel.mapUrlDefault;
                if (mapUrlDefault != null) {
                    mapUrlDefault.set(checked);
                }
            }
        }
    };

    /**
     * Fifth row text feeds mapUrl; this is the last of the ten write-back listeners, one per
     * checkbox and one per text field.
     */
    private InverseBindingListener fifthTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(SettingServiceUrlFragmentBinding.this.fifthEditText);
            SettingServiceUrlViewModel viewModel = SettingServiceUrlFragmentBinding.this.viewModel;
            if (viewModel != null) {
                ObservableField<String> mapUrl = viewModel.mapUrl;
                if (mapUrl != null) {
                    mapUrl.set(text);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.apiUrl
        flag 1 (0x2L): viewModel.serviceUrl
        flag 2 (0x4L): viewModel.apiUrlDefault
        flag 3 (0x8L): viewModel.mapUrl
        flag 4 (0x10L): viewModel.socketUrl
        flag 5 (0x20L): viewModel.mapUrlDefault
        flag 6 (0x40L): viewModel.fileUrlDefault
        flag 7 (0x80L): viewModel.serviceUrlDefault
        flag 8 (0x100L): viewModel.socketUrlDefault
        flag 9 (0x200L): viewModel.fileUrl
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): fragment
        flag 12 (0x1000L): initial binding
    */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Root of the layout, taken from slot 0 of the bindings array; only its tag is cleared.
     */
    private final ConstraintLayout rootLayout;

    private final ImageView backButton;

    /**
     * Checkbox of the first row, which is bound to fileUrlDefault, not to serviceUrlDefault.
     */
    private final CheckBox firstCheckBox;

    private final FixedTextInputEditText firstEditText;

    private final CheckBox secondCheckBox;

    private final FixedTextInputEditText secondEditText;

    private final CheckBox thirdCheckBox;

    private final FixedTextInputEditText thirdEditText;

    private final CheckBox fourthCheckBox;

    private final FixedTextInputEditText fourthEditText;

    private final CheckBox fifthCheckBox;

    private final FixedTextInputEditText fifthEditText;

    /**
     * Created once in the constructor with index 1; onItemClicked treats that index as a back
     * press.
     */
    private final View.OnClickListener backClickListener;

    /**
     * Created with index 2 and attached to confirmButton; onItemClicked turns that index into a
     * save.
     */
    private final View.OnClickListener actionClickListener;

    static {
        // Slots 13 to 19 hold views without bindings; the constructor casts them and passes them
        // to the superclass as toolbar, title, guidelines, card and progress dialog.
        sViewsWithIds.put(ru.dranovik.black.R.id.toolbar, 13);
        sViewsWithIds.put(ru.dranovik.black.R.id.title, 14);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline, 15);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline2, 16);
        sViewsWithIds.put(ru.dranovik.black.R.id.guideline3, 17);
        sViewsWithIds.put(ru.dranovik.black.R.id.cardView, 18);
        sViewsWithIds.put(ru.dranovik.black.R.id.progressDialog, 19);
    }

    /**
     * Public entry: mapBindings walks the root view into a 20-slot array, filling slots 0 to 12
     * from tagged views and 13 to 19 from sViewsWithIds.
     */
    public SettingServiceUrlFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    /**
     * Takes the already-mapped array; the cast types here must match the layout, or a
     * ClassCastException is thrown while binding.
     */
    private SettingServiceUrlFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed up is the number of local observable slots, which matches onFieldChange's
        // cases 0 to 10 and the flag bits 0x1 to 0x400.
        super(bindingComponent, root, 11, (Button) bindings[12], (LinearLayout) bindings[18], (Guideline) bindings[15],
                (Guideline) bindings[16], (Guideline) bindings[17], (CommandProgressDialog) bindings[19],
                (TextView) bindings[14], (FrameLayout) bindings[13]);
        // Clearing the tag that mapBindings used to find each view frees it for other uses once
        // the reference is stored in a field.
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backButton = (ImageView) bindings[1];
        this.backButton.setTag(null);
        this.firstCheckBox = (CheckBox) bindings[10];
        this.firstCheckBox.setTag(null);
        this.firstEditText = (FixedTextInputEditText) bindings[11];
        this.firstEditText.setTag(null);
        this.secondCheckBox = (CheckBox) bindings[2];
        this.secondCheckBox.setTag(null);
        this.secondEditText = (FixedTextInputEditText) bindings[3];
        this.secondEditText.setTag(null);
        this.thirdCheckBox = (CheckBox) bindings[4];
        this.thirdCheckBox.setTag(null);
        this.thirdEditText = (FixedTextInputEditText) bindings[5];
        this.thirdEditText.setTag(null);
        this.fourthCheckBox = (CheckBox) bindings[6];
        this.fourthCheckBox.setTag(null);
        this.fourthEditText = (FixedTextInputEditText) bindings[7];
        this.fourthEditText.setTag(null);
        this.fifthCheckBox = (CheckBox) bindings[8];
        this.fifthCheckBox.setTag(null);
        this.fifthEditText = (FixedTextInputEditText) bindings[9];
        this.fifthEditText.setTag(null);
        // Marks the root view as owned by this binding, so the binding can be looked up again from
        // that view.
        setRootTag(root);
        // Both listeners are built after every view field is set, because clicks call back into
        // this object.
        this.backClickListener = new ClickListener(this, 1);
        this.actionClickListener = new ClickListener(this, 2);
        // Replaces the all-ones start value of mDirtyFlags with only the initial-binding bit and
        // asks for a rebind. The first executeBindings then attaches listeners and loads every
        // row.
        invalidateAll();
    }

    // fieldId 0 means the whole view model changed
    private boolean onChangeViewModel(SettingServiceUrlViewModel viewModel, int fieldId) {
        boolean result;
        // Each recognised fieldId sets the one bit that the flag mapping lists for the matching
        // field. Examples: 0x80 is serviceUrlDefault, 0x1 is apiUrl. Those rows refresh without
        // the whole view model being marked dirty. Unknown ids return false, which tells the
        // caller that nothing here depends on that property.
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x400L;
            }
            result = true;
            break;
        case 42:
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            result = true;
            break;
        case 21:
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            result = true;
            break;
        case 46:
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            result = true;
            break;
        case 215:
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            result = true;
            break;
        case 43:
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            result = true;
            break;
        case 50:
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            result = true;
            break;
        case 44:
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            result = true;
            break;
        case 189:
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            result = true;
            break;
        case 45:
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            result = true;
            break;
        case 190:
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Called through onFieldChange slot 1 when the serviceUrl field itself fires. fieldId 0 means
     * its value changed, which sets bit 0x2. Any other id is ignored.
     */
    private boolean onChangeViewModelServiceUrl(ObservableField<String> serviceUrl, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 7 handler. A value change of serviceUrlDefault sets bit 0x80, which refreshes the
     * second checkbox and the enabled state of its text field.
     */
    private boolean onChangeViewModelServiceUrlDefault(ObservableBoolean serviceUrlDefault, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 8 handler. A socketUrlDefault change sets 0x100 and reaches the fourth row through the
     * 0x1500 mask.
     */
    private boolean onChangeViewModelSocketUrlDefault(ObservableBoolean socketUrlDefault, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 5 handler. A mapUrlDefault change sets 0x20 and reaches the fifth row through the
     * 0x1420 mask.
     */
    private boolean onChangeViewModelMapUrlDefault(ObservableBoolean mapUrlDefault, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 6 handler. A fileUrlDefault change sets 0x40 and reaches the first row through the
     * 0x1440 mask.
     */
    private boolean onChangeViewModelFileUrlDefault(ObservableBoolean fileUrlDefault, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 2 handler. An apiUrlDefault change sets 0x4 and reaches the third row through the
     * 0x1404 mask.
     */
    private boolean onChangeViewModelApiUrlDefault(ObservableBoolean apiUrlDefault, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 4 handler. A socketUrl change sets 0x10, so only fourthEditText's text is rewritten.
     */
    private boolean onChangeViewModelSocketUrl(ObservableField<String> socketUrl, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 3 handler. A mapUrl change sets 0x8, so only fifthEditText's text is rewritten.
     */
    private boolean onChangeViewModelMapUrl(ObservableField<String> mapUrl, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 9 handler. A fileUrl change sets 0x200, so only firstEditText's text is rewritten.
     */
    private boolean onChangeViewModelFileUrl(ObservableField<String> fileUrl, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    /**
     * Slot 0 handler. An apiUrl change sets 0x1, so only thirdEditText's text is rewritten.
     */
    private boolean onChangeViewModelApiUrl(ObservableField<String> apiUrl, int fieldId) {
        boolean result;
        switch (fieldId) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            result = true;
            break;
        default:
            result = false;
            break;
        }
        return result;
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the fragment bit that executeBindings never applies to a view,
        // counts as pending work.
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
            // Assignment rather than OR: the initial-binding bit alone is enough, because every
            // row's mask in executeBindings includes 0x1000.
            mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    /**
     * The localFieldId is the slot number given to updateRegistration. It picks which typed
     * handler receives the change, and the cast matches the type registered in that slot.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelApiUrl((ObservableField<String>)object, fieldId);
            case 1 :
                return onChangeViewModelServiceUrl((ObservableField<String>)object, fieldId);
            case 2 :
                return onChangeViewModelApiUrlDefault((ObservableBoolean)object, fieldId);
            case 3 :
                return onChangeViewModelMapUrl((ObservableField<String>)object, fieldId);
            case 4 :
                return onChangeViewModelSocketUrl((ObservableField<String>)object, fieldId);
            case 5 :
                return onChangeViewModelMapUrlDefault((ObservableBoolean)object, fieldId);
            case 6 :
                return onChangeViewModelFileUrlDefault((ObservableBoolean)object, fieldId);
            case 7 :
                return onChangeViewModelServiceUrlDefault((ObservableBoolean)object, fieldId);
            case 8 :
                return onChangeViewModelSocketUrlDefault((ObservableBoolean)object, fieldId);
            case 9 :
                return onChangeViewModelFileUrl((ObservableField<String>)object, fieldId);
            case 10 :
                return onChangeViewModel((SettingServiceUrlViewModel)object, fieldId);
        }
        // A slot outside 0 to 10 is never registered, so it reports no change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only two variable ids are accepted: one sets the fragment and the other sets the view
        // model. Any other id returns false, and a value of the wrong type fails at the cast.
        if (127 == variableId) {
            setFragment((SettingServiceUrlFragment) variable);
        } else {
            if (241 != variableId) {
                return false;
            }
            setViewModel((SettingServiceUrlViewModel) variable);
        }
        return true;
    }

    /**
     * Stores the click target and sets bit 0x800. No mask in executeBindings tests that bit, so
     * the new fragment is only read at click time in onItemClicked.
     */
    @Override
    public void setFragment(SettingServiceUrlFragment fragment) {
        this.fragment = fragment;
        synchronized (this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    /**
     * Switching view models has to move the observation as well as the reference, so the old view
     * model stops feeding this binding.
     */
    @Override
    public void setViewModel(SettingServiceUrlViewModel viewModel) {
        // Slot 10 is re-registered to the new view model so that its property changes reach
        // onChangeViewModel. Passing null drops the registration.
        updateRegistration(10, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x400 is inside every row mask, so a new view model reloads all ten views on the
            // next pass.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    /**
     * Runs on the rebind requested above. Each row is read and written only when its own bit, the
     * view-model bit or the initial-binding bit is set.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared in one locked step. A change that lands during this pass
        // sets fresh bits, and those are handled on the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that every row in this pass uses the same view model, even if
        // setViewModel runs in the meantime.
        SettingServiceUrlViewModel viewModel = this.viewModel;
        String viewModelApiUrlGet = null;
        String viewModelServiceUrlGet = null;
        String viewModelMapUrlGet = null;
        String viewModelSocketUrlGet = null;
        String viewModelFileUrlGet = null;
        boolean viewModelApiUrlDefaultGet = false;
        boolean viewModelApiUrlDefaultInvert = false;
        boolean viewModelMapUrlDefaultGet = false;
        boolean viewModelMapUrlDefaultInvert = false;
        boolean viewModelFileUrlDefaultGet = false;
        boolean viewModelFileUrlDefaultInvert = false;
        boolean viewModelServiceUrlDefaultGet = false;
        boolean viewModelServiceUrlDefaultInvert = false;
        boolean viewModelSocketUrlDefaultGet = false;
        boolean viewModelSocketUrlDefaultInvert = false;

        // 0x17ff is bits 0 to 10 plus 0x1000. Any field, view-model or initial change enters this
        // block, but a fragment-only change (0x800) skips it.
        if ((dirtyFlags & 0x17ffL) != 0) {
            // Example: apiUrl changing sets 0x1, and 0x1 & 0x1401 is nonzero, so this row runs. A
            // change to mapUrl (0x8) alone gives zero here and skips it.
            if ((dirtyFlags & 0x1401L) != 0) {
                // With no view model the field is null, so the text stays null and the third field
                // is set to empty content.
                ObservableField<String> viewModelApiUrl = viewModel != null ? viewModel.apiUrl : null;
                // Re-subscribes slot 0 to whichever apiUrl object is current, which covers the
                // case where the view model was replaced.
                updateRegistration(0, viewModelApiUrl);
                if (viewModelApiUrl != null) {
                    viewModelApiUrlGet = viewModelApiUrl.get();
                }
            }

            if ((dirtyFlags & 0x1402L) != 0) {
                ObservableField<String> viewModelServiceUrl = viewModel != null ? viewModel.serviceUrl : null;
                updateRegistration(1, viewModelServiceUrl);
                if (viewModelServiceUrl != null) {
                    viewModelServiceUrlGet = viewModelServiceUrl.get();
                }
            }

            if ((dirtyFlags & 0x1404L) != 0) {
                ObservableBoolean viewModelApiUrlDefault = viewModel != null ? viewModel.apiUrlDefault : null;
                updateRegistration(2, viewModelApiUrlDefault);
                if (viewModelApiUrlDefault != null) {
                    viewModelApiUrlDefaultGet = viewModelApiUrlDefault.get();
                }
                // The inverted flag drives setEnabled below: a checked default box locks its text
                // field, and an unchecked one unlocks it.
                viewModelApiUrlDefaultInvert = !viewModelApiUrlDefaultGet;
            }

            if ((dirtyFlags & 0x1408L) != 0) {
                ObservableField<String> viewModelMapUrl = viewModel != null ? viewModel.mapUrl : null;
                updateRegistration(3, viewModelMapUrl);
                if (viewModelMapUrl != null) {
                    viewModelMapUrlGet = viewModelMapUrl.get();
                }
            }

            if ((dirtyFlags & 0x1410L) != 0) {
                ObservableField<String> viewModelSocketUrl = viewModel != null ? viewModel.socketUrl : null;
                updateRegistration(4, viewModelSocketUrl);
                if (viewModelSocketUrl != null) {
                    viewModelSocketUrlGet = viewModelSocketUrl.get();
                }
            }

            if ((dirtyFlags & 0x1420L) != 0) {
                ObservableBoolean viewModelMapUrlDefault = viewModel != null ? viewModel.mapUrlDefault : null;
                updateRegistration(5, viewModelMapUrlDefault);
                if (viewModelMapUrlDefault != null) {
                    viewModelMapUrlDefaultGet = viewModelMapUrlDefault.get();
                }
                // With no view model the value stays false, so the invert becomes true and the
                // fifth field is left enabled.
                viewModelMapUrlDefaultInvert = !viewModelMapUrlDefaultGet;
            }

            if ((dirtyFlags & 0x1440L) != 0) {
                ObservableBoolean viewModelFileUrlDefault = viewModel != null ? viewModel.fileUrlDefault : null;
                updateRegistration(6, viewModelFileUrlDefault);
                if (viewModelFileUrlDefault != null) {
                    viewModelFileUrlDefaultGet = viewModelFileUrlDefault.get();
                }
                viewModelFileUrlDefaultInvert = !viewModelFileUrlDefaultGet;
            }

            if ((dirtyFlags & 0x1480L) != 0) {
                ObservableBoolean viewModelServiceUrlDefault = viewModel != null ? viewModel.serviceUrlDefault : null;
                updateRegistration(7, viewModelServiceUrlDefault);
                if (viewModelServiceUrlDefault != null) {
                    viewModelServiceUrlDefaultGet = viewModelServiceUrlDefault.get();
                }
                viewModelServiceUrlDefaultInvert = !viewModelServiceUrlDefaultGet;
            }

            if ((dirtyFlags & 0x1500L) != 0) {
                ObservableBoolean viewModelSocketUrlDefault = viewModel != null ? viewModel.socketUrlDefault : null;
                updateRegistration(8, viewModelSocketUrlDefault);
                if (viewModelSocketUrlDefault != null) {
                    viewModelSocketUrlDefaultGet = viewModelSocketUrlDefault.get();
                }
                viewModelSocketUrlDefaultInvert = !viewModelSocketUrlDefaultGet;
            }

            if ((dirtyFlags & 0x1600L) != 0) {
                ObservableField<String> viewModelFileUrl = viewModel != null ? viewModel.fileUrl : null;
                updateRegistration(9, viewModelFileUrl);
                if (viewModelFileUrl != null) {
                    viewModelFileUrlGet = viewModelFileUrl.get();
                }
            }
        }

        // Listeners are attached only on the initial pass. Later passes change values but keep the
        // same watchers and callbacks.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.confirmButton.setOnClickListener(actionClickListener);
            this.backButton.setOnClickListener(backClickListener);
            // The null argument means no plain checked-change callback; only the inverse listener
            // is installed to write user toggles back.
            CompoundButtonBindingAdapter.setListeners(this.firstCheckBox, null, firstCheckListener);
            // Only the after-change slot gets a listener, so the view model is updated once per
            // edit, after the text has changed.
            TextViewBindingAdapter.setTextWatcher(this.firstEditText, null, null, null, firstTextListener);
            CompoundButtonBindingAdapter.setListeners(this.secondCheckBox, null, secondCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.secondEditText, null, null, null, secondTextListener);
            CompoundButtonBindingAdapter.setListeners(this.thirdCheckBox, null, thirdCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.thirdEditText, null, null, null, thirdTextListener);
            CompoundButtonBindingAdapter.setListeners(this.fourthCheckBox, null, fourthCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.fourthEditText, null, null, null, fourthTextListener);
            CompoundButtonBindingAdapter.setListeners(this.fifthCheckBox, null, fifthCheckListener);
            TextViewBindingAdapter.setTextWatcher(this.fifthEditText, null, null, null, fifthTextListener);
        }
        // First row: fileUrlDefault true gives a checked box and a disabled firstEditText; false
        // gives an unchecked box and an editable field.
        if ((dirtyFlags & 0x1440L) != 0) {
            // The adapter skips the write when the box already shows this state, so a toggle made
            // by the user does not fire its listener again in a loop.
            CompoundButtonBindingAdapter.setChecked(this.firstCheckBox, viewModelFileUrlDefaultGet);
            this.firstEditText.setEnabled(viewModelFileUrlDefaultInvert);
        }
        if ((dirtyFlags & 0x1600L) != 0) {
            // The adapter leaves the field alone when its text already matches, which keeps the
            // cursor in place while the user types and the watcher writes back.
            TextViewBindingAdapter.setText(this.firstEditText, viewModelFileUrlGet);
        }
        // Second row uses serviceUrlDefault for the box and its inverse for the enabled state of
        // secondEditText.
        if ((dirtyFlags & 0x1480L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.secondCheckBox, viewModelServiceUrlDefaultGet);
            this.secondEditText.setEnabled(viewModelServiceUrlDefaultInvert);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            TextViewBindingAdapter.setText(this.secondEditText, viewModelServiceUrlGet);
        }
        // Third row uses the API URL pair, with the same checked and inverted-enabled rule.
        if ((dirtyFlags & 0x1404L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.thirdCheckBox, viewModelApiUrlDefaultGet);
            this.thirdEditText.setEnabled(viewModelApiUrlDefaultInvert);
        }
        if ((dirtyFlags & 0x1401L) != 0) {
            TextViewBindingAdapter.setText(this.thirdEditText, viewModelApiUrlGet);
        }
        // Fourth row uses the socket URL pair.
        if ((dirtyFlags & 0x1500L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fourthCheckBox, viewModelSocketUrlDefaultGet);
            this.fourthEditText.setEnabled(viewModelSocketUrlDefaultInvert);
        }
        if ((dirtyFlags & 0x1410L) != 0) {
            TextViewBindingAdapter.setText(this.fourthEditText, viewModelSocketUrlGet);
        }
        // Fifth row uses the map URL pair; the value goes only to the views and is not written
        // back here.
        if ((dirtyFlags & 0x1420L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.fifthCheckBox, viewModelMapUrlDefaultGet);
            this.fifthEditText.setEnabled(viewModelMapUrlDefaultInvert);
        }
        if ((dirtyFlags & 0x1408L) != 0) {
            TextViewBindingAdapter.setText(this.fifthEditText, viewModelMapUrlGet);
        }
    }

    // 1: back button, 2: action button
    @Override
    public final void onItemClicked(int index, View callbackArg_0) {
        // Index 1 goes to the back branch and index 2 to the save branch. Any other index does
        // nothing.
        if (index != 1) {
            if (index == 2) {
                // The fragment is read at click time, so a fragment set after binding still
                // receives the call, and a null fragment makes the click a no-op.
                SettingServiceUrlFragment fragment = this.fragment;
                if (fragment != null) {
                    fragment.saveSettings();
                }
            }
        } else {
            // Held as BaseFragment because popBack is reached through that supertype; the same
            // stored fragment serves both branches.
            BaseFragment fragment = this.fragment;
            if (fragment != null) {
                fragment.popBack();
            }
        }
    }
}
