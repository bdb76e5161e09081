package com.evvotia.common.di.component;

import U5.b_2;
import U5.d_2;
import U5.f_2;
import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAboutTrainActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAdviceDetailsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAdvicesActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindOrdersActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPassengersListActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPreferencesActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPromoActionDetailsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPromoActionsListActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindRemoveGdprActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindReturnTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSelectSeatsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSelectSeatsNewActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSplashActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindTrainReviewActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileEditActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileFragment;
import com.evvotia.common.di.module.common.AppModule;
import com.evvotia.common.di.module.common.AppModule_BindContextFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideAdviceServiceFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideApiRequestHandlerFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideNetworkHelperFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideSchedulersFactory;
import com.evvotia.common.di.module.common.AppModule_ProvideWeatherServiceFactory;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindContactsFragment;
import com.evvotia.common.di.module.common.GsonModule;
import com.evvotia.common.di.module.common.NetworkModule;
import com.evvotia.common.di.module.common.NetworkModule_ProvideApi18ServiceFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideApiProviderFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideConfigFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideOkHttpCacheFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideOkHttpClientFactory;
import com.evvotia.common.di.module.common.NetworkModule_ProvideUfsServerSwitcherFactory;
import com.evvotia.common.di.module.common.RepositoryModule;
import com.evvotia.common.di.module.common.RepositoryModule_AdditionalDataRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_ClientSettingsRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_OrderRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_PreferenceRepositoryFactory;
import com.evvotia.common.di.module.common.RepositoryModule_ProvideTariffRepositoryFactory;
import com.evvotia.common.di.module.common.RoomModule;
import com.evvotia.common.di.module.common.RoomModule_GetTokenDaoFactory;
import com.evvotia.common.di.module.common.RoomModule_ProvideRoomFactory;
import com.evvotia.common.di.module.common.StorageModule;
import com.evvotia.common.di.module.common.StorageModule_ProvideAuthorizationStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideConfigStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideLastAuthorizedStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideLastSyncOrdersStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsSettingsStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsStationStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUfsUserContactsStorageFactory;
import com.evvotia.common.di.module.common.StorageModule_ProvideUuidStorageFactory;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache_Factory;

/**
 * Holds the application-wide dependency graph as a nested component implementation, one provider
 * field per binding.
 */
public final class DaggerAppComponent {
  /**
   * Provider fields are assigned only inside the initialize methods, not at declaration, so each
   * stays null until its initialize step has run. Field declaration order here does not match
   * assignment order. Only assignment order matters, because each provider is built from other
   * provider fields read at that moment.
   */
  public static final class AppComponentImpl implements AppComponent {
    /**
     * Root of the graph: built straight from the application instance in initialize2, and read by
     * both the context binding and the server switcher.
     */
    f_2 seedInstanceProvider;

    f_2 bindContextProvider;

    f_2 provideNetworkHelperProvider;

    f_2 provideUfsSettingsStorageProvider;

    f_2 preferenceRepositoryProvider;

    f_2 provideSchedulersProvider;

    f_2 provideConfigProvider;

    f_2 provideUfsServerSwitcherProvider;

    f_2 provideOkHttpClientProvider;

    f_2 provideOkHttpCacheProvider;

    f_2 provideApiProvider;

    f_2 provideApiRequestHandlerProvider;

    f_2 provideUuidStorageProvider;

    f_2 provideConfigStorageProvider;

    f_2 additionalDataRepositoryProvider;

    f_2 provideLastAuthorizedStorageProvider;

    f_2 provideApi18ServiceProvider;

    f_2 provideTariffRepositoryProvider;

    f_2 provideWeatherServiceProvider;

    f_2 provideAdviceServiceProvider;

    f_2 clientSettingsRepositoryProvider;

    f_2 provideAuthorizationStorageProvider;

    f_2 getTokenDaoProvider;

    f_2 provideRoomProvider;

    f_2 provideLastSyncOrdersStorageProvider;

    f_2 provideUfsUserContactsStorageProvider;

    f_2 userContactsStorageCacheProvider;

    f_2 provideUfsStationStorageProvider;

    f_2 orderRepositoryProvider;

    /**
     * The subcomponent factory providers below depend on no other provider fields, so where they
     * are assigned relative to the rest of the graph does not matter.
     */
    f_2 contactsFragmentSubcomponentFactoryProvider;

    f_2 userProfileActivitySubcomponentFactoryProvider;

    f_2 userProfileFragmentSubcomponentFactoryProvider;

    f_2 ordersActivitySubcomponentFactoryProvider;

    f_2 passengersListActivitySubcomponentFactoryProvider;

    f_2 splashActivitySubcomponentFactoryProvider;

    f_2 ticketsActivitySubcomponentFactoryProvider;

    f_2 userProfileEditActivitySubcomponentFactoryProvider;

    f_2 advicesActivitySubcomponentFactoryProvider;

    f_2 adviceDetailsActivitySubcomponentFactoryProvider;

    f_2 authorizationCommonActivitySubcomponentFactoryProvider;

    f_2 removeGdprActivitySubcomponentFactoryProvider;

