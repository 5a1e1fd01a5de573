/*
 * Installs the login view model's key module into Hilt's activity-retained component for
 * aggregation.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityRetainedComponent",
    modules = "com.weldalix.jallarel.login.model.LoginViewModel_HiltModules.KeyModule"
)
public class LoginViewModelKeyModule {}
