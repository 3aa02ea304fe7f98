package ru.dranovik.prizrak.screens;

/**
 * Creates AppActivity with its no-arg constructor, then fills its fields through
 * AppActivityMembersInjector. b and c return false.
 */
public final class AppActivityFactory implements m.a<AppActivity> {
  private m.e_2<AppActivity> membersInjector;

  public AppActivityFactory() {
    this.membersInjector = new AppActivityMembersInjector();
  }

  @Override
  public AppActivity a(m.f_2 provider) {
    m.f_2 scoped = d(provider);
    AppActivity activity = new AppActivity();
    membersInjector.a(activity, scoped);
    return activity;
  }

  @Override
  public boolean b() {
    return false;
  }

  @Override
  public boolean c() {
    return false;
  }

  @Override
  public m.f_2 d(m.f_2 provider) {
    return provider;
  }
}
