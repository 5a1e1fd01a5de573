/*
 * Base for the application class that builds Hilt's application component and injects the
 * application into it. The supplier given to ApplicationComponentManager builds the component
 * through ComponentBuilders, with an ApplicationContextModule wrapping this instance. onCreate
 * calls inject before super.onCreate, so injected fields are already set when BaseApplication's
 * own startup runs.
 */
package com.weldalix.jallarel;

import androidx.annotation.CallSuper;

import com.weldalix.energy.common.base.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_EnergyApplication extends BaseApplication implements GeneratedComponentManagerHolder {

    public boolean injected = false;

    public final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    return ComponentBuilders.builder()
                            .applicationContextModule(new ApplicationContextModule(Hilt_EnergyApplication.this))
                            .build();
                }
            });

    // Injects this application only once, on the first call
    public void inject() {
        if (!injected) {
            // The flag is set before the injection call, so if injectEnergyApplication throws, a
            // later call does not try again.
            injected = true;
            ((EnergyApplication_GeneratedInjector) generatedComponent()).injectEnergyApplication((EnergyApplication) UnsafeCasts.<Hilt_EnergyApplication>unsafeCast(this));
        }
    }

    @CallSuper
    @Override
    public void onCreate() {
        inject();
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }
}
