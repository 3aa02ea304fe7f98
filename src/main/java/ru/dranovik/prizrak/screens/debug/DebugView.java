/*
 * Actions of the debug screen; DebugFragment implements them and binds itself as the layout's view
 * model.
 */
package ru.dranovik.prizrak.screens.debug;

public interface DebugView {
    void copyToken();

    void copyLkid();

    void fetchToken();

    void showClearDialog();

    void shareToken();

    void shareLog();

    void loadLog();

    void shareLkid();

    void loadLkid();
}
