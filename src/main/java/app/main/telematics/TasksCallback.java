/*
 * Delivers seven task lists, one per parameter from created to offer, or a single empty signal.
 */
package app.main.telematics;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Task;

public interface TasksCallback {

    void onTasksLoaded(List<Task> createdTasks, List<Task> acceptedTasks, List<Task> cancelledTasks,
                       List<Task> completedTasks, List<Task> postponedTasks, List<Task> notCompletedTasks, List<Task> offerTasks);

    void onTasksEmpty();
}
