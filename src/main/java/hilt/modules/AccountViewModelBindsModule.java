/*
 * Installs the account view model's binds module into Hilt's view-model component for aggregation.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.weldalix.jallarel.account.model.AccountViewModel_HiltModules.BindsModule"
)
public class AccountViewModelBindsModule {}
