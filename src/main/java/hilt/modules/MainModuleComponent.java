/*
 * Installs the main module into Hilt's view-model component through dependency aggregation.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ViewModelComponent",
    modules = "com.weldalix.jallarel.main.di.MainModule"
)
public class MainModuleComponent {}
