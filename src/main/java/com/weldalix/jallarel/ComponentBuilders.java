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
import app.auth.state.MainIntoSetModule;
import app.repository.MainRepository;
import i7.MainApi;
import i7.MainService;
import j7.MainApiFactory;
import j7.MainModule;
import j7.MainRepositoryFactory;
import j7.MainServiceFactory;
import app.ble2.DeviceUpdateIntoSetModule;
import n7.LoginIntoSetModule;
import app.update.data.UpdateApi;
import app.update.data.UpdateRepository;
import q5.AppDatabaseFactory;
import q5.CoreCoroutineFactory;
import q5.CoreModule;
import q5.HttpClientFactory;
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
import x6.AccountIntoSetModule;
import x8.HttpClient;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Dagger component implementations backing the application's Hilt components.
 */
@ia.e_2
public final class ComponentBuilders {

    /**
     * Each call starts a new builder with no modules set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private o9.c_2 applicationContextModule;
        private CoreModule coreModule;
        private SingleModule singleModule;

        public Builder() {}

        public Builder setApplicationContextModule(o9.c_2 module) {
            this.applicationContextModule = ia.p_2.b(module);
            return this;
        }

        public Builder setCoreModule(CoreModule module) {
            this.coreModule = ia.p_2.b(module);
            return this;
        }

        public Builder setSingleModule(SingleModule module) {
            this.singleModule = ia.p_2.b(module);
            return this;
        }

        @Deprecated
        public Builder setHiltWrapperModule(i9.b module) {
            // The module goes through ia.p_2.b but is not stored, so build() never sees it and the
            // resulting component is the same whether or not this was called.
            ia.p_2.b(module);
            return this;
        }

        /**
         * Only applicationContextModule has no fallback; coreModule and singleModule default to
         * fresh instances when unset.
         */
        public HiltComponents.ApplicationComponent build() {
            ia.p_2.a(applicationContextModule, o9.c_2.class);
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
     * One instance per Builder.build(). Its seven providers are all SingletonSwitchingProvider
     * instances told apart by id, and every lower component built from it reads these same
     * provider fields.
     */
    private static final class SingletonCImpl extends HiltComponents.ApplicationComponent {
        private final o9.c_2 applicationContextModule;
        private final CoreModule coreModule;
        private final SingleModule singleModule;
        private final SingletonCImpl self = this;
        private ra.c_2<HttpClient> clientProvider;
        private ra.c_2<AppDatabase> appDatabaseProvider;
        private ra.c_2<NetClient> dataSourceProvider;
        private ra.c_2<ErrorMapper> preferencesProvider;
        private ra.c_2<NetworkChecker> networkProvider;
        private ra.c_2<bb.g_2> coroutineContextProvider;
        private ra.c_2<UpdateInfo> updateInfoProvider;

        /**
         * The modules are stored before initialize runs because the switching providers read
         * coreModule, singleModule and applicationContextModule through singletonCImpl when get()
         * is called.
         */
        SingletonCImpl(
                o9.c_2 applicationContextModule,
                CoreModule coreModule,
                SingleModule singleModule) {
            this.applicationContextModule = applicationContextModule;
            this.coreModule = coreModule;
            this.singleModule = singleModule;
            initialize(applicationContextModule, coreModule, singleModule);
        }

        @SuppressWarnings("unchecked")
        private void initialize(
                final o9.c_2 applicationContextModule,
                final CoreModule coreModule,
                final SingleModule singleModule) {
            // The switching providers only store their arguments when constructed and read other
            // provider fields inside get(), so the assignment order below is free. What must hold
            // is that no get() runs before initialize returns; otherwise a dependency field could
            // still be null.
            this.clientProvider =
                    ia.g_2.b(new SingletonSwitchingProvider<>(self, 2));
            this.dataSourceProvider =
                    ia.g_2.b(new SingletonSwitchingProvider<>(self, 1));
            this.appDatabaseProvider =
                    ia.g_2.b(new SingletonSwitchingProvider<>(self, 0));
            this.preferencesProvider =
                    ia.g_2.b(new SingletonSwitchingProvider<>(self, 3));
            this.networkProvider =
                    ia.g_2.b(new SingletonSwitchingProvider<>(self, 4));
            this.coroutineContextProvider =
                    ia.g_2.b(new SingletonSwitchingProvider<>(self, 5));
            this.updateInfoProvider =
                    ia.g_2.b(new SingletonSwitchingProvider<>(self, 6));
        }

        /**
         * Returns a new builder on each call; every service component built from it shares this
         * SingletonCImpl.
         */
        @Override
        public k9.d getServiceComponentBuilder() {
            return new ServiceBuilder(self);
        }

        /**
         * Returns a new builder on each call; each retained component it builds is separate but
         * shares this SingletonCImpl.
         */
        @Override
        public k9.b getActivityRetainedComponentBuilder() {
            return new ActivityRetainedBuilder(self);
        }

        @Override
        public HttpClient getHttpClient() {
            return clientProvider.get();
        }

        @Override
        public UpdateInfo getUpdateInfo() {
            return updateInfoProvider.get();
        }

        @Override
        public void inject(EnergyApplication application) {
        }

        /**
         * Always the same empty set from Collections.emptySet, which cannot be modified.
         */
        @Override
        public Set<Boolean> getBooleans() {
            return Collections.emptySet();
        }

        @Override
        public ErrorMapper getErrorMapper() {
            return preferencesProvider.get();
        }

        @Override
        public NetworkChecker getNetworkChecker() {
            return networkProvider.get();
        }

        @Override
        public AppDatabase getAppDatabase() {
            return appDatabaseProvider.get();
        }

        @Override
        public bb.g_2 getCoroutineContext() {
            return coroutineContextProvider.get();
        }

        /**
         * One class serves as seven providers; the id fixed at construction selects the switch
         * case in get().
         */
        private static final class SingletonSwitchingProvider<T> implements ra.c_2<T> {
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
                // NetClient, 2 HttpClient, 3 ErrorMapper, 4 NetworkChecker, 5 bb.g_2, 6
                // UpdateInfo. The (T) cast is unchecked, so a mismatch surfaces as a
                // ClassCastException in the getter that receives the value, not here.
                switch (id) {
                    // AppDatabase is built from the singleton NetClient, so the first call also
                    // builds the HttpClient through case 1.
                    case 0:
                        return (T)
                                AppDatabaseFactory.create(
                                        singletonCImpl.coreModule,
                                        singletonCImpl.dataSourceProvider.get());
                    // NetClient depends on the HttpClient from case 2.
                    case 1:
                        return (T)
                                DataSourceFactory.create(
                                        singletonCImpl.singleModule,
                                        singletonCImpl.clientProvider.get());
                    case 2:
                        return (T)
                                HttpClientFactory.create(singletonCImpl.coreModule);
                    case 3:
                        return (T)
                                new ErrorMapper();
                    // NetworkChecker takes its second argument from applicationContextModule
                    // through o9.e_2.c.
                    case 4:
                        return (T)
                                NetworkCheckerFactory.create(
                                        singletonCImpl.coreModule,
                                        o9.e_2.c(singletonCImpl.applicationContextModule));
                    case 5:
                        return (T)
                                CoreCoroutineFactory.create(singletonCImpl.coreModule);
                    case 6:
                        return (T)
                                new UpdateInfo();
                    default:
                        // Reached only by an id with no case; initialize passes 0 to 6 only.
                        throw new AssertionError(id);
                }
            }
        }
    }

