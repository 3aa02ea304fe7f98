/*
 * Turns each router call into one or more navigation commands for the inherited execute; backTo
 * sends two together, so the history is cleared first and then the screen for the key replaces the
 * current one.
 */
package nav.core;

import nav.core.command.BackCommand;
import nav.core.command.BackToCommand;
import nav.core.command.ForwardCommand;
import nav.core.command.ReplaceCommand;

public class AppRouter extends Screen {
	
	public void forward(ScreenKey key) {
		// возврат к экрану с этим ключом
		execute(new BackToCommand(key));
	}
	
	public void back() {
		execute(new BackCommand());
	}
	
	public void replace(ScreenKey key) {
		execute(new ForwardCommand(key));
	}
	
	public void backTo(ScreenKey key) {
		execute(new BackToCommand(null), new ReplaceCommand(key));
	}
	
	public void newRoot(ScreenKey key) {
		execute(new ReplaceCommand(key));
	}
}
