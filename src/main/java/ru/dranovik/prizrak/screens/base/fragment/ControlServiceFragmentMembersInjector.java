/*
 * Injects a BaseAppControlServiceFragment by first running the authorized-fragment injector, which
 * itself runs the base injector, and then resolving the seven command and telematics fields from
 * the same scope.
 */
package ru.dranovik.prizrak.screens.base.fragment;

import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import toothpick.MemberInjector;
import toothpick.Scope;

import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsCommandHandler;

public final class ControlServiceFragmentMembersInjector implements MemberInjector<BaseAppControlServiceFragment> {
	private MemberInjector parentInjector = new AuthorizedFragmentMembersInjector();

	@Override
	public void inject(BaseAppControlServiceFragment target, Scope provider) {
		// This runs first, so the session and router fields exist before onStart reads them.
		parentInjector.inject(target, provider);
		target.subscriptionManager = provider.getInstance(TelematicsRepository.class);
		target.timeFormatter = provider.getInstance(PhoneCache.class);
		target.remoteControlService = provider.getInstance(SmsCommandHandler.class);
		// authState and the parent's session field both come from the SessionStore binding, so
		// whether they share one instance depends on how that binding is scoped.
		target.authState = provider.getInstance(SessionStore.class);
		target.signalRService = provider.getInstance(SignalRControlService.class);
		target.connectionStateHolder = provider.getInstance(DevicesConnectionStateHolder.class);
		target.completionHandler = provider.getInstance(CommandIndirectlyCompletionHandler.class);
	}
}