    f_2 bookingConfirmationActivitySubcomponentFactoryProvider;

    f_2 promoActionsListActivitySubcomponentFactoryProvider;

    f_2 promoActionDetailsActivitySubcomponentFactoryProvider;

    f_2 returnTicketsActivitySubcomponentFactoryProvider;

    f_2 preferencesActivitySubcomponentFactoryProvider;

    f_2 aboutTrainActivitySubcomponentFactoryProvider;

    f_2 trainReviewActivitySubcomponentFactoryProvider;

    f_2 selectSeatsActivitySubcomponentFactoryProvider;

    f_2 selectSeatsNewActivitySubcomponentFactoryProvider;

    /**
     * First part of graph setup. It must run before initialize3, which reads seedInstanceProvider,
     * bindContextProvider, provideNetworkHelperProvider and provideUfsSettingsStorageProvider, all
     * set only here. If initialize3 ran first, those factories would be created with null
     * providers. gsonModuleParam and authorizationInteractorModuleParam are not read in this
     * method.
     */
    private void initialize2(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication application) {

      // Each get() returns a new factory object rather than a stored one. The enclosing component
      // is captured through AppComponentImpl.this, so every factory shares this component's
      // providers.
      this.contactsFragmentSubcomponentFactoryProvider = new f_2() {
      @Override
        public FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory get()
        {

          // The enclosing component is resolved when get() is called, not when the provider is
          // assigned, so a provider created here sees fields assigned later in setup.
          return new ContactsFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.userProfileActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory get(
            ) {

          return new UserProfileActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.userProfileFragmentSubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory get(
            ) {

          return new UserProfileFragmentSubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.ordersActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory get() {

          return new OrdersActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.passengersListActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory get(
            ) {

          return new PassengersListActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.splashActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory get() {

          return new SplashActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.ticketsActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory get() {

          return new TicketsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.userProfileEditActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory get(
            ) {

          return new UserProfileEditActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.advicesActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory get() {

          return new AdvicesActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.adviceDetailsActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory get(
            ) {

          return new AdviceDetailsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.authorizationCommonActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory get(
            ) {

          return new AuthorizationCommonActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.removeGdprActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory get(
            ) {

          return new RemoveGdprActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.bookingConfirmationActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory get(
            ) {

          return new BookingConfirmationActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.promoActionsListActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory get(
            ) {

          return new PromoActionsListActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.promoActionDetailsActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory get(
            ) {

          return new PromoActionDetailsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.returnTicketsActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory get(
            ) {

          return new ReturnTicketsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.preferencesActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory get(
            ) {

          return new PreferencesActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.aboutTrainActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory get(
            ) {

          return new AboutTrainActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.trainReviewActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory get(
            ) {

          return new TrainReviewActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.selectSeatsActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent.Factory get(
            ) {

          return new SelectSeatsActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      this.selectSeatsNewActivitySubcomponentFactoryProvider = new f_2() {
      @Override
        public ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent.Factory get(
            ) {

          return new SelectSeatsNewActivitySubcomponentFactory(AppComponentImpl.getAppComponentImpl(AppComponentImpl.this), null);

        }

      };

      // Everything that needs the application or a Context traces back to this provider. That is
      // why it and bindContextProvider are assigned before the storage and network bindings that
      // take them.
      this.seedInstanceProvider = d_2.a(application);

      // Must come after seedInstanceProvider: the field is read now and passed to the factory.
      // Reordering these lines would hand the factory null.
      this.bindContextProvider = b_2.b(AppModule_BindContextFactory.create(appModuleParam, seedInstanceProvider));

      // Needs bindContextProvider, assigned on the line above.
      this.provideNetworkHelperProvider = b_2.b(AppModule_ProvideNetworkHelperFactory.create(appModuleParam, bindContextProvider));

      // Assigned here instead of in initialize3 because preferenceRepositoryProvider, the first
      // binding there, is built from it.
      this.provideUfsSettingsStorageProvider = b_2.b(StorageModule_ProvideUfsSettingsStorageFactory.create(storageModuleParam, bindContextProvider));

    }

    /**
     * Second part of graph setup. Within this method each line reads only providers assigned
     * earlier in it or in initialize2. Keep that order when adding or moving a binding.
     */
    private void initialize3(
        AppModule appModuleParam,
        GsonModule gsonModuleParam,
        RepositoryModule repositoryModuleParam,
        NetworkModule networkModuleParam,
        StorageModule storageModuleParam,
        RoomModule roomModuleParam,
        AuthorizationInteractorModule authorizationInteractorModuleParam,
        MTicketingApplication application) {

      // Depends on provideUfsSettingsStorageProvider from initialize2. Later,
      // clientSettingsRepositoryProvider reads this field.
      this.preferenceRepositoryProvider = b_2.b(RepositoryModule_PreferenceRepositoryFactory.create(repositoryModuleParam, provideUfsSettingsStorageProvider));

      this.provideSchedulersProvider = b_2.b(AppModule_ProvideSchedulersFactory.create(appModuleParam));

      // Built from the application seed directly, not from bindContextProvider.
      this.provideUfsServerSwitcherProvider = b_2.b(NetworkModule_ProvideUfsServerSwitcherFactory.create(networkModuleParam, seedInstanceProvider));

      // Config depends on the server switcher, so this line must stay below the switcher's. Both
      // provideApiProvider and provideApi18ServiceProvider read provideConfigProvider.
      this.provideConfigProvider = b_2.b(NetworkModule_ProvideConfigFactory.create(networkModuleParam, provideUfsServerSwitcherProvider));

      this.provideOkHttpCacheProvider = b_2.b(NetworkModule_ProvideOkHttpCacheFactory.create(networkModuleParam, bindContextProvider));

      // The HTTP client is built from the cache provider, so the cache is assigned first.
      this.provideOkHttpClientProvider = b_2.b(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpCacheProvider));

      // Needs both the config provider and the HTTP client provider. Both are assigned above.
      this.provideApiProvider = b_2.b(NetworkModule_ProvideApiProviderFactory.create(networkModuleParam, provideConfigProvider, provideOkHttpClientProvider));

      this.provideApiRequestHandlerProvider = b_2.b(AppModule_ProvideApiRequestHandlerFactory.create(appModuleParam));

      this.provideUuidStorageProvider = b_2.b(StorageModule_ProvideUuidStorageFactory.create(storageModuleParam, bindContextProvider));

      this.provideConfigStorageProvider = b_2.b(StorageModule_ProvideConfigStorageFactory.create(storageModuleParam, bindContextProvider));

      // provideUuidStorageProvider feeds both this repository and provideApi18ServiceProvider
      // directly.
      this.additionalDataRepositoryProvider = b_2.b(RepositoryModule_AdditionalDataRepositoryFactory.create(repositoryModuleParam, provideUuidStorageProvider, provideConfigStorageProvider));

      this.provideLastAuthorizedStorageProvider = b_2.b(StorageModule_ProvideLastAuthorizedStorageFactory.create(storageModuleParam, bindContextProvider));

      // Takes seven providers. The network helper comes from initialize2. The API provider,
      // request handler, config, additional data repository, last-authorized storage and UUID
      // storage come from earlier lines here. Both clientSettingsRepositoryProvider and
      // orderRepositoryProvider read this field, so it must stay above them.
      this.provideApi18ServiceProvider = b_2.b(NetworkModule_ProvideApi18ServiceFactory.create(networkModuleParam, provideApiProvider, provideNetworkHelperProvider, provideApiRequestHandlerProvider, provideConfigProvider, additionalDataRepositoryProvider, provideLastAuthorizedStorageProvider, provideUuidStorageProvider));

      this.provideTariffRepositoryProvider = b_2.b(RepositoryModule_ProvideTariffRepositoryFactory.create(repositoryModuleParam));

      this.provideWeatherServiceProvider = b_2.b(AppModule_ProvideWeatherServiceFactory.create(appModuleParam));

      this.provideAdviceServiceProvider = b_2.b(AppModule_ProvideAdviceServiceFactory.create(appModuleParam));

      // Last of its inputs to be ready: the tariff, weather and advice providers are assigned just
      // above, the preference repository at the top of this method, and the API service two lines
      // up.
      this.clientSettingsRepositoryProvider = b_2.b(RepositoryModule_ClientSettingsRepositoryFactory.create(repositoryModuleParam, provideTariffRepositoryProvider, provideWeatherServiceProvider, provideAdviceServiceProvider, preferenceRepositoryProvider, provideApi18ServiceProvider));

      // Start of a three-step chain: the Room provider feeds the token DAO, which feeds the
      // authorization storage. Each line needs the one before it.
      this.provideRoomProvider = b_2.b(RoomModule_ProvideRoomFactory.create(roomModuleParam, bindContextProvider));

      this.getTokenDaoProvider = b_2.b(RoomModule_GetTokenDaoFactory.create(roomModuleParam, provideRoomProvider));

      this.provideAuthorizationStorageProvider = b_2.b(StorageModule_ProvideAuthorizationStorageFactory.create(storageModuleParam, getTokenDaoProvider));

      this.provideLastSyncOrdersStorageProvider = b_2.b(StorageModule_ProvideLastSyncOrdersStorageFactory.create(storageModuleParam, bindContextProvider));

      this.provideUfsUserContactsStorageProvider = b_2.b(StorageModule_ProvideUfsUserContactsStorageFactory.create(storageModuleParam, bindContextProvider));

      // Takes no dependencies, so its position in the sequence is free.
      this.userContactsStorageCacheProvider = b_2.b(UserContactsStorageCache_Factory.create());

      this.provideUfsStationStorageProvider = b_2.b(StorageModule_ProvideUfsStationStorageFactory.create(storageModuleParam, bindContextProvider));

      // Last binding. It needs provideApi18ServiceProvider, provideLastSyncOrdersStorageProvider
      // and provideUfsStationStorageProvider, all assigned above.
      this.orderRepositoryProvider = b_2.b(RepositoryModule_OrderRepositoryFactory.create(repositoryModuleParam, provideApi18ServiceProvider, provideLastSyncOrdersStorageProvider, provideUfsStationStorageProvider));

    }
  }
}
