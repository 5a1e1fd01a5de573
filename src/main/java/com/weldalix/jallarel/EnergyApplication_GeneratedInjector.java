package com.weldalix.jallarel;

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
public interface EnergyApplication_GeneratedInjector {
  void injectEnergyApplication(EnergyApplication energyApplication);
}
