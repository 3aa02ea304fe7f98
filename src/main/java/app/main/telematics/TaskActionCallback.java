/*
 * Delivers a boolean status with a task, or an empty signal.
 */
package app.main.telematics;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public interface TaskActionCallback {

    void onTaskAction(boolean status, Task task);

    void onTaskActionEmpty();
}
