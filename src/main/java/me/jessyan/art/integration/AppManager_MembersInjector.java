/*
 * Fills in an existing AppManager. injectMembers takes the Application from the provider, writes
 * it into mApplication, and only then calls init. The static helpers do these two steps separately
 * and are also used by AppManager_Factory.
 */
package me.jessyan.art.integration;

import android.app.Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppManager_MembersInjector implements MembersInjector<AppManager> {
  private final Provider<Application> mApplicationProvider;

  public AppManager_MembersInjector(Provider<Application> mApplicationProvider) {
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<AppManager> create(Provider<Application> mApplicationProvider) {
    return new AppManager_MembersInjector(mApplicationProvider);
  }

  @Override
  public void injectMembers(AppManager instance) {
    // Field first, init second; reversing them would run init before mApplication is set.
    injectMApplication(instance, mApplicationProvider.get());
    injectInit(instance);
  }

  public static void injectMApplication(AppManager instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectInit(AppManager instance) {
    instance.init();
  }
}
