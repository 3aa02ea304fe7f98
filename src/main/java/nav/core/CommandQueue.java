/*
 * Buffers command batches while no receiver is attached. dispatch hands a batch straight to the
 * receiver or queues it, and attach drains the queue in arrival order, stopping if the receiver
 * detaches partway.
 */
package nav.core;

import java.util.LinkedList;
import java.util.Queue;

import nav.core.command.Command;

class CommandQueue implements Navigator {

	private CommandReceiver listener;
	private Queue<Command[]> pending = new LinkedList<>();

	@Override
	public void detach() {
		listener = null;
	}
	
	@Override
	public void attach(CommandReceiver listener) {
		this.listener = listener;
		if (listener == null) return;
		while (!pending.isEmpty()) {
			if (this.listener == null)
				break;
			dispatch(pending.poll());
		}
	}

	void dispatch(Command[] commands) {
		if (listener != null) {
				listener.handle(commands);
		} else
			pending.add(commands);
	}

}
