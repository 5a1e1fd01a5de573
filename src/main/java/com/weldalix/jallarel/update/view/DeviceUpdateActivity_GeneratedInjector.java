package com.weldalix.jallarel.update.view;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the activity component to inject DeviceUpdateActivity's fields.
 */
@OriginatingElement(
    topLevelClass = DeviceUpdateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface DeviceUpdateActivity_GeneratedInjector {
  void injectDeviceUpdateActivity(DeviceUpdateActivity deviceUpdateActivity);
}
