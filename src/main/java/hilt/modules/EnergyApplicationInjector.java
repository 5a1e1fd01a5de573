/*
 * Registers the application class's generated injector as an entry point of Hilt's singleton
 * component.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.weldalix.jallarel.EnergyApplication_GeneratedInjector"
)
public class EnergyApplicationInjector {}
