/*
 * Holds the name and selected type of one of three profiles and tracks whether either differs from
 * the values last loaded. bind picks the name and type for the selected index and stores them as
 * the saved baseline. It sets exactly one type flag when the type string is known. getProfileType
 * reads the flags back into a type string, and isChanged compares it and the name with the
 * baseline. The constructor links the name and type observables to notifyChange, so the whole view
 * model refreshes on any edit.
 */
package ru.dranovik.prizrak.screens.settings.detail.profile.viewmodel;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import util.log.Logger;

public class ProfileSettingsViewModel extends BindingAdapters {

    public final ObservableField<String> name = new ObservableField<>();

    public final ObservableBoolean defaultType = new ObservableBoolean();
    public final ObservableBoolean carefreeType = new ObservableBoolean();
    public final ObservableBoolean caretakerType = new ObservableBoolean();
    public final ObservableBoolean safeguardType = new ObservableBoolean();
    public final ObservableBoolean parentalControlType = new ObservableBoolean();
    public final ObservableBoolean customType = new ObservableBoolean();

    /**
     * Profile slot from 1 to 3. bind stores any value but only loads data for those three.
     */
    public Integer selectedIndex = 1;

    public final ObservableBoolean loading = new ObservableBoolean();
    public final ObservableBoolean alertsLoaded = new ObservableBoolean();

    private String savedName;
    private String savedType;

    public ProfileSettingsViewModel() {
        // Any edit of the name or profile type refreshes the bindings
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ProfileSettingsViewModel.this.notifyChange();
            }
        };

        // loading and alertsLoaded are not registered, so their changes do not trigger notifyChange.
        name.addOnPropertyChangedCallback(callback);
        defaultType.addOnPropertyChangedCallback(callback);
        carefreeType.addOnPropertyChangedCallback(callback);
        caretakerType.addOnPropertyChangedCallback(callback);
        safeguardType.addOnPropertyChangedCallback(callback);
        parentalControlType.addOnPropertyChangedCallback(callback);
        customType.addOnPropertyChangedCallback(callback);
    }

    /**
     * True when the name or the derived type differs from the values stored by bind, compared with
     * objectsEqual.
     */
    public boolean isChanged() {
        Logger.log("getChanged");
        if (!objectsEqual(savedName, name.get())) {
            return true;
        }
        return !objectsEqual(savedType, getProfileType());
    }

    /**
     * Checks the flags in a fixed order and returns the first match, so if two flags were true the
     * earlier one wins. With no flag set it returns null.
     */
    public String getProfileType() {
        if (defaultType.get()) {
            return "Default";
        }
        if (carefreeType.get()) {
            return "Carefree";
        }
        if (caretakerType.get()) {
            return "Caretaker";
        }
        if (safeguardType.get()) {
            return "Safeguard";
        }
        if (parentalControlType.get()) {
            return "ParentalControl";
        }
        if (customType.get()) {
            return "Custom";
        }
        return null;
    }

    /**
     * Only the name and type pair that matches selectedIndex is used. For example, index 2 with
     * type2 "Carefree" sets carefreeType alone, so getProfileType returns "Carefree" and isChanged
     * stays false until an edit. An index outside 1 to 3 leaves the name, flags and baseline as
     * they were.
     */
    public void bind(Integer selectedIndex, String name1, String type1, String name2, String type2, String name3, String type3) {

        this.selectedIndex = selectedIndex;
        if (selectedIndex == 1) {
            name.set(name1);
            savedName = name1;

            defaultType.set("Default".equals(type1));
            carefreeType.set("Carefree".equals(type1));
            caretakerType.set("Caretaker".equals(type1));
            safeguardType.set("Safeguard".equals(type1));
            parentalControlType.set("ParentalControl".equals(type1));
            customType.set("Custom".equals(type1));
            savedType = type1;
        }

        if (selectedIndex == 2) {
            name.set(name2);
            savedName = name2;

            defaultType.set("Default".equals(type2));
            carefreeType.set("Carefree".equals(type2));
            caretakerType.set("Caretaker".equals(type2));
            safeguardType.set("Safeguard".equals(type2));
            parentalControlType.set("ParentalControl".equals(type2));
            customType.set("Custom".equals(type2));
            savedType = type2;

        }

        if (selectedIndex == 3) {
            name.set(name3);
            savedName = name3;

            defaultType.set("Default".equals(type3));
            carefreeType.set("Carefree".equals(type3));
            caretakerType.set("Caretaker".equals(type3));
            safeguardType.set("Safeguard".equals(type3));
            parentalControlType.set("ParentalControl".equals(type3));
            customType.set("Custom".equals(type3));
            savedType = type3;

        }
    }
}
