/*
 * Registers the account settings activity's generated injector as an entry point in the activity
 * component.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.weldalix.jallarel.account.view.AccountSettingActivity_GeneratedInjector"
)
public class AccountSettingActivityInjector {}
