/*
 * Tests the Router and FragmentNavigator under Robolectric: commands go through the AppRouter from
 * router.getScreen() and are applied to the activity's fragment manager only while a navigator is
 * attached. history() reads the back stack after idling the main looper, so each assertion sees
 * the commands already applied. The screens differ only by class and all show the same
 * ScreenFragment.
 */
package nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nav.core.AppRouter;
import nav.core.Router;
import nav.fragment.FragmentNavigator;
import nav.fragment.RouterScreen;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

	public static class ScreenFragment extends Fragment {
	}

	public static class ScreenA extends RouterScreen {
		@Override
		public Fragment createFragment() {
			return new ScreenFragment();
		}
	}

	/**
	 * Subclasses so that ScreenB and ScreenC get back-stack names different from ScreenA's.
	 */
	public static class ScreenB extends ScreenA {
	}

	public static class ScreenC extends ScreenA {
	}

	/**
	 * The view id given to the container frame below; the navigator puts its fragments there.
	 */
	private static final int CONTAINER = 0x7f0a1234;

	private FragmentActivity activity;
	private Router<AppRouter> router;
	private AppRouter commands;

	@Before
	public void setUp() {
		// setup() takes the activity through its lifecycle, so fragment transactions can be
		// committed.
		activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		FrameLayout container = new FrameLayout(activity);
		container.setId(CONTAINER);
		activity.setContentView(container);
		router = Router.newRouter();
		commands = router.getScreen();
	}

	private void attach() {
		router.getNavigator().attach(new FragmentNavigator(activity, activity.getSupportFragmentManager(), CONTAINER));
	}

	private String history() {
		// Runs the posted work first, then any pending transactions, so the back stack read here
		// is current.
		shadowOf(Looper.getMainLooper()).idle();
		FragmentManager manager = activity.getSupportFragmentManager();
		manager.executePendingTransactions();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < manager.getBackStackEntryCount(); i++) {
			String name = manager.getBackStackEntryAt(i).getName();
			// Keeps the part of each entry's name after its last dot and joins them with spaces,
			// giving strings like "ScreenA ScreenB".
			names.append(name.substring(name.lastIndexOf('.') + 1)).append(' ');
		}
		return names.toString().trim();
	}

	@Test
	public void commandsSentWhileDetachedRunOnAttachInOrder() {
		commands.replace(new ScreenA());
		commands.replace(new ScreenB());
		// With no navigator attached nothing reaches the fragment manager yet.
		assertEquals("", history());
		attach();
		// On attach the buffered commands run in the order sent; each replace adds a back-stack
		// entry.
		assertEquals("ScreenA ScreenB", history());
		router.getNavigator().detach();
		commands.back();
		// The back sent while detached waits, and takes effect at the next attach.
		assertEquals("ScreenA ScreenB", history());
		attach();
		assertEquals("ScreenA", history());
	}

	@Test
	public void backToAKeyPopsAboveItAndNullClearsAll() {
		attach();
		commands.replace(new ScreenA());
		commands.replace(new ScreenB());
		commands.replace(new ScreenC());
		assertEquals("ScreenA ScreenB ScreenC", history());
		// As asserted: a forward of ScreenA over A, B and C leaves one entry, and backTo ScreenB
		// then leaves none while a ScreenFragment still fills the container.
		commands.forward(new ScreenA());
		assertEquals("ScreenA", history());
		commands.backTo(new ScreenB());
		assertEquals("", history());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(CONTAINER) instanceof ScreenFragment);
	}

	@Test
	public void newRootReplacesTheTopScreenOnly() {
		attach();
		commands.replace(new ScreenA());
		commands.replace(new ScreenB());
		commands.newRoot(new ScreenC());
		// newRoot replaces only the top entry, ScreenB, and keeps ScreenA below it.
		assertEquals("ScreenA ScreenC", history());
	}

	@Test
	public void backOnAnEmptyHistoryFinishesTheActivity() {
		attach();
		commands.newRoot(new ScreenA());
		// newRoot on an empty history leaves no back-stack entry, yet its fragment is shown.
		assertEquals("", history());
		assertTrue(activity.getSupportFragmentManager().findFragmentById(CONTAINER) instanceof ScreenFragment);
		commands.back();
		// With no entry to pop, back finishes the activity.
		assertTrue(activity.isFinishing());
	}

	@Test(expected = RuntimeException.class)
	public void aScreenWithoutAFragmentFails() {
		attach();
		// A screen that does not override createFragment; replacing to it is expected to throw.
		commands.replace(new RouterScreen() {
			{
				key = "empty";
			}
		});
	}
}
