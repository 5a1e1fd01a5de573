/*
 * Registers the network source entry point with Hilt's singleton component via dependency
 * aggregation.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    entryPoints = "com.weldalix.albert.mvinet.di.NetSource"
)
public class NetSourceEntryPoint {}
