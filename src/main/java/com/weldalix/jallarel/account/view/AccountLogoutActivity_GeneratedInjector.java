package com.weldalix.jallarel.account.view;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the activity component to inject AccountLogoutActivity's fields.
 */
@OriginatingElement(
    topLevelClass = AccountLogoutActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface AccountLogoutActivity_GeneratedInjector {
  void injectAccountLogoutActivity(AccountLogoutActivity accountLogoutActivity);
}
