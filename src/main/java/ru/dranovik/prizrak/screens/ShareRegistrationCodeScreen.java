/*
 * Router screen that carries a registration code from its constructor into
 * ShareRegistrationCodeFragment.newInstance when the router builds the fragment.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.users.fragment.ShareRegistrationCodeFragment;

public class ShareRegistrationCodeScreen extends RouterScreen {

    String registrationCode;
    public ShareRegistrationCodeScreen(String registrationCode){
        this.registrationCode = registrationCode;
    }

    @Override
    public Fragment createFragment() {
        // The code is passed exactly as stored, so a null given to the constructor reaches the
        // factory unchanged.
        return ShareRegistrationCodeFragment.newInstance(registrationCode);
    }


}
