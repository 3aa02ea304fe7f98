/*
 * Fills TaskTimerFormFragment's @Inject fields from a Toothpick scope: the shared control-service
 * injector runs first for inherited members, then TimerTaskSettings and TelematicsRepository come
 * from the same scope.
 */
package ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;

public final class TaskTimerFormFragmentInjector implements MemberInjector<TaskTimerFormFragment> {
    private MemberInjector baseInjector;

    public TaskTimerFormFragmentInjector() {
        baseInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void inject(TaskTimerFormFragment target, Scope provider) {
        baseInjector.inject(target, provider);
        // Direct assignment needs these fields non-private and in this package.
        target.viewModel = provider.getInstance(ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettings.class);
        target.repository = provider.getInstance(TelematicsRepository.class);
    }
}
