package ru.dranovik.prizrak;

import ru.dranovik.prizrak.core.WidgetMigration;
import ru.dranovik.prizrak.di.AppDependencies;
import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.prizrak.screens.messages.model.handler.NewTariffMessage;
import ru.dranovik.prizrak.screens.map.MapKitHelper;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;

import toothpick.MemberInjector;
import toothpick.Scope;

/**
 * Fills each injected field of App from the given scope. Every class requested here must be
 * obtainable from that scope. A new injected field on App needs a matching line here, or it stays
 * null.
 */
public final class AppMemberInjector implements MemberInjector<App>
{
    @Override
    public void inject(App target, Scope provider)
    {
        target.signalRControlService = provider.a(SignalRControlService.class);
        target.connectionStateHolder = provider.a(DevicesConnectionStateHolder.class);
        target.mapKitHelper = provider.a(MapKitHelper.class);
        target.widgetMigration = provider.a(WidgetMigration.class);
        target.commandCompletionHandler = provider.a(CommandIndirectlyCompletionHandler.class);
        target.newTariffMessage = provider.a(NewTariffMessage.class);
        target.appDependencies = provider.a(AppDependencies.class);
    }
}
