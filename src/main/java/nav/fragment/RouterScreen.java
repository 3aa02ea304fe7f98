package nav.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import nav.core.ScreenKey;

/**
 * A screen that FragmentNavigator opens: a fragment it creates, or an activity's intent.
 */
public abstract class RouterScreen extends ScreenKey {

	public Fragment createFragment() {
		return null;
	}

	public Intent createIntent(Context context) {
		return null;
	}

	public ScreenParams getParams() {
		return null;
	}
}
