package com.weldalix.jallarel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import f7.p_2;

import injector.AccountAboutUsActivityInjector;
import injector.AccountActivityInjector;
import injector.AccountLogoutActivityInjector;
import injector.AccountSettingActivityInjector;

/**
 * These nested components form a tree through the builder modules each one lists.
 * ApplicationComponent holds ServiceComponent and ActivityRetainedComponent.
 * ActivityRetainedComponent holds SingletonComponent and ViewModelComponent. SingletonComponent
 * holds ActivityComponent and ViewComponent, and ActivityComponent holds FragmentComponent.
 */
public final class HiltComponents {
  @d9.d(
      modules = {
        o9.c_2.class,
        q5.a.class,
        ActivityRetainedBuilderModule.class,
        ServiceBuilderModule.class,
        i9.b.class,
        s6.f_2.class
      }
  )
  @ra.f_2
  public abstract static class ApplicationComponent implements
      q5.g_2,
      s6.e_2,
      i9.a.b,
      dagger.hilt.android.internal.managers.h_2,
      dagger.hilt.android.internal.managers.k_2.a,
      u9.a,
      v9.b {
  }

  /**
   * Each builder module names one subcomponent. Its bound parameter must be that subcomponent's
   * Builder, which extends the same k9 type returned here, so change both sides together.
   */
  @d9.h_2(
      subcomponents = ServiceComponent.class
  )
  @ea.b
  public interface ServiceBuilderModule {
    @d9.a
    k9.d bindServiceComponentBuilder(
        ServiceComponent.Builder builder);
  }

  @d9.h_2(
      subcomponents = ActivityRetainedComponent.class
  )
  @ea.b
  public interface ActivityRetainedBuilderModule {
    @d9.a
    k9.b bindActivityRetainedComponentBuilder(
        ActivityRetainedComponent.Builder builder);
  }

  /**
   * This module sits in ActivityRetainedComponent's module list, not ApplicationComponent's, so
   * SingletonComponent is built beneath ActivityRetainedComponent.
   */
  @d9.h_2(
      subcomponents = SingletonComponent.class
  )
  @ea.b
  public interface SingletonBuilderModule {
    @d9.a
    k9.a bindSingletonComponentBuilder(
        SingletonComponent.Builder builder);
  }

  @d9.h_2(
      subcomponents = ViewModelComponent.class
  )
  @ea.b
  public interface ViewModelBuilderModule {
    @d9.a
    k9.f_2 bindViewModelComponentBuilder(
        ViewModelComponent.Builder builder);
  }

  @d9.h_2(
      subcomponents = ViewComponent.class
  )
  @ea.b
  public interface ViewBuilderModule {
    @d9.a
    k9.e_2 bindViewComponentBuilder(
        ViewComponent.Builder builder);
  }

  @d9.h_2(
      subcomponents = ActivityComponent.class
  )
  @ea.b
  public interface ActivityBuilderModule {
    @d9.a
    k9.c_2 bindActivityComponentBuilder(
        ActivityComponent.Builder builder);
  }

  @d9.h_2(
      subcomponents = FragmentComponent.class
  )
  @ea.b
  public interface FragmentBuilderModule {
    @d9.a
    k9.g_2 bindFragmentComponentBuilder(
        FragmentComponent.Builder builder);
  }

  @d9.k_2(
      modules = {
        x6.c_2.b.class,
        n7.b.b_2.class,
        SingletonBuilderModule.class,
        ViewModelBuilderModule.class,
        dagger.hilt.android.internal.managers.j_2.class,
        e7.e_2.b.class,
        k7.e_2.b.class
      }
  )
  @s9.a
  public abstract static class ActivityRetainedComponent implements
      h9.b,
      dagger.hilt.android.internal.managers.a.a_2,
      dagger.hilt.android.internal.managers.i_2,
      v9.b {
    @d9.k_2.a
    public interface Builder extends k9.b {}
  }

  /**
   * This component implements the four account activity injector interfaces. Each
   * Hilt_Account*Activity casts the object from its a() to one of them, so dropping an interface
   * here breaks that cast wherever this component is the object returned.
   */
  @d9.k_2(
      modules = {
        ActivityBuilderModule.class,
        ViewBuilderModule.class,
        o9.f_2.class,
        dagger.hilt.android.internal.lifecycle.d.class
      }
  )
  @s9.b
  public abstract static class SingletonComponent implements
      s6.j_2,
      AccountAboutUsActivityInjector,
      AccountActivityInjector,
      AccountLogoutActivityInjector,
      AccountSettingActivityInjector,
      f7.h_2,
      f7.j_2,
      f7.m_2,
      p_2,
      l7.f_2,
      r7.d,
      h9.a,
      dagger.hilt.android.internal.lifecycle.a.a_2,
      dagger.hilt.android.internal.lifecycle.e_2,
      dagger.hilt.android.internal.managers.g_2.a,
      ViewComponentManager.a,
      v9.b {
    @d9.k_2.a
    public interface Builder extends k9.a {}
  }

  @d9.k_2
  @s9.d
  public abstract static class ServiceComponent implements
      h9.d,
      v9.b {
    @d9.k_2.a
    public interface Builder extends k9.d {}
  }

  @d9.k_2(
      modules = FragmentBuilderModule.class
  )
  @s9.c_2
  public abstract static class ActivityComponent implements
      h9.c_2,
      dagger.hilt.android.internal.lifecycle.a.c_2,
      ViewComponentManager.b,
      v9.b {
    @d9.k_2.a
    public interface Builder extends k9.c_2 {}
  }

  @d9.k_2
  @s9.f_2
  public abstract static class ViewComponent implements
      h9.e_2,
      v9.b {
    @d9.k_2.a
    public interface Builder extends k9.e_2 {}
  }

  @d9.k_2
  @s9.f_2
  public abstract static class FragmentComponent implements
      h9.g_2,
      v9.b {
    @d9.k_2.a
    public interface Builder extends k9.g_2 {}
  }

  @d9.k_2(
      modules = {
        u6.a.class,
        x6.c_2.a.class,
        n7.b.a.class,
        dagger.hilt.android.internal.lifecycle.f_2.class,
        d7.a.class,
        e7.e_2.a.class,
        j7.a.class,
        k7.e_2.a.class,
        q7.a.class
      }
  )
  @s9.e_2
  public abstract static class ViewModelComponent implements
      h9.f_2,
      HiltViewModelFactory.c_2,
      v9.b {
    @d9.k_2.a
    public interface Builder extends k9.f_2 {}
  }
}
