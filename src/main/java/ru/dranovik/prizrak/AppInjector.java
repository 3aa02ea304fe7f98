/*
 * Toothpick factory that creates an App with new and then fills its fields with an
 * AppMemberInjector, resolving them against the scope it is given. Both annotation flags return
 * false, so the factory reports App as neither scoped nor a singleton within a scope.
 */
package ru.dranovik.prizrak;

import toothpick.Factory;
import toothpick.MemberInjector;
import toothpick.Scope;

public final class AppInjector implements Factory<App>
{
    private MemberInjector<App> injector;

    public AppInjector()
    {
        injector = new AppMemberInjector();
    }

    @Override
    public App createInstance(Scope provider)
    {
        // getTargetScope returns the scope unchanged, so injection uses the caller's scope as given.
        provider = getTargetScope(provider);
        App obj = new App();
        injector.inject(obj, provider);
        return obj;
    }

    @Override
    public boolean hasScopeAnnotation()
    {
        return false;
    }

    @Override
    public boolean hasProvidesSingletonInScopeAnnotation()
    {
        return false;
    }

    @Override
    public Scope getTargetScope(Scope dependencyProvider)
    {
        return dependencyProvider;
    }
}
