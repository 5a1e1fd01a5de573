/*
 * Declares the dependency-injection graph for the app: a singleton root component, the scoped
 * subcomponents beneath it, and one builder module per subcomponent that binds that subcomponent's
 * Builder to the matching Hilt builder type. Parents hand out children through those bindings, and
 * the Hilt component managers reach them through the builder entry-point interfaces each parent
 * implements. Each component's module list decides which bindings it holds, and its scope
 * annotation decides how long a scoped binding lives. Activities obtain their ActivityComponent
 * and cast it to their own injector interface, so every injector interface an activity uses has to
 * stay listed there.
 */
package com.weldalix.jallarel;

import com.weldalix.jallarel.account.model.AccountViewModel_HiltModules;
import com.weldalix.jallarel.login.model.LoginViewModel_HiltModules;
import com.weldalix.jallarel.login.view.LoginActivity_GeneratedInjector;
import com.weldalix.jallarel.login.view.LoginEditPhoneActivity_GeneratedInjector;
import com.weldalix.jallarel.login.view.LoginInputPasswordActivity_GeneratedInjector;
import com.weldalix.jallarel.main.model.MainViewModel_HiltModules;
import com.weldalix.jallarel.main.view.MainActivity_GeneratedInjector;
import com.weldalix.jallarel.update.DeviceUpdateModel_HiltModules;
import com.weldalix.jallarel.update.view.DeviceUpdateActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;

import javax.inject.Singleton;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import com.weldalix.jallarel.login.view.LoginRegisterForgetActivity_GeneratedInjector;

import com.weldalix.jallarel.account.view.AccountAboutUsActivity_GeneratedInjector;
import com.weldalix.jallarel.account.view.AccountActivity_GeneratedInjector;
import com.weldalix.jallarel.account.view.AccountLogoutActivity_GeneratedInjector;
import com.weldalix.jallarel.account.view.AccountSettingActivity_GeneratedInjector;

/**
 * These nested components form a tree through the builder modules each one lists.
 * SingletonComponent holds ServiceComponent and ActivityRetainedComponent.
 * ActivityRetainedComponent holds ActivityComponent and ViewModelComponent. ActivityComponent
 * holds FragmentComponent and ViewComponent, and FragmentComponent holds ViewWithFragmentComponent.
 */
public final class HiltComponents {
  @Component(
      modules = {
        ApplicationContextModule.class,
        q5.CoreModule.class,
        ActivityRetainedBuilderModule.class,
        ServiceBuilderModule.class,
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
        s6.SingleModule.class
      }
  )
  @Singleton
  public abstract static class SingletonComponent implements
      q5.NetSource,
      EnergyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      dagger.hilt.components.SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Each builder module names one subcomponent. Its bound parameter must be that subcomponent's
   * Builder, which extends the same builder type returned here, so change both sides together.
   */
  @Module(
      subcomponents = ServiceComponent.class
  )
  @DisableInstallInCheck
  public interface ServiceBuilderModule {
    /**
     * The method has no body: Dagger answers every request for ServiceComponentBuilder with a
     * ServiceComponent.Builder, which is what ServiceComponentBuilderEntryPoint on
     * SingletonComponent hands to ServiceComponentManager.
     */
    @Binds
    ServiceComponentBuilder bindServiceComponentBuilder(
        ServiceComponent.Builder builder);
  }

