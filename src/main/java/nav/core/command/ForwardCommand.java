/*
 * Carries a screen key, which FragmentNavigator opens as an activity or as a pushed fragment.
 */
package nav.core.command;

import nav.core.ScreenKey;

public class ForwardCommand extends Command {
	
	public ForwardCommand(ScreenKey key) {
		super(key);
	}

}
