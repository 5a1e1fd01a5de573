package hiltinjectors;

import com.weldalix.jallarel.EnergyApplication;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.components.SingletonComponent;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt installs this entry point in the singleton component to inject EnergyApplication's fields.
 */
@OriginatingElement(
    topLevelClass = EnergyApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface EnergyApplicationInjector {
  void inject(EnergyApplication energyApplication);
}
