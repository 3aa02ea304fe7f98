/*
 * Callback that receives the name of a selected item.
 */
package ru.dranovik.prizrak.screens.errors;

public interface ItemSelectListener {
    void onItemSelected(String name);

}
