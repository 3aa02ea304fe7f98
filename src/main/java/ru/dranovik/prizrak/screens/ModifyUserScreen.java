/*
 * Router screen for editing one user; the login given to the constructor is stored and passed to
 * ModifyUserFragment.newInstance when the fragment is built.
 */
package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import nav.fragment.RouterScreen;
import ru.dranovik.prizrak.screens.users.fragment.ModifyUserFragment;

public class ModifyUserScreen extends RouterScreen {

    String userLogin;
    public ModifyUserScreen(String userLogin){
        this.userLogin = userLogin;
    }

    @Override
    public Fragment createFragment() {
        return ModifyUserFragment.newInstance(userLogin);
    }


}
