/*
 * Wraps a Task for the task list and derives its icon, title, day labels and time texts from
 * Application resources. The two factories keep only Schedule and Timer tasks, and fromAll also
 * drops tasks whose enabled flag is false. Text getters read the wrapped task on each call, so
 * they reflect its current values.
 */
package ru.dranovik.prizrak.screens.tasks.model;

import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.core.CarAvatars;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TaskItem extends BindingAdapters {

    /**
     * The default Task is always replaced, because the only constructor assigns task.
     */
    private Task task = new Task();
    private boolean enabled = true;
    private Context context;

    private TaskItem(Application context, Task task) {
        this.context = context;
        this.task = task;
    }

    /**
     * A null or empty list gives an empty result; tasks of other types are skipped.
     */
    public static List<TaskItem> fromSchedules(Application context, List<Task> tasks) {
        List<TaskItem> list = new ArrayList<>();
        if (tasks != null && !tasks.isEmpty()) {
            for (Task task : tasks) {
                if ("Schedule".equals(task.getType()) || "Timer".equals(task.getType())) {
                    list.add(new TaskItem(context, task));
                }
            }
        }
        return list;
    }

    /**
     * Concatenates the four lists in argument order, so output keeps that order; a null list
     * throws in addAll.
     */
    public static List<TaskItem> fromAll(Application context, List<Task> schedules, List<Task> timerOnce, List<Task> timers, List<Task> timerDisabled) {
        List<Task> tasks = new ArrayList<>();
        tasks.addAll(schedules);
        tasks.addAll(timerOnce);
        tasks.addAll(timers);
        tasks.addAll(timerDisabled);

        List<TaskItem> list = new ArrayList<>();
        if (!tasks.isEmpty()) {
            for (Task task : tasks) {
                // Tasks from timerDisabled are kept only if their enabled flag is true.
                if (("Schedule".equals(task.getType()) || "Timer".equals(task.getType())) && task.getEnabled()) {
                    list.add(new TaskItem(context, task));
                }
            }
        }
        return list;
    }

    private String formatDays(List<Integer> days) {
        String result = "";
        if (days != null && !days.isEmpty()) {
            // Sorts the task's own day list in place, so the caller's list order changes too.
            Collections.sort(days);
            int counter = 0;
            for (Integer day : days) {
                if (day != null && day >= 1 && day <= 7) {
                    // Looks up a string resource named days_N for each day 1 to 7; days whose
                    // lookup gives no positive id are skipped.
                    int idraw = CarAvatars.getResourceId(context, "days_" + day, "string");
                    if (idraw > 0) {
                        result += resolveLabel(idraw) + " ";
                        counter++;
                        // An extra space goes after the third label, so days 1, 2, 3, 5 give "L1
                        // L2 L3  L5" with a double gap; trim removes only the trailing space.
                        if (counter == 3) {
                            result += " ";
                        }
                    }
                }
            }
        }
        return result.trim();
    }

    public String getDaysText() {
        return formatDays(getTask().getCalendarDays());
    }

    public String getTimePeriodText() {
        // The period is treated as minutes and split: 135 gives hour 2 and min 15.
        int min = getTask().getTimerPeriod() % 60;
        int hour = getTask().getTimerPeriod() / 60;
        return context.getResources().getString(R.string.settings_task_manager_timer_time_period_info, hour, min);
    }

    public String getTimeBeforeText() {
        // A disabled task gives an empty before-text; the after-text below formats the same start
        // value whatever the enabled flag.
        if (getTask().getEnabled()) {
            int min = getTask().getTimerPeriodStart() % 60;
            int hour = getTask().getTimerPeriodStart() / 60;
            return context.getResources().getString(R.string.settings_task_manager_timer_time_before_info, hour, min);
        } else {
            return "";
        }
    }

    public String getTimeAfterText() {
        int min = getTask().getTimerPeriodStart() % 60;
        int hour = getTask().getTimerPeriodStart() / 60;
        return context.getResources().getString(R.string.settings_task_manager_timer_time_after_info, hour, min);
    }

    public Task getTask() {
        return task;
    }


    /**
     * A null task or an unknown action falls back to the autolaunch icon.
     */
    public int getIconRes() {
        if (getTask() != null) {
            if ("StartAutolaunch".equals(getTask().getAction())) {
                return R.drawable.tasks_autolaunch;
            } else if ("StartHeater".equals(getTask().getAction())) {
                return R.drawable.tasks_heater;
            } else if ("StartPreheater".equals(getTask().getAction())) {
                return R.drawable.tasks_heat_n_start;
            } else if ("StartFan".equals(getTask().getAction())) {
                return R.drawable.tasks_vent;
            }
        }
        return R.drawable.tasks_autolaunch;
    }

    public String getTitle() {
        // Unknown actions give an empty title, unlike getIconRes, which has a fallback.
        if (getTask() != null) {
            if ("StartAutolaunch".equals(getTask().getAction())) {
                return resolveLabel(R.string.settings_task_manager_engine_start);
            } else if ("StartHeater".equals(getTask().getAction())) {
                return resolveLabel(R.string.settings_task_manager_heater);
            } else if ("StartPreheater".equals(getTask().getAction())) {
                return resolveLabel(R.string.settings_task_manager_engine_preheat_start);
            } else if ("StartFan".equals(getTask().getAction())) {
                return resolveLabel(R.string.settings_task_manager_ventilation);
            }
        }
        return "";
    }
}
