package ru.dranovik.prizrak.screens.main.view.drawer;

/**
 * The drawer's menu clicks; the user info click reaches the method of the drawer's mode.
 */
public interface AppDrawerListener {
    void onAddDevice();

    void onCarSettings();

    void onCars();

    void onIlkUserInfo();

    void onNilkUserInfo();

    void onDemoUserInfo();

    void onSmsUserInfo();

    void onAppSettings();

    void onSupport();

    void onAboutApp();

    void onServiceCenters();

    void onEditCar();
}
