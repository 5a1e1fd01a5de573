/*
 * Registers the device update activity's generated injector as an entry point of the activity
 * component.
 */
package hilt.modules;

import dagger.hilt.processor.internal.aggregateddeps.AggregatedDeps;

@AggregatedDeps(
    components = "dagger.hilt.android.components.ActivityComponent",
    entryPoints = "com.weldalix.jallarel.update.view.DeviceUpdateActivity_GeneratedInjector"
)
public class DeviceUpdateActivityInjector {}
