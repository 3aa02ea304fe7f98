/*
 * Lists the four modes AppDrawer uses to pick its titles, cars label and user-info callback.
 */
package ru.dranovik.prizrak.screens.main.view.drawer;

public enum DrawerMode {

    ILK,
    NILK,
    DEMO,
    SMS

}
