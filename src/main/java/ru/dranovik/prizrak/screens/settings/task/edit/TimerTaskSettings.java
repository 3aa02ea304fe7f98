/*
 * Backs the screen that edits a timer task. setTask keeps the Task and snapshots its timer period
 * and run-once flag. The radio group and time picker write the mode and period straight into the
 * Task. The period is stored in minutes and split into hours and minutes for display. The subtitle
 * depends on both the mode and the action. hasChanges compares against the snapshot but rejects a
 * periodic timer that has no period.
 */
package ru.dranovik.prizrak.screens.settings.task.edit;

import android.widget.RadioGroup;
import android.widget.TimePicker;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.common.util.BindingAdapters;
import ru.dranovik.tecapi.api.entity.telematics.Task;

public class TimerTaskSettings extends BindingAdapters {
    /**
     * Both are set only in setTask and are boxed, so null values from the task are kept as they
     * are.
     */
    private Boolean savedSingle;
    private Integer savedTime;
    private Task task;
    private boolean showTime;

    /**
     * Only the heater and fan actions return false; a null task or any other action returns true.
     */
    public Boolean getSupportsTimer() {
        if (task != null) {
            if ("StartHeater".equals(task.getAction())) {
                return false;
            }
            if ("StartFan".equals(task.getAction())) {
                return false;
            }
        }
        return true;
    }

    public boolean getShowTime() {
        return showTime;
    }

    /**
     * The period is in minutes; for example, 135 gives 2 from getHours and 15 here.
     */
    public int getMinutes() {
        if (task != null && task.getTimerPeriod() != null) {
            return task.getTimerPeriod() % 60;
        }
        return 0;
    }

    /**
     * May return null when the task's run-once flag is null, but returns false when there is no
     * task.
     */
    public Boolean getSingle() {
        if (task != null) {
            return task.getRunOnce();
        }
        return false;
    }

    public Task getTask() {
        return task;
    }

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

    /**
     * A null run-once flag takes the periodic branch. Preheater reuses the engine strings of
     * autolaunch, and an unknown action gives an empty string.
     */
    public String getSubtitle() {
        if (task != null) {
            if (task.getRunOnce() != null && task.getRunOnce()) {
                if ("StartAutolaunch".equals(task.getAction())) {
                    return resolveLabel(R.string.settings_task_manager_timer_single_header_engine);
                } else if ("StartHeater".equals(task.getAction())) {
                    return resolveLabel(R.string.settings_task_manager_timer_single_header_heater);
                } else if ("StartPreheater".equals(task.getAction())) {
                    return resolveLabel(R.string.settings_task_manager_timer_single_header_engine);
                } else if ("StartFan".equals(task.getAction())) {
                    return resolveLabel(R.string.settings_task_manager_timer_single_header_ventilation);
                }
            } else {
                if ("StartAutolaunch".equals(task.getAction())) {
                    return resolveLabel(R.string.settings_task_manager_timer_periodically_engine);
                } else if ("StartHeater".equals(task.getAction())) {
                    return resolveLabel(R.string.settings_task_manager_timer_periodically_header);
                } else if ("StartPreheater".equals(task.getAction())) {
                    return resolveLabel(R.string.settings_task_manager_timer_periodically_engine);
                } else if ("StartFan".equals(task.getAction())) {
                    return resolveLabel(R.string.settings_task_manager_timer_periodically_ventilation);
                }
            }
        }
        return "";
    }

    /**
     * A checkedId that matches neither button leaves run-once unchanged.
     */
    public void onModeChanged(RadioGroup group, int checkedId) {
        if (task != null) {
            if (checkedId == R.id.singleCheck) {
                task.setRunOnce(true);
            }
            if (checkedId == R.id.periodicallyCheck) {
                task.setRunOnce(false);
            }
        }
        // The mode also changes the subtitle, so both properties are refreshed
        notifyPropertyChanged(115);
        notifyPropertyChanged(226);
    }


    public void onTimeChanged(TimePicker view, int hour, int minute) {
        if (task != null) {
            // Inverse of getHours and getMinutes; for example, 2 hours and 15 minutes store 135.
            task.setTimerPeriod(hour * 60 + minute);
        }
        notifyPropertyChanged(115);
    }

    public void setShowTime(boolean show) {
        showTime = show;
        notifyPropertyChanged(124);
    }

    /**
     * A null task clears the reference but keeps the previous snapshot and sends no notification.
     */
    public void setTask(Task task) {
        this.task = task;
        if (this.task != null) {
            savedTime = this.task.getTimerPeriod();
            savedSingle = this.task.getRunOnce();
            notifyChange();
        }
    }

    public int getHours() {
        if (task != null && task.getTimerPeriod() != null) {
            return task.getTimerPeriod() / 60;
        }
        return 0;
    }

    public boolean hasChanges() {
        if (task != null) {
            // A periodic timer without a period is not a valid change
            if (!Boolean.TRUE.equals(task.getRunOnce()) && (task.getTimerPeriod() == null || task.getTimerPeriod() == 0)) {
                return false;
            }
            // The period is checked first, then the run-once flag; the first mismatch returns
            // true.
            if (!objectsEqual(savedTime, task.getTimerPeriod())) {
                return true;
            }
            if (savedSingle != task.getRunOnce()) {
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
