/*
 * Platform fingerprint callback that shows error and help messages as long toasts in the Context
 * it was given. Success and failure are not overridden here, so any handling for them belongs in
 * subclasses.
 */
package ru.dranovik.prizrak.fingerprint;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.widget.Toast;

@TargetApi(23)
public abstract class ToastAuthenticationCallback
    extends FingerprintManager.AuthenticationCallback {
  private Context context;

  public ToastAuthenticationCallback(Context context) {
    this.context = context;
  }

  private void showToast(CharSequence errString) {
    Toast.makeText(context, errString, Toast.LENGTH_LONG).show();
  }

  @Override
  public void onAuthenticationError(int errMsgId, CharSequence errString) {
    // errMsgId is ignored; the text the platform supplies is shown as is.
    showToast(errString);
  }

  @Override
  public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
    showToast(helpString);
  }

}
