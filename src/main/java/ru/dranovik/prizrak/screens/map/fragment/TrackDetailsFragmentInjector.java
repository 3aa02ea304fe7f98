/*
 * Fills TrackDetailsFragment's fields from a Toothpick scope. The BaseFragment injector runs first
 * for the inherited members, then the repository, scroll-listener registry and event relay are set
 * from the scope's instances of those classes; onCreateView and the event callback use these three
 * fields.
 */
package ru.dranovik.prizrak.screens.map.fragment;

import toothpick.Scope;
import toothpick.MemberInjector;
import app.main.telematics.TelematicsRepository;


import ru.dranovik.prizrak.screens.base.fragment.BaseFragmentMembersInjector;
import ru.dranovik.prizrak.screens.panel.EventRelay;
import ru.dranovik.prizrak.screens.panel.ScrollListenerRegistry;

public final class TrackDetailsFragmentInjector implements MemberInjector<TrackDetailsFragment> {
  private MemberInjector baseInjector = new BaseFragmentMembersInjector();

  @Override
  public void inject(TrackDetailsFragment object, Scope dependencyProvider) {
    baseInjector.inject(object, dependencyProvider);
    object.trackDataSource = dependencyProvider.getInstance(TelematicsRepository.class);
    object.trackPresenter = dependencyProvider.getInstance(ScrollListenerRegistry.class);
    object.eventHandler = dependencyProvider.getInstance(EventRelay.class);
  }
}
