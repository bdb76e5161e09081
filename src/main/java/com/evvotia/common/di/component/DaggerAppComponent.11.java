package com.evvotia.common.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAboutTrainActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindBookingConfirmationActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPreferencesActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPromoActionDetailsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPromoActionsListActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindReturnTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSelectSeatsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSelectSeatsNewActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindTrainReviewActivity;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindPassengersFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindUserProfileEditFragment;
import com.evvotia.common.di.module.min_prices.MinPricesModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule;
import com.evvotia.common.di.module.passenger.PassengerInteractorModule_ProvidePassengerInteractorFactory;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule;
import com.evvotia.common.di.module.tariff.TariffInteractorModule;
import com.evvotia.common.di.module.tariff.TariffInteractorModule_ProvideTariffInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.passenger.PassengerInteractor;
import com.evvotia.common.model.interactor.tariff.TariffInteractor;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.interactor.user.UserInteractorImpl;
import com.evvotia.common.model.interactor.user.UserValidationService;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment_MembersInjector;
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivity;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment_MembersInjector;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsNewActivity;
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity;
import com.evvotia.common.view.stages.trains.activity.AboutTrainActivity;
import dagger.internal.Preconditions;

/**
 * Holds the per-screen subcomponent factories and subcomponent implementations. Each one keeps the
 * shared AppComponentImpl and takes app-wide dependencies from its providers.
 */
public final class DaggerAppComponent {

  public static final class SelectSeatsNewActivitySubcomponentFactory implements ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    /**
     * Private constructor, so only code inside DaggerAppComponent can create this factory and hand
     * it the AppComponentImpl.
     */
    private SelectSeatsNewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent create(
        SelectSeatsNewActivity arg0) {
      // A null activity fails here with a NullPointerException, before any subcomponent exists.
      // The other factories apply the same rule.
      Preconditions.checkNotNull(arg0);
      // A new subcomponent is built on every create call, so two instances of the activity never
      // share one.
      return new SelectSeatsNewActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class SelectSeatsActivitySubcomponentFactory implements ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private SelectSeatsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent create(
        SelectSeatsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new SelectSeatsActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class TrainReviewActivitySubcomponentFactory implements ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private TrainReviewActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent create(
        TrainReviewActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new TrainReviewActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class AboutTrainActivitySubcomponentFactory implements ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private AboutTrainActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent create(
        AboutTrainActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new AboutTrainActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class PreferencesActivitySubcomponentFactory implements ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PreferencesActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent create(
        PreferencesActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // A fresh PreferenceInteractorModule is made on every create call, so no module state
      // carries over between PreferencesActivity instances.
      return new PreferencesActivitySubcomponentImpl(appComponentImpl, new PreferenceInteractorModule(), arg0);
    }
  }

  public static final class ReturnTicketsActivitySubcomponentFactory implements ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private ReturnTicketsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent create(
        ReturnTicketsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Each ReturnTicketsActivity gets its own OrderCachedInteractorModule instance.
      return new ReturnTicketsActivitySubcomponentImpl(appComponentImpl, new OrderCachedInteractorModule(), arg0);
    }
  }

  public static final class PromoActionDetailsActivitySubcomponentFactory implements ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromoActionDetailsActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPromoActionDetailsActivity.PromoActionDetailsActivitySubcomponent create(
        PromoActionDetailsActivity arg0) {
      Preconditions.checkNotNull(arg0);
      // Each PromoActionDetailsActivity gets its own MinPricesModule instance.
      return new PromoActionDetailsActivitySubcomponentImpl(appComponentImpl, new MinPricesModule(), arg0);
    }
  }

  public static final class PromoActionsListActivitySubcomponentFactory implements ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private PromoActionsListActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public ActivityBindingModule_BindPromoActionsListActivity.PromoActionsListActivitySubcomponent create(
        PromoActionsListActivity arg0) {
      Preconditions.checkNotNull(arg0);
      return new PromoActionsListActivitySubcomponentImpl(appComponentImpl, arg0);
    }
  }

