/*
 * Static view helpers load car avatars into image views through Glide with a circle crop, colour
 * CircleImageView borders from a colour name through CarAvatars, render HTML text, set images and
 * time picker mode, and map booleans to visibility constants. setDeviceBorderAndImage colours the
 * border and then delegates to setDeviceImage, and setImageUri delegates to loadImageUri. Both
 * image loaders skip a null or Uri.EMPTY URI and otherwise use car_blue as placeholder and error
 * image. resolveLabel is the one instance method and reads an app string through MainApp.
 */
package ru.dranovik.prizrak.screens.common.util;

import timber.log.Timber;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.databinding.BaseObservable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.hdodenhof.circleimageview.CircleImageView;

import app.core.MainApp;
import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class BindingAdapters extends BaseObservable {

    /**
     * Null-tolerant equality: two nulls are equal, a null and a non-null are not, and otherwise
     * o1.equals decides.
     */
    protected static boolean objectsEqual(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        if (o2 == null) {
            return false;
        }
        return o1.equals(o2);
    }

    public static void setDeviceImage(ImageView imageView, Device device) {
        Context context = imageView.getContext();
        Uri uri;
        // With a device, CarAvatars picks its URI and gets car_blue as the fallback resource; with
        // no device, the car_blue resource URI is used directly.
        if (device != null) {
            uri = CarAvatars.getCarAvatarUriForDevice(context, device, R.drawable.car_blue);
        } else {
            uri = CarAvatars.getResourceUri(context, R.drawable.car_blue);
        }
        // A null or empty URI starts no load, so the view keeps whatever image it already shows.
        if (uri != null && !Uri.EMPTY.equals(uri)) {
            RequestOptions requestOptions = new RequestOptions()
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.car_blue)
                    .error(R.drawable.car_blue);
            Glide.with(context).load(uri).apply(requestOptions)
                    .into(imageView);
        }
    }

    public static void setDeviceBorderAndImage(CircleImageView imageView, Device device) {
        // A null device colours the border with the name "blue", and the border is set before the
        // image load starts.
        imageView.setBorderColor(CarAvatars.getCarColor(imageView.getContext(), device != null ? device.getColor() : "blue"));

        setDeviceImage(imageView, device);

    }

    public static void setBorderColorByName(CircleImageView imageView, String name) {
        imageView.setBorderColor(CarAvatars.getCarColor(imageView.getContext(), name));

    }

    public static void setHtmlText(TextView textView, String text) {
        // The text is parsed as HTML, so tags such as <b> become styled spans instead of literal
        // characters.
        textView.setText(Html.fromHtml(text));
    }

    public static void setImageResourceSafe(ImageView imageView, int resource) {

        // Zero and negative ids are skipped, so passing 0 leaves the current image unchanged.
        if (resource > 0) {
            try {
                imageView.setImageResource(resource);
            } catch (Resources.NotFoundException error) {
                // A missing resource is passed to Timber.e instead of being thrown, and the current
                // image stays.
                Timber.e(error);
            }
        }
    }

    public static void setImageUri(CircleImageView imageView, Uri imageUri) {

        loadImageUri(imageView, imageUri);
    }

    public static void loadImageUri(ImageView imageView, Uri imageUri) {

        Context context = imageView.getContext();

        if (imageUri != null && !Uri.EMPTY.equals(imageUri)) {

            RequestOptions requestOptions = new RequestOptions()
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(R.drawable.car_blue)
                    .error(R.drawable.car_blue);

            Glide.with(context).load(imageUri).apply(requestOptions).into(imageView);

        }

    }

    public String resolveLabel(int resId) {
        return MainApp.getAppString(resId);
    }

    public static void set24HourView(TimePicker timePicker, boolean is24HourView) {

        timePicker.setIs24HourView(is24HourView);

    }

    public static int visibility(boolean isVisible) {
        // true maps to VISIBLE and false to GONE, so a hidden view also gives up its layout space.
        return isVisible ? View.VISIBLE : View.GONE;
    }

    /**
     * The name the bindings call visibility under.
     */
    public static int toVisibility(boolean isVisible) {
        return visibility(isVisible);
    }


}
