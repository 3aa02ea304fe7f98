package ru.dranovik.prizrak;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Factory that builds App and fills its fields through AppMemberInjector.
 */
public final class AppInjector implements Factory<App>
{
    private MemberInjector<App> injector;

    public AppInjector()
    {
        injector = new AppMemberInjector();
    }

    @Override
    public App a(Scope provider)
    {
        // d returns the scope unchanged, so injection uses the caller's scope as given.
        provider = d(provider);
        App obj = new App();
        injector.inject(obj, provider);
        return obj;
    }

    @Override
    public boolean b()
    {
        return false;
    }

    @Override
    public boolean c()
    {
        return false;
    }

    @Override
    public Scope d(Scope dependencyProvider)
    {
        return dependencyProvider;
    }
}
