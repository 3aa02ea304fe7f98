/* Stand-in for Google Play services tasks (Google Maven only, and it needs Play services). */
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
