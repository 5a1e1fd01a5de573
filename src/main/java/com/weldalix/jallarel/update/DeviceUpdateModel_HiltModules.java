/*
 * Holds two Dagger modules for DeviceUpdateModel. One is empty and installed in the view-model
 * component. The other, in the activity-retained component, adds the model's name to the key set.
 */
package com.weldalix.jallarel.update;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoSet;

/**
 * The key module puts DeviceUpdateModel's name in the key set that the activity's view model factory checks.
 */
public final class DeviceUpdateModel_HiltModules {
  private DeviceUpdateModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // The string must equal DeviceUpdateModel's fully qualified class name, because that is what
      // the key set is checked against.
      return "com.weldalix.jallarel.update.DeviceUpdateModel";
    }
  }
}