  @Module(
      subcomponents = ActivityRetainedComponent.class
  )
  @DisableInstallInCheck
  public interface ActivityRetainedBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bindActivityRetainedComponentBuilder(
        ActivityRetainedComponent.Builder builder);
  }

  /**
   * This module sits in ActivityRetainedComponent's module list, not SingletonComponent's, so
   * ActivityComponent is built beneath ActivityRetainedComponent.
   */
  @Module(
      subcomponents = ActivityComponent.class
  )
  @DisableInstallInCheck
  public interface ActivityBuilderModule {
    /**
     * ActivityRetainedComponent implements ActivityComponentBuilderEntryPoint, so
     * ActivityComponentManager obtains this binding from the retained component each time it
     * builds an activity's component.
     */
    @Binds
    ActivityComponentBuilder bindActivityComponentBuilder(
        ActivityComponent.Builder builder);
  }

  /**
   * Listed in ActivityRetainedComponent's modules, so ViewModelComponent is a sibling of
   * ActivityComponent rather than its child and cannot see activity-scoped bindings.
   */
  @Module(
      subcomponents = ViewModelComponent.class
  )
  @DisableInstallInCheck
  public interface ViewModelBuilderModule {
    @Binds
    ViewModelComponentBuilder bindViewModelComponentBuilder(
        ViewModelComponent.Builder builder);
  }

  /**
   * Listed in ActivityComponent's modules; the ViewComponentBuilderEntryPoint that
   * ActivityComponent implements is how ViewComponentManager gets this builder for views attached
   * to an activity.
   */
  @Module(
      subcomponents = ViewComponent.class
  )
  @DisableInstallInCheck
  public interface ViewBuilderModule {
    @Binds
    ViewComponentBuilder bindViewComponentBuilder(
        ViewComponent.Builder builder);
  }

  /**
   * Listed in ActivityComponent's modules, so every FragmentComponent is built under the component
   * of its host activity and can use that activity's bindings.
   */
  @Module(
      subcomponents = FragmentComponent.class
  )
  @DisableInstallInCheck
  public interface FragmentBuilderModule {
    @Binds
    FragmentComponentBuilder bindFragmentComponentBuilder(
        FragmentComponent.Builder builder);
  }

  /**
   * ViewComponentManager takes this builder through the entry point on FragmentComponent, so views
   * built on this path can use the fragment's bindings as well as the activity's.
   */
  @Module(
      subcomponents = ViewWithFragmentComponent.class
  )
  @DisableInstallInCheck
  public interface ViewWithFragmentBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bindViewWithFragmentComponentBuilder(
        ViewWithFragmentComponent.Builder builder);
  }

  @Subcomponent(
      modules = {
        AccountViewModel_HiltModules.KeyModule.class,
        DeviceUpdateModel_HiltModules.KeyModule.class,
        ActivityBuilderModule.class,
        ViewModelBuilderModule.class,
        HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
        LoginViewModel_HiltModules.KeyModule.class,
        MainViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedComponent implements
      dagger.hilt.android.components.ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ActivityRetainedComponentBuilder {}
  }

  /**
   * This component implements the four account activity injector interfaces. Each
   * Hilt_Account*Activity casts the object from its generatedComponent() to one of them, so
   * dropping an interface here breaks that cast wherever this component is the object returned.
   */
  @Subcomponent(
      modules = {
        FragmentBuilderModule.class,
        ViewBuilderModule.class,
        HiltWrapper_ActivityModule.class,
        HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  @ActivityScoped
  public abstract static class ActivityComponent implements
      SplashActivity_GeneratedInjector,
      AccountAboutUsActivity_GeneratedInjector,
      AccountActivity_GeneratedInjector,
      AccountLogoutActivity_GeneratedInjector,
      AccountSettingActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      LoginEditPhoneActivity_GeneratedInjector,
      LoginInputPasswordActivity_GeneratedInjector,
      LoginRegisterForgetActivity_GeneratedInjector,
      MainActivity_GeneratedInjector,
      DeviceUpdateActivity_GeneratedInjector,
      dagger.hilt.android.components.ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Besides the injectors, ActivityComponent implements
    // DefaultViewModelFactories.ActivityEntryPoint, through which
    // DefaultViewModelFactories.getActivityFactory, called from each activity's
    // getDefaultViewModelProviderFactory, reads its factory settings from this component.
    @Subcomponent.Builder
    public interface Builder extends ActivityComponentBuilder {}
  }

  @Subcomponent
  @ServiceScoped
  public abstract static class ServiceComponent implements
      dagger.hilt.android.components.ServiceComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ServiceComponentBuilder {}
  }

  /**
   * FragmentEntryPoint plays for fragments the role ActivityEntryPoint plays for activities, and
   * ViewWithFragmentComponentBuilderEntryPoint exposes to ViewComponentManager the builder bound
   * by ViewWithFragmentBuilderModule.
   */
  @Subcomponent(
      modules = ViewWithFragmentBuilderModule.class
  )
  @FragmentScoped
  public abstract static class FragmentComponent implements
      dagger.hilt.android.components.FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends FragmentComponentBuilder {}
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewComponent implements
      dagger.hilt.android.components.ViewComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewComponentBuilder {}
  }

  @Subcomponent
  @ViewScoped
  public abstract static class ViewWithFragmentComponent implements
      dagger.hilt.android.components.ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewWithFragmentComponentBuilder {}
  }

  @Subcomponent(
      modules = {
        u6.AccountModule.class,
        AccountViewModel_HiltModules.BindsModule.class,
        DeviceUpdateModel_HiltModules.BindsModule.class,
        HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
        d7.LoginModule.class,
        LoginViewModel_HiltModules.BindsModule.class,
        j7.MainModule.class,
        MainViewModel_HiltModules.BindsModule.class,
        q7.UpdateModule.class
      }
  )
  @ViewModelScoped
  public abstract static class ViewModelComponent implements
      dagger.hilt.android.components.ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    public interface Builder extends ViewModelComponentBuilder {}
  }
}
