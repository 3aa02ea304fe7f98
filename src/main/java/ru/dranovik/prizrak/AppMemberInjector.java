/*
 * Assigns each injectable App field by asking the given scope for an instance of the field's type.
 * App.onCreate relies on this having run before it touches those fields.
 */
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

public final class AppMemberInjector implements MemberInjector<App>
{
    @Override
    public void inject(App target, Scope provider)
    {
        // Six of these types are bound in ApplicationComponent, either as ready instances or as
        // scope singletons. The objects set here are therefore the same ones the module created or
        // shares within that scope.
        target.signalRControlService = provider.getInstance(SignalRControlService.class);
        target.connectionStateHolder = provider.getInstance(DevicesConnectionStateHolder.class);
        target.mapKitHelper = provider.getInstance(MapKitHelper.class);
        target.widgetMigration = provider.getInstance(WidgetMigration.class);
        target.commandCompletionHandler = provider.getInstance(CommandIndirectlyCompletionHandler.class);
        target.newTariffMessage = provider.getInstance(NewTariffMessage.class);
        target.appDependencies = provider.getInstance(AppDependencies.class);
    }
}
