/*
 * Fills the fields of TasksListFragment from a scope: first the inherited fields through the base
 * fragment injector, then the repository, view model, application and router that the fragment
 * reads directly.
 */
package ru.dranovik.prizrak.screens.settings.settings.tasks.list.fragment;

import nav.core.AppRouter;
import toothpick.Scope;
import toothpick.MemberInjector;
import android.app.Application;

import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.tasks.model.TaskStatusViewModel;

public final class TasksListFragmentInjector implements MemberInjector<TasksListFragment> {

    private MemberInjector superInjector = new ControlServiceFragmentMembersInjector();

    @Override
    public void inject(TasksListFragment instance, Scope scope) {
        // Runs first so the base class fields are in place before this fragment's own fields.
        superInjector.inject(instance, scope);
        instance.dataStore = scope.getInstance(TelematicsRepository.class);
        instance.tasksViewModel = scope.getInstance(TaskStatusViewModel.class);
        instance.application4 = scope.getInstance(Application.class);
        // The router must be set before any button or row opens a form.
        instance.commandBus = scope.getInstance(AppRouter.class);
    }
}
