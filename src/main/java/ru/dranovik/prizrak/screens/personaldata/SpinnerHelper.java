/*
 * Static helpers that fill a Spinner with strings, preselect a value and tell a data-binding
 * InverseBindingListener when the selection changes, so the bound value can be read back through
 * getSelectedItem. setItems installs the ArrayAdapter that selectPosition casts to, so it must run
 * first.
 */
package ru.dranovik.prizrak.screens.personaldata;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.databinding.InverseBindingListener;

import java.util.List;

import util.log.Logger;

import ru.dranovik.black.R;

public class SpinnerHelper {
    public static String getSelectedItem(Spinner spinner) {
        Logger.log("getSelectedItem");
        // The cast holds only while the adapter contains Strings, as the one installed by
        // setItems does.
        return (String) spinner.getSelectedItem();
    }

    @SuppressWarnings("unchecked")
    private static void selectPosition(Spinner spinner, String value) {
        // getPosition returns -1 when value is not among the items. In that case the spinner keeps
        // whatever selection it already had.
        int position = ((ArrayAdapter) spinner.getAdapter()).getPosition(value);
        if (position != -1) {
            // Passing false for animate jumps straight to the item instead of animating to it.
            spinner.setSelection(position, false);
        }
    }

    public static void setItems(Spinner spinner, List<String> items,
                                  String addressName,
                                  InverseBindingListener listener) {
        Logger.log("setItems");

        // A null list returns early, leaving the adapter, selection and listener exactly as they
        // were.
        if (items == null) {
            return;
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(
                spinner.getContext(),
                R.layout.item_spinner,
                items
        );
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_dropdown);
        spinner.setAdapter(spinnerArrayAdapter);
        // Each call to setItems replaces the adapter, reapplies the preselection and installs a
        // fresh listener, replacing the one set before.
        selectPosition(spinner, addressName);
        setItemSelectedListener(spinner, listener);
    }

    private static void setItemSelectedListener(Spinner spinner,
                                                final InverseBindingListener listener) {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent,
                                       View view,
                                       int position,
                                       long id) {
                // Both callbacks only signal that something changed; the new value is fetched
                // afterwards through getSelectedItem.
                listener.onChange();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                listener.onChange();
            }
        });
    }
}
