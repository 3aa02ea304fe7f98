/*
 * Chooses message icons from a device's color name. getIconForColor maps a color name to a colored
 * drawable. bindDeviceIcon uses that mapping only when there is a device with messages, and
 * otherwise shows the empty icon.
 */
package ru.dranovik.prizrak.screens.messages;

import android.widget.ImageView;

import ru.dranovik.black.R;
import ru.dranovik.tecapi.api.entity.telematics.Device;

public class MessageIcons {

    /**
     * Возвращает иконку сообщений для цвета устройства
     */
    public static int getIconForColor(String color) {
        if ("blue".equals(color)) return R.drawable.ic_messages_blue;
        if ("brown".equals(color)) return R.drawable.ic_messages_brown;
        if ("green".equals(color)) return R.drawable.ic_messages_green;
        if ("lime".equals(color)) return R.drawable.ic_messages_lime;
        if ("orange".equals(color)) return R.drawable.ic_messages_orange;
        if ("pink".equals(color)) return R.drawable.ic_messages_pink;
        if ("purple".equals(color)) return R.drawable.ic_messages_purple;
        if ("red".equals(color)) return R.drawable.ic_messages_red;
        if ("yellow".equals(color)) return R.drawable.ic_messages_yellow;
        if ("cyan".equals(color)) return R.drawable.ic_messages_cyan;
        // Any other name, including null, falls back to the blue icon; for example "grey" returns
        // ic_messages_blue.
        return R.drawable.ic_messages_blue;
    }

    /**
     * Показывает иконку цвета устройства, если есть сообщения, иначе пустую иконку
     * */
    public static void bindDeviceIcon( ImageView imageView, Device device, int messages){
        // A null device or a count of zero or less shows the empty icon; for example 3 messages on
        // a "red" device show ic_messages_red.
        if(device != null && messages > 0){
            imageView.setImageResource(getIconForColor(device.getColor()));
        }else{
            imageView.setImageResource(R.drawable.ic_messages_empty);
        }
    }


}
