package nav.core;

import nav.core.command.Command;

/**
 * Executes the navigation commands that a Navigator dispatches.
 */
public interface CommandReceiver {

	void handle(Command[] commands);
}
