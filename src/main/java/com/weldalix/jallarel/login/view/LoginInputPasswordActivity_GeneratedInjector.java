package com.weldalix.jallarel.login.view;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the activity component to inject LoginInputPasswordActivity's fields.
 */
@OriginatingElement(
    topLevelClass = LoginInputPasswordActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface LoginInputPasswordActivity_GeneratedInjector {
  void injectLoginInputPasswordActivity(LoginInputPasswordActivity loginInputPasswordActivity);
}
