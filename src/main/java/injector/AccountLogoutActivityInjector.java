package injector;

import com.weldalix.jallarel.account.view.AccountLogoutActivity;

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
public interface AccountLogoutActivityInjector {
  void injectAccountLogoutActivity(AccountLogoutActivity accountLogoutActivity);
}
