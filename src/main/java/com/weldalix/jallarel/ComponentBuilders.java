/*
 * Builds the app's object graph as a tree of linked component objects. Builder creates the
 * singleton component. From it come retained and service components; from a retained component
 * come activity components; from an activity component come view model, fragment and view
 * components; from a fragment component come view-with-fragment components. Each child keeps
 * references to its ancestors and reads their providers when it needs a value. Each component that
 * builds values routes every value through one integer-keyed switching provider, whose get() runs
 * the matching construction case and pulls its inputs from other providers on demand. Providers
 * wrapped by DoubleCheck keep their first result for the life of their component, while the four
 * view model providers build anew on every call.
 */
package com.weldalix.jallarel;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.login.data.LoginRepository;
import c7.LoginApi;
import c7.LoginService;
import com.weldalix.jallarel.account.model.AccountViewModel;
import com.weldalix.jallarel.account.view.AccountAboutUsActivity;
import com.weldalix.jallarel.account.view.AccountActivity;
import com.weldalix.jallarel.account.view.AccountLogoutActivity;
import com.weldalix.jallarel.account.view.AccountSettingActivity;
import com.weldalix.jallarel.login.model.LoginViewModel;
import com.weldalix.jallarel.login.view.LoginActivity;
import com.weldalix.jallarel.login.view.LoginEditPhoneActivity;
import com.weldalix.jallarel.login.view.LoginInputPasswordActivity;
import com.weldalix.jallarel.login.view.LoginRegisterForgetActivity;
import com.weldalix.jallarel.main.model.MainViewModel;
import com.weldalix.jallarel.main.view.MainActivity;
import com.weldalix.jallarel.update.DeviceUpdateModel;
import com.weldalix.jallarel.update.view.DeviceUpdateActivity;
import d7.LoginApiFactory;
import d7.LoginModule;
import d7.LoginRepositoryFactory;
import d7.LoginServiceFactory;
import com.weldalix.jallarel.main.model.MainViewModel_HiltModules;
import app.repository.MainRepository;
import i7.MainApi;
import i7.MainService;
import j7.MainApiFactory;
import j7.MainModule;
import j7.MainRepositoryFactory;
import j7.MainServiceFactory;
import com.weldalix.jallarel.update.DeviceUpdateModel_HiltModules;
import com.weldalix.jallarel.login.model.LoginViewModel_HiltModules;
import app.update.data.UpdateApi;
import app.update.data.UpdateRepository;
import q5.AppDatabaseFactory;
import q5.CoreCoroutineFactory;
import q5.CoreModule;
import q5.MoshiFactory;
import q5.NetworkCheckerFactory;
import q7.UpdateApiFactory;
import q7.UpdateModule;
import q7.UpdateRepositoryFactory;
import app.net.ErrorMapper;
import app.net.NetClient;
import s6.DataSourceFactory;
import s6.SingleModule;
import jallarel.account.data.AccountRepository;
import u5.AppDatabase;
import u5.UpdateInfo;
import u6.AccountModule;
import u6.AccountRepositoryFactory;
import u6.UserRepositoryFactory;
import u6.UserServiceFactory;
import app.net.util.NetworkChecker;
import app.net.api.UserRepository;
import app.net.api.UserService;
import com.weldalix.jallarel.account.model.AccountViewModel_HiltModules;
import com.squareup.moshi.Moshi;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlin.coroutines.CoroutineContext;

/**
 * Dagger component implementations backing the application's Hilt components.
 */
@DaggerGenerated
public final class ComponentBuilders {

    /**
     * Returns a fresh Builder on every call, so two separate build() chains produce two
     * independent singleton components with separate caches, each constructing its own Moshi,
     * NetClient and database.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the three modules the singleton component needs. Each setter passes its argument
     * through checkNotNull, which throws NullPointerException on null, and overwrites any earlier
     * value, so when a setter is called twice the last call wins.
     */
    public static final class Builder {
        /**
         * The only required module: build() rejects a Builder on which applicationContextModule
         * was never called. Every later request for the Application or Context reads it from this
         * module.
         */
        private ApplicationContextModule applicationContextModule;
        /**
         * Optional; build() stores a new CoreModule here when it is still null, so later builds
         * from the same Builder reuse that default.
         */
        private CoreModule coreModule;
        /**
         * Optional in the same way as coreModule; defaulted to a new SingleModule inside build()
         * when unset.
         */
        private SingleModule singleModule;

