/*
 * Supplies display text for a read-only profile view from a PersonalData object. Each getter falls
 * back to a "not specified" label when the source value is null or empty. The exception is
 * getEmailText, which falls back to an empty string. setPersonalData replaces the data and
 * notifies all bound properties, so every derived text refreshes at once. loadAvatar is a static
 * helper that loads an image URL into an ImageView as a circle, using the profile placeholder
 * while loading and on failure.
 */
package ru.dranovik.prizrak.screens.profile.info;

import android.content.Context;
import android.os.Build;
import android.telephony.PhoneNumberUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.Locale;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.lk.PersonalData;

public class ProfileInfoViewModel extends BindingAdapters {

    private PersonalData personalData;
    private boolean editable;

    public static void loadAvatar(ImageView imageView, String url) {
        Context context = imageView.getContext();
        // The same placeholder is used for loading and for error, so a failed or empty URL leaves
        // the placeholder visible.
        RequestOptions requestOptions = new RequestOptions()
                .apply(RequestOptions.circleCropTransform())
                .placeholder(R.drawable.profile_avatar_placeholder)
                .error(R.drawable.profile_avatar_placeholder);

        Glide.with(context)
                .load(url)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * Returns the nick name, or the not_specified label if there is no data or the name is null or
     * empty.
     */
    public String getNameText() {
        return getPersonalData() != null && getPersonalData().getNickName() != null && !getPersonalData().getNickName().isEmpty() ?
                getPersonalData().getNickName() : resolveLabel(R.string.not_specified);
    }

    public PersonalData getPersonalData() {
        return personalData;
    }

    public String getPhoneText() {
        if (getPersonalData() != null && getPersonalData().getMobile() != null && !getPersonalData().getMobile().isEmpty()) {
            // On API 21 and above the number is formatted using the default locale's country.
            // Older versions use the single-argument formatter.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                    PhoneNumberUtils.formatNumber(getPersonalData().getMobile(), Locale.getDefault().getCountry()) :
                    PhoneNumberUtils.formatNumber(getPersonalData().getMobile());
        }
        return resolveLabel(R.string.not_specified);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Notifies one bound property id, not the whole object.
        notifyPropertyChanged(129);
    }

    public void setPersonalData(PersonalData personalData) {
        this.personalData = personalData;
        // Every text getter derives from personalData, so all bound properties must refresh, not
        // one.
        notifyChange();
    }

    /**
     * This text is taken from PersonalData's email property.
     */
    public String getCityText() {
        return getPersonalData() != null && getPersonalData().getEmail() != null && !getPersonalData().getEmail().isEmpty() ?
                getPersonalData().getEmail() : resolveLabel(R.string.not_specified);
    }

    /**
     * This text is taken from the avatar URL property and falls back to an empty string, not the
     * label.
     */
    public String getEmailText() {
        return getPersonalData() != null && getPersonalData().getAvatarUrl() != null && !getPersonalData().getAvatarUrl().isEmpty() ?
                getPersonalData().getAvatarUrl() :"";
    }

    public boolean isEditable() {
        return editable;
    }
}
