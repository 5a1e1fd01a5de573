/*
 * Registers the password input activity's generated injector as an entry point in Hilt's activity
 * component.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.weldalix.jallarel.login.view.LoginInputPasswordActivity_GeneratedInjector"
)
public class LoginInputPasswordActivityInjector {}
