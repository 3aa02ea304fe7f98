/*
 * Fills MapFragment's injected fields from a Toothpick scope. The injector for the inherited
 * ControlServiceFragment members runs first; then each of the fragment's own fields is set from
 * the scope, covering the telematics repository, scroll registry, tracking requirements,
 * preferences, result listener, session store, application, router, map helper and event relay.
 */
package ru.dranovik.prizrak.screens.map.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import android.app.Application;

import app.main.telematics.TelematicsRepository;
import app.main.listeners.ResultListener;
import app.core.session.SessionStore;
import nav.core.AppRouter;


import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.map.MapKitHelper;
import ru.dranovik.prizrak.screens.panel.EventRelay;
import ru.dranovik.prizrak.screens.panel.ScrollListenerRegistry;

/**
 * Each field gets the instance registered for its class.
 */
public final class MapFragmentInjector implements MemberInjector<MapFragment> {
  private MemberInjector baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void inject(MapFragment object, Scope dependencyProvider) {
    // Filling inherited fields first means the whole object, parent part included, is set when
    // inject returns; the base injector is raw-typed, so it takes the MapFragment as its parent
    // type.
    baseInjector.inject(object, dependencyProvider);
    object.apiClient = dependencyProvider.getInstance(TelematicsRepository.class);
    object.scrollListenerRegistry = dependencyProvider.getInstance(ScrollListenerRegistry.class);
    object.accessPolicy = dependencyProvider.getInstance(TrackingRequirements.class);
    object.settings = dependencyProvider.getInstance(AppPreferences.class);
    object.commandSender = dependencyProvider.getInstance(ResultListener.class);
    object.sessionStore = dependencyProvider.getInstance(SessionStore.class);
    object.application = dependencyProvider.getInstance(Application.class);
    object.commandDispatcher = dependencyProvider.getInstance(AppRouter.class);
    object.mapTheme = dependencyProvider.getInstance(MapKitHelper.class);
    object.eventRelay = dependencyProvider.getInstance(EventRelay.class);
  }
}
