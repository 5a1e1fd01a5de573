/*
 * Installs the core module into Hilt's singleton component so its bindings are application-wide.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.components.SingletonComponent",
    modules = "com.weldalix.albert.mvinet.di.CoreModule"
)
public class CoreHiltModule {}
