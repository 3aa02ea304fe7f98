/*
 * Stateless router screen that AppActivity opens when the app is locked; each call returns a new
 * PasswordDialogFragment.
 */
package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragment;

public class PasswordDialogScreen extends RouterScreen {
  @Override
  public Fragment createFragment() {
    return new PasswordDialogFragment();
  }
}
