/*
 * Holds the editable state of five server addresses: for each one, a flag saying the default is in
 * use, the text shown for editing, and the default kept for restoring. load fills all three from
 * the fragment's defaults and stored values. Each flag's callback, registered in the constructor,
 * puts the default text back when the flag turns on. Turning a flag off leaves the current text in
 * place for editing.
 */
package ru.dranovik.prizrak.screens.debug;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import ru.dranovik.prizrak.screens.common.util.BindingAdapters;

public class SettingServiceUrlViewModel extends BindingAdapters {

    /**
     * All flags start true and all text starts empty until load runs.
     */
    public ObservableBoolean serviceUrlDefault = new ObservableBoolean(true);
    public ObservableBoolean apiUrlDefault = new ObservableBoolean(true);
    public ObservableBoolean socketUrlDefault = new ObservableBoolean(true);
    public ObservableBoolean mapUrlDefault = new ObservableBoolean(true);
    public ObservableBoolean fileUrlDefault = new ObservableBoolean(true);

    public ObservableField<String> serviceUrl = new ObservableField<>("");
    public ObservableField<String> apiUrl = new ObservableField<>("");
    public ObservableField<String> socketUrl  = new ObservableField<>("");
    public ObservableField<String> mapUrl  = new ObservableField<>("");
    public ObservableField<String> fileUrl = new ObservableField<>("");

    /**
     * Defaults from load's first five arguments; each is copied back into its field when that
     * field's flag turns on.
     */
    private String savedServiceUrl = "";
    private String savedApiUrl = "";
    private String savedSocketUrl = "";
    private String savedMapUrl = "";
    private String savedFileUrl = "";

    public SettingServiceUrlViewModel() {
        // ObservableBoolean notifies only when its value changes, so this runs on a real switch.
        // For example, with default "d" and text "s", turning the flag on sets serviceUrl to "d";
        // turning it off changes nothing.
        serviceUrlDefault.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                if (serviceUrlDefault.get()){
                    serviceUrl.set(savedServiceUrl);
                    // Each field notifies with its own id; when adding or reordering fields, keep
                    // every id paired with its field.
                    notifyPropertyChanged(21);
                }
            }
        });
        apiUrlDefault.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                if (apiUrlDefault.get()){
                    apiUrl.set(savedApiUrl);
                    notifyPropertyChanged(215);
                }
            }
        });
        socketUrlDefault.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                if (socketUrlDefault.get()){
                    socketUrl.set(savedSocketUrl);
                    notifyPropertyChanged(50);
                }
            }
        });
        mapUrlDefault.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                if (mapUrlDefault.get()){
                    mapUrl.set(savedMapUrl);
                    notifyPropertyChanged(189);
                }
            }
        });
        fileUrlDefault.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override public void onPropertyChanged(Observable sender, int propertyId) {
                if (fileUrlDefault.get()){
                    fileUrl.set(savedFileUrl);
                    notifyPropertyChanged(190);
                }
            }
        });
    }


    /**
     * The first five parameters are defaults and the last five are stored values, and any stored
     * value may be null.
     */
    public void load(String serviceUrl, String apiUrl, String socketUrl, String mapUrl, String fileUrl
            , String savedServiceUrl, String savedApiUrl, String savedSocketUrl, String savedMapUrl, String savedFileUrl){
        // The defaults must be saved before the flags are set below, because setting a flag to
        // true can fire its callback, which copies the saved default.
        this.savedServiceUrl = serviceUrl;
        this.savedApiUrl = apiUrl;
        this.savedSocketUrl = socketUrl;
        this.savedMapUrl = mapUrl;
        this.savedFileUrl = fileUrl;

        // A null stored value means the default is in use. For example, stored null with default
        // "d" gives flag true and text "d", while stored "s" gives flag false and text "s".
        this.serviceUrlDefault.set(savedServiceUrl == null);
        this.serviceUrl.set(savedServiceUrl != null ? savedServiceUrl : serviceUrl);

        this.apiUrlDefault.set(savedApiUrl == null);
        this.apiUrl.set(savedApiUrl != null ? savedApiUrl : apiUrl);

        this.socketUrlDefault.set(savedSocketUrl == null);
        this.socketUrl.set(savedSocketUrl != null ? savedSocketUrl : socketUrl);

        this.mapUrlDefault.set(savedMapUrl == null);
        this.mapUrl.set(savedMapUrl != null ? savedMapUrl : mapUrl);

        this.fileUrlDefault.set(savedFileUrl == null);
        this.fileUrl.set(savedFileUrl != null ? savedFileUrl : fileUrl);

        // Refreshes every binding once after all ten updates.
        notifyChange();
    }

}
