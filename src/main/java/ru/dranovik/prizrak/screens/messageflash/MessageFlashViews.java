/*
 * Static helpers that fill message views. One loads an image URL into an ImageView with Glide. One
 * sets a message title, bold and white when unread and normal otherwise. One lists the devices a
 * message targets after a fixed prefix.
 */
package ru.dranovik.prizrak.screens.messageflash;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.JoinUtils;
import ru.dranovik.prizrak.screens.messages.model.Message;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class MessageFlashViews {
    public static void loadImage(ImageView view, String url) {
        final Context context = view.getContext();
        // Default options only; no placeholder or transformation is set.
        final RequestOptions options = (new RequestOptions());
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void bindTitle(TextView view, Message message) {
        // A null message leaves the view untouched, keeping its earlier text and style.
        if (message == null) {
            return;
        }

        if (message.getTitle() != null && !message.getTitle().isEmpty()) {
            view.setText(message.getTitle());
        } else {
            // Cleared explicitly so an earlier title is never left behind.
            view.setText("");
        }

        final Resources resources = view.getContext().getResources();
        if (message.isUnread()) {
            view.setTypeface(null, Typeface.BOLD);
            view.setTextColor(resources.getColor(R.color.white));
        } else {
            view.setTypeface(null, Typeface.NORMAL);
            view.setTextColor(resources.getColor(R.color.colorReadMessageTitle));
        }
    }

    public static void bindDevices(TextView view, Message message) {
        final Context context = view.getContext();
        if (message == null) {
            return;
        }

        // A null or empty device list hides the view entirely, rather than showing the prefix
        // alone.
        if ((message.getDevices() == null) || (message.getDevices().isEmpty())) {
            view.setVisibility(View.GONE);
            return;
        }

        view.setVisibility(View.VISIBLE);

        final int color = context.getResources().getColor(R.color.colorSecondaryText2);
        final List<String> namesList = new ArrayList<>();

        for (Device device : message.getDevices()) {
            final String title = device.getName();
            namesList.add(title);
        }

        // Names go to JoinUtils.joinList with the separator "; ". Only this joined part gets the
        // color span; the prefix is added after it, uncolored.
        final SpannableString names = new SpannableString(JoinUtils.joinList("; ", namesList));
        names.setSpan(new ForegroundColorSpan(color), 0, names.length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        final CharSequence prefix = "Специально для: ";
        view.setText(TextUtils.concat(prefix, names));
    }
}
