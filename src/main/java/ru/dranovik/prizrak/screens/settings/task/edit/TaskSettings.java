/*
 * Backs the screen that edits a scheduled task. setTask keeps the Task and snapshots its calendar
 * hour, calendar minute, run-once flag and days. The switch, time picker and day callbacks then
 * write straight into that same Task object and send property notifications. hasChanges compares
 * the Task's current values with the snapshot. The icon and title are chosen from the task's
 * action string.
 */
package ru.dranovik.prizrak.screens.settings.task.edit;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.ListUtils;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TaskSettings extends BindingAdapters {
    /**
     * A copy is taken, so in-place edits to the task's own day list cannot shift the baseline.
     */
    private List<Integer> savedDays = new ArrayList<>();
    private Task task;
    private boolean showPicker;
    /**
     * savedType holds the calendar hour and savedDuration the calendar minute, matching what
     * getType and getDuration return.
     */
    private int savedType;
    private int savedDuration;
    /**
     * Boxed so that a null run-once value can be kept as the baseline.
     */
    private Boolean savedEnabled;

    /**
     * Pads both parts to two digits; for example, 7 and 5 give "07:05".
     */
    private String formatTime(int hour, int minute) {
        return String.format(Locale.UK, "%02d:%02d", hour, minute);
    }

    /**
     * Replaces only the left compound drawable and keeps the top, right and bottom ones. Bounds
     * are set first because setCompoundDrawables draws with the bounds already on the drawable.
     */
    public static void setDrawableLeft(TextView view, int resId) {
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), resId);

        setDrawableBounds(drawable);

        Drawable[] drawables = view.getCompoundDrawables();

        view.setCompoundDrawables(drawable, drawables[1], drawables[2], drawables[3]);
    }

    /**
     * A null drawable is skipped and is then passed on as an empty left slot.
     */
    private static void setDrawableBounds(Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public boolean getShowPicker() {
        return showPicker;
    }

    public int getDuration() {
        if (task != null) {
            return task.getCalendarMinute();
        }
        return 0;
    }

    /**
     * Returns the inverse of run-once; false when there is no task or the flag is null.
     */
    public boolean isDisabled() {
        if (task != null && task.getRunOnce() != null) {
            return !task.getRunOnce();
        }
        return false;
    }

    public List<Integer> getDays() {
        if (task != null) {
            return task.getCalendarDays();
        }
        return null;
    }

    public Task getTask() {
        return task;
    }

    /**
     * An unknown action or a null task falls back to the autolaunch icon; getTitle falls back to
     * an empty string in the same cases.
     */
    public int getIconRes() {
        if (task != null) {
            if ("StartAutolaunch".equals(task.getAction())) {
                return R.drawable.tasks_autolaunch;
            } else if ("StartHeater".equals(task.getAction())) {
                return R.drawable.tasks_heater;
            } else if ("StartPreheater".equals(task.getAction())) {
                return R.drawable.tasks_heat_n_start;
            } else if ("StartFan".equals(task.getAction())) {
                return R.drawable.tasks_vent;
            }
        }
        return R.drawable.tasks_autolaunch;
    }

    public String getTitle() {
        if (task != null) {
            if ("StartAutolaunch".equals(task.getAction())) {
                return resolveLabel(R.string.settings_task_manager_engine_start);
            } else if ("StartHeater".equals(task.getAction())) {
                return resolveLabel(R.string.settings_task_manager_heater);
            } else if ("StartPreheater".equals(task.getAction())) {
                return resolveLabel(R.string.settings_task_manager_engine_preheat_start);
            } else if ("StartFan".equals(task.getAction())) {
                return resolveLabel(R.string.settings_task_manager_ventilation);
            }
        }
        return "";
    }

    public void setDays(List<Integer> days) {
        if (task != null) {
            task.setCalendarDays(days);
        }
        // Notifies even when no task is set.
        notifyPropertyChanged(115);
    }

    /**
     * Stores the inverse of the switch. A checked switch sets run-once to false, so isDisabled
     * becomes true.
     */
    public void onSwitchChanged(CompoundButton buttonView, boolean isChecked) {
        if (task != null) {
            task.setRunOnce(!isChecked);
        }
        notifyPropertyChanged(115);
    }

    public void onTimeChanged(TimePicker view, int hour, int minute) {
        if (task != null) {
            // Stores the time as a string such as "09:30" through formatTime.
            task.setCalendarTime(formatTime(hour, minute));
        }
        notifyPropertyChanged(115);
    }

    public void setShowPicker(boolean show) {
        showPicker = show;
        notifyPropertyChanged(124);
    }

    /**
     * A null task clears the reference but keeps the old snapshot and sends no notification. Null
     * days are saved as an empty list.
     */
    public void setTask(Task task) {
        this.task = task;
        if (task != null) {
            savedType = this.task.getCalendarHour();
            savedDuration = this.task.getCalendarMinute();
            savedEnabled = this.task.getRunOnce();
            savedDays = new ArrayList<>();
            if (this.task.getCalendarDays() != null) {
                savedDays = new ArrayList<>(this.task.getCalendarDays());
            }
            notifyChange();
        }
    }

    public int getType() {
        if (task != null) {
            return task.getCalendarHour();
        }
        return 0;
    }

    /**
     * Returns at the first difference found and is false when there is no task. Days are compared
     * ignoring order, so a saved [1, 3] and a current [3, 1] count as unchanged.
     */
    public boolean hasChanges() {
        if (task != null) {
            if (savedType != task.getCalendarHour()) {
                return true;
            }
            if (savedDuration != task.getCalendarMinute()) {
                return true;
            }
            if (savedEnabled != task.getRunOnce()) {
                return true;
            }
            if (!ListUtils.sameElementsIgnoringOrder(savedDays, task.getCalendarDays())) {
                return true;
            }
        }
        return false;
    }

    public boolean isUnset() {
        // A task numbered 0 is treated the same as no task.
        return task == null || task.getNumber() == 0;
    }
}
