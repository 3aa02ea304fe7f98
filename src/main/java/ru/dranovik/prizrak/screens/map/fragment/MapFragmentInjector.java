package ru.dranovik.prizrak.screens.map.fragment;

import android.app.Application;

import app.main.telematics.TelematicsRepository;
import app.main.listeners.ResultListener;
import app.core.session.SessionStore;
import nav.core.Commands2;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.core.AppPreferences;
import ru.dranovik.prizrak.screens.base.fragment.ControlServiceFragmentMembersInjector;
import ru.dranovik.prizrak.screens.track.map.TrackingRequirements;
import ru.dranovik.prizrak.screens.map.MapKitHelper;
import ru.dranovik.prizrak.screens.panel.EventRelay;
import ru.dranovik.prizrak.screens.panel.ScrollListenerRegistry;

/**
 * Each field gets the instance registered for a class, and names and types differ. For example,
 * commandDispatcher receives the ScrollListenerRegistry and eventBus the Commands2.
 */
public final class MapFragmentInjector implements e_2<MapFragment> {
  private e_2 baseInjector = new ControlServiceFragmentMembersInjector();

  @Override
  public void a(MapFragment object, f_2 dependencyProvider) {
    // Inherited fields are filled first, then the ones below.
    baseInjector.a(object, dependencyProvider);
    object.apiClient = dependencyProvider.a(TelematicsRepository.class);
    object.commandDispatcher = dependencyProvider.a(ScrollListenerRegistry.class);
    object.accessPolicy = dependencyProvider.a(TrackingRequirements.class);
    object.settings = dependencyProvider.a(AppPreferences.class);
    object.commandSender = dependencyProvider.a(ResultListener.class);
    object.session3 = dependencyProvider.a(SessionStore.class);
    object.application3 = dependencyProvider.a(Application.class);
    object.eventBus = dependencyProvider.a(Commands2.class);
    object.mapTheme = dependencyProvider.a(MapKitHelper.class);
    object.eventListener = dependencyProvider.a(EventRelay.class);
  }
}
