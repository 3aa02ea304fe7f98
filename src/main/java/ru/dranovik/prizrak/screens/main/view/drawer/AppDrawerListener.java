package ru.dranovik.prizrak.screens.main.view.drawer;

/**
 * What AppDrawer's menu items ask for. The user-info item calls the one that its DrawerMode offers:
 * the profile (ILK), log in (NILK), leaving the demo by logging out (DEMO), leaving SMS mode (SMS).
 */
public interface AppDrawerListener {
    void onAppSettingsClick();

    void onAboutClick();

    void onDevicesClick();

    void onConnectDeviceClick();

    void onSupportClick();

    void onSettingsClick();

    void onDeactivateClick();

    void onLogoutClick();

    void onProfileClick();

    void onExtraClick();

    void onDeviceInfoClick();

    void onLoginClick();
}
