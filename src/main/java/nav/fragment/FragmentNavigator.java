/*
 * Executes command batches against a fragment container, keeping a list of back-stack names in
 * step with the FragmentManager. Each handle call first flushes pending transactions and rebuilds
 * that list, then dispatches the commands in order. A failure in any command goes to
 * onCommandError, which rethrows by default. Forward and replace start an activity when the screen
 * supplies an Intent and otherwise swap the fragment in containerId; back and backTo pop the back
 * stack. Protected hooks let subclasses add transitions, activity options and handling for missing
 * screens.
 */
package nav.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

import nav.core.CommandReceiver;
import nav.core.ScreenKey;
import nav.core.command.BackCommand;
import nav.core.command.BackToCommand;
import nav.core.command.Command;
import nav.core.command.ForwardCommand;
import nav.core.command.ReplaceCommand;

public class FragmentNavigator implements CommandReceiver {

	/**
	 * Back-stack entry names, oldest first; rebuilt from the FragmentManager at the start of every
	 * handle call.
	 */
	protected LinkedList<String> history;
	protected final Activity activity;
	protected final FragmentManager fragmentManager;
	protected final int containerId;

	public FragmentNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
		this.activity = activity;
		this.fragmentManager = fragmentManager;
		this.containerId = containerId;
	}

	protected void onActivityMissing(RouterScreen screenKey, Intent intent) {
	}

	/**
	 * Rethrowing leaves the loop in handle, so the remaining commands in the batch are skipped;
	 * override this to log and continue.
	 */
	protected void onCommandError(Command command, RuntimeException e) {
		throw e;
	}

	protected void onScreenMissing(RouterScreen screenKey) {
	}

	/**
	 * A non-null fragment replaces whatever occupies containerId; when both params and fragment
	 * are null, it throws IllegalArgumentException naming the key.
	 */
	private void addFragment(FragmentTransaction fragmentTransaction, RouterScreen screenKey, ScreenParams screenParams, Fragment fragment) {
		if (screenParams != null) {
			// screen params are not supported
			throw null;
		} else if (fragment != null) {
			fragmentTransaction.replace(containerId, fragment);
		} else throw new IllegalArgumentException("Either 'params' or 'fragment' shouldn't be null for " + screenKey.getKey());
	}

	private void clearHistory() {
		// Flag 1 is POP_BACK_STACK_INCLUSIVE; with a null name it pops every entry, leaving only a
		// fragment that was committed without addToBackStack.
		fragmentManager.popBackStack(null, 1);
		history.clear();
	}

	private void forwardFragment(Command command, RouterScreen screenKey, ScreenParams params, Fragment fragment) {
		String nextTag = screenKey.getKey();
		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
		Fragment currentFragment = fragmentManager.findFragmentById(containerId);
		// The hook runs before the replace, so animations or shared elements it sets apply to this
		// same transaction.
		onFragmentTransition(command, currentFragment, fragment, fragmentTransaction);
		addFragment(fragmentTransaction, screenKey, params, fragment);
		// The key becomes both the back-stack name and the new tail of history, so the two stay in
		// step.
		fragmentTransaction.addToBackStack(nextTag).commit();
		history.add(nextTag);
	}

	private void startActivityOrFallback(RouterScreen screenKey, Intent intent, Bundle options) {
		// resolveActivity is null when nothing can handle the intent; the hook runs instead of
		// startActivity throwing ActivityNotFoundException.
		if (intent.resolveActivity(activity.getPackageManager()) != null) {
			activity.startActivity(intent, options);
		} else {
			onActivityMissing(screenKey, intent);
		}
	}

	private void initHistory() {
		history = new LinkedList<>();
		int backStackCount = fragmentManager.getBackStackEntryCount();
		// Example: entries named A, B and C give history [A, B, C].
		for (int i = 0; i < backStackCount; i++) {
			history.add(fragmentManager.getBackStackEntryAt(i).getName());
		}
	}

	@Override
	public void handle(Command[] commands) {
		// Flushes earlier commits so that getBackStackEntryCount includes them before history is
		// rebuilt.
		fragmentManager.executePendingTransactions();
		initHistory();
		for (Command command : commands) {
			try {
				dispatchCommand(command);
			} catch (RuntimeException e) {
				onCommandError(command, e);
			}
		}
	}

	/**
	 * Any Command that is none of these four types is ignored.
	 */
	protected void dispatchCommand(Command command) {
		if (command instanceof ForwardCommand) {
			handleForward((ForwardCommand) command);
		} else if (command instanceof ReplaceCommand) {
			handleReplace((ReplaceCommand) command);
		} else if (command instanceof BackToCommand) {
			handleBackTo((BackToCommand) command);
		} else if (command instanceof BackCommand) {
			handleBack();
		}
	}

	protected void finishActivity() {
		activity.finish();
	}

	protected Fragment createFragment(RouterScreen screenKey) {
		Fragment fragment = screenKey.createFragment();
		if (fragment == null) {
			onScreenMissing(screenKey);
			// Throws after the hook, so the batch stops unless onCommandError is overridden.
			throw new RuntimeException("Can't create a screen: " + screenKey.getKey());
		}
		return fragment;
	}

	protected void handleBack() {
		if (history.size() > 0) {
			fragmentManager.popBackStack();
			history.removeLast();
		} else {
			// An empty history means only the root fragment is left, so back ends the activity.
			finishActivity();
		}
	}

	protected void handleBackTo(BackToCommand command) {
		ScreenKey screenKey = command.getScreenKey();
		if (screenKey == null) {
			clearHistory();
		} else {
			String key = screenKey.getKey();
			// lastIndexOf matches the last entry with this key, as popBackStack does.
			int index = history.lastIndexOf(key);
			int size = history.size();
			if (index != -1) {
				// Example: history [A, B, C, D] with key B gives index 1, size 4 and stepBack 3,
				// so two removals leave [A, B], matching the non-inclusive pop below.
				int stepBack = size - index;
				for(int i = 1 ; i < stepBack ; i++) {
					history.removeLast();
				}
				fragmentManager.popBackStack(key, 0);
			} else {
				// When the key is absent, the default handleNewScreen clears the whole history.
				handleNewScreen((RouterScreen) command.getScreenKey());
			}
		}
	}

	protected void handleForward(ForwardCommand command) {
		RouterScreen screenKey = (RouterScreen) command.getScreenKey();
		// A non-null intent means the screen is shown as an activity; otherwise it goes into the
		// fragment container.
		Intent intent = screenKey.createIntent(activity);
		if (intent != null) {
			Bundle options = createOptions(command, intent);
			startActivityOrFallback(screenKey, intent, options);
		} else {
			handleForwardFragment(command);
		}
	}

	protected void handleForwardFragment(ForwardCommand command) {
		RouterScreen screenKey = (RouterScreen) command.getScreenKey();
		ScreenParams screenParams = screenKey.getParams();
		// A fragment is created only when the screen has no params.
		Fragment fragment = (screenParams == null) ? createFragment(screenKey) : null;
		forwardFragment(command, screenKey, screenParams, fragment);
	}

	protected void handleNewScreen(RouterScreen screenKey) {
		clearHistory();
	}

	protected Bundle createOptions(Command command, Intent intent) {
		// No activity options by default; override to pass a transition bundle to startActivity.
		return null;
	}

	protected void handleReplace(ReplaceCommand command) {
		RouterScreen screenKey = (RouterScreen) command.getScreenKey();
		Intent intent = screenKey.createIntent(activity);
		if (intent != null) {
			Bundle options = createOptions(command, intent);
			startActivityOrFallback(screenKey, intent, options);
			// The current activity finishes even when no activity could be resolved for the
			// intent.
			activity.finish();
		} else {
			handleReplaceFragment(command);
		}
	}

	protected void handleReplaceFragment(ReplaceCommand command) {
		RouterScreen screenKey = (RouterScreen) command.getScreenKey();
		ScreenParams screenParams = screenKey.getParams();
		Fragment fragment = (screenParams == null) ? createFragment(screenKey) : null;
		// Example: history [A, B] becomes [A] after the pop, and pushing C gives [A, C].
		if (history.size() > 0) {
			fragmentManager.popBackStack();
			history.removeLast();
			forwardFragment(command, screenKey, screenParams, fragment);
		} else {
			// empty content, do not pop backstack, but just replace the current fragment
			FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

			Fragment currentFragment = fragmentManager.findFragmentById(containerId);
			onFragmentTransition(command, currentFragment, fragment, fragmentTransaction);
			addFragment(fragmentTransaction, screenKey, screenParams, fragment);
			// Committed without addToBackStack, so the root fragment is swapped and history stays
			// empty.
			fragmentTransaction.commit();
		}
	}

	/**
	 * Does nothing by default; subclasses can set animations on the transaction here.
	 */
	protected void onFragmentTransition(Command command, Fragment currentFragment, Fragment nextFragment, FragmentTransaction fragmentTransaction) {
	}

}
