package com.weldalix.jallarel.login.view;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the activity component to inject LoginEditPhoneActivity's fields.
 */
@OriginatingElement(
    topLevelClass = LoginEditPhoneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginEditPhoneActivity_GeneratedInjector {
  void injectLoginEditPhoneActivity(LoginEditPhoneActivity loginEditPhoneActivity);
}
