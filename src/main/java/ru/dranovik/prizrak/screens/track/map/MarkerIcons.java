package ru.dranovik.prizrak.screens.track.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.format.EventFormatter;

/**
 * Bitmaps for the map markers: the car arrow in the car's colour, the round event marker with the
 * event's icon, the avatar over the car icon, and the paint of a track line.
 */
public class MarkerIcons {
    private static final int MARKER_DP = 32;

    /**
     * The "kapla_" drawable of the colour, blue when there is none, as a BitmapDrawable.
     */
    public static Drawable getCarDrawable(Context context, String color) {
        int id = CarAvatars.getResourceId(context, "kapla_" + color, "drawable");
        Drawable drawable = ContextCompat.getDrawable(context, id > 0 ? id : R.drawable.kapla_blue);
        return new BitmapDrawable(context.getResources(), drawableToBitmap(drawable));
    }

    /**
     * A 32 dp circle filled with the car's colour.
     */
    public static Bitmap getMarkerBitmap(Context context, String color) {
        int size = CarAvatars.dpToPx(context, MARKER_DP);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(CarAvatars.getCarColor(context, color));
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return bitmap;
    }

    /**
     * The marker of getMarkerBitmap with the event type's icon drawn over its middle half.
     */
    public static Drawable getMarkerWithIcon(Context context, String color, String eventType) {
        Bitmap bitmap = getMarkerBitmap(context, color);
        Drawable icon = ContextCompat.getDrawable(context, EventFormatter.getEventTypeIconRes(eventType));
        int size = bitmap.getWidth();
        icon.setBounds(size / 4, size / 4, size * 3 / 4, size * 3 / 4);
        icon.draw(new Canvas(bitmap));
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * A drawable without an intrinsic size (a plain shape) is drawn at 32 x 32 px.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : MARKER_DP;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : MARKER_DP;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Draws the overlay, framed by a white ring of the border width, centred on the top square of
     * the background. The background keeps its size.
     */
    public static Bitmap overlayBitmap(Bitmap background, Bitmap overlay, int borderWidth) {
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        float cx = result.getWidth() / 2f;
        float cy = Math.min(result.getWidth(), result.getHeight()) / 2f;
        Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
        border.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, Math.max(overlay.getWidth(), overlay.getHeight()) / 2f + borderWidth, border);
        canvas.drawBitmap(overlay, cx - overlay.getWidth() / 2f, cy - overlay.getHeight() / 2f, null);
        return result;
    }

    public static Paint getTrackPaint(int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        return paint;
    }
}
