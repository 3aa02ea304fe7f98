/*
 * Builds fixed lists of SettingOption choices for day counts, hour counts, service modes and
 * allowed/prohibited, and shows such a list as rows bound to an OptionListener. Each factory marks
 * as enabled the option whose value equals the given current selection, using equalsNullSafe.
 * Callers pass a factory's list to the constructor; every row uses the same item layout.
 */
package ru.dranovik.prizrak.screens.settingsoptions;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.swipe.adapter.BindingViewHolder;
import ru.dranovik.prizrak.screens.swipe.adapter.ObjectListAdapter;

public class SettingOptions extends ObjectListAdapter {

	private OptionListener listener;

	public SettingOptions(OptionListener listener, List<SettingOption> items) {
		// The list is handed over as an array copy, and the raw types let a list of any value type
		// through.
		super(items.toArray());
		this.listener = listener;
	}

	public static List<SettingOption> daysOptions(Context context, Integer selectedDays) {

		// Six options in fixed order; with selectedDays 89 only the third is enabled, while null
		// or a value not listed, such as 30, leaves none enabled.
		List<SettingOption> list = new ArrayList<>();

		list.add(new SettingOption(
				equalsNullSafe(selectedDays, 29),
				context.getString(R.string.a_29_days),
				29
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedDays, 44),
				context.getString(R.string.a_44_days),
				44
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedDays, 89),
				context.getString(R.string.a_89_days),
				89
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedDays, 119),
				context.getString(R.string.a_119_days),
				119
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedDays, 179),
				context.getString(R.string.a_179_days),
				179
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedDays, 0),
				context.getString(R.string.a_0_days),
				0
		));
		return list;
	}

	public static List<SettingOption> hoursOptions(Context context, Integer selectedHours) {

		// Same scheme as daysOptions with values 1, 2, 4, 8, 24 and 0; selectedHours 24 enables
		// only the fifth option.
		List<SettingOption> list = new ArrayList<>();

		list.add(new SettingOption(
				equalsNullSafe(selectedHours, 1),
				context.getString(R.string.b_1_hour),
				1
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedHours, 2),
				context.getString(R.string.b_2_hours),
				2
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedHours, 4),
				context.getString(R.string.b_4_hours),
				4
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedHours, 8),
				context.getString(R.string.b_8_hours),
				8
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedHours, 24),
				context.getString(R.string.b_24_hours),
				24
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedHours, 0),
				context.getString(R.string.b_0_hours),
				0
		));

		return list;
	}

	public static List<SettingOption> serviceOptions(Context context, String selectedService) {
		// Matching uses String.equals, so it is case sensitive: "autoreg" enables nothing.
		List<SettingOption> list = new ArrayList<>();

		list.add(new SettingOption(
				equalsNullSafe(selectedService, "Single1"),
				context.getString(R.string.single_1),
				"Single1"
		));

		list.add(new SettingOption(
				equalsNullSafe(selectedService, "Single2"),
				context.getString(R.string.single_2),
				"Single2"
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedService, "AutoReg"),
				context.getString(R.string.auto_reg),
				"AutoReg"
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedService, "AutoSim1"),
				context.getString(R.string.auto_sim1),
				"AutoSim1"
		));
		list.add(new SettingOption(
				equalsNullSafe(selectedService, "AutoSim2"),
				context.getString(R.string.auto_sim2),
				"AutoSim2"
		));
		return list;
	}

	/**
	 * Two nulls count as equal and one null never equals a value; otherwise values compare by
	 * equals, so an Integer 29 matches the literal 29 once it is autoboxed.
	 */
	private static boolean equalsNullSafe(Object a, Object b) {
		if ((a == null) || (b == null)) {
			return a == b;
		}
		return a.equals(b);
	}

	public static List<SettingOption> booleanOptions(Context context, Boolean selected) {
		// A null selected enables neither option, since both candidates are non-null.
		List<SettingOption> list = new ArrayList<>();

		list.add(new SettingOption(
				equalsNullSafe(selected, true),
				context.getString(R.string.allowed),
				true
		));
		list.add(new SettingOption(
				equalsNullSafe(selected, false),
				context.getString(R.string.prohibited),
				false
		));
		return list;
	}

	@Override
	protected void bindItem(BindingViewHolder holder, int position, List payloads) {
		super.bindItem(holder, position, payloads);
		// 25 is the binding variable id the option listener is bound to
		holder.binding.setVariable(25, listener);
	}

	@Override
	public int getItemLayout(int position) {
		return R.layout.item_setting;
	}
}
