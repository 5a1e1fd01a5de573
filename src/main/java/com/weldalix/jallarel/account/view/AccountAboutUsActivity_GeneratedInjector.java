package com.weldalix.jallarel.account.view;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the activity component to inject AccountAboutUsActivity's fields.
 */
@OriginatingElement(
    topLevelClass = AccountAboutUsActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountAboutUsActivity_GeneratedInjector {
  void injectAccountAboutUsActivity(AccountAboutUsActivity accountAboutUsActivity);
}
