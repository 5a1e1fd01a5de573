/*
 * Installs SingleModule into Hilt's singleton component through aggregated dependency metadata.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.weldalix.jallarel.SingleModule"
)
public class SingleModuleRegistration {}
