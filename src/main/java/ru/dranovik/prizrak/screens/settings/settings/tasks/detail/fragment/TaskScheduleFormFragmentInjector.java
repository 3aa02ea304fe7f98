package ru.dranovik.prizrak.screens.settings.settings.tasks.detail.fragment;

import core.telematics.control.data.device.DeviceRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;

public final class TaskScheduleFormFragmentInjector implements e_2<TaskScheduleFormFragment> {
    private e_2 baseInjector;

    public TaskScheduleFormFragmentInjector() {
        baseInjector = new ControlServiceFragmentMembersInjector();
    }

    @Override
    public void a(TaskScheduleFormFragment target, f_2 provider) {
        // Inherited members are injected before this class's own two fields.
        baseInjector.a(target, provider);
        target.viewModel = provider.a(ru.dranovik.prizrak.screens.settings.task.edit.TaskSettings.class);
        target.repository = provider.a(DeviceRepository.class);
    }
}
