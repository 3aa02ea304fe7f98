package ru.dranovik.prizrak.screens.map.overlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.yandex.runtime.image.ImageProvider;

import ru.dranovik.prizrak.screens.track.map.MarkerIcons;

/**
 * Класс для отрисовки иконки метки на карте.. Добавлять иконку объекта вот так:
 * imageProvider = new TextImageProvider(context,"car78","100");
 * mapView.getMap().getMapObjects().addPlacemark(new Point(0,0),imageProvider);
 * это допускается т.к. при создании объекта ImageProvider,
 * карта будет обращаться к методу getId ant getImage данного объекта
 *
 * */


public class TextImageProvider extends ImageProvider {
    private final String text; private String style; private Context context;
    TextImageProvider(Context context, String style, String text) {
        this.text = text; this.style=style; this.context=context;}

    /**
     * The id is built from style and text, so two providers with the same text and a different style
     * give different ids.
     */
    @Override
    public String getId() {
        return "text_" + style + "_" + text;
    }


    @Override
    public Bitmap getImage() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);


        // Подготавливаем объект для рисования надписи на иконке
        Paint textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        // This is 15 dp in pixels, so at density 2.0 the text is 30 px tall.
        textPaint.setTextSize(15 * metrics.density);
        textPaint.setFakeBoldText(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);

        // Рисуем фон иконки
        Bitmap bitmap=MarkerIcons.getMarkerBitmap(context,style);

        // строка рисования текста на иконке
        Canvas myCanvas = new Canvas(bitmap);
        // Рисуем текст бедж по центру
        float textHeight = textPaint.descent() + textPaint.ascent();
        // ascent is negative, so textHeight is negative and the baseline drops below the middle.
        // With ascent -28 and descent 7, the baseline sits 10.5 px below width / 2. Width is used
        // for y as well, which centers the text on a square bitmap.
        myCanvas.drawText(text, bitmap.getWidth() / 2.f, bitmap.getWidth() / 2.f - textHeight / 2.f, textPaint);

        return bitmap;
    }
}
