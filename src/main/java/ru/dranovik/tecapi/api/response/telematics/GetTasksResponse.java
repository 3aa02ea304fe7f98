/*
 * Response whose task_array key is read into a list of Task objects; getTasks returns null when
 * the key is absent.
 */
package ru.dranovik.tecapi.api.response.telematics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import ru.dranovik.tecapi.api.entity.telematics.Task;
import ru.dranovik.tecapi.api.response.base.BaseResponse;

public class GetTasksResponse extends BaseResponse {

	@SerializedName("task_array")
	private List<Task> tasks = null;

	public List<Task> getTasks() {
		return tasks;
	}

}
