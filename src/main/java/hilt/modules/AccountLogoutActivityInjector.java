/*
 * Registers the logout activity's generated injector as an entry point in Hilt's activity
 * component.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.weldalix.jallarel.account.view.AccountLogoutActivity_GeneratedInjector"
)
public class AccountLogoutActivityInjector {}
