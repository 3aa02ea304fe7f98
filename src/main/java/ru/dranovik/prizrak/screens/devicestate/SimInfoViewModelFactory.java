package ru.dranovik.prizrak.screens.devicestate;

import inject.DependencyProvider;
import inject.FragmentFactory;
import ru.dranovik.tecapi.service.SmsCommandHandler;

/**
 * Builds SimInfoViewModel around the SmsCommandHandler taken from the given provider; reports
 * neither shared nor retained.
 */
public final class SimInfoViewModelFactory implements FragmentFactory<SimInfoViewModel> {

    @Override
    public SimInfoViewModel create(DependencyProvider dependencies) {
        SmsCommandHandler smsCommandService = getDependencies(dependencies).get(SmsCommandHandler.class);
        return new SimInfoViewModel(smsCommandService);
    }

    @Override
    public boolean isShared() {
        return false;
    }

    @Override
    public boolean isRetained() {
        return false;
    }

    @Override
    public DependencyProvider getDependencies(DependencyProvider dependencies) {
        return dependencies;
    }
}