  public static final class BookingConfirmationActivitySubcomponentFactory implements ActivityBindingModule_BindBookingConfirmationActivity.BookingConfirmationActivitySubcomponent.Factory {
    private final AppComponentImpl appComponentImpl;

    private BookingConfirmationActivitySubcomponentFactory(AppComponentImpl appComponentImpl) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  /**
   * Subcomponent for PassengersFragment. It caches nothing: every inject call runs the
   * interactor-building methods below again.
   */
  public static final class PassengersFragmentSubcomponentImpl implements FragmentBindingModule_BindPassengersFragment.PassengersFragmentSubcomponent {
    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final UserInteractorModule userInteractorModule;

    private final PassengerInteractorModule passengerInteractorModule;

    private final TariffInteractorModule tariffInteractorModule;

    private final AppComponentImpl appComponentImpl;

    private final PassengersFragmentSubcomponentImpl passengersFragmentSubcomponentImpl = this;

    /**
     * The modules are supplied by the caller rather than created here. Whichever module instances
     * are passed in are the ones every provide call below uses.
     */
    public PassengersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl, OrderCachedInteractorModule orderCachedInteractorModuleParam,
        UserInteractorModule userInteractorModuleParam,
        PassengerInteractorModule passengerInteractorModuleParam,
        TariffInteractorModule tariffInteractorModuleParam, PassengersFragment passengersFragmentParam) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModuleParam;
      this.passengerInteractorModule = passengerInteractorModuleParam;
      this.tariffInteractorModule = tariffInteractorModuleParam;
      this.orderCachedInteractorModule = orderCachedInteractorModuleParam;
    }

    @Override
    public void inject(PassengersFragment arg0) {
      // The returned instance is dropped, which @CanIgnoreReturnValue on the helper permits.
      injectPassengersFragment(arg0);
    }

