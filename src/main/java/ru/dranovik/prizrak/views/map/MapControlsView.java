/*
 * Implements MapControls as a FrameLayout that inflates its own control layout, looks up each
 * child view once inflation finishes and wires the clicks. Setter calls only toggle visibility,
 * enabled or checked state on those children, so the only state kept besides the views is the
 * layer list and the listener. User actions flow back out through Listener, and each handler
 * quietly drops the event while no listener is set. The GPS, LBS and old-coordinates buttons only
 * show an explanatory toast and never reach the listener.
 */
package ru.dranovik.prizrak.views.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import java.util.List;

import ru.dranovik.black.R;

public class MapControlsView extends FrameLayout implements MapControls {
    /**
     * All view fields stay null until onFinishInflate assigns them, so every setter and both
     * is*Enabled getters depend on it having run.
     */
    Button gpsButton;
    Button lbsButton;
    Button oldCoordsButton;
    Button carButton;
    Button userButton;
    Button plusButton;
    Button minusButton;
    Button layersButton;
    Button manualUpdateButton;
    FrameLayout lbsProgress;
    ToggleButton hdToggle;
    ToggleButton nightToggle;
    Spinner layersSpinner;
    TextView cachedCoordinatesView;
    TextView historicalCoordinatesView;

    /**
     * Assigned only when setMapLayers gets a non-empty list; the spinner adapter wraps this same
     * list.
     */
    List<String> mapLayers;
    /**
     * May be null; every path that calls it checks for null first.
     */
    Listener listener;


