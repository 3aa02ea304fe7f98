package ru.dranovik.prizrak.screens.base.fragment;

import app.main.telematics.PhoneCache;
import app.main.telematics.TelematicsRepository;
import app.core.session.SessionStore;

import injection.FragmentInjector;
import injection.DependencyProvider;

import ru.dranovik.prizrak.screens.main.connection_state.DevicesConnectionStateHolder;
import ru.dranovik.tecapi.service.CommandIndirectlyCompletionHandler;
import ru.dranovik.tecapi.service.SignalRControlService;
import ru.dranovik.tecapi.service.SmsControlService;

/**
 * Chains through the authorized-fragment injector, so one call fills the BaseFragment, login and
 * control-service fields.
 */
public final class ControlServiceFragmentMembersInjector implements FragmentInjector<BaseAppControlServiceFragment> {
	private FragmentInjector parentInjector = new AuthorizedFragmentMembersInjector();

	@Override
	public void inject(BaseAppControlServiceFragment target, DependencyProvider provider) {
		parentInjector.inject(target, provider);
		target.subscriptionManager = provider.get(TelematicsRepository.class);
		target.timeFormatter = provider.get(PhoneCache.class);
		target.remoteControlService = provider.get(SmsControlService.class);
		// authState uses the same SessionStore.class key as the parent's session field, so both
		// hold what the provider returns for it.
		target.authState = provider.get(SessionStore.class);
		target.signalRService = provider.get(SignalRControlService.class);
		target.connectionStateHolder = provider.get(DevicesConnectionStateHolder.class);
		target.completionHandler = provider.get(CommandIndirectlyCompletionHandler.class);
	}
}
