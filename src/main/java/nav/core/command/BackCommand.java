package nav.core.command;

/**
 * Goes back one screen, or finishes the activity when the history is empty.
 */

public class BackCommand extends Command {
	
}
