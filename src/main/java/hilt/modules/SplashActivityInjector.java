/*
 * Registers the splash activity's generated injector as an entry point of Hilt's activity
 * component.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.weldalix.jallarel.SplashActivity_GeneratedInjector"
)
public class SplashActivityInjector {}
