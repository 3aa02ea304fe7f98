/*
 * Shows a non-interactive map preview of a device's position with a car marker, using either an
 * OpenStreetMap view or a Yandex MapKit view chosen by the map type passed in. The layout is
 * inflated in the constructor, and views are bound and the map controller created in
 * onAttachedToWindow, so updateState, updateDevice and setOnClickListener rely on the widget being
 * attached. State updates decide whether the overlay is shown and move the marker; device updates
 * swap the marker drawable and then load an avatar image onto it. The "to map" button forwards
 * clicks to the ClickListener set by setListener.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.yandex.mapkit.mapview.MapView;

import timber.log.Timber;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.map.MapController;
import ru.dranovik.prizrak.screens.track.map.MarkerIcons;
import ru.dranovik.prizrak.screens.tracking.map.TrackMapPresenter;
import ru.dranovik.prizrak.screens.track.map.TrackMapView;
import ru.dranovik.tecapi.api.entity.telematics.Device;
import ru.dranovik.tecapi.api.entity.telematics.Geo;
import ru.dranovik.tecapi.api.response.telematics.GetStateResponse;

public class MapWidget extends LinearLayout {

	private Drawable avatarDrawable;
	/**
	 * Holds either a TrackMapPresenter or a MapController; the rest of the class uses only the
	 * common TrackMapView calls.
	 */
	private TrackMapView mapController;

	private FrameLayout overlayView;
	private TextView headerView;
	private TextView osmCopyrightsView;
	private Button toMapButton;
	private MapView yandexMapView;
	private org.osmdroid.views.MapView osmMapView;

	private ClickListener listener;
	/**
	 * Only the value 2 selects OpenStreetMap; every other value, including this initial 3, selects
	 * Yandex. The constructor always overwrites it.
	 */
	private int mint_maptype = 3;

	public MapWidget(Context context, int mapType) {
		super(context);
		mint_maptype = mapType;

		inflateLayout(context, null);
	}

	/**
	 * Called from onAttachedToWindow, so each attach looks the views up again and builds a new map
	 * controller.
	 */
	private void bindViews() {
		yandexMapView = findViewById(R.id.yandex_mapkit_map);
		osmMapView = findViewById(R.id.open_street_map);
		osmCopyrightsView = findViewById(R.id.open_street_map_copyrights);
		headerView = findViewById(R.id.header);
		toMapButton = findViewById(R.id.toMap);
		overlayView = findViewById(R.id.overlay);

		toMapButton.setOnClickListener(this::onToMapClick);

		setupMap();
	}

	/**
	 * Both branches disable the map view so the preview does not react to gestures; the Yandex
	 * branch also turns off scroll and zoom on the map itself. The zoom of 16 and a default marker
	 * are set on whichever controller was built.
	 */
	private void setupMap() {
		if (2 == mint_maptype) {
			mapController = new TrackMapPresenter((Application) getContext().getApplicationContext(), osmMapView);
			osmMapView.setVisibility(VISIBLE);
			osmMapView.setEnabled(false);
			osmCopyrightsView.setVisibility(VISIBLE);
		} else {
			mapController = new MapController(yandexMapView);

			yandexMapView.setEnabled(false);
			yandexMapView.getMap().setScrollGesturesEnabled(false);
			yandexMapView.getMap().setZoomGesturesEnabled(false);
			yandexMapView.setVisibility(VISIBLE);
		}
		mapController.setZoom(16.0f);
		setAvatar(null);
	}

	private void inflateLayout(Context context, AttributeSet attrs) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.view_map_widget, this);
	}

	/**
	 * Returns false for missing coordinates and for the two sentinel pairs where latitude equals
	 * longitude and both are -259.35923 or 0.0. For example (0.0, 0.0) gives false, while (0.0,
	 * 5.0) gives true because the values differ.
	 */
	private boolean isValidGeo(Geo geo) {
		Double latitude = geo.getLatitude();
		Double longitude = geo.getLongitude();

		if (latitude == null || longitude == null) return false;

		// Одинаковые координаты с этими значениями означают, что позиции нет
		else if (latitude.equals(longitude) && latitude.doubleValue() == -259.35923) return false;

		else return !latitude.equals(longitude) || latitude.doubleValue() != 0.0;
	}


	private void onToMapClick(View view){
		if (listener != null) listener.onClick();
	}
	//Загружаем аватар с картинкой трекера над стрелочкой
	private void loadAvatar(Device device) {
		if (device == null) return;

		Uri uri = CarAvatars.getCarAvatarUriForDevice(getContext(), device, R.drawable.car_blue);
		int pixels = CarAvatars.dpToPx(getContext(), 25f);
		int borderPixels = CarAvatars.dpToPx(getContext(), 2.5f);

		RequestOptions options = new RequestOptions()
				  .apply(RequestOptions.circleCropTransform())
				  .override(pixels)
				  .placeholder(R.drawable.car_blue)
				  .error(R.drawable.car_blue);

		Glide
			 .with(getContext())
			 .asBitmap()
			 .load(uri)
			 .apply(options)
			 .into(new SimpleTarget<Bitmap>() {
				 @Override
				 public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
					 Timber.d("loadAvatar onResourceReady");
					 Bitmap carBitmap = MarkerIcons.drawableToBitmap(avatarDrawable);

					 BitmapDrawable drawable = new BitmapDrawable(
							 getResources(),
							 MarkerIcons.overlayBitmap(carBitmap, resource, borderPixels)
					 );

					 mapController.setMarkerIcon(drawable);
				 }
			 });
	}

	/**
	 * A null device gets the default drawable; otherwise the drawable comes from the device
	 * colour. The marker is updated right away, before any avatar image loads.
	 */
	private void setAvatar(Device device) {

		if (device != null) {
			avatarDrawable = MarkerIcons.getCarDrawable(getContext(), device.getColor());
		}
		else {
			avatarDrawable = ContextCompat.getDrawable(getContext(), R.drawable.kapla_blue);
		}

		mapController.setMarkerIcon(avatarDrawable);
	}




	//Двигаем стрелку трекера
	private void updateCarCoordinates(Geo geo, String coordinatesSource) {

		Timber.d("updateCarCoordinates");

		if (geo == null) return;

		String gpsState = geo.getGpsState();
		Double latitude = geo.getLatitude();
		Double longitude = geo.getLongitude();

		if (("Historical".equals(gpsState) || "Actual".equals(gpsState) || gpsState == null) && latitude != null && longitude != null) {
			mapController.moveMarkerTo(latitude, longitude);
			mapController.addEndMarker(latitude, longitude);
		}
	}

	public MapView getYandexMapKitView() {
		return yandexMapView;
	}


	/**
	 * Historical data shows the overlay. Actual data hides it only when geo, the coordinates
	 * source and a valid position are all present; any other case leaves the overlay as it was.
	 * The marker is then moved independently of the overlay decision.
	 */
	public void updateState(GetStateResponse state){
		Geo geo = state.getDeviceState().getGeo();
		String coordinatesSource = state.getDeviceState().getCoordinatesSource();

		String gpsState = null;

		if (geo != null) {

			gpsState = geo.getGpsState();

		}

		if ("Historical".equals(gpsState)) {
			overlayView.setVisibility(VISIBLE);
		} else if (geo != null && coordinatesSource != null && isValidGeo(geo) && "Actual".equals(gpsState)) {
			overlayView.setVisibility(GONE);
		}
		updateCarCoordinates(geo, coordinatesSource);
	}

	/**
	 * Moves the marker first if a position is given, then sets the colour drawable, which
	 * loadAvatar later draws the photo onto.
	 */
	public void updateDevice(Device device, Geo geo) {
		if (geo != null) {
			updateCarCoordinates(geo, null);
		}

		setAvatar(device);
		loadAvatar(device);
	}

	// Lifecycle

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		bindViews();
	}

	public interface ClickListener{
		void onClick();
	}

	public void setListener(ClickListener listener){
		this.listener = listener;
	}

	/**
	 * Depends on bindViews having run; both map views get the listener even though only one is
	 * visible.
	 */
	@Override
	public void setOnClickListener(OnClickListener l) {
		super.setOnClickListener(l);
		yandexMapView.setOnClickListener(l);
		osmMapView.setOnClickListener(l);
	}
}
