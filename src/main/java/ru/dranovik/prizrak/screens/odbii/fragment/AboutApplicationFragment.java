/*
 * Shows the application's about screen. It inflates a data-bound layout, hands itself to the
 * binding and fills the title with the app name plus a version line. Its public methods open
 * external pages, share the version text or route to other screens. Two counters form a tap
 * sequence that opens the service URL setting screen.
 */
package ru.dranovik.prizrak.screens.odbii.fragment;

import nav.core.AppRouter;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ShareCompat;
import androidx.databinding.DataBindingUtil;


import ru.dranovik.black.R;
import ru.dranovik.prizrak.binding.AboutApplicationFragmentBinding;
import ru.dranovik.prizrak.screens.SettingServiceUrlScreen;
import ru.dranovik.prizrak.screens.SupportFormScreen;
import ru.dranovik.prizrak.screens.base.fragment.BaseFragment;

public class AboutApplicationFragment extends BaseFragment {

    AppRouter router;

    /**
     * Counts advanceBingo calls and is reset only by a successful match in checkBingo.
     */
    private int bingoStep = 0;
    /**
     * Counts countTap calls since the most recent advanceBingo.
     */
    private int bingoCount = 0;

    private void onLogoClick(View v) {
        goBackOnUiThread();
    }

    // Hidden sequence: five advanceBingo() calls followed by three countTap() calls.
    private void checkBingo() {
        // Only the exact pair matches. After five advanceBingo calls, the first two taps leave the
        // count at 1 and 2, and the third tap gives step 5 with count 3, which matches; a step of
        // 6 never matches.
        if (bingoStep == 5 && bingoCount == 3) {
            showMessage("Bingo");
            bingoStep = 0;
            bingoCount = 0;
            router.replace(new SettingServiceUrlScreen());
        }
    }

    public void openPlayStore() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app"));
        startActivity(intent);
    }

    public void advanceBingo() {
        bingoStep++;
        // Because the tap count is cleared here, all three taps must come after the last
        // advanceBingo.
        bingoCount = 0;
    }

    public void countTap() {
        bingoCount++;
        checkBingo();
    }

    public void shareApp() {
        ShareCompat.IntentBuilder.from(getActivity())
                .setText(getVersionText())
                .setType("text/plain")
                .startChooser();
    }

    public void openWebsite() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://company.example"));
        startActivity(intent);
    }

    public void openHome() {
        router.replace(new SupportFormScreen());
    }

    /**
     * The title and the share text both use this, so they always show the same string.
     */
    private String getVersionText() {
        return getString(R.string.app_name) + "\nv4.8-c04645d9";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AboutApplicationFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.screen_about_application, container, false);

        binding.setFragment(this);
        binding.logoImage.setOnClickListener(v -> onLogoClick(v));
        binding.titleText.setText(getVersionText());

        return binding.getRoot();
    }
}
