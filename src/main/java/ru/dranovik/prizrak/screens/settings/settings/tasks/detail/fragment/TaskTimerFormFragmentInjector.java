package ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment;

import core.telematics.control.data.device.DeviceRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;

public final class TaskTimerFormFragmentInjector implements e_2<TaskTimerFormFragment> {
    private e_2 baseInjector;

    public TaskTimerFormFragmentInjector() {
        baseInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void a(TaskTimerFormFragment target, f_2 provider) {
        // Inherited members are injected first, then this class's two fields.
        baseInjector.a(target, provider);
        target.viewModel = provider.a(ru.dranovik.prizrak.screens.settings.task.edit.TimerTaskSettings.class);
        target.repository = provider.a(DeviceRepository.class);
    }
}
