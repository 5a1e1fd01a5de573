/*
 * Installs the update module into Hilt's view-model component through aggregated dependency
 * metadata.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.weldalix.jallarel.update.di.UpdateModule"
)
public class UpdateModuleComponent {}
