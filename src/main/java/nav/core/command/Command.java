package nav.core.command;

import nav.core.ScreenKey;

/**
 * A navigation command, with the screen it goes to, if any.
 */
public abstract class Command {

	private ScreenKey screenKey;

	public Command() {
	}

	public Command(ScreenKey screenKey) {
		this.screenKey = screenKey;
	}

	public ScreenKey getScreenKey() {
		return screenKey;
	}
}
