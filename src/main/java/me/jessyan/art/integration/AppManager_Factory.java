/*
 * Builds AppManager instances for Dagger. get creates a new AppManager, sets mApplication from the
 * provider, then calls init through AppManager_MembersInjector's static helpers.
 */
package me.jessyan.art.integration;

import android.app.Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppManager_Factory implements Factory<AppManager> {
  private final Provider<Application> mApplicationProvider;

  public AppManager_Factory(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public AppManager get() {
    AppManager instance = new AppManager();
    AppManager_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    // Comes after the field write, so mApplication is already set when init runs.
    AppManager_MembersInjector.injectInit(instance);
    return instance;
  }

  public static AppManager_Factory create(Provider<Application> mApplicationProvider) {
    return new AppManager_Factory(mApplicationProvider);
  }

  /**
   * Returns a bare instance: mApplication stays unset and init is not called.
   */
  public static AppManager newAppManager() {
    return new AppManager();
  }
}
