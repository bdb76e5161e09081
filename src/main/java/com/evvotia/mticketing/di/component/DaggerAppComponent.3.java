/*
 * Wires the application's object graph with Dagger, which the code imports. Each field holds a
 * javax.inject Provider for one binding, and they all stay null until initialize runs. initialize
 * first sets up per-screen subcomponent factory providers, each of which builds a new factory on
 * every get(). It then builds a chain of memoized providers. The chain starts from the application
 * instance and runs through Context, preference and Room-backed storages, network config and HTTP
 * client, the API service, and finally repositories and services. Providers later in that chain
 * read the ones assigned before them, so the assignment order inside initialize is what makes the
 * graph valid.
 */
package com.evvotia.mticketing.di.component;

import android.content.Context;
import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.di.module.authorize.AuthorizationInteractorModule;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAboutTrainActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAdviceDetailsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAdvicesActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindAuthorizationCommonActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindOrdersActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPassengersListActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPreferencesActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPromoActionDetailsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindPromoActionsListActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindRemoveGdprActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindReturnTicketsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindSplashActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindTicketsActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindTrainReviewActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileChangePasswordActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileEditActivity;
import com.evvotia.mticketing.di.module.common.ActivityBindingModule_BindUserProfileFragment;
import com.evvotia.mticketing.di.module.common.AppModule;
import com.evvotia.mticketing.di.module.common.AppModule_BindContextFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideAdviceServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideAllowedAppDialogHelperFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideApiRequestHandlerFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideEmailValidationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideNetworkHelperFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvidePassengerSynchronizationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvidePassengersHelperFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvidePasswordValidationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideReauthorizationServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideResourceManagerFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideSchedulersFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideUserLogOutServiceFactory;
import com.evvotia.mticketing.di.module.common.AppModule_ProvideWeatherServiceFactory;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindBookingConfirmationFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindBusFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindContactsFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewOrdersTabFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewPassengerFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindNewTicketsFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPassengersFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPassengersListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentInProgressFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentReturnedFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentSuccessFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPaymentUnConfirmedFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPreloadFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindPromoActionsListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindRateDialog;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSearchFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindSysInfoFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindTrainListFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileChangePasswordFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileCityFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindUserProfileEditFragment;
import com.evvotia.mticketing.di.module.common.FragmentBindingModule_BindWagonsListFragment;
import com.evvotia.mticketing.di.module.common.GsonModule;
import com.evvotia.mticketing.di.module.common.NetworkModule;
import com.evvotia.mticketing.di.module.common.NetworkModule_ProvideApi18ServiceFactory;
import com.evvotia.mticketing.di.module.common.NetworkModule_ProvideApiProviderFactory;
import com.evvotia.mticketing.di.module.common.NetworkModule_ProvideConfigFactory;
import com.evvotia.mticketing.di.module.common.NetworkModule_ProvideOkHttpCacheFactory;
import com.evvotia.mticketing.di.module.common.NetworkModule_ProvideOkHttpClientFactory;
import com.evvotia.mticketing.di.module.common.NetworkModule_ProvideUfsServerSwitcherFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule;
import com.evvotia.mticketing.di.module.common.RepositoryModule_AdditionalDataRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_AdviceRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_AllowedAppRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_AuthorizationRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_ClientSettingsRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_EventStreamerRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_OrderRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_PassengerRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_PreferenceRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_ProvideTariffRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RepositoryModule_UserRepositoryFactory;
import com.evvotia.mticketing.di.module.common.RoomModule;
import com.evvotia.mticketing.di.module.common.RoomModule_GetAdviceDaoFactory;
import com.evvotia.mticketing.di.module.common.RoomModule_GetAdviceShowDaoFactory;
import com.evvotia.mticketing.di.module.common.RoomModule_GetPassengersDaoFactory;
import com.evvotia.mticketing.di.module.common.RoomModule_GetTokenDaoFactory;
import com.evvotia.mticketing.di.module.common.RoomModule_GetUserDaoFactory;
import com.evvotia.mticketing.di.module.common.RoomModule_ProvideRoomFactory;
import com.evvotia.mticketing.di.module.common.StorageModule;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideAdviceShowStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideAdviceStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideAllowedAppVersionsStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideAuthorizationStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideBuyStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideConfigStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideLastAuthorizedStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideLastSyncOrdersStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideLastSyncPassengerStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideOrderStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvidePassengerStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideUfsPassengerListStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideUfsSettingsStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideUfsStationStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideUfsUserContactsStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideUserStorageFactory;
import com.evvotia.mticketing.di.module.common.StorageModule_ProvideUuidStorageFactory;
import com.evvotia.mticketing.model.common.MailProvider;
import com.evvotia.mticketing.model.common.MailProvider_Factory;
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceDao;
import com.evvotia.mticketing.model.data.storage.db.dao.AdviceShowDao;
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao;
import com.evvotia.mticketing.model.data.storage.db.dao.TokenDao;
import com.evvotia.mticketing.model.data.storage.db.dao.UserDao;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache_Factory;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

