package ru.dranovik.prizrak.screens;

import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.main.dialogs.PasswordDialogFragment;

/**
 * Opened from AppActivity.onAppResumed when locking; it builds a new PasswordDialogFragment each
 * time.
 */
public class PasswordDialogScreen extends k.b.a.h.a.c_2 {
  @Override
  public Fragment c() {
    return new PasswordDialogFragment();
  }
}
