/*
 * Installs the login module into Hilt's view-model component for aggregated dependency processing.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.weldalix.jallarel.login.di.LoginModule"
)
public class LoginModuleComponent {}
