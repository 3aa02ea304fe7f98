/*
 * Turns a swipe-to-refresh gesture into a RefreshCallback call carrying the position given at
 * construction, so one callback can tell several refreshable views apart.
 */
package ru.dranovik.prizrak.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {


    public interface RefreshCallback {
        void onRefresh(int position);
    }


    final RefreshCallback callback;
    final int position;

    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }





    @Override
    public void onRefresh() {
        callback.onRefresh(position);
    }


}