    public MapControlsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context, attrs);
    }

    /**
     * Inflating with this as the root attaches the layout's children directly to this FrameLayout,
     * which is what lets onFinishInflate find them by id.
     */
    private void inflateLayout(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //noinspection ConstantConditions
        inflater.inflate(R.layout.view_map_controls, this);
    }

    /**
     * The layers button has no list of its own: it opens the spinner's drop-down, and the
     * spinner's item listener set in setMapLayers reports the choice.
     */
    private void openLayersSpinner(View view) {
        layersSpinner.performClick();
    }

    private void onGpsClick(View view) {
        showToast(R.string.map_coords_by_gps);
    }

    private void onLbsClick(View view) {
        showToast(R.string.map_coords_by_lbs);
    }

    private void onOldCoordsClick(View view) {
        showToast(R.string.map_coords_detection);
    }

    private void onCarClick(View view) {
        if (listener != null) {
            listener.onLocateToCar();
        }
    }

    private void onUserClick(View view) {
        if (listener != null) {
            listener.onLocateToUser();
        }
    }

    private void onPlusClick(View view) {
        if (listener != null) {
            listener.onZoomIn();
        }
    }

    private void onMinusClick(View view) {
        if (listener != null) {
            listener.onZoomOut();
        }
    }

    private void onManualUpdateClick(View view) {
        if (listener != null) {
            listener.onUpdateCoordinates();
        }
    }

    private void onHdChecked(CompoundButton compoundButton, boolean checked) {
        if (listener != null) {
            listener.onHdChecked(checked);
        }
    }

    private void onNightChecked(CompoundButton compoundButton, boolean checked) {
        if (listener != null) {
            listener.onNightChecked(checked);
        }
    }

    /**
     * Shows a long toast through the application context; an empty resource string shows nothing.
     */
    private void showToast(int res) {
        String text = getContext().getString(res);
        if (!text.isEmpty()) {
            Toast.makeText(getContext().getApplicationContext(), text, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The button's enabled flag is the only record of this state, set through
     * setLocateToCarEnabled.
     */
    @Override
    public boolean isLocateToCarEnabled() {
        return carButton.isEnabled();
    }

    @Override
    public boolean isLocateToUserEnabled() {
        return userButton.isEnabled();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        gpsButton = findViewById(R.id.gps_mode);
        lbsButton = findViewById(R.id.lps_mode);
        oldCoordsButton = findViewById(R.id.old_coords);
        carButton = findViewById(R.id.map_car);
        userButton = findViewById(R.id.map_user);
        plusButton = findViewById(R.id.map_plus);
        minusButton = findViewById(R.id.map_minus);
        layersButton = findViewById(R.id.map_layers);
        manualUpdateButton = findViewById(R.id.map_manual_update_coords);
        hdToggle = findViewById(R.id.map_hd);
        nightToggle = findViewById(R.id.map_night);
        layersSpinner = findViewById(R.id.lay);
        lbsProgress = findViewById(R.id.map_manual_update_coords_progress);
        cachedCoordinatesView = findViewById(R.id.cached_coordinates);
        historicalCoordinatesView = findViewById(R.id.historical_coordinates);

        // The toggles and the spinner are not wired here. Their change listeners are attached
        // later by setHdModeSupport, setNightModeSupport and setMapLayers.
        gpsButton.setOnClickListener(v -> onGpsClick(v));
        lbsButton.setOnClickListener(v -> onLbsClick(v));
        oldCoordsButton.setOnClickListener(v -> onOldCoordsClick(v));
        carButton.setOnClickListener(v -> onCarClick(v));
        userButton.setOnClickListener(v -> onUserClick(v));
        plusButton.setOnClickListener(v -> onPlusClick(v));
        minusButton.setOnClickListener(v -> onMinusClick(v));
        manualUpdateButton.setOnClickListener(v -> onManualUpdateClick(v));
        layersButton.setOnClickListener(v -> openLayersSpinner(v));
    }

    @Override
    public void setCachedCoordinates(boolean enabled) {
        // GONE takes the view out of layout so the views around it close up, unlike the INVISIBLE
        // used by other setters, which keeps the space.
        cachedCoordinatesView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGPSCoordinates(boolean enabled) {
        gpsButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHdMode(boolean enabled) {
        // setChecked fires the toggle's change listener when the state changes, so once
        // setHdModeSupport(true) has wired it, this call is echoed back through
        // Listener.onHdChecked.
        hdToggle.setChecked(enabled);
    }

    @Override
    public void setHdModeSupport(boolean enabled) {
        // An unsupported toggle stays INVISIBLE and keeps its slot. The listener is attached only
        // for true; passing false hides the toggle but leaves any listener attached earlier.
        hdToggle.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        if (enabled) {
            hdToggle.setOnCheckedChangeListener((compoundButton, checked) -> onHdChecked(compoundButton, checked));
        }
    }

    @Override
    public void setLBSCoordinates(boolean enabled) {
        lbsButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLBSCoordinatesUpdateInProgress(boolean enabled) {
        // Shows or removes the progress overlay for a manual coordinate update, independently of
        // the update button's own visibility.
        lbsProgress.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setLocateToCarEnabled(boolean enabled) {
        carButton.setEnabled(enabled);
    }

    @Override
    public void setLocateToCarVisible(boolean enabled) {
        // Visibility and enabled state are separate: a visible but disabled button ignores clicks,
        // and setLocateToCarEnabled leaves visibility alone.
        carButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setLocateToUserEnabled(boolean enabled) {
        userButton.setEnabled(enabled);
    }

    @Override
    public void setLocateToUserVisible(boolean enabled) {
        userButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setMapLayers(List<String> layers) {
        // Null or empty hides the layers button and returns early, leaving the previous adapter,
        // mapLayers and spinner listener as they were.
        if (layers == null || layers.isEmpty()) {
            // отключаем кнопку вызова списка слоев и выходим
            layersButton.setVisibility(View.INVISIBLE);
            return;
        }

        // заполняем адаптер для списка слоев и задаем обработчик выбора слоя
        this.mapLayers = layers;

        // адаптер для списка слоев
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, mapLayers);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        layersSpinner.setAdapter(adapter);

        layersButton.setVisibility(View.VISIBLE);
        // задание фона для списка слоев
        layersSpinner.setPopupBackgroundResource(R.drawable.main_gradient);
        layersSpinner.setBackgroundResource(R.drawable.main_gradient);
        // Resets the selection to the first entry without animation, before the item listener is
        // attached.
        layersSpinner.setSelection(0, false);


        layersSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long id) {
                if (listener != null) {
                    // pos is the adapter position, so it indexes the layers list: for layers
                    // ["Scheme", "Satellite"], picking the second entry reports 1.
                    listener.onLayerSelected(pos);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void setNightMode(boolean enabled) {
        nightToggle.setChecked(enabled);
    }

    @Override
    public void setNightModeSupport(boolean enabled) {
        // Works like setHdModeSupport, including that false does not detach a listener attached by
        // an earlier true.
        nightToggle.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        if (enabled) {
            nightToggle.setOnCheckedChangeListener((compoundButton, checked) -> onNightChecked(compoundButton, checked));
        }
    }

    @Override
    public void setOldCoordinates(boolean enabled) {
        // One flag drives both the old-coordinates button and the historical coordinates text.
        oldCoordsButton.setVisibility(enabled ? View.VISIBLE : View.GONE);
        historicalCoordinatesView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setUpdateLBSVisible(boolean enabled) {
        manualUpdateButton.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }
}
