package com.weldalix.jallarel.account.view;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the activity component to inject AccountSettingActivity's fields.
 */
@OriginatingElement(
    topLevelClass = AccountSettingActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountSettingActivity_GeneratedInjector {
  void injectAccountSettingActivity(AccountSettingActivity accountSettingActivity);
}