/**
 * Implements AppComponent by holding one Provider per binding. Those wrapped by
 * DoubleCheck.provider yield a single shared instance for the lifetime of this component object.
 * The anonymous subcomponent factory providers yield a fresh object on every request.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Assigned in initialize to an anonymous Provider whose get() constructs a new
   * AboutTrainActivitySubcomponentFactory each time. Nothing is cached, so two calls return two
   * distinct factory objects.
   */
  private Provider<ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory> aboutTrainActivitySubcomponentFactoryProvider;

  /**
   * Memoized provider built from the UUID storage and config storage providers. One instance is
   * shared by the API service, the client settings repository and the reauthorization service, all
   * of which receive this same provider in initialize.
   */
  private Provider<AdditionalDataRepository> additionalDataRepositoryProvider;

  /**
   * Anonymous provider set in initialize that returns a new
   * AdviceDetailsActivitySubcomponentFactory per get(). It is not wrapped in DoubleCheck.
   */
  private Provider<ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory> adviceDetailsActivitySubcomponentFactoryProvider;

  /**
   * Memoized advice repository and the last binding assigned in initialize. It combines the API
   * service, the advice storage (backed by the Room advice DAO), the advice-show storage (backed
   * by its own DAO) and the advice service.
   */
  private Provider<AdviceRepository> adviceRepositoryProvider;

  /**
   * Anonymous provider set in initialize that creates a new AdvicesActivitySubcomponentFactory on
   * every get().
   */
  private Provider<ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory> advicesActivitySubcomponentFactoryProvider;

  /**
   * Memoized repository whose only input in initialize is the allowed-app versions storage, which
   * itself takes no Context. The allowed-app dialog helper receives this provider.
   */
  private Provider<AllowedAppRepository> allowedAppRepositoryProvider;

  /**
   * Anonymous provider returning a fresh AuthorizationCommonActivitySubcomponentFactory per
   * request.
   */
  private Provider<ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory> authorizationCommonActivitySubcomponentFactoryProvider;

  /**
   * Memoized authorization repository built from the API service, the token-DAO-backed
   * authorization storage, the last-sync-orders storage, the contacts storage and the in-memory
   * contacts cache. The reauthorization service, the event streamer repository and the passenger
   * repository all take this provider, so they share one repository instance.
   */
  private Provider<AuthorizationRepository> authorizationRepositoryProvider;

  /**
   * Memoized Context derived through AppModule from the seeded application instance. Every
   * Context-based storage, the OkHttp cache, the network helper, the Room database and the
   * resource manager read it. It must therefore be assigned before any of them in initialize.
   */
  private Provider<Context> bindContextProvider;

  /**
   * Anonymous provider creating a new BookingConfirmationActivitySubcomponentFactory per get(). It
   * is distinct from the fragment-level booking confirmation factory declared next.
   */
  private Provider<ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory> bookingConfirmationActivitySubcomponentFactoryProvider;

  /**
   * Anonymous provider creating a new BookingConfirmationFragmentSubcomponentFactory per get(),
   * bound through FragmentBindingModule rather than ActivityBindingModule.
   */
  private Provider<FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory> bookingConfirmationFragmentSubcomponentFactoryProvider;

  /**
   * Anonymous provider returning a new BusFragmentSubcomponentFactory for each call.
   */
  private Provider<FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory> busFragmentSubcomponentFactoryProvider;

  /**
   * Memoized client settings repository with the widest set of inputs in initialize. Those inputs
   * are the tariff repository, the email validation, weather and advice services, the preference
   * repository, the API service and the additional data repository. The event streamer repository
   * depends on it.
   */
  private Provider<ClientSettingsRepository> clientSettingsRepositoryProvider;

  /**
   * Anonymous provider returning a new ContactsFragmentSubcomponentFactory for each call.
   */
  private Provider<FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory> contactsFragmentSubcomponentFactoryProvider;

  /**
   * Memoized event streamer repository assembled from schedulers, the API service, client
   * settings, authorization and the reauthorization service. It is assigned only after all five of
   * those are set.
   */
  private Provider<EventStreamerRepository> eventStreamerRepositoryProvider;

  /**
   * DAO provider memoized on top of the single memoized Room provider, so the advice DAO and the
   * storage built on it come from the same database object as the other DAOs.
   */
  private Provider<AdviceDao> getAdviceDaoProvider;

  /**
   * Memoized advice-show DAO taken from the shared Room provider. It feeds the advice-show
   * storage.
   */
  private Provider<AdviceShowDao> getAdviceShowDaoProvider;

  /**
   * Memoized passenger DAO from the shared Room provider. It backs the passenger storage, which in
   * turn is used by both the logout service and the passenger repository.
   */
  private Provider<PassengerDao> getPassengersDaoProvider;

  /**
   * Memoized token DAO from the shared Room provider. The authorization storage is built on it, so
   * authorization state and other DAO-backed data share one database instance.
   */
  private Provider<TokenDao> getTokenDaoProvider;

  /**
   * Memoized user DAO from the shared Room provider. It backs the user storage consumed by the
   * logout service and the user repository.
   */
  private Provider<UserDao> getUserDaoProvider;

  /**
   * Memoized provider created from a factory that takes no arguments. In initialize it is passed
   * to the user repository.
   */
  private Provider<MailProvider> mailProvider;

  /**
   * Anonymous provider creating a new NewPassengerFragmentSubcomponentFactory per get().
   */
  private Provider<FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory> newPassengerFragmentSubcomponentFactoryProvider;

  /**
   * Anonymous provider creating a new NewTicketsFragmentSubcomponentFactory per get().
   */
  private Provider<FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory> newTicketsFragmentSubcomponentFactoryProvider;

  /**
   * Typed as OrderCachedRepository. It is memoized from the API service, the order storage and the
   * last-sync-orders storage, the last of which it shares with the authorization repository.
   */
  private Provider<OrderCachedRepository> orderRepositoryProvider;

  /**
   * Anonymous provider returning a new OrdersActivitySubcomponentFactory per get().
   */
  private Provider<ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory> ordersActivitySubcomponentFactoryProvider;

  /**
   * Typed with the OrdersTabFragmentSubcomponent factory from
   * FragmentBindingModule_BindNewOrdersTabFragment. Each get() returns a new
   * OrdersTabFragmentSubcomponentFactory.
   */
  private Provider<FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory> ordersTabFragmentSubcomponentFactoryProvider;

  /**
   * Memoized passenger repository built from the API service, schedulers, passenger storage,
   * last-sync-passenger storage, reauthorization service, passenger synchronization service and
   * authorization repository. The passengers helper takes this provider.
   */
  private Provider<PassengerRepository> passengerRepositoryProvider;

  /**
   * Anonymous provider creating a new PassengersFragmentSubcomponentFactory each time; it is the
   * first one assigned in initialize.
   */
  private Provider<FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory> passengersFragmentSubcomponentFactoryProvider;

  /**
   * Anonymous provider creating a new PassengersListActivitySubcomponentFactory per call.
   */
  private Provider<ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory> passengersListActivitySubcomponentFactoryProvider;

  /**
   * Anonymous provider creating a new PassengersListFragmentSubcomponentFactory per call. This is
   * the fragment-level counterpart of the activity factory above.
   */
  private Provider<FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory> passengersListFragmentSubcomponentFactoryProvider;

  /**
   * Anonymous provider returning a fresh PaymentFragmentSubcomponentFactory per get().
   */
  private Provider<FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory> paymentFragmentSubcomponentFactoryProvider;

  /**
   * Anonymous provider returning a fresh PaymentInProgressFragmentSubcomponentFactory per get().
   */
  private Provider<FragmentBindingModule_BindPaymentInProgressFragment.PaymentInProgressFragmentSubcomponent.Factory> paymentInProgressFragmentSubcomponentFactoryProvider;

  /**
   * Anonymous provider returning a fresh PaymentReturnedFragmentSubcomponentFactory per get().
   */
  private Provider<FragmentBindingModule_BindPaymentReturnedFragment.PaymentReturnedFragmentSubcomponent.Factory> paymentReturnedFragmentSubcomponentFactoryProvider;

  /**
   * Anonymous provider returning a fresh PaymentSuccessFragmentSubcomponentFactory per get().
   */
  private Provider<FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory> paymentSuccessFragmentSubcomponentFactoryProvider;

  /**
   * Anonymous provider returning a fresh PaymentUnConfirmedFragmentSubcomponentFactory per get().
   */
  private Provider<FragmentBindingModule_BindPaymentUnConfirmedFragment.PaymentUnConfirmedFragmentSubcomponent.Factory> paymentUnConfirmedFragmentSubcomponentFactoryProvider;

  // Creates the subcomponent factory providers and the scoped application-wide providers.
  private void initialize(AppModule appModuleParam, GsonModule gsonModuleParam,
      final RepositoryModule repositoryModuleParam, final NetworkModule networkModuleParam,
      final StorageModule storageModuleParam, final RoomModule roomModuleParam,
      final AuthorizationInteractorModule authorizationInteractorModuleParam,
      final MTicketingApplication application) {
    // Subcomponent factory providers come first because they depend on no other field. They are
    // plain anonymous Provider classes rather than DoubleCheck wrappers, so each get() allocates a
    // new factory instead of reusing one.
    this.passengersFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent.Factory get() {
        // A new factory object per call; callers that hold on to a factory keep their own
        // instance, and nothing here tracks it.
        return new PassengersFragmentSubcomponentFactory();
      }
    };
    // Change-password fragment factory provider; like the others it does no caching and reads no
    // other field.
    this.userProfileChangePasswordFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindUserProfileChangePasswordFragment.UserProfileChangePasswordFragmentSubcomponent.Factory get() {
        return new UserProfileChangePasswordFragmentSubcomponentFactory();
      }
    };
    this.userProfileEditFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent.Factory get() {
        return new UserProfileEditFragmentSubcomponentFactory();
      }
    };
    // City fragment factory provider, following the same pattern of a new factory per get().
    this.userProfileCityFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindUserProfileCityFragment.UserProfileCityFragmentSubcomponent.Factory get() {
        return new UserProfileCityFragmentSubcomponentFactory();
      }
    };
    this.passengersListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPassengersListFragment.PassengersListFragmentSubcomponent.Factory get() {
        return new PassengersListFragmentSubcomponentFactory();
      }
    };
    this.promoActionsListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPromoActionsListFragment.PromoActionsListFragmentSubcomponent.Factory get() {
        return new PromoActionsListFragmentSubcomponentFactory();
      }
    };
    // Orders tab provider; the instance it returns is an OrdersTabFragmentSubcomponentFactory even
    // though the binding module's name mentions new orders.
    this.ordersTabFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindNewOrdersTabFragment.OrdersTabFragmentSubcomponent.Factory get() {
        return new OrdersTabFragmentSubcomponentFactory();
      }
    };
    this.newPassengerFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindNewPassengerFragment.NewPassengerFragmentSubcomponent.Factory get() {
        return new NewPassengerFragmentSubcomponentFactory();
      }
    };
    this.newTicketsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindNewTicketsFragment.NewTicketsFragmentSubcomponent.Factory get() {
        return new NewTicketsFragmentSubcomponentFactory();
      }
    };
    // System info fragment factory provider, again uncached.
    this.sysInfoFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindSysInfoFragment.SysInfoFragmentSubcomponent.Factory get() {
        return new SysInfoFragmentSubcomponentFactory();
      }
    };
    this.preloadFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPreloadFragment.PreloadFragmentSubcomponent.Factory get() {
        return new PreloadFragmentSubcomponentFactory();
      }
    };
    this.searchFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindSearchFragment.SearchFragmentSubcomponent.Factory get() {
        return new SearchFragmentSubcomponentFactory();
      }
    };
    this.busFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindBusFragment.BusFragmentSubcomponent.Factory get() {
        return new BusFragmentSubcomponentFactory();
      }
    };
    this.bookingConfirmationFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindBookingConfirmationFragment.BookingConfirmationFragmentSubcomponent.Factory get() {
        return new BookingConfirmationFragmentSubcomponentFactory();
      }
    };
    // The payment flow has separate factory providers for the payment screen and for its success,
    // in-progress, returned and unconfirmed states, each creating a new factory on request.
    this.paymentFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPaymentFragment.PaymentFragmentSubcomponent.Factory get() {
        return new PaymentFragmentSubcomponentFactory();
      }
    };
    this.paymentSuccessFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPaymentSuccessFragment.PaymentSuccessFragmentSubcomponent.Factory get() {
        return new PaymentSuccessFragmentSubcomponentFactory();
      }
    };
    this.selectSeatsSchemeFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent.Factory get() {
        return new SelectSeatsSchemeFragmentSubcomponentFactory();
      }
    };
    this.paymentInProgressFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPaymentInProgressFragment.PaymentInProgressFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPaymentInProgressFragment.PaymentInProgressFragmentSubcomponent.Factory get() {
        return new PaymentInProgressFragmentSubcomponentFactory();
      }
    };
    this.paymentReturnedFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPaymentReturnedFragment.PaymentReturnedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPaymentReturnedFragment.PaymentReturnedFragmentSubcomponent.Factory get() {
        return new PaymentReturnedFragmentSubcomponentFactory();
      }
    };
    this.paymentUnConfirmedFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindPaymentUnConfirmedFragment.PaymentUnConfirmedFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindPaymentUnConfirmedFragment.PaymentUnConfirmedFragmentSubcomponent.Factory get() {
        return new PaymentUnConfirmedFragmentSubcomponentFactory();
      }
    };
    // The rate dialog is bound through FragmentBindingModule like the fragments, and its provider
    // likewise returns a new RateDialogSubcomponentFactory per get().
    this.rateDialogSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindRateDialog.RateDialogSubcomponent.Factory get() {
        return new RateDialogSubcomponentFactory();
      }
    };
    // Train list fragment factory provider; the field name uses trainsList while the module is
    // BindTrainListFragment.
    this.trainsListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent.Factory get() {
        return new TrainsListFragmentSubcomponentFactory();
      }
    };
    this.wagonsListFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent.Factory get() {
        return new WagonsListFragmentSubcomponentFactory();
      }
    };
    this.contactsFragmentSubcomponentFactoryProvider = new Provider<FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory>() {
      @Override
      public FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent.Factory get() {
        return new ContactsFragmentSubcomponentFactory();
      }
    };
    // Activity-level factory providers start here. They follow the same uncached pattern,
    // returning a new factory each time.
    this.userProfileActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent.Factory get() {
        return new UserProfileActivitySubcomponentFactory();
      }
    };
    // The user profile fragment factory is bound through ActivityBindingModule, unlike the other
    // fragment factories, which come from FragmentBindingModule.
    this.userProfileFragmentSubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindUserProfileFragment.UserProfileFragmentSubcomponent.Factory get() {
        return new UserProfileFragmentSubcomponentFactory();
      }
    };
    this.ordersActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindOrdersActivity.OrdersActivitySubcomponent.Factory get() {
        return new OrdersActivitySubcomponentFactory();
      }
    };
    this.passengersListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindPassengersListActivity.PassengersListActivitySubcomponent.Factory get() {
        return new PassengersListActivitySubcomponentFactory();
      }
    };
    // Splash activity factory provider, uncached like the rest.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindSplashActivity.SplashActivitySubcomponent.Factory get() {
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.ticketsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindTicketsActivity.TicketsActivitySubcomponent.Factory get() {
        return new TicketsActivitySubcomponentFactory();
      }
    };
    this.userProfileEditActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindUserProfileEditActivity.UserProfileEditActivitySubcomponent.Factory get() {
        return new UserProfileEditActivitySubcomponentFactory();
      }
    };
    this.userProfileChangePasswordActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindUserProfileChangePasswordActivity.UserProfileChangePasswordActivitySubcomponent.Factory get() {
        return new UserProfileChangePasswordActivitySubcomponentFactory();
      }
    };
    this.advicesActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindAdvicesActivity.AdvicesActivitySubcomponent.Factory get() {
        return new AdvicesActivitySubcomponentFactory();
      }
    };
    this.adviceDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindAdviceDetailsActivity.AdviceDetailsActivitySubcomponent.Factory get() {
        return new AdviceDetailsActivitySubcomponentFactory();
      }
    };
    this.authorizationCommonActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindAuthorizationCommonActivity.AuthorizationCommonActivitySubcomponent.Factory get() {
        return new AuthorizationCommonActivitySubcomponentFactory();
      }
    };
    // GDPR removal activity factory provider; a new RemoveGdprActivitySubcomponentFactory per
    // get().
    this.removeGdprActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindRemoveGdprActivity.RemoveGdprActivitySubcomponent.Factory get() {
        return new RemoveGdprActivitySubcomponentFactory();
      }
    };
    this.bookingConfirmationActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory get() {
        return new BookingConfirmationActivitySubcomponentFactory();
      }
    };
    this.promoActionsListActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory get() {
        return new PromoActionsListActivitySubcomponentFactory();
      }
    };
    this.promoActionDetailsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory get() {
        return new PromoActionDetailsActivitySubcomponentFactory();
      }
    };
    this.returnTicketsActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory get() {
        return new ReturnTicketsActivitySubcomponentFactory();
      }
    };
    this.preferencesActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory get() {
        return new PreferencesActivitySubcomponentFactory();
      }
    };
    this.aboutTrainActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory get() {
        return new AboutTrainActivitySubcomponentFactory();
      }
    };
    // Train review activity factory provider and the last of the subcomponent factory providers.
    // After this point every assignment feeds into later ones, so order matters.
    this.trainReviewActivitySubcomponentFactoryProvider = new Provider<ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory>() {
      @Override
      public ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory get() {
        return new TrainReviewActivitySubcomponentFactory();
      }
    };
    // Seeds the graph with the application object passed into initialize. InstanceFactory hands
    // back that same object on every get() and never constructs anything.
    this.seedInstanceProvider = InstanceFactory.create(application);
    // DoubleCheck.provider memoizes the Context, so the first get() runs the AppModule factory and
    // later gets return the stored result. Dagger's DoubleCheck uses double-checked locking, so
    // concurrent first calls still produce one instance.
    this.bindContextProvider = DoubleCheck.provider(AppModule_BindContextFactory.create(appModuleParam, seedInstanceProvider));
    // Settings storage is Context-backed, so it must follow bindContextProvider. Factories capture
    // the provider reference at create time, and an earlier assignment would hand them a null
    // field.
    this.provideUfsSettingsStorageProvider = DoubleCheck.provider(StorageModule_ProvideUfsSettingsStorageFactory.create(storageModuleParam, bindContextProvider));
    // The preference repository depends only on the settings storage. Client settings reads it
    // later.
    this.preferenceRepositoryProvider = DoubleCheck.provider(RepositoryModule_PreferenceRepositoryFactory.create(repositoryModuleParam, provideUfsSettingsStorageProvider));
    // Schedulers take no inputs. The reauthorization service, event streamer, passenger repository
    // and allowed-app dialog helper all share this one memoized instance.
    this.provideSchedulersProvider = DoubleCheck.provider(AppModule_ProvideSchedulersFactory.create(appModuleParam));
    // The server switcher is built from the raw application instance provider rather than from the
    // derived Context provider.
    this.provideUfsServerSwitcherProvider = DoubleCheck.provider(NetworkModule_ProvideUfsServerSwitcherFactory.create(networkModuleParam, seedInstanceProvider));
    // Config depends on the server switcher, and both the API provider and the API service read
    // this same memoized config.
    this.provideConfigProvider = DoubleCheck.provider(NetworkModule_ProvideConfigFactory.create(networkModuleParam, provideUfsServerSwitcherProvider));
    // The HTTP cache is Context-backed and must exist before the client provider that wraps it.
    this.provideOkHttpCacheProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpCacheFactory.create(networkModuleParam, bindContextProvider));
    // The OkHttp client is built from the cache provider. Memoizing it means every consumer of the
    // API provider shares one client and therefore one cache.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideOkHttpCacheProvider));
    // Combines config and client. Because all three are memoized, the first get() here resolves
    // the switcher, config, cache and client once, and later gets reuse them.
    this.provideApiProvider = DoubleCheck.provider(NetworkModule_ProvideApiProviderFactory.create(networkModuleParam, provideConfigProvider, provideOkHttpClientProvider));
    // Network helper reads Context; it is passed to the API service below.
    this.provideNetworkHelperProvider = DoubleCheck.provider(AppModule_ProvideNetworkHelperFactory.create(appModuleParam, bindContextProvider));
    // Request handler with no inputs; it is one of the API service's dependencies.
    this.provideApiRequestHandlerProvider = DoubleCheck.provider(AppModule_ProvideApiRequestHandlerFactory.create(appModuleParam));
    // UUID storage, Context-backed; it is read both by the additional data repository and directly
    // by the API service.
    this.provideUuidStorageProvider = DoubleCheck.provider(StorageModule_ProvideUuidStorageFactory.create(storageModuleParam, bindContextProvider));
    // Config storage, Context-backed; an input of the additional data repository only.
    this.provideConfigStorageProvider = DoubleCheck.provider(StorageModule_ProvideConfigStorageFactory.create(storageModuleParam, bindContextProvider));
    // Must follow both storages above. It is then passed to the API service, client settings and
    // reauthorization, which all get the same instance.
    this.additionalDataRepositoryProvider = DoubleCheck.provider(RepositoryModule_AdditionalDataRepositoryFactory.create(repositoryModuleParam, provideUuidStorageProvider, provideConfigStorageProvider));
    // Last-authorized storage; it is shared by the API service, the logout service and the user
    // repository.
    this.provideLastAuthorizedStorageProvider = DoubleCheck.provider(StorageModule_ProvideLastAuthorizedStorageFactory.create(storageModuleParam, bindContextProvider));
    // Central API service provider. Its inputs are the API provider, network helper, request
    // handler, config, additional data repository, last-authorized storage and UUID storage, and
    // each must already be assigned above. Most repositories below take this provider, so the
    // first get() of any of them can trigger building the whole network chain once.
    this.provideApi18ServiceProvider = DoubleCheck.provider(NetworkModule_ProvideApi18ServiceFactory.create(networkModuleParam, provideApiProvider, provideNetworkHelperProvider, provideApiRequestHandlerProvider, provideConfigProvider, additionalDataRepositoryProvider, provideLastAuthorizedStorageProvider, provideUuidStorageProvider));
    // Tariff repository takes no inputs; client settings uses it.
    this.provideTariffRepositoryProvider = DoubleCheck.provider(RepositoryModule_ProvideTariffRepositoryFactory.create(repositoryModuleParam));
    // Email validation service with no inputs; among client settings' dependencies.
    this.provideEmailValidationServiceProvider = DoubleCheck.provider(AppModule_ProvideEmailValidationServiceFactory.create(appModuleParam));
    // Weather service with no inputs; among client settings' dependencies.
    this.provideWeatherServiceProvider = DoubleCheck.provider(AppModule_ProvideWeatherServiceFactory.create(appModuleParam));
    // Advice service with no inputs; shared by client settings and the advice repository at the
    // end.
    this.provideAdviceServiceProvider = DoubleCheck.provider(AppModule_ProvideAdviceServiceFactory.create(appModuleParam));
    // Assigned only after every one of its inputs is set: tariff, email validation, weather,
    // advice service, preferences, API service and additional data.
    this.clientSettingsRepositoryProvider = DoubleCheck.provider(RepositoryModule_ClientSettingsRepositoryFactory.create(repositoryModuleParam, provideTariffRepositoryProvider, provideEmailValidationServiceProvider, provideWeatherServiceProvider, provideAdviceServiceProvider, preferenceRepositoryProvider, provideApi18ServiceProvider, additionalDataRepositoryProvider));
    // One memoized Room database provider; each DAO provider below wraps this same provider, so
    // DAOs obtained from this component share one database instance.
    this.provideRoomProvider = DoubleCheck.provider(RoomModule_ProvideRoomFactory.create(roomModuleParam, bindContextProvider));
    // The token DAO comes from the shared Room provider and backs authorization storage.
    this.getTokenDaoProvider = DoubleCheck.provider(RoomModule_GetTokenDaoFactory.create(roomModuleParam, provideRoomProvider));
    // The authorization storage is built on the token DAO. Both the authorization repository and
    // the logout service receive it.
    this.provideAuthorizationStorageProvider = DoubleCheck.provider(StorageModule_ProvideAuthorizationStorageFactory.create(storageModuleParam, getTokenDaoProvider));
    // Last-sync-orders storage is Context-backed and shared by the authorization repository and
    // the order repository.
    this.provideLastSyncOrdersStorageProvider = DoubleCheck.provider(StorageModule_ProvideLastSyncOrdersStorageFactory.create(storageModuleParam, bindContextProvider));
    // Contacts storage is Context-backed. The authorization repository, the logout service and the
    // user repository all take it.
    this.provideUfsUserContactsStorageProvider = DoubleCheck.provider(StorageModule_ProvideUfsUserContactsStorageFactory.create(storageModuleParam, bindContextProvider));
    // In-memory contacts cache from a factory with no inputs; in initialize only the authorization
    // repository receives it.
    this.userContactsStorageCacheProvider = DoubleCheck.provider(UserContactsStorageCache_Factory.create());
    // Needs the API service, authorization storage, last-sync-orders storage, contacts storage and
    // cache set above. The reauthorization service below depends on it.
    this.authorizationRepositoryProvider = DoubleCheck.provider(RepositoryModule_AuthorizationRepositoryFactory.create(repositoryModuleParam, provideApi18ServiceProvider, provideAuthorizationStorageProvider, provideLastSyncOrdersStorageProvider, provideUfsUserContactsStorageProvider, userContactsStorageCacheProvider));
    // The user DAO comes from the shared Room provider.
    this.getUserDaoProvider = DoubleCheck.provider(RoomModule_GetUserDaoFactory.create(roomModuleParam, provideRoomProvider));
    // User storage wraps the user DAO and feeds the logout service and the user repository.
    this.provideUserStorageProvider = DoubleCheck.provider(StorageModule_ProvideUserStorageFactory.create(storageModuleParam, getUserDaoProvider));
    // The passenger DAO comes from the shared Room provider.
    this.getPassengersDaoProvider = DoubleCheck.provider(RoomModule_GetPassengersDaoFactory.create(roomModuleParam, provideRoomProvider));
    // Passenger storage wraps the passenger DAO and is used by the logout service and the
    // passenger repository.
    this.providePassengerStorageProvider = DoubleCheck.provider(StorageModule_ProvidePassengerStorageFactory.create(storageModuleParam, getPassengersDaoProvider));
    // Order storage takes no inputs; it is shared by the logout service and the order repository.
    this.provideOrderStorageProvider = DoubleCheck.provider(StorageModule_ProvideOrderStorageFactory.create(storageModuleParam));
    // Buy storage takes no inputs; only the logout service receives it here.
    this.provideBuyStorageProvider = DoubleCheck.provider(StorageModule_ProvideBuyStorageFactory.create(storageModuleParam));
    // The logout service receives the user, authorization, passenger, last-authorized, order,
    // contacts and buy storages. Because they are memoized, it works on the same storage objects
    // the repositories use.
    this.provideUserLogOutServiceProvider = DoubleCheck.provider(AppModule_ProvideUserLogOutServiceFactory.create(appModuleParam, provideUserStorageProvider, provideAuthorizationStorageProvider, providePassengerStorageProvider, provideLastAuthorizedStorageProvider, provideOrderStorageProvider, provideUfsUserContactsStorageProvider, provideBuyStorageProvider));
    // Reauthorization depends on the authorization repository, additional data, schedulers and the
    // logout service, so it must come after all four of them.
    this.provideReauthorizationServiceProvider = DoubleCheck.provider(AppModule_ProvideReauthorizationServiceFactory.create(appModuleParam, authorizationRepositoryProvider, additionalDataRepositoryProvider, provideSchedulersProvider, provideUserLogOutServiceProvider));
    // Must follow the reauthorization service and client settings; it is the last consumer of both
    // among the event-related bindings.
    this.eventStreamerRepositoryProvider = DoubleCheck.provider(RepositoryModule_EventStreamerRepositoryFactory.create(repositoryModuleParam, provideSchedulersProvider, provideApi18ServiceProvider, clientSettingsRepositoryProvider, authorizationRepositoryProvider, provideReauthorizationServiceProvider));
    // Password validation service with no inputs.
    this.providePasswordValidationServiceProvider = DoubleCheck.provider(AppModule_ProvidePasswordValidationServiceFactory.create(appModuleParam));
    // Memoized mail provider from a factory with no inputs, needed before the user repository.
    this.mailProvider = DoubleCheck.provider(MailProvider_Factory.create());
    // The user repository combines the API service, last-authorized storage, user storage,
    // contacts storage and mail provider.
    this.userRepositoryProvider = DoubleCheck.provider(RepositoryModule_UserRepositoryFactory.create(repositoryModuleParam, provideApi18ServiceProvider, provideLastAuthorizedStorageProvider, provideUserStorageProvider, provideUfsUserContactsStorageProvider, mailProvider));
    // Last-sync-passenger storage is Context-backed; only the passenger repository takes it here.
    this.provideLastSyncPassengerStorageProvider = DoubleCheck.provider(StorageModule_ProvideLastSyncPassengerStorageFactory.create(storageModuleParam, bindContextProvider));
    // Passenger synchronization service with no inputs.
    this.providePassengerSynchronizationServiceProvider = DoubleCheck.provider(AppModule_ProvidePassengerSynchronizationServiceFactory.create(appModuleParam));
    // The passenger repository needs the reauthorization service and authorization repository from
    // above. The passengers helper must therefore be assigned after it.
    this.passengerRepositoryProvider = DoubleCheck.provider(RepositoryModule_PassengerRepositoryFactory.create(repositoryModuleParam, provideApi18ServiceProvider, provideSchedulersProvider, providePassengerStorageProvider, provideLastSyncPassengerStorageProvider, provideReauthorizationServiceProvider, providePassengerSynchronizationServiceProvider, authorizationRepositoryProvider));
    // Passenger list storage, Context-backed.
    this.provideUfsPassengerListStorageProvider = DoubleCheck.provider(StorageModule_ProvideUfsPassengerListStorageFactory.create(storageModuleParam, bindContextProvider));
    // The passengers helper wraps the passenger repository, sharing its single instance.
    this.providePassengersHelperProvider = DoubleCheck.provider(AppModule_ProvidePassengersHelperFactory.create(appModuleParam, passengerRepositoryProvider));
    // Station storage, Context-backed.
    this.provideUfsStationStorageProvider = DoubleCheck.provider(StorageModule_ProvideUfsStationStorageFactory.create(storageModuleParam, bindContextProvider));
    // The order repository reuses the API service, order storage and last-sync-orders storage
    // already memoized above.
    this.orderRepositoryProvider = DoubleCheck.provider(RepositoryModule_OrderRepositoryFactory.create(repositoryModuleParam, provideApi18ServiceProvider, provideOrderStorageProvider, provideLastSyncOrdersStorageProvider));
    // Resource manager, Context-backed; the allowed-app dialog helper takes it.
    this.provideResourceManagerProvider = DoubleCheck.provider(AppModule_ProvideResourceManagerFactory.create(appModuleParam, bindContextProvider));
    // Allowed-app versions storage takes no Context or other inputs.
    this.provideAllowedAppVersionsStorageProvider = DoubleCheck.provider(StorageModule_ProvideAllowedAppVersionsStorageFactory.create(storageModuleParam));
    // The allowed-app repository is built only from the versions storage.
    this.allowedAppRepositoryProvider = DoubleCheck.provider(RepositoryModule_AllowedAppRepositoryFactory.create(repositoryModuleParam, provideAllowedAppVersionsStorageProvider));
    // The dialog helper is assigned after schedulers, the allowed-app repository and the resource
    // manager it depends on.
    this.provideAllowedAppDialogHelperProvider = DoubleCheck.provider(AppModule_ProvideAllowedAppDialogHelperFactory.create(appModuleParam, provideSchedulersProvider, allowedAppRepositoryProvider, provideResourceManagerProvider));
    // The advice DAO comes from the shared Room provider.
    this.getAdviceDaoProvider = DoubleCheck.provider(RoomModule_GetAdviceDaoFactory.create(roomModuleParam, provideRoomProvider));
    // Advice storage wraps the advice DAO.
    this.provideAdviceStorageProvider = DoubleCheck.provider(StorageModule_ProvideAdviceStorageFactory.create(storageModuleParam, getAdviceDaoProvider));
    // The advice-show DAO comes from the shared Room provider.
    this.getAdviceShowDaoProvider = DoubleCheck.provider(RoomModule_GetAdviceShowDaoFactory.create(roomModuleParam, provideRoomProvider));
    // Advice-show storage wraps its DAO and is consumed by the advice repository.
    this.provideAdviceShowStorageProvider = DoubleCheck.provider(StorageModule_ProvideAdviceShowStorageFactory.create(storageModuleParam, getAdviceShowDaoProvider));
    // Final binding: it needs the API service, both advice storages and the advice service, all
    // assigned above. Nothing later in initialize reads it.
    this.adviceRepositoryProvider = DoubleCheck.provider(RepositoryModule_AdviceRepositoryFactory.create(repositoryModuleParam, provideApi18ServiceProvider, provideAdviceStorageProvider, provideAdviceShowStorageProvider, provideAdviceServiceProvider));
  }
}
