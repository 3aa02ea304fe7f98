/*
 * Resolves how a car is shown: an avatar Uri, an app color for a color name, and a dp-to-pixel
 * conversion. The avatar Uri prefers a photo; otherwise it points at a drawable named by a prefix
 * plus a color name. getResourceId looks drawables up by name, and getResourceUri turns them into
 * android.resource Uris, yielding Uri.EMPTY for a non-positive id. A color name with no matching
 * drawable falls back to the caller's default drawable.
 */
package ru.dranovik.prizrak.core;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import util.log.Logger;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class CarAvatars {

    /**
     * Avatar URI from color name and photo URI
     *
     * @param carColorName Car color name. See R.drawable.car_*
     * @param photoUri     Photo uri.
     * @return Avatar uri
     */
    public static Uri getCarAvatarUri(Context context, String carColorName, String photoUri, int defaultDrawable) {
        return resolveCarAvatarUri(context, carColorName, photoUri, "car_", defaultDrawable);
    }

    public static Uri getCarAvatarUriForDevice(Context context, Device device, int defaultDrawable) {
        return resolveDeviceAvatarUri(context, device, "car_", defaultDrawable);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 2.625 gives
     * 7.875, plus 0.5 is 8.375, so 8.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * density) + 0.5f);
    }

    /**
     * Maps a known color name to its app color; null or any other name gets the blue color.
     */
    public static int getCarColor(Context context, String carColorName) {
        Resources res = context.getResources();

        if (carColorName != null) {

            if ("blue".equals(carColorName)) {
                return res.getColor(R.color.colorCarBlue);
            }
            if ("brown".equals(carColorName)) {
                return res.getColor(R.color.colorCarBrown);
            }
            if ("green".equals(carColorName)) {
                return res.getColor(R.color.colorCarGreen);
            }
            if ("lime".equals(carColorName)) {
                return res.getColor(R.color.colorCarLime);
            }
            if ("orange".equals(carColorName)) {
                return res.getColor(R.color.colorCarOrange);
            }
            if ("pink".equals(carColorName)) {
                return res.getColor(R.color.colorCarPink);
            }
            if ("purple".equals(carColorName)) {
                return res.getColor(R.color.colorCarPurple);
            }
            if ("red".equals(carColorName)) {
                return res.getColor(R.color.colorCarRed);
            }
            if ("yellow".equals(carColorName)) {
                return res.getColor(R.color.colorCarYellow);
            }
            if ("cyan".equals(carColorName)) {
                return res.getColor(R.color.colorCarCyan);
            }
        }

        return res.getColor(R.color.colorCarBlue);
    }

    /**
     * Drawable uri from a drawable resource name
     *
     * @param carColorName Drawable resource name
     * @return Drawable uri
     */
    public static Uri getCarDrawableUri(Context context, String carColorName) {
        // Returns Uri.EMPTY when no drawable has that name, because the lookup then yields 0.
        return getResourceUri(context, getResourceId(context, carColorName, "drawable"));
    }

    /**
     * Avatar URI from color name and photo URI
     *
     * @param carColorName Car color name. See R.drawable.car_*
     * @param photoUri     Photo uri.
     * @param drawablePref Drawable prefix, e.g. car_
     * @return Avatar uri
     */
    public static Uri resolveCarAvatarUri(Context context, String carColorName, String photoUri,
                                          String drawablePref, int defaultDrawable) {
        // A null color name falls back to blue, so prefix "car_" with null gives "car_blue".
        String drawbleName = drawablePref + (carColorName == null ? "blue" : carColorName);
        int resourceId = getResourceId(context, drawbleName, "drawable");

        // If no drawable has the name, the caller's defaultDrawable is used; if that is not
        // positive either, the Uri is Uri.EMPTY.
        Uri drawbleUri = getResourceUri(context, resourceId > 0 ? resourceId : defaultDrawable);

        // A non-empty photo Uri wins, and the drawable Uri is returned only when no photo is
        // given.
        if (photoUri == null || photoUri.isEmpty()) {
            Logger.debug("getCarAvatarUri getDrawableUri:%s", drawbleUri.toString());
            return drawbleUri;
        }

        Uri parsed = Uri.parse(photoUri);

        Logger.debug("getCarAvatarUri photoUri:%s", parsed.toString());
        return parsed;
    }

    public static Uri resolveDeviceAvatarUri(Context context, Device device, String drawablePref, int defaultDrawable) {
        // The device color is appended as is; a null color becomes the text "null" in the name and
        // then falls back like any unknown name.
        String drawbleName = drawablePref + device.getColor();
        int resourceId = getResourceId(context, drawbleName, "drawable");

        Uri drawbleUri = getResourceUri(context, resourceId > 0 ? resourceId : defaultDrawable);

        // The image URL is used only when it is set and does not parse to Uri.EMPTY; otherwise the
        // drawable Uri is returned.
        if (device.getImageUrl() == null || Uri.EMPTY.equals(Uri.parse(device.getImageUrl()))) {
            Logger.debug("getCarAvatarUri getDrawableUri:%s", drawbleUri.toString());
            return drawbleUri;
        }

        Uri parsed = Uri.parse(device.getImageUrl());

        Logger.debug("getCarAvatarUri photoUri:%s", parsed.toString());
        return parsed;
    }

    /**
     * getIdentifier gives 0 when nothing matches; a null context also gives 0 and a lookup
     * exception gives -1, and the callers here treat any value below 1 as not found.
     */
    public static int getResourceId(Context context, String drawable, String type) {
        if (context == null) {
            return 0;
        }
        try {
            return context.getResources().getIdentifier(
                    drawable, type, context.getPackageName());
        } catch (Exception ex) {
            Logger.error(ex);
            return -1;
        }
    }

    public static Uri getResourceUri(Context ctx, int resourceId) {
        if (resourceId <= 0) {
            return Uri.EMPTY;
        }

        Resources resources = ctx.getResources();
        return new Uri.Builder()
                .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
                .authority(resources.getResourcePackageName(resourceId))
                .appendPath(resources.getResourceTypeName(resourceId))
                .appendPath(resources.getResourceEntryName(resourceId))
                .build();
    }

}