    /**
     * Builds through the module on each call. It is used only inside userInteractorImpl(), so each
     * user interactor gets its own validation service from this call.
     */
    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private PassengersFragment injectPassengersFragment(PassengersFragment instance) {
      // The user interactor here is built directly as UserInteractorImpl instead of through
      // UserInteractorModule. A change to the module's provideUserInteractor therefore reaches
      // UserProfileEditFragment but not this fragment.
      PassengersFragment_MembersInjector.injectUserInteractor(instance, userInteractorImpl());
      PassengersFragment_MembersInjector.injectPassengerInteractor(instance, passengerInteractor());
      // The remaining app-wide dependencies come straight from AppComponentImpl's providers.
      // Whether they are shared instances depends on those providers, not on this subcomponent.
      PassengersFragment_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      PassengersFragment_MembersInjector.injectErrorHandler(instance, appComponentImpl.provideErrorHandlerProvider.get());
      PassengersFragment_MembersInjector.injectResourceManager(instance, appComponentImpl.provideResourceManagerProvider.get());
      PassengersFragment_MembersInjector.injectUserContactsStorageCache(instance, appComponentImpl.userContactsStorageCacheProvider.get());
      // The tariff, passenger and order interactors are built per injection through their modules,
      // so each fragment instance gets its own.
      PassengersFragment_MembersInjector.injectTariffInteractor(instance, tariffInteractor());
      PassengersFragment_MembersInjector.injectClientSettingsRepository(instance, appComponentImpl.clientSettingsRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectAdditionalDataRepository(instance, appComponentImpl.additionalDataRepositoryProvider.get());
      // authorizationRepositoryProvider is also read inside passengerInteractor(),
      // userInteractorImpl() and orderCachedInteractor(). One injection calls get() on it four
      // times.
      PassengersFragment_MembersInjector.injectAuthorizationRepository(instance, appComponentImpl.authorizationRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectTrainsRepository(instance, appComponentImpl.trainRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectWagonsRepository(instance, appComponentImpl.wagonsRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectInsuranceRepository(instance, appComponentImpl.insuranceRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectBookingRepository(instance, appComponentImpl.bookingRepositoryProvider.get());
      PassengersFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      return instance;
    }

    public PassengerInteractor passengerInteractor() {
      // The argument order must match the module's providePassengerInteractor signature. Seven of
      // the eight values come from app-level providers, and the module itself comes first.
      return PassengerInteractorModule_ProvidePassengerInteractorFactory.providePassengerInteractor(passengerInteractorModule, appComponentImpl.passengerRepositoryProvider.get(), appComponentImpl.provideSchedulersProvider.get(), appComponentImpl.provideLastSyncPassengerStorageProvider.get(), appComponentImpl.providePassengerViewModelMapperProvider.get(), appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.provideUfsValidationServiceProvider.get(), appComponentImpl.authorizationRepositoryProvider.get());
    }

    public TariffInteractor tariffInteractor() {
      return TariffInteractorModule_ProvideTariffInteractorFactory.provideTariffInteractor(tariffInteractorModule, appComponentImpl.provideTariffRepositoryProvider.get());
    }

    public UserInteractorImpl userInteractorImpl() {
      // Constructor arguments must stay in UserInteractorImpl's parameter order. The validation
      // service is created fresh by userValidationService() on each call.
      return new UserInteractorImpl(appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public OrderCachedInteractor orderCachedInteractor() {
      // The auth suggestion storage and insurance repository passed here are also injected into
      // the fragment separately, through other calls.
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, appComponentImpl.provideAuthSuggestionStorageProvider.get(), appComponentImpl.orderRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.insuranceRepositoryProvider.get());
    }
  }

  /**
   * Subcomponent for UserProfileEditFragment. Only UserInteractorModule is held; everything else
   * comes from AppComponentImpl.
   */
  public static final class UserProfileEditFragmentSubcomponentImpl implements FragmentBindingModule_BindUserProfileEditFragment.UserProfileEditFragmentSubcomponent {
    private final UserInteractorModule userInteractorModule;

    private final AppComponentImpl appComponentImpl;

    /**
     * Private constructor, so only code inside DaggerAppComponent can build this subcomponent.
     */
    private UserProfileEditFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        UserInteractorModule userInteractorModuleParam) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModuleParam;
    }

    @Override
    public void inject(UserProfileEditFragment arg0) {
      injectUserProfileEditFragment(arg0);
    }

    public UserInteractor userInteractor() {
      // Unlike PassengersFragmentSubcomponentImpl, this goes through the module's
      // provideUserInteractor. Any substitution done by the module applies to this fragment.
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, appComponentImpl.userRepositoryProvider.get(), appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), appComponentImpl.providePasswordValidationServiceProvider.get(), appComponentImpl.provideReauthorizationServiceProvider.get(), appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    public UserValidationService userValidationService() {
      // Rebuilt on every call. The only caller is userInteractor(), which passes it on.
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @CanIgnoreReturnValue
    private UserProfileEditFragment injectUserProfileEditFragment(
        UserProfileEditFragment instance) {
      // Each field is set through UserProfileEditFragment_MembersInjector. The user interactor is
      // created anew on each injection, and the rest come from app-level providers.
      UserProfileEditFragment_MembersInjector.injectErrorHandler(instance, appComponentImpl.provideErrorHandlerProvider.get());
      UserProfileEditFragment_MembersInjector.injectResourceManager(instance, appComponentImpl.provideResourceManagerProvider.get());
      UserProfileEditFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      UserProfileEditFragment_MembersInjector.injectSchedulersProvider(instance, appComponentImpl.provideSchedulersProvider.get());
      UserProfileEditFragment_MembersInjector.injectPhoneValidationService(instance, appComponentImpl.providePhoneValidationServiceProvider.get());
      return instance;
    }
  }
}
