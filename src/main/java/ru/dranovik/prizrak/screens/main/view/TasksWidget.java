/*
 * Card that shows a task list or an empty-state text, with a progress overlay until the first data
 * arrives. Child views are looked up in onAttachedToWindow, so setTasks and setOnClickListener
 * need the view to be attached first. Each setTasks call hides the progress and rebuilds the
 * content with a fresh adapter.
 */
package ru.dranovik.prizrak.screens.main.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.dranovik.black.R;
import ru.dranovik.prizrak.screens.tasks.adapter.TaskAdapter;
import ru.dranovik.prizrak.screens.tasks.model.TaskItem;

public class TasksWidget extends LinearLayout {

    private Button editButton;
    private TextView emptyListView;

    private RecyclerView tasksList;
    private FrameLayout progressView;

    /**
     * The list is replaced by reference in setTasks, not copied.
     */
    private List<TaskItem> tasks = new ArrayList<>();

    public TasksWidget(Context context) {
        this(context, null);
    }

    public TasksWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_tasks_widget, this);
    }

    private void updateView() {
        // Progress is hidden on the first data, even when the list is empty.
        progressView.setVisibility(View.GONE);

        // A non-empty list gets a new TaskAdapter each time; an empty one shows the empty-state
        // text instead.
        if (tasks.size() > 0) {
            emptyListView.setVisibility(View.GONE);
            tasksList.setVisibility(View.VISIBLE);
            tasksList.setAdapter(new TaskAdapter(tasks));
        } else {
            emptyListView.setVisibility(View.VISIBLE);
            tasksList.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The references are resolved on attach, not after inflation; until then these fields are
        // null.
        editButton = findViewById(R.id.edit);

        tasksList = findViewById(R.id.list);
        emptyListView = findViewById(R.id.emptyList);
        progressView = findViewById(R.id.progress);
    }

    /**
     * The same listener goes on every child, so a tap anywhere in the card, including the list,
     * the empty text and the progress overlay, reaches it.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        super.setOnClickListener(l);
        editButton.setOnClickListener(l);

        tasksList.setOnClickListener(l);
        emptyListView.setOnClickListener(l);
        progressView.setOnClickListener(l);
    }

    public void setTasks(List<TaskItem> tasks) {
        this.tasks = tasks;
        updateView();
    }

}
