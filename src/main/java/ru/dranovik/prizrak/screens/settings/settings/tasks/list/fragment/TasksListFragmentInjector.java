package ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment;

import android.app.Application;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentInjector;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;

public final class TasksListFragmentInjector implements e_2<TasksListFragment> {

    private e_2 superInjector = new BaseFragmentInjector();

    @Override
    public void a(TasksListFragment instance, f_2 scope) {
        // Base-class fields are injected first and the fragment's own fields after them. All are
        // set before the provider returns the fragment.
        superInjector.a(instance, scope);
        instance.dataStore = scope.a(TelematicsRepository.class);
        instance.tasksViewModel = scope.a(TaskStatusViewModel.class);
        instance.application4 = scope.a(Application.class);
        instance.commandBus = scope.a(k.b.a.f_2.class);
    }
}
