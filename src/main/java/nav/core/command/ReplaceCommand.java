package nav.core.command;

import nav.core.ScreenKey;

/**
 * Replaces the current screen with the given one.
 */

public class ReplaceCommand extends Command {
	
	/**
	 * The key must be a RouterScreen because FragmentNavigator casts it.
	 */
	public ReplaceCommand(ScreenKey key) {
		super(key);
	}

}
