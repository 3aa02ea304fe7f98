package nav.core.command;

import nav.core.ScreenKey;

/**
 * Goes back to the last occurrence of the given key in the history.
 * If the key is null or not in the history, the whole history is cleared.
 */

public class BackToCommand extends Command {
	
	/**
	 * When the key is absent from the history, it must be a RouterScreen.
	 */
	public BackToCommand(ScreenKey key) {
		super(key);
	}

}
