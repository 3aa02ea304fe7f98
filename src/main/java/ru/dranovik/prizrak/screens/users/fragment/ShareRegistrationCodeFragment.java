/*
 * Shows a registration code taken from the fragment arguments and offers to copy it to the
 * clipboard or share it as plain text. newInstance stores the code under "arg_code", and
 * onCreateView, copyCode and shareCode all read it back through getCode.
 */
package ru.dranovik.prizrak.screens.users.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ShareRegistrationBinding;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class ShareRegistrationCodeFragment extends BaseFragment {

    /**
     * Build the fragment through this method; one created otherwise has no arguments, and getCode
     * returns null.
     */
    public static ShareRegistrationCodeFragment newInstance(String registrationCode) {
        ShareRegistrationCodeFragment fragment = new ShareRegistrationCodeFragment();
        Bundle args = new Bundle();
        args.putString("arg_code", registrationCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ShareRegistrationBinding fragmentBinding = DataBindingUtil.inflate(inflater, R.layout.screen_share_registration_code, container, false);
        fragmentBinding.setFragment(this);
        fragmentBinding.codeText.setText(getCode());
        // OR-ing keeps the existing paint flags and adds underlining.
        fragmentBinding.titleText.setPaintFlags(fragmentBinding.titleText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return fragmentBinding.getRoot();
    }

    private String getCode() {
        if (getArguments() != null) {
            return getArguments().getString("arg_code", null);
        }
        return null;
    }

    public void copyCode() {
        // getActivity is dereferenced, so this must be called only while the fragment is attached.
        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // "Invite code" is the clip's label, and the clip's text is the code itself.
        ClipData clip = ClipData.newPlainText("Invite code", getCode());
        clipboard.setPrimaryClip(clip);
        showMessage(getString(R.string.invitation_code_copied));
    }

    public void shareCode() {
        // Opens the system chooser with the code as plain-text content.
        ShareCompat.IntentBuilder.from(getActivity())
                .setText(getCode())
                .setType("text/plain")
                .startChooser();
    }

}
