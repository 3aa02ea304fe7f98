/*
 * Checks two-way data binding on the SIM name settings layout. The layout is inflated through
 * DataBindingUtil into a parent already set in the Activity, and is given a
 * SettingToggleViewModel. Its EditText is then located by a tree walk. A change to the model's
 * text field reaches the view only after the main looper idles, while text put into the EditText
 * reaches the field at once.
 */
package ru.dranovik.prizrak.binding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.settings.detail.device.sim.SettingToggleViewModel;

/** The rules every screen rests on: a layout inflated through DataBindingUtil, bound both ways. */
@RunWith(RobolectricTestRunner.class)
public class TwoWayBindingTest {

    @Test
    public void aFieldChangeReachesTheViewAndAnEditReachesTheField() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        // The parent is placed in the Activity first, and inflation attaches to it, so the binding
        // root is in a window when values are written.
        activity.setContentView(parent);
        SimNameSettingsFragmentBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(activity), R.layout.screen_settings_sim_name, parent, true);
        SettingToggleViewModel model = new SettingToggleViewModel();
        binding.setViewModel(model);
        // Writes the initial model values now, so the later checks see only the effect of the
        // field change.
        binding.executePendingBindings();
        EditText name = findEditText(binding.getRoot());

        model.text.set("Work SIM");
        // A field change schedules its write for later, so the looper must idle before the view is
        // read.
        ShadowLooper.idleMainLooper();
        assertEquals("Work SIM", name.getText().toString());

        name.setText("Home SIM");
        // No idle is needed here: the edit updates the model field during setText itself.
        assertEquals("Home SIM", model.text.get());
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when the
     * tree holds none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
