package ru.dranovik.prizrak.screens;

import nav.fragment.RouterScreen;
import androidx.fragment.app.Fragment;

import ru.dranovik.prizrak.screens.map.fragment.MapFragment;

/**
 * Opens the map either for one object or in a general mode set by two flags.
 */
public class MapScreen extends RouterScreen {

	long objectId;
	boolean flagOne;
	boolean flagTwo;

	public MapScreen(boolean flagOne, boolean flagTwo) {

		// Zero id makes createFragment() take the flag branch.
		objectId = 0;
		this.flagOne = flagOne;
		this.flagTwo = flagTwo;
	}

	public MapScreen(long objectId) {

		this.objectId = objectId;
		// These defaults only apply if objectId is not positive, since a positive id ignores both
		// flags.
		flagOne = true;
		flagTwo = false;
	}

	@Override
	public Fragment createFragment() {

		// a positive id opens the map for that object
		if (objectId > 0) {
			return MapFragment.newTripsInstance(objectId);
		} else {
			// Zero or negative ids land here too; MapScreen(0) gives newInstance(true, false).
			return MapFragment.newInstance(flagOne, flagTwo);
		}
	}

}
