package ru.dranovik.prizrak.screens.settings_app.settings_app.sim.select;

import ru.dranovik.prizrak.screens.settings_app.settings_app.sim.items.SimInfo;

/**
 * Callback fired when one SIM entry is picked from the list.
 */
public interface SimSelectListener {

    void onSimSelected(SimInfo simInfo);

}
