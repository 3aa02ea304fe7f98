package ru.dranovik.prizrak.screens.f3.b.sim.select;

import ru.dranovik.prizrak.screens.f3.b.sim.items.SimInfo;

public interface SimSelectListener {

    /**
     * Receives the SimInfo of the row the user picked.
     */
    void onSimSelected(SimInfo simInfo);

}