        public Builder() {}

        public Builder applicationContextModule(ApplicationContextModule module) {
            this.applicationContextModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setCoreModule(CoreModule module) {
            this.coreModule = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setSingleModule(SingleModule module) {
            this.singleModule = Preconditions.checkNotNull(module);
            return this;
        }

        @Deprecated
        public Builder setHiltWrapperModule(HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule module) {
            // The module goes through Preconditions.checkNotNull but is not stored, so build() never
            // sees it and the resulting component is the same whether or not this was called.
            Preconditions.checkNotNull(module);
            return this;
        }

        /**
         * Checks the required module before filling in defaults, so a missing context module
         * throws IllegalStateException before any module or component is created. Example:
         * builder().applicationContextModule(m).build() produces a component holding m plus a new
         * CoreModule and SingleModule. Calling build() twice on one Builder reuses the defaulted
         * modules stored by the first call but returns two distinct SingletonCImpl objects, each
         * with its own provider caches.
         */
        public HiltComponents.SingletonComponent build() {
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            if (coreModule == null) {
                coreModule = new CoreModule();
            }
            if (singleModule == null) {
                singleModule = new SingleModule();
            }
            return new SingletonCImpl(applicationContextModule, coreModule, singleModule);
        }
    }

    /**
     * Root component for app-wide values. The three modules are kept in fields because
     * SingletonSwitchingProvider reads them at get() time and view model components read
     * applicationContextModule and the providers through this reference. Each of the seven values
     * is cached, so every getter returns one instance for the life of this component.
     */
    private static final class SingletonCImpl extends HiltComponents.SingletonComponent {
        private final ApplicationContextModule applicationContextModule;
        private final CoreModule coreModule;
        private final SingleModule singleModule;
        /**
         * Reference to this component handed to switching providers and child builders; through it
         * they read provider fields lazily instead of copying values when they are created.
         */
        private final SingletonCImpl self = this;
        /**
         * The seven provider fields are assigned once in initialize, which the constructor calls,
         * so all are non-null by the time Builder.build() hands the component out.
         */
        private Provider<Moshi> moshiProvider;
        private Provider<AppDatabase> appDatabaseProvider;
        private Provider<NetClient> dataSourceProvider;
        private Provider<ErrorMapper> errorMapperProvider;
        private Provider<NetworkChecker> networkProvider;
        private Provider<CoroutineContext> coroutineContextProvider;
        private Provider<UpdateInfo> updateInfoProvider;

        SingletonCImpl(
                ApplicationContextModule applicationContextModule,
                CoreModule coreModule,
                SingleModule singleModule) {
            this.applicationContextModule = applicationContextModule;
            this.coreModule = coreModule;
            this.singleModule = singleModule;
            // Runs after the module fields are set, since the switching providers created in
            // initialize read those fields whenever get() runs.
            initialize(applicationContextModule, coreModule, singleModule);
        }

        /**
         * Only wires providers; nothing is constructed here. Assignment order does not matter even
         * where values depend on each other, because a SingletonSwitchingProvider reads sibling
         * provider fields only when its get() first runs, after all seven are assigned. The id in
         * each line selects the switch case that builds the value, and DoubleCheck keeps the first
         * successfully built value.
         */
        @SuppressWarnings("unchecked")
        private void initialize(
                final ApplicationContextModule applicationContextModule,
                final CoreModule coreModule,
                final SingleModule singleModule) {
            this.moshiProvider =
                    DoubleCheck.provider(new SingletonSwitchingProvider<>(self, 2));
            this.dataSourceProvider =
                    DoubleCheck.provider(new SingletonSwitchingProvider<>(self, 1));
            this.appDatabaseProvider =
                    DoubleCheck.provider(new SingletonSwitchingProvider<>(self, 0));
            this.errorMapperProvider =
                    DoubleCheck.provider(new SingletonSwitchingProvider<>(self, 3));
            this.networkProvider =
                    DoubleCheck.provider(new SingletonSwitchingProvider<>(self, 4));
            this.coroutineContextProvider =
                    DoubleCheck.provider(new SingletonSwitchingProvider<>(self, 5));
            this.updateInfoProvider =
                    DoubleCheck.provider(new SingletonSwitchingProvider<>(self, 6));
        }

        /**
         * A new ServiceBuilder per call; every service component built from it shares this
         * singleton's cached providers.
         */
        @Override
        public ServiceComponentBuilder serviceComponentBuilder() {
            return new ServiceBuilder(self);
        }

        /**
         * A new builder per call, so each retained component built from it gets its own lifecycle
         * object while sharing this singleton's values.
         */
        @Override
        public ActivityRetainedComponentBuilder retainedComponentBuilder() {
            return new ActivityRetainedBuilder(self);
        }

        /**
         * First call runs case 2 and caches the result; later calls, including those made while
         * building NetClient, return the same Moshi.
         */
        @Override
        public Moshi getMoshi() {
            return moshiProvider.get();
        }

        /**
         * Case 6 builds the value on the first call only; every later call returns that same
         * instance.
         */
        @Override
        public UpdateInfo getUpdateInfo() {
            return updateInfoProvider.get();
        }

        @Override
        public void injectEnergyApplication(EnergyApplication application) {
        }

        /**
         * Returns the immutable empty set from Collections.emptySet on each call, so callers see
         * no contributed values and cannot add any.
         */
        @Override
        public Set<Boolean> getDisableFragmentGetContextFix() {
            return Collections.emptySet();
        }

        /**
         * Cached after the first call, like every getter here; case 3 constructs the mapper with
         * no dependencies.
         */
        @Override
        public ErrorMapper getErrorMapper() {
            return errorMapperProvider.get();
        }

        /**
         * The first call runs case 4, which needs the application Context from
         * applicationContextModule; the checker is cached afterwards.
         */
        @Override
        public NetworkChecker getNetworkChecker() {
            return networkProvider.get();
        }

        @Override
        public AppDatabase getAppDatabase() {
            // The first call here also builds NetClient and Moshi if nothing has yet, because case
            // 0 pulls NetClient from its cached provider.
            return appDatabaseProvider.get();
        }

        @Override
        public CoroutineContext getCoroutineContext() {
            // Returns the cached context that every repository in the view model components also
            // receives, so all of them share one instance.
            return coroutineContextProvider.get();
        }

        /**
         * One Provider class serves all seven singleton values, choosing the construction by id.
         * It holds the component instead of dependency values, so other providers are looked up at
         * get() time. Its own get() builds a new object on each call; caching comes only from the
         * DoubleCheck wrapper added in initialize.
         */
        private static final class SingletonSwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final int id;

            SingletonSwitchingProvider(SingletonCImpl singletonCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // Case numbers must agree with the ids passed in initialize: 0 AppDatabase, 1
                // NetClient, 2 Moshi, 3 ErrorMapper, 4 NetworkChecker, 5 CoroutineContext, 6
                // UpdateInfo. The (T) cast is unchecked, so a mismatch surfaces as a
                // ClassCastException in the getter that receives the value, not here.
                switch (id) {
                    // AppDatabase is built from the singleton NetClient, so the first call also
                    // builds the Moshi through case 1.
                    case 0:
                        return (T)
                                AppDatabaseFactory.create(
                                        singletonCImpl.coreModule,
                                        singletonCImpl.dataSourceProvider.get());
                    // NetClient depends on the Moshi from case 2.
                    case 1:
                        return (T)
                                DataSourceFactory.create(
                                        singletonCImpl.singleModule,
                                        singletonCImpl.moshiProvider.get());
                    // Moshi needs only the core module and is the base of the chain: NetClient
                    // needs it, and AppDatabase needs NetClient.
                    case 2:
                        return (T)
                                MoshiFactory.create(singletonCImpl.coreModule);
                    // Built directly, with no module or dependency involved.
                    case 3:
                        return (T)
                                new ErrorMapper();
                    // NetworkChecker takes its second argument from applicationContextModule
                    // through ApplicationContextModule_ProvideContextFactory.provideContext.
                    case 4:
                        return (T)
                                NetworkCheckerFactory.create(
                                        singletonCImpl.coreModule,
                                        ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
                    // Built from the core module alone; because the provider is cached, the
                    // account, update, login and main repositories all receive this one object.
                    case 5:
                        return (T)
                                CoreCoroutineFactory.create(singletonCImpl.coreModule);
                    // Constructed with no arguments; the DoubleCheck wrapper makes getUpdateInfo
                    // return one shared instance.
                    case 6:
                        return (T)
                                new UpdateInfo();
                    // Reached only with an id outside 0 to 6; initialize passes exactly those
                    // seven ids.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Needs no inputs, so build() can be called right away; each call makes a new retained
     * component tied to the same singleton.
     */
    private static final class ActivityRetainedBuilder
            implements HiltComponents.ActivityRetainedComponent.Builder {
        private final SingletonCImpl singletonCImpl;

        ActivityRetainedBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public HiltComponents.ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    /**
     * Middle layer between the singleton and per-activity components. Its only value of its own is
     * the lifecycle object, cached per retained component, so every activity component built from
     * one retained component sees the same lifecycle.
     */
    private static final class ActivityRetainedCImpl
            extends HiltComponents.ActivityRetainedComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl self = this;
        /**
         * Raw Provider type, so callers must cast its result; see getActivityRetainedLifecycle.
         */
        private Provider managerProvider;

        ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            // Wrapping in DoubleCheck limits the lifecycle object to one per retained component,
            // even though case 0 builds a new one on every direct call.
            this.managerProvider =
                    DoubleCheck.provider(new ActivityRetainedSwitchingProvider<>(singletonCImpl, self, 0));
        }

        @Override
        public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            // The raw managerProvider is cast to ActivityRetainedLifecycle here; its only source is
            // case 0 of ActivityRetainedSwitchingProvider.
            return (ActivityRetainedLifecycle) managerProvider.get();
        }

        @Override
        public ActivityComponentBuilder activityComponentBuilder() {
            // Each call returns a new builder, and every activity component built through it
            // shares this retained component and therefore its lifecycle.
            return new ActivityBuilder(singletonCImpl, self);
        }

        /**
         * Serves a single id, 0, which produces the lifecycle object; any other id ends in
         * AssertionError.
         */
        private static final class ActivityRetainedSwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final int id;

            ActivityRetainedSwitchingProvider(
                    SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // newInstance returns a new lifecycle on each call; one-per-component behaviour
                // comes from the DoubleCheck wrapper in initialize, not from here.
                if (id == 0) {
                    return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
                }
                throw new AssertionError(id);
            }
        }
    }

    /**
     * Created by a retained component; it records the activity and hands both parent components to
     * the activity component it builds.
     */
    private static final class ActivityBuilder
            implements HiltComponents.ActivityComponent.Builder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Null until activity() is called; build() throws IllegalStateException while it is still
         * null.
         */
        private Activity activity;

        ActivityBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityBuilder activity(Activity activity) {
            this.activity = Preconditions.checkNotNull(activity);
            return this;
        }

        @Override
        public HiltComponents.ActivityComponent build() {
            // The activity must have been set before build(); activity() is the only place it is
            // assigned.
            Preconditions.checkBuilderRequirement(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    /**
     * Activity-level component with no providers of its own. Its factory methods build fresh
     * objects on each call from the singleton and retained parents.
     */
    private static final class ActivityCImpl extends HiltComponents.ActivityComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl self = this;

        ActivityCImpl(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                Activity activity) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        /**
         * Builds a new factory object on every call from three inputs: the Application read from
         * the context module, the four key strings from getViewModelKeys, and a new
         * ViewModelBuilder. That builder's build() throws until savedStateHandle() has been called
         * on it. Fragment components delegate here, so fragments get the same factory inputs.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                    ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                    getViewModelKeys(),
                    new ViewModelBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public Set<String> getViewModelKeys() {
            // A new set per call; the 4 sizes the builder for the four adds. If two KeyModules
            // returned equal strings, the set would hold fewer entries, because duplicates
            // collapse when the set is built.
            return SetBuilder.<String>newSetBuilder(4)
                    .add(AccountViewModel_HiltModules.KeyModule.provide())
                    .add(LoginViewModel_HiltModules.KeyModule.provide())
                    .add(MainViewModel_HiltModules.KeyModule.provide())
                    .add(DeviceUpdateModel_HiltModules.KeyModule.provide())
                    .build();
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {}

        @Override
        public ViewModelComponentBuilder getViewModelComponentBuilder() {
            // A new, unconfigured builder on each call; savedStateHandle() must be called before
            // its build().
            return new ViewModelBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public ViewComponentBuilder viewComponentBuilder() {
            // A new ViewBuilder per call, passing this activity component so the view component
            // has its parent chain.
            return new ViewBuilder(singletonCImpl, activityRetainedCImpl, self);
        }

        @Override
        public FragmentComponentBuilder fragmentComponentBuilder() {
            // A new FragmentBuilder per call; fragment components created through it delegate view
            // model factory requests back to this component.
            return new FragmentBuilder(singletonCImpl, activityRetainedCImpl, self);
        }

        @Override
        public void injectAccountActivity(AccountActivity activity) {}

        @Override
        public void injectAccountSettingActivity(AccountSettingActivity activity) {}

        @Override
        public void injectAccountAboutUsActivity(AccountAboutUsActivity activity) {}

        @Override
        public void injectAccountLogoutActivity(AccountLogoutActivity activity) {}

        @Override
        public void injectLoginActivity(LoginActivity activity) {}

        @Override
        public void injectLoginEditPhoneActivity(LoginEditPhoneActivity activity) {}

        @Override
        public void injectLoginInputPasswordActivity(LoginInputPasswordActivity activity) {}

        @Override
        public void injectLoginRegisterForgetActivity(LoginRegisterForgetActivity activity) {}

        @Override
        public void injectMainActivity(MainActivity activity) {}

        @Override
        public void injectDeviceUpdateActivity(DeviceUpdateActivity activity) {}
    }

    /**
     * Takes its parents from an activity component. A SavedStateHandle is required before build(),
     * and every build creates fresh feature modules.
     */
    private static final class ViewModelBuilder
            implements HiltComponents.ViewModelComponent.Builder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        /**
         * Null until savedStateHandle() is called; build() rejects the null case with
         * IllegalStateException.
         */
        private SavedStateHandle savedStateHandle;

        ViewModelBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelBuilder savedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = Preconditions.checkNotNull(handle);
            return this;
        }

        @Override
        public HiltComponents.ViewModelComponent build() {
            // savedStateHandle() must be called before build(); it is the only place the handle
            // is assigned.
            Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
            // A new AccountModule, LoginModule, MainModule and UpdateModule on each build, so
            // module instances and the repository and API caches that depend on them are never
            // shared between two view model components.
            return new ViewModelCImpl(
                    singletonCImpl,
                    activityRetainedCImpl,
                    new AccountModule(),
                    new LoginModule(),
                    new MainModule(),
                    new UpdateModule(),
                    savedStateHandle);
        }
    }

    /**
     * One component per view model creation. Services, APIs and repositories are cached per
     * component through DoubleCheck, while NetClient and the coroutine context come from the
     * singleton. Two view model components therefore share those two objects but build separate
     * repositories and services.
     */
    private static final class ViewModelCImpl extends HiltComponents.ViewModelComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ViewModelCImpl self = this;
        private final AccountModule accountModule;
        private final LoginModule loginModule;
        private final MainModule mainModule;
        private final UpdateModule updateModule;
        /**
         * Fifteen provider fields grouped by feature, matching switch ids: account 0 to 3, update
         * 4 to 6, login 7 to 10, main 11 to 14. Within each group the lowest id is the view model
         * and the higher ids are what it depends on.
         */
        private Provider<UserService> userServiceProvider;
        private Provider<UserRepository> userRepositoryProvider;
        private Provider<AccountRepository> accountRepositoryProvider;
        private Provider<AccountViewModel> accountViewModelProvider;
        private Provider<UpdateApi> updateApiProvider;
        private Provider<UpdateRepository> updateRepositoryProvider;
        private Provider<DeviceUpdateModel> deviceUpdateModelProvider;
        private Provider<LoginService> loginServiceProvider;
        private Provider<LoginApi> loginApiProvider;
        private Provider<LoginRepository> loginRepositoryProvider;
        private Provider<LoginViewModel> loginViewModelProvider;
        private Provider<MainService> mainServiceProvider;
        private Provider<MainApi> mainApiProvider;
        private Provider<MainRepository> mainRepositoryProvider;
        private Provider<MainViewModel> mainViewModelProvider;

        ViewModelCImpl(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                AccountModule accountModule,
                LoginModule loginModule,
                MainModule mainModule,
                UpdateModule updateModule,
                SavedStateHandle savedStateHandle) {
            // The module fields must be set before initialize runs, since the switching providers
            // read them through viewModelCImpl when get() runs.
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.accountModule = accountModule;
            this.loginModule = loginModule;
            this.mainModule = mainModule;
            this.updateModule = updateModule;
            initialize(accountModule, loginModule, mainModule, updateModule, savedStateHandle);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                final AccountModule accountModule,
                final LoginModule loginModule,
                final MainModule mainModule,
                final UpdateModule updateModule,
                final SavedStateHandle savedStateHandle) {
            // Worked chain for a first accountViewModelProvider.get(): case 0 needs case 1, whose
            // arguments are evaluated left to right, so case 2 runs first, which needs case 3,
            // which needs the singleton NetClient and through it the Moshi. Construction
            // order is Moshi, NetClient, UserService, UserRepository, then the coroutine
            // context, AccountRepository, and finally AccountViewModel.
            this.userServiceProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 3));
            this.userRepositoryProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 2));
            this.accountRepositoryProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 1));
            // This provider is not wrapped in DoubleCheck.provider, unlike the repository and
            // API providers around it, so its get() runs case 0 directly and constructs a new
            // AccountViewModel on every call. The same holds for deviceUpdateModelProvider,
            // loginViewModelProvider and mainViewModelProvider.
            this.accountViewModelProvider =
                    new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 0);
            // Update chain: the first deviceUpdateModelProvider.get() runs case 4, which needs
            // case 5; case 5 resolves the API (case 6, from the singleton NetClient) before the
            // shared coroutine context.
            this.updateApiProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 6));
            this.updateRepositoryProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 5));
            this.deviceUpdateModelProvider =
                    new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 4);
            // Login chain: case 7 needs repository 8, which resolves API 9 and then the coroutine
            // context; API 9 needs service 10, built from the singleton NetClient.
            this.loginServiceProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 10));
            this.loginApiProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 9));
            this.loginRepositoryProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 8));
            this.loginViewModelProvider =
                    new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 7);
            // Main chain mirrors login: view model 11 uses repository 12, which resolves API 13
            // and then the coroutine context; API 13 uses service 14, built from NetClient.
            this.mainServiceProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 14));
            this.mainApiProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 13));
            this.mainRepositoryProvider =
                    DoubleCheck.provider(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 12));
            this.mainViewModelProvider =
                    new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 11);
        }

        /**
         * Builds a new map on each call but puts into it the same four provider objects from
         * initialize. Since those providers do not cache, each get() on a value from the map
         * constructs a new view model, while the repository beneath it is reused within this
         * component.
         */
        @Override
        public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
            // Keys are class names written out as string literals, so renaming or moving one of
            // these view model classes leaves its key unchanged. The raw (Provider) casts mean the
            // compiler does not check that each provider yields a ViewModel. The 4 matches the
            // four entries added.
            return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(4)
                    .put("com.weldalix.jallarel.account.model.AccountViewModel", (Provider) accountViewModelProvider)
                    .put("com.weldalix.jallarel.update.DeviceUpdateModel", (Provider) deviceUpdateModelProvider)
                    .put("com.weldalix.jallarel.login.model.LoginViewModel", (Provider) loginViewModelProvider)
                    .put("com.weldalix.jallarel.main.model.MainViewModel", (Provider) mainViewModelProvider)
                    .build();
        }

        /**
         * One Provider class for all fifteen values of a view model component. It holds parent
         * components rather than values, so each dependency is fetched at get() time through its
         * own provider, cached or not.
         */
        @SuppressWarnings("unused")
        private static final class ViewModelSwitchingProvider<T> implements Provider<T> {
            private final SingletonCImpl singletonCImpl;
            private final ActivityRetainedCImpl activityRetainedCImpl;
            private final ViewModelCImpl viewModelCImpl;
            private final int id;

            ViewModelSwitchingProvider(
                    SingletonCImpl singletonCImpl,
                    ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl,
                    int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                switch (id) {
                    // Receives the repository cached in this component, so repeated
                    // AccountViewModel builds within one component share one AccountRepository.
                    case 0:
                        return (T)
                                new AccountViewModel(viewModelCImpl.accountRepositoryProvider.get());
                    // The repository reads userRepositoryProvider before the coroutine context, so
                    // the account chain is built first.
                    case 1:
                        return (T)
                                AccountRepositoryFactory.create(
                                        viewModelCImpl.accountModule,
                                        viewModelCImpl.userRepositoryProvider.get(),
                                        singletonCImpl.coroutineContextProvider.get());
                    // Fetching the service through its cached provider means the first repository
                    // build also builds the service, and later builds reuse it.
                    case 2:
                        return (T)
                                UserRepositoryFactory.create(
                                        viewModelCImpl.accountModule,
                                        viewModelCImpl.userServiceProvider.get());
                    // Reaches into the singleton for NetClient; the first such call anywhere in
                    // the app also creates Moshi.
                    case 3:
                        return (T)
                                UserServiceFactory.create(
                                        viewModelCImpl.accountModule,
                                        singletonCImpl.dataSourceProvider.get());
                    // The Application is read from the context module on every build, while the
                    // repository comes from this component's cache.
                    case 4:
                        return (T)
                                new DeviceUpdateModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                                        viewModelCImpl.updateRepositoryProvider.get());
                    // Arguments run left to right, so the API, and through it NetClient, is
                    // resolved before the coroutine context.
                    case 5:
                        return (T)
                                UpdateRepositoryFactory.create(
                                        viewModelCImpl.updateModule,
                                        viewModelCImpl.updateApiProvider.get(),
                                        singletonCImpl.coroutineContextProvider.get());
                    // Uses the same singleton NetClient as every other service and API built in
                    // this component.
                    case 6:
                        return (T)
                                UpdateApiFactory.create(
                                        viewModelCImpl.updateModule,
                                        singletonCImpl.dataSourceProvider.get());
                    case 7:
                        // Like case 0, takes the cached repository, so every LoginViewModel built
                        // in one component shares it.
                        return (T)
                                new LoginViewModel(viewModelCImpl.loginRepositoryProvider.get());
                    case 8:
                        return (T)
                                LoginRepositoryFactory.create(
                                        viewModelCImpl.loginModule,
                                        viewModelCImpl.loginApiProvider.get(),
                                        singletonCImpl.coroutineContextProvider.get());
                    // The only login value built from another login value rather than from
                    // NetClient directly; it depends on service 10.
                    case 9:
                        return (T)
                                LoginApiFactory.create(
                                        viewModelCImpl.loginModule,
                                        viewModelCImpl.loginServiceProvider.get());
                    case 10:
                        return (T)
                                LoginServiceFactory.create(
                                        viewModelCImpl.loginModule,
                                        singletonCImpl.dataSourceProvider.get());
                    // Same shape as case 4: the Application from the context module plus the
                    // cached main repository.
                    case 11:
                        return (T)
                                new MainViewModel(
                                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule),
                                        viewModelCImpl.mainRepositoryProvider.get());
                    case 12:
                        return (T)
                                MainRepositoryFactory.create(
                                        viewModelCImpl.mainModule,
                                        viewModelCImpl.mainApiProvider.get(),
                                        singletonCImpl.coroutineContextProvider.get());
                    // Depends on service 14 through its cached provider, so one MainService backs
                    // every MainApi request in this component.
                    case 13:
                        return (T)
                                MainApiFactory.create(
                                        viewModelCImpl.mainModule,
                                        viewModelCImpl.mainServiceProvider.get());
                    case 14:
                        return (T)
                                MainServiceFactory.create(
                                        viewModelCImpl.mainModule,
                                        singletonCImpl.dataSourceProvider.get());
                    // Only reachable with an id outside 0 to 14; initialize passes each of those
                    // ids exactly once.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Created by an activity component; it carries the three ancestor components so the fragment
     * component can delegate to them.
     */
    private static final class FragmentBuilder
            implements HiltComponents.FragmentComponent.Builder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        /**
         * Null until fragment() is called; build() throws IllegalStateException while it is still
         * null.
         */
        private Fragment fragment;

        FragmentBuilder(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public FragmentBuilder fragment(Fragment fragment) {
            this.fragment = Preconditions.checkNotNull(fragment);
            return this;
        }

        @Override
        public HiltComponents.FragmentComponent build() {
            // fragment() must be called before build(); it is the only place the fragment is
            // assigned.
            Preconditions.checkBuilderRequirement(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    /**
     * Fragment component with no values of its own; view model requests go to its activity
     * component.
     */
    private static final class FragmentCImpl extends HiltComponents.FragmentComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl self = this;

        FragmentCImpl(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl,
                Fragment fragment) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        /**
         * Delegates to the activity component, so a fragment's view models use the same keys and a
         * new factory is built on each call, as for the activity.
         */
        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
            return activityCImpl.getHiltInternalFactoryFactory();
        }

        /**
         * Passes this fragment component along, so the view-with-fragment component holds all of
         * its ancestors.
         */
        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
            return new ViewWithFragmentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, self);
        }
    }

    /**
     * Created by an activity component for a single View; view() must be called before build().
     */
    private static final class ViewBuilder
            implements HiltComponents.ViewComponent.Builder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private View view;

        ViewBuilder(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }

        @Override
        public ViewBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewComponent build() {
            // view() must be called before build(); it is the only place the view is assigned.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

    /**
     * View component holding references to its parent components; it declares no members of its
     * own.
     */
    private static final class ViewCImpl extends HiltComponents.ViewComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final ViewCImpl self = this;

        ViewCImpl(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl,
                View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
        }
    }

    /**
     * Created by a fragment component; like ViewBuilder, it requires view() before build().
     */
    private static final class ViewWithFragmentBuilder
            implements HiltComponents.ViewWithFragmentComponent.Builder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl;
        private View view;

        ViewWithFragmentBuilder(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }

        @Override
        public ViewWithFragmentBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
        }

        @Override
        public HiltComponents.ViewWithFragmentComponent build() {
            // view() must be called before build(); it is the only place the view is assigned.
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(
                    singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    /**
     * Holds references to all four ancestor components and declares no members of its own.
     */
    private static final class ViewWithFragmentCImpl
            extends HiltComponents.ViewWithFragmentComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
        private final FragmentCImpl fragmentCImpl;
        private final ViewWithFragmentCImpl self = this;

        ViewWithFragmentCImpl(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                ActivityCImpl activityCImpl,
                FragmentCImpl fragmentCImpl,
                View view) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
            this.activityCImpl = activityCImpl;
            this.fragmentCImpl = fragmentCImpl;
        }
    }

    /**
     * Created by the singleton component; build() requires a Service set through service().
     */
    private static final class ServiceBuilder
            implements HiltComponents.ServiceComponent.Builder {
        private final SingletonCImpl singletonCImpl;
        /**
         * Null until service() is called; build() throws IllegalStateException while it is still
         * null.
         */
        private Service service;

        ServiceBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceBuilder service(Service service) {
            this.service = Preconditions.checkNotNull(service);
            return this;
        }

        @Override
        public HiltComponents.ServiceComponent build() {
            // service() must be called before build(); it is the only place the service is
            // assigned.
            Preconditions.checkBuilderRequirement(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    /**
     * Service component whose only parent is the singleton; it declares no members of its own.
     */
    private static final class ServiceCImpl extends HiltComponents.ServiceComponent {
        private final SingletonCImpl singletonCImpl;
        private final ServiceCImpl self = this;

        ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }
    }
}
