package ru.dranovik.prizrak.screens.map.fragment;

import app.main.telematics.TelematicsRepository;

import m.e_2;
import m.f_2;

import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.panel.EventRelay;
import ru.dranovik.prizrak.screens.panel.ScrollListenerRegistry;

/**
 * Base fields first, then the three that onCreateView and setUserVisibleHint read, so they must be
 * set before the view is created.
 */
public final class TrackDetailsFragmentInjector implements e_2<TrackDetailsFragment> {
  private e_2 baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void a(TrackDetailsFragment object, f_2 dependencyProvider) {
    baseInjector.a(object, dependencyProvider);
    object.trackDataSource = dependencyProvider.a(TelematicsRepository.class);
    object.trackPresenter = dependencyProvider.a(ScrollListenerRegistry.class);
    object.eventHandler = dependencyProvider.a(EventRelay.class);
  }
}
