/*
 * Exercises the custom views in isolation: the phone mask and phone field, the day selector, the
 * three-state check box, the count-down label, the command panels and the command progress dialog.
 * Each view is built straight from a context. Listeners record into lists, and the lists are
 * compared in order, so every test also fixes the order of callbacks. Timed behaviour is driven by
 * idling Robolectric's main looper.
 */
package ru.dranovik.prizrak.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.widget.EditText;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.views.progress.CommandProgressDialog;
import ru.dranovik.tecapi.api.entity.telematics.state.DeviceState;

@RunWith(RobolectricTestRunner.class)
public class ViewsTest {
	/**
	 * The application is wrapped in the AppCompat theme, so theme attributes that the views
	 * resolve are defined.
	 */
	private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat);

	@Test
	public void phoneMaskFillsFixedCharactersWhileTypingButNotWhileDeleting() {
		// Typing 1, 2, 3 and then 4 makes the watcher insert the mask's fixed dash before the 4,
		// giving 123-4. Deleting chars 3 to 5 (the dash and the 4) leaves 123, and the watcher
		// does not put the dash back.
		EditText text = new EditText(context);
		text.addTextChangedListener(new PhoneMaskTextWatcher("###-###"));
		for (char c : "1234".toCharArray())
			text.append(String.valueOf(c));
		assertEquals("123-4", text.getText().toString());
		text.getText().delete(3, 5);
		assertEquals("123", text.getText().toString());
	}

	@Test
	public void phoneEditTextReportsEachNumberTypedButNotOneSet() {
		// By the assertions, the click alone reports "+" and each typed digit reports the number
		// so far. setPhone reports nothing, while getPhone returns the digits without formatting,
		// +7912345.
		PhoneEditText phone = new PhoneEditText(context, Robolectric.buildAttributeSet().addAttribute(android.R.attr.hint, "+_(___)___-____").build());
		List<String> heard = new ArrayList<>();
		phone.addListener((view, number) -> heard.add(number));
		phone.performClick();
		phone.append("7");
		phone.append("9");
		phone.setPhone("+7 (912) 345");
		assertEquals(Arrays.asList("+", "+7", "+79"), heard);
		assertEquals("+7912345", phone.getPhone());
	}

	@Test
	public void daysOfWeekSelectorKeepsClickedDaysSorted() {
		DaysOfWeekSelector selector = new DaysOfWeekSelector(context, null);
		// The view is constructed rather than inflated, so the framework never calls
		// onFinishInflate and the test must call it before looking up the day views.
		selector.onFinishInflate();
		List<List<Integer>> heard = new ArrayList<>();
		selector.setOnSelectionChangedListener(days -> heard.add(new ArrayList<>(days)));
		selector.findViewById(R.id.selectionDay5).performClick();
		selector.findViewById(R.id.selectionDay2).performClick();
		selector.findViewById(R.id.selectionDay5).performClick();
		// Each click toggles one day, and the listener receives the whole selection sorted: 5
		// gives [5], 2 gives [2, 5], and 5 again gives [2].
		assertEquals(Arrays.asList(Arrays.asList(5), Arrays.asList(2, 5), Arrays.asList(2)), heard);
		assertTrue(selector.findViewById(R.id.selectionDay2).isSelected());
		assertFalse(selector.findViewById(R.id.selectionDay5).isSelected());
	}

	@Test
	public void triStateBoxTurnsOnFromMixedAndOffFromOnWhenClicked() {
		CheckBoxTriStates box = new CheckBoxTriStates(context, null);
		List<Integer> heard = new ArrayList<>();
		CheckBoxTriStates.setOnStateListener(box, () -> heard.add(CheckBoxTriStates.getState(box)));
		// Starting from state -1, the first click gives 1 and the second gives 0. The listener
		// reports the new state after each click.
		CheckBoxTriStates.setState(box, -1);
		box.performClick();
		box.performClick();
		assertEquals(Arrays.asList(1, 0), heard);
		assertFalse(CheckBoxTriStates.isChecked(box));
	}

	@Test
	public void countDownTextViewCountsDownDisabledThenShowsDone() {
		// millisInFuture is read from the attribute set. The view stays disabled while it counts:
		// 2.5 s into the 3 s count it reads 1, and after a further second it reads Done and is
		// enabled.
		CountDownTextView view = new CountDownTextView(context, Robolectric.buildAttributeSet().addAttribute(R.attr.millisInFuture, "3000").build());
		assertFalse(view.isEnabled());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
		assertEquals("1", view.getText().toString());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals("Done", view.getText().toString());
		assertTrue(view.isEnabled());
	}

	@Test
	public void panelButtonsReportTheCommandPressed() {
		PanelPrizrak panel = new PanelPrizrak(context, null);
		panel.onFinishInflate();
		List<String> heard = new ArrayList<>();
		panel.setListener(new PanelPrizrak.PanelListener() {
			public void onAnimationFinished() { }
			public void onSearchChanged(boolean value) { heard.add("search " + value); }
			public void onMainClick() { heard.add("main"); }
			public void onGuardChanged(boolean on) { heard.add("guard " + on); }
			public void onSensorsChanged(boolean on) { heard.add("sensors " + on); }
			public void onDvrChanged(boolean on) { heard.add("dvr " + on); }
			public void onTrunkChanged(boolean open) { heard.add("trunk " + open); }
			public void onValetChanged(boolean on) { heard.add("valet " + on); }
			public void onClose() { heard.add("close"); }
		});
		// Each button is reached through its inner R.id.button. The listener hears exactly one
		// call per click, in click order, and the close view reports through onClose.
		panel.setDeviceState(new Gson().fromJson("{\"guard\":\"SafeGuardOn\"}", DeviceState.class));
		for (int id : new int[] {R.id.guard, R.id.guardOn, R.id.guardOff, R.id.valet})
			panel.findViewById(id).findViewById(R.id.button).performClick();
		panel.findViewById(R.id.close).performClick();
		assertEquals(Arrays.asList("guard true", "guard false", "guard true", "valet false", "close"), heard);
	}

	/** A car's state without an autolaunch stop condition, its engine's temperature given. */
	@Test
	public void comfortPanelsTakeAStateWithoutAStopCondition() {
		// Nothing is asserted; the test passes as long as setDeviceState does not throw on either
		// state.
		PanelComfortCold cold = new PanelComfortCold(context, null);
		cold.onFinishInflate();
		cold.setDeviceState(new Gson().fromJson("{\"engine_temp\":90}", DeviceState.class));
		PanelComfortHeat heat = new PanelComfortHeat(context, null);
		heat.onFinishInflate();
		heat.setDeviceState(new Gson().fromJson("{\"autolaunch\":\"EnabledStarted\",\"engine_temp\":90}", DeviceState.class));
	}

	/** A command started while an earlier one still runs gets the whole of its own timeout. */
	@Test
	public void aNewCommandTimesOutOnlyAfterItsOwnTimeout() {
		// Timeline: GuardOn starts at 0 s and GuardOff at 30 s. At 40 s GuardOff is still the
		// current command, and by 70 s it has cleared, so the timeout counts from the newest
		// command.
		CommandProgressDialog dialog = new CommandProgressDialog(context, null);
		dialog.onCommandStarted("GuardOn");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		dialog.onCommandStarted("GuardOff");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals("GuardOff", dialog.getCommand());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(null, dialog.getCommand());
	}
}
