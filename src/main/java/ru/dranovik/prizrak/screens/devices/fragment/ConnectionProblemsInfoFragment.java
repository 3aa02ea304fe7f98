/*
 * Shows the connection-problems info page, whose title is rendered from an HTML string resource
 * and, when tapped, replaces this page with the support form.
 */
package ru.dranovik.prizrak.screens.devices.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import javax.inject.Inject;

import nav.core.AppRouter;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.ConnectionProblemsInfoBinding;
import ru.dranovik.prizrak.screens.SupportFormScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

/**
 * Экран информации о проблемах подключения
 */
public class ConnectionProblemsInfoFragment extends BaseFragment {

    @Inject
    public AppRouter navigator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ConnectionProblemsInfoBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_connection_problems_info, container, false);
        // The listener sits on the title view itself, so tapping the whole title opens the support
        // form.
        binding.titleText.setOnClickListener(this::openReasons);
        // Html.fromHtml turns the markup in the string resource into styled title text.
        binding.titleText.setText(Html.fromHtml(getString(R.string.reason_4_title)));
        binding.setFragment(this);
        return binding.getRoot();
    }

    private void openReasons(View view) {
        navigator.replace(new SupportFormScreen());
    }

}
