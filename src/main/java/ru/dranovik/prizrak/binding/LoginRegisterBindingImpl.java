/*
 * Binds a login and registration form to an AuthViewModel. Fourteen observable sources, thirteen
 * fields plus the view model, set bits in mDirtyFlags, and executeBindings reads only the flagged
 * ones to update text fields, error and hint states, visibility and the submit button. Four
 * InverseBindingListeners push typed text and the check box state back into the view model's
 * fields. Six ClickListeners share onItemClicked, which routes each click by id to a method on the
 * fragment stored by setFragment. Flags change only under the instance lock, and executeBindings
 * takes and clears them before reading anything.
 */
package ru.dranovik.prizrak.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.textfield.TextInputLayout;

import ru.dranovik.prizrak.listeners.ClickListener;
import ru.dranovik.prizrak.screens.auth.model.AuthViewModel;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.prizrak.screens.lk.login_register.fragment.LoginRegisterFragment;
import ru.dranovik.prizrak.views.FixedTextInputEditText;
import ru.dranovik.prizrak.views.LoginRegisterTabs;

/**
 * Dirty-bit layout: 0x1 to 0x2000 track local fields 0 to 13 in order, and 0x4000 marks a new
 * fragment. 0x8000 asks for isFormValid() to be read again, 0x10000 asks for getButtonText() to be
 * read again, and 0x20000 is the full rebind. 0x40000 and 0x80000 are set only inside
 * executeBindings, to pick a branch of the loginTab expression.
 */
