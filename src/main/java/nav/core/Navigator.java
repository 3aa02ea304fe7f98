/*
 * Contract for attaching and detaching the receiver that handles navigation commands.
 */
package nav.core;

public interface Navigator {

	void attach(CommandReceiver listener);
	void detach();

}
