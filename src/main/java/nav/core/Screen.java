package nav.core;

import nav.core.command.Command;

/**
 * Sends navigation commands to the Navigator it holds; the commands wait there while no
 * CommandReceiver is attached.
 */
public abstract class Screen {

	private final CommandQueue queue = new CommandQueue();

	Navigator navigator() {
		return queue;
	}

	protected void execute(Command... commands) {
		queue.dispatch(commands);
	}
}
