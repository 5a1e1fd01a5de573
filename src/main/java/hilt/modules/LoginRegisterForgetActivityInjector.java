/*
 * Registers the register-or-forget login activity's generated injector as an entry point in the
 * activity component.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.weldalix.jallarel.login.view.LoginRegisterForgetActivity_GeneratedInjector"
)
public class LoginRegisterForgetActivityInjector {}
