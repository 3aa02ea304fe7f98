/*
 * Delivers a single task, or signals that none was returned.
 */
package app.main.telematics;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public interface TaskCallback {

    void onTask(Task task);

    void onTaskEmpty();
}