    /**
     * Every build() creates a new ActivityRetainedCImpl over the same singletonCImpl.
     */
    private static final class ActivityRetainedBuilder
            implements HiltComponents.ActivityRetainedComponent.ActivityRetainedComponentBuilder {
        private final SingletonCImpl singletonCImpl;

        ActivityRetainedBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public HiltComponents.ActivityRetainedComponent build() {
            return new ActivityRetainedCImpl(singletonCImpl);
        }
    }

    private static final class ActivityRetainedCImpl
            extends HiltComponents.ActivityRetainedComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl self = this;
        private ra.c_2 managerProvider;

        ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.managerProvider =
                    ia.g_2.b(new ActivityRetainedSwitchingProvider<>(singletonCImpl, self, 0));
        }

        @Override
        public g9.a getRetainedComponentManager() {
            // The raw managerProvider is cast to g9.a here; its only source is case 0 of
            // ActivityRetainedSwitchingProvider.
            return (g9.a) managerProvider.get();
        }

        @Override
        public k9.a getActivityComponentBuilder() {
            return new ActivityBuilder(singletonCImpl, self);
        }

        private static final class ActivityRetainedSwitchingProvider<T> implements ra.c_2<T> {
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
                // Id 0 is the only one handled; initialize never passes another, and any other id
                // throws.
                if (id == 0) {
                    return (T) dagger.hilt.android.internal.managers.c_2.c();
                }
                throw new AssertionError(id);
            }
        }
    }

    private static final class ActivityBuilder
            implements HiltComponents.SingletonComponent.SingletonComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        ActivityBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ActivityBuilder setActivity(Activity activity) {
            this.activity = ia.p_2.b(activity);
            return this;
        }

        @Override
        public HiltComponents.SingletonComponent build() {
            // The activity must have been set before build(); setActivity is the only place it is
            // assigned.
            ia.p_2.a(activity, Activity.class);
            return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
        }
    }

    private static final class ActivityCImpl extends HiltComponents.SingletonComponent {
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

        @Override
        public dagger.hilt.android.internal.lifecycle.a.d getHiltViewModelFactory() {
            // Each call builds a new ViewModelBuilder bound to activityRetainedCImpl, so view
            // model components hang off the retained component rather than off this ActivityCImpl.
            return dagger.hilt.android.internal.lifecycle.b.c(
                    o9.d.c(singletonCImpl.applicationContextModule),
                    getViewModelKeys(),
                    new ViewModelBuilder(singletonCImpl, activityRetainedCImpl));
        }

        @Override
        public Set<String> getViewModelKeys() {
            // The 4 matches the four key sets added below; a further key module means one more
            // call here.
            return ia.t_2.<String>d(4)
                    .a(AccountIntoSetModule.keys())
                    .a(LoginIntoSetModule.keys())
                    .a(MainIntoSetModule.keys())
                    .a(DeviceUpdateIntoSetModule.keys())
                    .c();
        }

        @Override
        public void injectSplashActivity(SplashActivity activity) {}

        @Override
        public k9.f_2 getViewModelComponentBuilder() {
            return new ViewModelBuilder(singletonCImpl, activityRetainedCImpl);
        }

        @Override
        public k9.e_2 getViewComponentBuilder() {
            return new ViewBuilder(singletonCImpl, activityRetainedCImpl, self);
        }

        @Override
        public k9.c_2 getFragmentComponentBuilder() {
            return new FragmentBuilder(singletonCImpl, activityRetainedCImpl, self);
        }

        /**
         * This and the other inject methods below, like injectSplashActivity, have empty bodies,
         * so they set nothing on the activity passed in.
         */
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

    private static final class ViewModelBuilder
            implements HiltComponents.ViewModelComponent.ViewModelComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private SavedStateHandle savedStateHandle;

        ViewModelBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
            this.singletonCImpl = singletonCImpl;
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public ViewModelBuilder setSavedStateHandle(SavedStateHandle handle) {
            this.savedStateHandle = ia.p_2.b(handle);
            return this;
        }

        @Override
        public HiltComponents.ViewModelComponent build() {
            // setSavedStateHandle must be called before build(); it is the only place the handle
            // is assigned.
            ia.p_2.a(savedStateHandle, SavedStateHandle.class);
            // Every ViewModelCImpl gets new module instances and its own provider fields, so the
            // providers of two view model components are separate objects; what they have in
            // common comes only from singletonCImpl.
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

    private static final class ViewModelCImpl extends HiltComponents.ViewModelComponent {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ViewModelCImpl self = this;
        private final AccountModule accountModule;
        private final LoginModule loginModule;
        private final MainModule mainModule;
        private final UpdateModule updateModule;
        private ra.c_2<UserService> accountApiProvider;
        private ra.c_2<UserRepository> accountLocalProvider;
        private ra.c_2<AccountRepository> accountDataSourceProvider;
        private ra.c_2<AccountViewModel> accountViewModelProvider;
        private ra.c_2<UpdateApi> updateApiProvider;
        private ra.c_2<UpdateRepository> updateLocalProvider;
        private ra.c_2<DeviceUpdateModel> deviceUpdateModelProvider;
        private ra.c_2<LoginService> loginApiProvider;
        private ra.c_2<LoginApi> loginLocalProvider;
        private ra.c_2<LoginRepository> loginDataSourceProvider;
        private ra.c_2<LoginViewModel> loginViewModelProvider;
        private ra.c_2<MainService> mainApiProvider;
        private ra.c_2<MainApi> mainLocalProvider;
        private ra.c_2<MainRepository> mainDataSourceProvider;
        private ra.c_2<MainViewModel> mainViewModelProvider;

        ViewModelCImpl(
                SingletonCImpl singletonCImpl,
                ActivityRetainedCImpl activityRetainedCImpl,
                AccountModule accountModule,
                LoginModule loginModule,
                MainModule mainModule,
                UpdateModule updateModule,
                SavedStateHandle savedStateHandle) {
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
            // which needs the singleton NetClient and through it the HttpClient. Construction
            // order is HttpClient, NetClient, UserService, UserRepository, then the coroutine
            // context, AccountRepository, and finally AccountViewModel.
            this.accountApiProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 3));
            this.accountLocalProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 2));
            this.accountDataSourceProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 1));
            // This provider is stored without passing through ia.g_2.b, unlike the repository and
            // API providers around it, so its get() runs case 0 directly and constructs a new
            // AccountViewModel on every call. The same holds for deviceUpdateModelProvider,
            // loginViewModelProvider and mainViewModelProvider.
            this.accountViewModelProvider =
                    new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 0);
            this.updateApiProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 6));
            this.updateLocalProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 5));
            this.deviceUpdateModelProvider =
                    new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 4);
            this.loginApiProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 10));
            this.loginLocalProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 9));
            this.loginDataSourceProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 8));
            this.loginViewModelProvider =
                    new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 7);
            this.mainApiProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 14));
            this.mainLocalProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 13));
            this.mainDataSourceProvider =
                    ia.g_2.b(new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 12));
            this.mainViewModelProvider =
                    new ViewModelSwitchingProvider<>(singletonCImpl, activityRetainedCImpl, self, 11);
        }

        @Override
        public Map<String, ra.c_2<ViewModel>> getHiltViewModelMap() {
            // Keys are class names written out as string literals, so renaming or moving one of
            // these view model classes leaves its key unchanged. The raw (ra.c_2) casts mean the
            // compiler does not check that each provider yields a ViewModel. The 4 matches the
            // four entries added.
            return ia.l_2.<String, ra.c_2<ViewModel>>b(4)
                    .c("com.weldalix.jallarel.account.model.AccountViewModel", (ra.c_2) accountViewModelProvider)
                    .c("com.weldalix.jallarel.update.DeviceUpdateModel", (ra.c_2) deviceUpdateModelProvider)
                    .c("com.weldalix.jallarel.login.model.LoginViewModel", (ra.c_2) loginViewModelProvider)
                    .c("com.weldalix.jallarel.main.model.MainViewModel", (ra.c_2) mainViewModelProvider)
                    .a();
        }

        @SuppressWarnings("unused")
        private static final class ViewModelSwitchingProvider<T> implements ra.c_2<T> {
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
                // The id picks the binding, and the (T) cast is unchecked, so each id must agree
                // with the field it was stored in by initialize: 0, 4, 7 and 11 build the four
                // view models, 1 to 3 the account chain, 5 and 6 update, 8 to 10 login, 12 to 14
                // main. A mismatched id hands a field an object of the wrong type, which fails
                // only at the caller's use of that value.
                switch (id) {
                    case 0:
                        return (T)
                                new AccountViewModel(viewModelCImpl.accountDataSourceProvider.get());
                    // The repository reads accountLocalProvider before the coroutine context, so
                    // the account chain is built first.
                    case 1:
                        return (T)
                                AccountRepositoryFactory.create(
                                        viewModelCImpl.accountModule,
                                        viewModelCImpl.accountLocalProvider.get(),
                                        singletonCImpl.coroutineContextProvider.get());
                    case 2:
                        return (T)
                                UserRepositoryFactory.create(
                                        viewModelCImpl.accountModule,
                                        viewModelCImpl.accountApiProvider.get());
                    // The account chain ends at the singleton NetClient, so every UserService
                    // built here uses the same dataSourceProvider.
                    case 3:
                        return (T)
                                UserServiceFactory.create(
                                        viewModelCImpl.accountModule,
                                        singletonCImpl.dataSourceProvider.get());
                    // Both DeviceUpdateModel here and MainViewModel in case 11 take their first
                    // argument from the application-level applicationContextModule, not from the
                    // activity.
                    case 4:
                        return (T)
                                new DeviceUpdateModel(
                                        o9.d.c(singletonCImpl.applicationContextModule),
                                        viewModelCImpl.updateLocalProvider.get());
                    case 5:
                        return (T)
                                UpdateRepositoryFactory.create(
                                        viewModelCImpl.updateModule,
                                        viewModelCImpl.updateApiProvider.get(),
                                        singletonCImpl.coroutineContextProvider.get());
                    // Like the account, login and main API cases, this reads the singleton
                    // NetClient rather than building its own.
                    case 6:
                        return (T)
                                UpdateApiFactory.create(
                                        viewModelCImpl.updateModule,
                                        singletonCImpl.dataSourceProvider.get());
                    case 7:
                        return (T)
                                new LoginViewModel(viewModelCImpl.loginDataSourceProvider.get());
                    case 8:
                        return (T)
                                LoginRepositoryFactory.create(
                                        viewModelCImpl.loginModule,
                                        viewModelCImpl.loginLocalProvider.get(),
                                        singletonCImpl.coroutineContextProvider.get());
                    case 9:
                        return (T)
                                LoginApiFactory.create(
                                        viewModelCImpl.loginModule,
                                        viewModelCImpl.loginApiProvider.get());
                    // The login chain runs 7, 8, 9, 10 downward: the view model needs the
                    // repository, which needs the API, which needs this service.
                    case 10:
                        return (T)
                                LoginServiceFactory.create(
                                        viewModelCImpl.loginModule,
                                        singletonCImpl.dataSourceProvider.get());
                    case 11:
                        return (T)
                                new MainViewModel(
                                        o9.d.c(singletonCImpl.applicationContextModule),
                                        viewModelCImpl.mainDataSourceProvider.get());
                    case 12:
                        return (T)
                                MainRepositoryFactory.create(
                                        viewModelCImpl.mainModule,
                                        viewModelCImpl.mainLocalProvider.get(),
                                        singletonCImpl.coroutineContextProvider.get());
                    case 13:
                        return (T)
                                MainApiFactory.create(
                                        viewModelCImpl.mainModule,
                                        viewModelCImpl.mainApiProvider.get());
                    // The main chain runs 11, 12, 13, 14 downward, ending at the singleton
                    // NetClient.
                    case 14:
                        return (T)
                                MainServiceFactory.create(
                                        viewModelCImpl.mainModule,
                                        singletonCImpl.dataSourceProvider.get());
                    default:
                        // Reached only by an id with no case; initialize passes 0 to 14 only.
                        throw new AssertionError(id);
                }
            }
        }
    }

    private static final class FragmentBuilder
            implements HiltComponents.ActivityComponent.ActivityComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private final ActivityCImpl activityCImpl;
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
        public FragmentBuilder setFragment(Fragment fragment) {
            this.fragment = ia.p_2.b(fragment);
            return this;
        }

        @Override
        public HiltComponents.ActivityComponent build() {
            // setFragment must be called before build(); it is the only place the fragment is
            // assigned.
            ia.p_2.a(fragment, Fragment.class);
            return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
        }
    }

    private static final class FragmentCImpl extends HiltComponents.ActivityComponent {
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

        @Override
        public dagger.hilt.android.internal.lifecycle.a.d getHiltViewModelFactory() {
            // A fragment reuses its activity's factory method, so it sees the same view model
            // keys; each call constructs a new factory and a new ViewModelBuilder.
            return activityCImpl.getHiltViewModelFactory();
        }

        @Override
        public k9.g_2 getViewWithFragmentComponentBuilder() {
            return new ViewWithFragmentBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, self);
        }
    }

    private static final class ViewBuilder
            implements HiltComponents.ViewComponent.ViewComponentBuilder {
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
        public ViewBuilder setView(View view) {
            this.view = ia.p_2.b(view);
            return this;
        }

        @Override
        public HiltComponents.ViewComponent build() {
            // setView must be called before build(); it is the only place the view is assigned.
            ia.p_2.a(view, View.class);
            return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
        }
    }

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

    private static final class ViewWithFragmentBuilder
            implements HiltComponents.FragmentComponent.FragmentComponentBuilder {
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
        public ViewWithFragmentBuilder setView(View view) {
            this.view = ia.p_2.b(view);
            return this;
        }

        @Override
        public HiltComponents.FragmentComponent build() {
            // setView must be called before build(); it is the only place the view is assigned.
            ia.p_2.a(view, View.class);
            return new ViewWithFragmentCImpl(
                    singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
        }
    }

    private static final class ViewWithFragmentCImpl
            extends HiltComponents.FragmentComponent {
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

    private static final class ServiceBuilder
            implements HiltComponents.ServiceComponent.ServiceComponentBuilder {
        private final SingletonCImpl singletonCImpl;
        private Service service;

        ServiceBuilder(SingletonCImpl singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public ServiceBuilder setService(Service service) {
            this.service = ia.p_2.b(service);
            return this;
        }

        @Override
        public HiltComponents.ServiceComponent build() {
            // setService must be called before build(); it is the only place the service is
            // assigned.
            ia.p_2.a(service, Service.class);
            return new ServiceCImpl(singletonCImpl, service);
        }
    }

    private static final class ServiceCImpl extends HiltComponents.ServiceComponent {
        private final SingletonCImpl singletonCImpl;
        private final ServiceCImpl self = this;

        ServiceCImpl(SingletonCImpl singletonCImpl, Service service) {
            this.singletonCImpl = singletonCImpl;
        }
    }
}