public class LoginRegisterBindingImpl extends LoginRegisterBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * modeTabs is found by its id and lands in slot 16; slots 0 to 15 hold views located by their
     * binding tags.
     */
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ru.dranovik.black.R.id.modeTabs, 16);
    }

    // views
    @NonNull
    private final TextInputLayout emailLayout;
    @NonNull
    private final LinearLayout optionsLayout;
    @NonNull
    private final TextInputLayout passwordLayout;
    @NonNull
    private final FrameLayout progressContainer;
    @NonNull
    private final AppCompatCheckBox rememberMeCheckBox;
    @NonNull
    private final TextInputLayout repeatPasswordLayout;
    @NonNull
    private final TextView resetPasswordText;
    @NonNull
    private final FrameLayout mRootFrame;
    @NonNull
    private final ImageButton backButton;
    @NonNull
    private final Button submitButton;
    @NonNull
    private final TextView signInLinkText;
    @NonNull
    private final TextView signUpLinkText;
    // OnClickListener
    @NonNull
    private final View.OnClickListener signInClickListener;
    // OnClickListener
    @NonNull
    private final View.OnClickListener submitClickListener;
    // OnClickListener
    @NonNull
    private final View.OnClickListener signUpClickListener;
    // OnClickListener
    @NonNull
    private final View.OnClickListener resetClickListener;
    // OnClickListener
    @NonNull
    private final View.OnClickListener secondaryClickListener;
    // OnClickListener
    @NonNull
    private final View.OnClickListener backClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameTextListener = new InverseBindingListener() {

        // Reads loginField's current text as a String and stores it in viewModel.phone. That is
        // local field 4, whose handler also marks 0x8000, so the submit button's form check is
        // read again. With no view model or no phone field, the typed text stays only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.phone
            String nameGet = TextViewBindingAdapter.getTextString(loginField);
            AuthViewModel model = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = model != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPhone = model.phone;
                // viewModel.phone != null
                if (viewModelPhone != null) {
                    viewModelPhone.set(nameGet);
                }
            }
        }
    };
    /**
     * rememberMeCheckBox's state goes into viewModel.agreed. That is local field 8, so the set
     * also marks 0x8000 and isFormValid() is read again on the next pass.
     */
    private InverseBindingListener rememberListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.agreed
            boolean rememberGet = rememberMeCheckBox.isChecked();
            AuthViewModel model = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = model != null;
            if (viewModelJavaLangObjectNull) {
                ObservableBoolean viewModelAgreed = model.agreed;
                // viewModel.agreed != null
                if (viewModelAgreed != null) {
                    viewModelAgreed.set(rememberGet);
                }
            }
        }
    };
    /**
     * passwordField's text goes into viewModel.password, which is local field 5 (bits 0x20 and
     * 0x8000).
     */
    private InverseBindingListener emailTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.password
            String emailGet = TextViewBindingAdapter.getTextString(passwordField);
            AuthViewModel model = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = model != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelPassword = model.password;
                // viewModel.password != null
                if (viewModelPassword != null) {
                    viewModelPassword.set(emailGet);
                }
            }
        }
    };
    /**
     * confirmField's text goes into viewModel.confirmPassword, which is local field 3 (bits 0x8
     * and 0x8000).
     */
    private InverseBindingListener passwordTextListener = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Inverse of viewModel.confirmPassword
            String passwordGet = TextViewBindingAdapter.getTextString(confirmField);
            AuthViewModel model = viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = model != null;
            if (viewModelJavaLangObjectNull) {
                ObservableField<String> viewModelConfirmPassword = model.confirmPassword;
                // viewModel.confirmPassword != null
                if (viewModelConfirmPassword != null) {
                    viewModelConfirmPassword.set(passwordGet);
                }
            }
        }
    };

    /**
     * 17 is the size of the slot array that mapBindings fills from the inflated tree.
     */
    public LoginRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private LoginRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of local observable ids, matching cases 0 to 13 of onFieldChange. The
        // base type receives slots 3, 16, 5, 7 and 9, and the other views go into this class's own
        // fields.
        super(bindingComponent, root, 14
                , (FixedTextInputEditText) bindings[3]
                , (LoginRegisterTabs) bindings[16]
                , (FixedTextInputEditText) bindings[5]
                , (FixedTextInputEditText) bindings[7]
                , (TextView) bindings[9]
        );
        this.emailLayout = (TextInputLayout) bindings[2];
        // Each setTag(null) removes the marker that mapBindings used to locate the view.
        this.emailLayout.setTag(null);
        this.loginField.setTag(null);
        this.mRootFrame = (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        this.backButton = (ImageButton) bindings[1];
        this.backButton.setTag(null);
        this.optionsLayout = (LinearLayout) bindings[12];
        this.optionsLayout.setTag(null);
        this.passwordLayout = (TextInputLayout) bindings[4];
        this.passwordLayout.setTag(null);
        this.progressContainer = (FrameLayout) bindings[15];
        this.progressContainer.setTag(null);
        this.rememberMeCheckBox = (AppCompatCheckBox) bindings[8];
        this.rememberMeCheckBox.setTag(null);
        this.repeatPasswordLayout = (TextInputLayout) bindings[6];
        this.repeatPasswordLayout.setTag(null);
        this.resetPasswordText = (TextView) bindings[14];
        this.resetPasswordText.setTag(null);
        this.submitButton = (Button) bindings[10];
        this.submitButton.setTag(null);
        this.passwordField.setTag(null);
        this.confirmField.setTag(null);
        this.signInLinkText = (TextView) bindings[11];
        this.signInLinkText.setTag(null);
        this.signUpLinkText = (TextView) bindings[13];
        this.signUpLinkText.setTag(null);
        this.errorText.setTag(null);
        // Tags the root view with this binding, so the binding can later be found again from the
        // view.
        setRootTag(root);
        // listeners
        this.signInClickListener = new ClickListener(this, 4);
        this.submitClickListener = new ClickListener(this, 3);
        this.signUpClickListener = new ClickListener(this, 5);
        this.resetClickListener = new ClickListener(this, 6);
        this.secondaryClickListener = new ClickListener(this, 2);
        this.backClickListener = new ClickListener(this, 1);
        // Invalidating last means the first pass runs only after every field and listener exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20000 is in every read mask below, so the first pass reads every field, sets
                // every view and attaches every listener. Assigning it replaces the all-ones start
                // value.
                mDirtyFlags = 0x20000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one raised after the last pass began, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 127 and 241 are this layout's variable ids, the same ones the setters pass to
        // notifyPropertyChanged. Any other id returns false.
        if (127 == variableId) {
            setFragment((LoginRegisterFragment) variable);
        }
        else if (241 == variableId) {
            setViewModel((AuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable LoginRegisterFragment Fragment) {
        this.fragment = Fragment;
        synchronized(this) {
            // 0x4000 lies outside 0x3bfff and every view mask, so a new fragment updates no view;
            // onItemClicked reads it when a click arrives.
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(127);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable AuthViewModel ViewModel) {
        // Local field 12 now follows the new view model, and its property changes land in
        // onViewModelChanged. 0x1000 is in every read mask, so every field is read again and
        // registered against the new object.
        updateRegistration(12, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(241);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids match the updateRegistration calls in executeBindings: 0 statusText, 1
        // errorText, 2 loginTab, 3 confirmPassword, 4 phone, 5 password, 6 loading, 7 busy, 8
        // agreed, 9 done, 10 backVisible, 11 errorCode, 12 the view model, 13 sent. The bit each
        // handler sets is what counts.
        switch (localFieldId) {
            case 0 :
                return onPhoneChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onLoginChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onEmailValidChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onPasswordChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onNameChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onConfirmChanged((ObservableField<String>) object, fieldId);
            case 6 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 7 :
                return onRememberMeChanged((ObservableBoolean) object, fieldId);
            case 8 :
                return onTermsAcceptedChanged((ObservableBoolean) object, fieldId);
            case 9 :
                return onRequestingChanged((ObservableBoolean) object, fieldId);
            case 10 :
                return onSubmitEnabledChanged((ObservableBoolean) object, fieldId);
            case 11 :
                return onEmailChanged((ObservableField<String>) object, fieldId);
            case 12 :
                return onViewModelChanged((AuthViewModel) object, fieldId);
            case 13 :
                return onTabSwitchChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the catch-all id that an observable reports on any set. Only bit 0x1 is marked,
     * so a statusText change refreshes repeatPasswordLayout's error and nothing else.
     */
    private boolean onPhoneChanged(ObservableField<String> ViewModelPhone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoginChanged(ObservableField<String> ViewModelLogin, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Besides 0x4 this marks 0x10000, so a loginTab change also reads getButtonText() again for
     * the submit button.
     */
    private boolean onEmailValidChanged(ObservableBoolean ViewModelEmailValid, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10004L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * 0x8000 joins the field's own bit, so isFormValid() is read again and the submit button's
     * enabled state follows the edit. The phone, password and agreed handlers do the same.
     */
    private boolean onPasswordChanged(ObservableField<String> ViewModelPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8008L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onNameChanged(ObservableField<String> ViewModelName, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8010L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onConfirmChanged(ObservableField<String> ViewModelConfirmPassword, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8020L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * loading (bit 0x40) drives only progressContainer's visibility.
     */
    private boolean onLoadingChanged(ObservableBoolean ViewModelBusy, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRememberMeChanged(ObservableBoolean ViewModelAgreed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x80L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTermsAcceptedChanged(ObservableBoolean ViewModelDone, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8100L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onRequestingChanged(ObservableBoolean ViewModelSent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x200L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubmitEnabledChanged(ObservableBoolean ViewModelBackVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x400L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onEmailChanged(ObservableField<String> ViewModelErrorCode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x800L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * fieldId 0 marks 0x1000 for a full re-read. Property 240 only runs isFormValid() again
     * (0x8000), and property 209 only runs getButtonText() again (0x10000), so those notifications
     * leave the other views alone.
     */
    private boolean onViewModelChanged(AuthViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1000L;
                }
                return true;
            }
            case 240: {
                synchronized(this) {
                        mDirtyFlags |= 0x8000L;
                }
                return true;
            }
            case 209: {
                synchronized(this) {
                        mDirtyFlags |= 0x10000L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * sent (bit 0x2000) drives repeatPasswordLayout's error-enabled and hint-enabled states.
     */
    private boolean onTabSwitchChanged(ObservableBoolean ViewModelSent, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2000L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Take and clear the flags in one locked step, so changes arriving during the pass set
        // fresh bits for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel viewModel = this.viewModel;
        // These defaults apply when the view model or a field is null: null texts and false flags.
        // Negations computed from a false value come out true.
        String viewModelButtonText = null;
        String viewModelStatusTextGet = null;
        String viewModelErrorTextGet = null;
        boolean viewModelLoginTabGet = false;
        boolean viewModelLoginTabNot = false;
        String viewModelConfirmPasswordGet = null;
        String viewModelPhoneGet = null;
        String viewModelPasswordGet = null;
        boolean viewModelBusyGet = false;
        boolean viewModelProgressVisibleGet = false;
        boolean viewModelProgressVisibleNot = false;
        boolean viewModelFormValid = false;
        boolean viewModelAgreedGet = false;
        boolean viewModelDoneGet = false;
        boolean viewModelDoneNot = false;
        ObservableBoolean viewModelBackVisible = null;
        boolean viewModelBackVisibleGet = false;
        String viewModelErrorCodeGet = null;
        boolean viewModelSentGet = false;
        boolean viewModelSentNot = false;

        // 0x3bfff holds every local-field bit plus 0x8000, 0x10000 and 0x20000, which is
        // everything except the fragment bit 0x4000.
        if ((dirtyFlags & 0x3bfffL) != 0) {

            // getButtonText() is a plain method, not an observable, so it is read again only for a
            // new view model, a full rebind, or the 0x10000 bit raised by loginTab or by property
            // 209.
            if ((dirtyFlags & 0x31000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.buttonText
                        viewModelButtonText = viewModel.getButtonText();
                    }
            }
            if ((dirtyFlags & 0x21001L) != 0) {
                    // read viewModel.statusText
                    ObservableField<String> viewModelStatusText = viewModel != null ? viewModel.statusText : null;
                    // Registering even a null field drops any listener left on an earlier view
                    // model's field.
                    updateRegistration(0, viewModelStatusText);

                    if (viewModelStatusText != null) {
                        // read viewModel.statusText.get()
                        viewModelStatusTextGet = viewModelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x21002L) != 0) {
                    // read viewModel.errorText
                    ObservableField<String> viewModelErrorText = viewModel != null ? viewModel.errorText : null;
                    updateRegistration(1, viewModelErrorText);

                    if (viewModelErrorText != null) {
                        // read viewModel.errorText.get()
                        viewModelErrorTextGet = viewModelErrorText.get();
                    }
            }
            // This block also runs when only backVisible (0x400) changed. The options layout
            // depends on loginTab and backVisible together, so loginTab is read again to keep that
            // combined result complete.
            if ((dirtyFlags & 0x21404L) != 0) {
                    // read viewModel.loginTab
                    ObservableBoolean viewModelLoginTab = viewModel != null ? viewModel.loginTab : null;
                    updateRegistration(2, viewModelLoginTab);

                    if (viewModelLoginTab != null) {
                        // read viewModel.loginTab.get()
                        viewModelLoginTabGet = viewModelLoginTab.get();
                    }
                // Picks the branch of loginTab ? !backVisible : false. 0x80000 marks the true
                // branch, whose value is computed further down, and 0x40000 marks the false
                // branch.
                if((dirtyFlags & 0x21404L) != 0) {
                    if(viewModelLoginTabGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // 0x21004 leaves out backVisible's bit, so the negation is refreshed only when
                // loginTab itself may have changed.
                if ((dirtyFlags & 0x21004L) != 0) {
                    // read !viewModel.loginTab.get()
                    viewModelLoginTabNot = !viewModelLoginTabGet;
                }
            }
            if ((dirtyFlags & 0x21008L) != 0) {
                    ObservableField<String> viewModelConfirmPassword = null;
                    if (viewModel != null) {
                        // read viewModel.confirmPassword
                        viewModelConfirmPassword = viewModel.confirmPassword;
                    }
                    updateRegistration(3, viewModelConfirmPassword);

                    if (viewModelConfirmPassword != null) {
                        // read viewModel.confirmPassword.get()
                        viewModelConfirmPasswordGet = viewModelConfirmPassword.get();
                    }
            }
            if ((dirtyFlags & 0x21010L) != 0) {
                    ObservableField<String> viewModelPhone = null;
                    if (viewModel != null) {
                        // read viewModel.phone
                        viewModelPhone = viewModel.phone;
                    }
                    updateRegistration(4, viewModelPhone);

                    if (viewModelPhone != null) {
                        // read viewModel.phone.get()
                        viewModelPhoneGet = viewModelPhone.get();
                    }
            }
            if ((dirtyFlags & 0x21020L) != 0) {
                    ObservableField<String> viewModelPassword = null;
                    if (viewModel != null) {
                        // read viewModel.password
                        viewModelPassword = viewModel.password;
                    }
                    updateRegistration(5, viewModelPassword);

                    if (viewModelPassword != null) {
                        // read viewModel.password.get()
                        viewModelPasswordGet = viewModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x21040L) != 0) {
                    // read viewModel.loading
                    ObservableBoolean viewModelBusy = viewModel != null ? viewModel.loading : null;
                    updateRegistration(6, viewModelBusy);

                if(viewModelBusy != null) {
                    // read viewModel.loading.get()
                    viewModelBusyGet = viewModelBusy.get();
                }
            }
            // busy feeds both emailLayout's error-enabled and hint-enabled states, so this block
            // computes the value and its negation together.
            if ((dirtyFlags & 0x21080L) != 0) {
                    ObservableBoolean viewModelProgressVisible = null;
                    if (viewModel != null) {
                        // read viewModel.busy
                        viewModelProgressVisible = viewModel.busy;
                    }
                    updateRegistration(7, viewModelProgressVisible);

                    if (viewModelProgressVisible != null) {
                        // read viewModel.busy.get()
                        viewModelProgressVisibleGet = viewModelProgressVisible.get();
                    }

                    // read !viewModel.busy.get()
                    viewModelProgressVisibleNot = !viewModelProgressVisibleGet;
            }
            // isFormValid() is read again on 0x8000, which confirmPassword, phone, password,
            // agreed or property 240 raise, and also on a new view model or a full rebind.
            if ((dirtyFlags & 0x29000L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.isFormValid()
                        viewModelFormValid = viewModel.isFormValid();
                    }
            }
            if ((dirtyFlags & 0x21100L) != 0) {
                    // read viewModel.agreed
                    ObservableBoolean viewModelAgreed = viewModel != null ? viewModel.agreed : null;
                    updateRegistration(8, viewModelAgreed);

                    if (viewModelAgreed != null) {
                        // read viewModel.agreed.get()
                        viewModelAgreedGet = viewModelAgreed.get();
                    }
            }
            // done is paired with its negation for passwordLayout's error and hint, in the same
            // way as busy above.
            if ((dirtyFlags & 0x21200L) != 0) {
                    // read viewModel.done
                    ObservableBoolean viewModelDone = viewModel != null ? viewModel.done : null;
                    updateRegistration(9, viewModelDone);

                    if (viewModelDone != null) {
                        // read viewModel.done.get()
                        viewModelDoneGet = viewModelDone.get();
                    }

                    // read !viewModel.done.get()
                    viewModelDoneNot = !viewModelDoneGet;
            }
            if ((dirtyFlags & 0x21400L) != 0) {
                    // read viewModel.backVisible
                    viewModelBackVisible = viewModel != null ? viewModel.backVisible : null;
                    updateRegistration(10, viewModelBackVisible);

                    if (viewModelBackVisible != null) {
                        // read viewModel.backVisible.get()
                        viewModelBackVisibleGet = viewModelBackVisible.get();
                    }
            }
            if ((dirtyFlags & 0x21800L) != 0) {
                    ObservableField<String> viewModelErrorCode = null;
                    if (viewModel != null) {
                        // read viewModel.errorCode
                        viewModelErrorCode = viewModel.errorCode;
                    }
                    updateRegistration(11, viewModelErrorCode);

                    if (viewModelErrorCode != null) {
                        // read viewModel.errorCode.get()
                        viewModelErrorCodeGet = viewModelErrorCode.get();
                    }
            }
            // sent is paired with its negation for repeatPasswordLayout's error and hint.
            if ((dirtyFlags & 0x23000L) != 0) {
                    // read viewModel.sent
                    ObservableBoolean viewModelSent = viewModel != null ? viewModel.sent : null;
                    updateRegistration(13, viewModelSent);

                    if (viewModelSent != null) {
                        // read viewModel.sent.get()
                        viewModelSentGet = viewModelSent.get();
                    }

                    // read !viewModel.sent.get()
                    viewModelSentNot = !viewModelSentGet;
            }
        }
        // Holds the result of loginTab ? !backVisible : false, which feeds optionsLayout's
        // visibility.
        boolean viewModelLoginTabViewModelBackVisibleNot = false;
        // backVisible is read and registered again on this path, so the value is current whichever
        // bit brought the pass here.
        if ((dirtyFlags & 0x80000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.backVisible
                    viewModelBackVisible = viewModel.backVisible;
                }

                updateRegistration(10, viewModelBackVisible);

                if (viewModelBackVisible != null) {
                    // read viewModel.backVisible.get()
                    viewModelBackVisibleGet = viewModelBackVisible.get();
                }

                // read !viewModel.backVisible.get()
                viewModelLoginTabViewModelBackVisibleNot = !viewModelBackVisibleGet;
        }
        // viewModel.loginTab.get() ? !viewModel.backVisible.get() : false
        if ((dirtyFlags & 0x21404L) == 0 || !viewModelLoginTabGet) {
                // Example: loginTab true with backVisible false gives true. loginTab true with
                // backVisible true, or loginTab false, gives false.
                viewModelLoginTabViewModelBackVisibleNot = false;
        }

        if ((dirtyFlags & 0x21010L) != 0) {
            // setText skips unchanged text, so writing back what nameTextListener just stored does
            // not reset the field or loop.
            TextViewBindingAdapter.setText(this.loginField, viewModelPhoneGet);
        }
        if ((dirtyFlags & 0x20000L) != 0) {
            // These run only on the full rebind. The three text watchers call their inverse
            // listeners after each edit, the check box does the same on each toggle, and each
            // click listener carries its routing id.
            TextViewBindingAdapter.setTextWatcher(this.loginField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameTextListener);
                this.backButton.setOnClickListener(this.backClickListener);
                this.submitButton.setOnClickListener(this.submitClickListener);
                this.signInLinkText.setOnClickListener(this.signInClickListener);
                this.signUpLinkText.setOnClickListener(this.signUpClickListener);
                this.resetPasswordText.setOnClickListener(this.resetClickListener);
            CompoundButtonBindingAdapter.setListeners(this.rememberMeCheckBox, null, rememberListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, emailTextListener);
            TextViewBindingAdapter.setTextWatcher(this.confirmField, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passwordTextListener);
                this.errorText.setOnClickListener(this.secondaryClickListener);
        }
        if ((dirtyFlags & 0x21400L) != 0) {
                // backVisible decides the visibility of backButton and of its parent view.
                this.backButton.setVisibility(BindingAdapters.visibility(viewModelBackVisibleGet));
                // The button's frame holds its word, and hides with it.
                ((View) this.backButton.getParent()).setVisibility(BindingAdapters.visibility(viewModelBackVisibleGet));
        }
        if ((dirtyFlags & 0x29000L) != 0) {
                // The submit button is enabled exactly when isFormValid() last returned true; with
                // no view model it stays disabled.
                this.submitButton.setEnabled(viewModelFormValid);
        }
        if ((dirtyFlags & 0x31000L) != 0) {
            // The submit button's label comes from getButtonText(), refreshed on bits 0x1000,
            // 0x10000 and 0x20000.
            TextViewBindingAdapter.setText(this.submitButton, viewModelButtonText);
        }
        if ((dirtyFlags & 0x21004L) != 0) {
                // signInLinkText follows loginTab, while repeatPasswordLayout, rememberMeCheckBox
                // and errorText follow its negation, so the two groups always get opposite inputs.
                this.signInLinkText.setVisibility(BindingAdapters.visibility(viewModelLoginTabGet));
                this.repeatPasswordLayout.setVisibility(BindingAdapters.visibility(viewModelLoginTabNot));
                this.rememberMeCheckBox.setVisibility(BindingAdapters.visibility(viewModelLoginTabNot));
                this.errorText.setVisibility(BindingAdapters.visibility(viewModelLoginTabNot));
        }
        if ((dirtyFlags & 0x21404L) != 0) {
                // optionsLayout depends on both loginTab and backVisible, so it is refreshed when
                // either one changes.
                this.optionsLayout.setVisibility(BindingAdapters.visibility(viewModelLoginTabViewModelBackVisibleNot));
        }
        if ((dirtyFlags & 0x21040L) != 0) {
                this.progressContainer.setVisibility(BindingAdapters.visibility(viewModelBusyGet));
        }
        if ((dirtyFlags & 0x21002L) != 0) {
                // errorText supplies emailLayout's message; whether the message shows follows
                // busy, set a few steps below.
                this.emailLayout.setError(viewModelErrorTextGet);
        }
        if ((dirtyFlags & 0x21080L) != 0) {
                // Error display and hint are driven by the same flag in opposite directions.
                // busy=true shows the error and hides the hint.
                this.emailLayout.setErrorEnabled(viewModelProgressVisibleGet);
                this.emailLayout.setHintEnabled(viewModelProgressVisibleNot);
        }
        if ((dirtyFlags & 0x21800L) != 0) {
                // passwordLayout takes errorCode as its message and done as its error-enabled
                // flag, with the hint on the opposite value. repeatPasswordLayout does the same
                // with statusText and sent.
                this.passwordLayout.setError(viewModelErrorCodeGet);
        }
        if ((dirtyFlags & 0x21200L) != 0) {
                this.passwordLayout.setErrorEnabled(viewModelDoneGet);
                this.passwordLayout.setHintEnabled(viewModelDoneNot);
        }
        if ((dirtyFlags & 0x21001L) != 0) {
                this.repeatPasswordLayout.setError(viewModelStatusTextGet);
        }
        if ((dirtyFlags & 0x23000L) != 0) {
                this.repeatPasswordLayout.setErrorEnabled(viewModelSentGet);
                this.repeatPasswordLayout.setHintEnabled(viewModelSentNot);
        }
        if ((dirtyFlags & 0x21100L) != 0) {
                // setChecked skips the call when the box already matches, so the value
                // rememberListener stored does not loop back.
                CompoundButtonBindingAdapter.setChecked(this.rememberMeCheckBox, viewModelAgreedGet);
        }
        if ((dirtyFlags & 0x21020L) != 0) {
            // The two password fields are written only when their own bit, a new view model or a
            // full rebind is set.
            TextViewBindingAdapter.setText(this.passwordField, viewModelPasswordGet);
        }
        if ((dirtyFlags & 0x21008L) != 0) {
            TextViewBindingAdapter.setText(this.confirmField, viewModelConfirmPasswordGet);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int sourceId , View callbackArg_0) {
        // A null fragment turns any click into a no-op. The ids come from the constructor's
        // listeners: 1 backButton, 2 errorText, 3 submitButton, 4 signInLinkText, 5
        // signUpLinkText, 6 resetPasswordText.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                LoginRegisterFragment fragment1 = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = fragment1 != null;
                if(fragmentJavaLangObjectNull) {
                    fragment1.goBack();
                }
                break;
            }
            case 2: {
                LoginRegisterFragment fragment3 = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull_1 = fragment3 != null;
                if(fragmentJavaLangObjectNull_1) {
                    fragment3.openPrivacyScreen();
                }
                break;
            }
            case 3: {
                LoginRegisterFragment fragment5 = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull_2 = fragment5 != null;
                if(fragmentJavaLangObjectNull_2) {
                    fragment5.onLoginClick();
                }
                break;
            }
            case 4: {
                LoginRegisterFragment fragment7 = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull_3 = fragment7 != null;
                if(fragmentJavaLangObjectNull_3) {
                    fragment7.openRegisterScreen();
                }
                break;
            }
            case 5: {
                LoginRegisterFragment fragment8 = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull_4 = fragment8 != null;
                if(fragmentJavaLangObjectNull_4) {
                    fragment8.openRecoveryScreen();
                }
                break;
            }
            case 6: {
                LoginRegisterFragment fragment9 = fragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull_5 = fragment9 != null;
                if(fragmentJavaLangObjectNull_5) {
                    fragment9.onRegisterClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
