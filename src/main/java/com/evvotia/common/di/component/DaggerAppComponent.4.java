package com.evvotia.common.di.component;

import injection.InjectionProvider;
import preload.PreloadFragment;
import injector.AndroidInjectorFactory;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindAboutTrainActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindPreferencesActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindReturnTicketsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSelectSeatsActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindSelectSeatsNewActivity;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindTrainReviewActivity;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.common.model.common.ErrorHandler;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.mvp.DialogFactory;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.view.dialogs.RateDialog;
import com.evvotia.common.view.pages.advice.activity.AdviceDetailsActivity;
import com.evvotia.common.view.pages.advice.activity.AdvicesActivity;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity;
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity;
import com.evvotia.common.view.pages.orders.fragments.OrdersTabFragment;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileEditActivity;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileCityFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileEditFragment;
import com.evvotia.common.view.pages.personal_office.profile.fragments.UserProfileFragment;
import com.evvotia.common.view.pages.personal_office.remove_gdpr.activity.RemoveGdprActivity;
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivity;
import com.evvotia.common.view.pages.promo_actions.activity.PreferencesActivity_MembersInjector;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;
import com.evvotia.common.view.pages.promo_actions.fragment.PromoActionsListFragment;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity;
import com.evvotia.common.view.pages.return_tickets.activity.ReturnTicketsActivity_MembersInjector;
import com.evvotia.common.view.pages.subscriptions.fragments.SubscriptionsTabFragment;
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment;
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity;
import com.evvotia.common.view.pages.tickets.fragments.NewTicketsFragment;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;
import com.evvotia.common.view.stages.bookingconfirmation.fragments.BookingConfirmationFragment;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment;
import com.evvotia.common.view.stages.passengers.fragments.PassengersFragment;
import com.evvotia.common.view.stages.passengers.fragments.PassengersListFragment;
import com.evvotia.common.view.stages.payment.fragments.PaymentSuccessFragment;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.common.view.stages.search.mainform.fragments.bus.BusFragment;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsActivity;
import com.evvotia.common.view.stages.seats.activity.SelectSeatsNewActivity;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeFragment;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeNewFragment;
import com.evvotia.common.view.stages.splash.SplashActivity;
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity;
import com.evvotia.common.view.stages.trainreviews.activity.TrainReviewActivity_MembersInjector;
import com.evvotia.common.view.stages.trains.activity.AboutTrainActivity;
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment;
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment;
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment;
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment;

import java.util.Map;

/**
 * Holds the application-wide component and the per-screen subcomponents that inject activities,
 * fragments and the rate dialog. Each subcomponent keeps a reference to AppComponentImpl and reads
 * the app-wide providers through it.
 */
public final class DaggerAppComponent {

  /**
   * Application-level component. Each of the 46 fields below holds one screen's subcomponent
   * factory. In this class they are read only when the injector map is built, where each is cast
   * to AndroidInjectorFactory.
   */
  public static final class AppComponentImpl implements AppComponent {

    /**
     * Every factory field must be set before mapOfClassOfAndProviderOfAndroidInjectorFactoryOf is
     * called. ImmutableMap rejects a null value with NullPointerException. A value that is not an
     * AndroidInjectorFactory fails the cast with ClassCastException.
     */
    InjectionProvider aboutTrainActivitySubcomponentFactoryProvider;

    InjectionProvider aboutTrainFragmentSubcomponentFactoryProvider;

    InjectionProvider adviceDetailsActivitySubcomponentFactoryProvider;

    InjectionProvider advicesActivitySubcomponentFactoryProvider;

    InjectionProvider authorizationCommonActivitySubcomponentFactoryProvider;

    InjectionProvider bookingConfirmationActivitySubcomponentFactoryProvider;

    InjectionProvider bookingConfirmationFragmentSubcomponentFactoryProvider;

    InjectionProvider busFragmentSubcomponentFactoryProvider;

    InjectionProvider contactsFragmentSubcomponentFactoryProvider;

    InjectionProvider newPassengerFragmentSubcomponentFactoryProvider;

    InjectionProvider newTicketsFragmentSubcomponentFactoryProvider;

    InjectionProvider ordersActivitySubcomponentFactoryProvider;

    InjectionProvider ordersTabFragmentSubcomponentFactoryProvider;

    InjectionProvider passengersFragmentSubcomponentFactoryProvider;

    InjectionProvider passengersListActivitySubcomponentFactoryProvider;

    InjectionProvider passengersListFragmentSubcomponentFactoryProvider;

    InjectionProvider paymentSuccessFragmentSubcomponentFactoryProvider;

    InjectionProvider preferencesActivitySubcomponentFactoryProvider;

    InjectionProvider preloadFragmentSubcomponentFactoryProvider;

    InjectionProvider promoActionDetailsActivitySubcomponentFactoryProvider;

    InjectionProvider promoActionsListActivitySubcomponentFactoryProvider;

    InjectionProvider promoActionsListFragmentSubcomponentFactoryProvider;

    InjectionProvider rateDialogSubcomponentFactoryProvider;

    InjectionProvider removeGdprActivitySubcomponentFactoryProvider;

    InjectionProvider returnTicketsActivitySubcomponentFactoryProvider;

    InjectionProvider searchFragmentSubcomponentFactoryProvider;

    InjectionProvider selectSeatsActivitySubcomponentFactoryProvider;

    InjectionProvider selectSeatsNewActivitySubcomponentFactoryProvider;

    InjectionProvider selectSeatsParametersFragmentSubcomponentFactoryProvider;

    InjectionProvider selectSeatsSchemeFragmentSubcomponentFactoryProvider;

    InjectionProvider selectSeatsSchemeNewFragmentSubcomponentFactoryProvider;

    InjectionProvider splashActivitySubcomponentFactoryProvider;

    InjectionProvider subscriptionsTabFragmentSubcomponentFactoryProvider;

    InjectionProvider sysInfoFragmentSubcomponentFactoryProvider;

    InjectionProvider ticketsActivitySubcomponentFactoryProvider;

    InjectionProvider trainReviewActivitySubcomponentFactoryProvider;

    InjectionProvider trainsListFragmentSubcomponentFactoryProvider;

    InjectionProvider transferStationsFragmentSubcomponentFactoryProvider;

    InjectionProvider transferTrainsFragmentSubcomponentFactoryProvider;

    InjectionProvider userProfileActivitySubcomponentFactoryProvider;

    InjectionProvider userProfileCityFragmentSubcomponentFactoryProvider;

    InjectionProvider userProfileEditActivitySubcomponentFactoryProvider;

    InjectionProvider userProfileEditFragmentSubcomponentFactoryProvider;

    InjectionProvider userProfileFragmentSubcomponentFactoryProvider;

    InjectionProvider wagonsListFragmentSubcomponentFactoryProvider;

    InjectionProvider wagonsListNewFragmentSubcomponentFactoryProvider;

    /**
     * Returns the table from a screen class to the factory that builds that screen's injector. A
     * new immutable map is built on every call, so a caller that looks up often should keep the
     * result.
     */
    public Map<Class<?>, AndroidInjectorFactory>
        mapOfClassOfAndProviderOfAndroidInjectorFactoryOf() {
      // 46 is only a presizing hint and matches the number of put calls below. A new screen added
      // without raising it still works, but the builder may resize. Keys must be unique: build()
      // throws IllegalArgumentException if the same class is put twice. Keys are exact Class
      // objects, so a subclass of a listed screen has no entry of its own.
      return ImmutableMap.<Class<?>, AndroidInjectorFactory>builderWithExpectedSize(46)
          .put(PassengersFragment.class, ((AndroidInjectorFactory) passengersFragmentSubcomponentFactoryProvider))
          .put(UserProfileEditFragment.class, ((AndroidInjectorFactory) userProfileEditFragmentSubcomponentFactoryProvider))
          .put(UserProfileCityFragment.class, ((AndroidInjectorFactory) userProfileCityFragmentSubcomponentFactoryProvider))
          .put(PassengersListFragment.class, ((AndroidInjectorFactory) passengersListFragmentSubcomponentFactoryProvider))
          .put(PromoActionsListFragment.class, ((AndroidInjectorFactory) promoActionsListFragmentSubcomponentFactoryProvider))
          .put(OrdersTabFragment.class, ((AndroidInjectorFactory) ordersTabFragmentSubcomponentFactoryProvider))
          .put(SubscriptionsTabFragment.class, ((AndroidInjectorFactory) subscriptionsTabFragmentSubcomponentFactoryProvider))
          .put(TransferStationsFragment.class, ((AndroidInjectorFactory) transferStationsFragmentSubcomponentFactoryProvider))
          .put(TransferTrainsFragment.class, ((AndroidInjectorFactory) transferTrainsFragmentSubcomponentFactoryProvider))
          .put(AboutTrainFragment.class, ((AndroidInjectorFactory) aboutTrainFragmentSubcomponentFactoryProvider))
          .put(NewPassengerFragment.class, ((AndroidInjectorFactory) newPassengerFragmentSubcomponentFactoryProvider))
          .put(NewTicketsFragment.class, ((AndroidInjectorFactory) newTicketsFragmentSubcomponentFactoryProvider))
          .put(SysInfoFragment.class, ((AndroidInjectorFactory) sysInfoFragmentSubcomponentFactoryProvider))
          .put(PreloadFragment.class, ((AndroidInjectorFactory) preloadFragmentSubcomponentFactoryProvider))
          .put(SearchFragment.class, ((AndroidInjectorFactory) searchFragmentSubcomponentFactoryProvider))
          .put(BusFragment.class, ((AndroidInjectorFactory) busFragmentSubcomponentFactoryProvider))
          .put(BookingConfirmationFragment.class, ((AndroidInjectorFactory) bookingConfirmationFragmentSubcomponentFactoryProvider))
          .put(PaymentSuccessFragment.class, ((AndroidInjectorFactory) paymentSuccessFragmentSubcomponentFactoryProvider))
          .put(SelectSeatsSchemeFragment.class, ((AndroidInjectorFactory) selectSeatsSchemeFragmentSubcomponentFactoryProvider))
          .put(SelectSeatsParametersFragment.class, ((AndroidInjectorFactory) selectSeatsParametersFragmentSubcomponentFactoryProvider))
          .put(SelectSeatsSchemeNewFragment.class, ((AndroidInjectorFactory) selectSeatsSchemeNewFragmentSubcomponentFactoryProvider))
          .put(RateDialog.class, ((AndroidInjectorFactory) rateDialogSubcomponentFactoryProvider))
          .put(TrainsListFragment.class, ((AndroidInjectorFactory) trainsListFragmentSubcomponentFactoryProvider))
          .put(WagonsListFragment.class, ((AndroidInjectorFactory) wagonsListFragmentSubcomponentFactoryProvider))
          .put(WagonsListNewFragment.class, ((AndroidInjectorFactory) wagonsListNewFragmentSubcomponentFactoryProvider))
          .put(ContactsFragment.class, ((AndroidInjectorFactory) contactsFragmentSubcomponentFactoryProvider))
          .put(UserProfileActivity.class, ((AndroidInjectorFactory) userProfileActivitySubcomponentFactoryProvider))
          .put(UserProfileFragment.class, ((AndroidInjectorFactory) userProfileFragmentSubcomponentFactoryProvider))
          .put(OrdersActivity.class, ((AndroidInjectorFactory) ordersActivitySubcomponentFactoryProvider))
          .put(PassengersListActivity.class, ((AndroidInjectorFactory) passengersListActivitySubcomponentFactoryProvider))
          .put(SplashActivity.class, ((AndroidInjectorFactory) splashActivitySubcomponentFactoryProvider))
          .put(TicketsActivity.class, ((AndroidInjectorFactory) ticketsActivitySubcomponentFactoryProvider))
          .put(UserProfileEditActivity.class, ((AndroidInjectorFactory) userProfileEditActivitySubcomponentFactoryProvider))
          .put(AdvicesActivity.class, ((AndroidInjectorFactory) advicesActivitySubcomponentFactoryProvider))
          .put(AdviceDetailsActivity.class, ((AndroidInjectorFactory) adviceDetailsActivitySubcomponentFactoryProvider))
          .put(AuthorizationCommonActivity.class, ((AndroidInjectorFactory) authorizationCommonActivitySubcomponentFactoryProvider))
          .put(RemoveGdprActivity.class, ((AndroidInjectorFactory) removeGdprActivitySubcomponentFactoryProvider))
          .put(BookingConfirmationActivity.class, ((AndroidInjectorFactory) bookingConfirmationActivitySubcomponentFactoryProvider))
          .put(PromoActionsListActivity.class, ((AndroidInjectorFactory) promoActionsListActivitySubcomponentFactoryProvider))
          .put(PromoActionDetailsActivity.class, ((AndroidInjectorFactory) promoActionDetailsActivitySubcomponentFactoryProvider))
          .put(ReturnTicketsActivity.class, ((AndroidInjectorFactory) returnTicketsActivitySubcomponentFactoryProvider))
          .put(PreferencesActivity.class, ((AndroidInjectorFactory) preferencesActivitySubcomponentFactoryProvider))
          .put(AboutTrainActivity.class, ((AndroidInjectorFactory) aboutTrainActivitySubcomponentFactoryProvider))
          .put(TrainReviewActivity.class, ((AndroidInjectorFactory) trainReviewActivitySubcomponentFactoryProvider))
          .put(SelectSeatsActivity.class, ((AndroidInjectorFactory) selectSeatsActivitySubcomponentFactoryProvider))
          .put(SelectSeatsNewActivity.class, ((AndroidInjectorFactory) selectSeatsNewActivitySubcomponentFactoryProvider))
          .build();
    }

    /**
     * Injects the application object itself. The per-screen map does not cover it, since the map
     * holds only activities, fragments and the rate dialog.
     */
    @Override
    public void inject(MTicketingApplication application) {
      injectMTicketingApplication(application);
    }
  }

  /**
   * Subcomponent for SelectSeatsNewActivity. The constructor does not store the activity instance
   * it receives. inject leaves the activity unchanged, so the activity gets no fields from this
   * subcomponent.
   */
  public static final class SelectSeatsNewActivitySubcomponentImpl implements
      ActivityBindingModule_BindSelectSeatsNewActivity.SelectSeatsNewActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SelectSeatsNewActivitySubcomponentImpl selectSeatsNewActivitySubcomponentImpl = this;

    public SelectSeatsNewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsNewActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SelectSeatsNewActivity instance) {
    }
  }

  /**
   * Same shape as SelectSeatsNewActivitySubcomponentImpl: inject does nothing to a
   * SelectSeatsActivity.
   */
  public static final class SelectSeatsActivitySubcomponentImpl implements
      ActivityBindingModule_BindSelectSeatsActivity.SelectSeatsActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final SelectSeatsActivitySubcomponentImpl selectSeatsActivitySubcomponentImpl = this;

    public SelectSeatsActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(SelectSeatsActivity instance) {
    }
  }

  /**
   * Subcomponent for TrainReviewActivity. It owns no module and takes all four dependencies from
   * the app component.
   */
  public static final class TrainReviewActivitySubcomponentImpl implements
      ActivityBindingModule_BindTrainReviewActivity.TrainReviewActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final TrainReviewActivitySubcomponentImpl trainReviewActivitySubcomponentImpl = this;

    public TrainReviewActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        TrainReviewActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets the activity's fields one at a time and returns the same instance, which callers may
     * ignore. Each get() runs only when this method runs, so the activity must be injected before
     * it reads any of these fields.
     */
    @CanIgnoreReturnValue
    private TrainReviewActivity injectTrainReviewActivity(TrainReviewActivity instance) {
      // Each cast assumes the provider yields the named type. A provider bound to a different type
      // fails here with ClassCastException at injection time, not at startup.
      TrainReviewActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      TrainReviewActivity_MembersInjector.injectApiService(instance, (ApiService) appComponentImpl.provideApi18ServiceProvider.get());
      TrainReviewActivity_MembersInjector.injectLastAuthorizedStorage(instance, (LastAuthorizedStorage) appComponentImpl.provideLastAuthorizedStorageProvider.get());
      TrainReviewActivity_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
      return instance;
    }

    @Override
    public void inject(TrainReviewActivity instance) {
      injectTrainReviewActivity(instance);
    }
  }

  /**
   * Subcomponent for AboutTrainActivity. As with the seat-selection activities, inject sets
   * nothing on the activity.
   */
  public static final class AboutTrainActivitySubcomponentImpl implements
      ActivityBindingModule_BindAboutTrainActivity.AboutTrainActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    private final AboutTrainActivitySubcomponentImpl aboutTrainActivitySubcomponentImpl = this;

    public AboutTrainActivitySubcomponentImpl(AppComponentImpl appComponentImpl,
        AboutTrainActivity instance) {
      this.appComponentImpl = appComponentImpl;

    }

    @Override
    public void inject(AboutTrainActivity instance) {
    }
  }

  /**
   * Subcomponent for PreferencesActivity. Unlike the activities above, it carries its own
   * PreferenceInteractorModule, which whoever creates the subcomponent passes in.
   */
  public static final class PreferencesActivitySubcomponentImpl implements
      ActivityBindingModule_BindPreferencesActivity.PreferencesActivitySubcomponent {
    private final PreferenceInteractorModule preferenceInteractorModule;

    private final AppComponentImpl appComponentImpl;

    private final PreferencesActivitySubcomponentImpl preferencesActivitySubcomponentImpl = this;

    /**
     * The module argument is stored exactly as given. preferenceInteractor() hands it to the
     * module's provide method on every call.
     */
    public PreferencesActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        PreferencesActivity instance) {
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets the preference interactor and the schedulers provider, then returns the same instance.
     */
    @CanIgnoreReturnValue
    private PreferencesActivity injectPreferencesActivity(PreferencesActivity instance) {
      PreferencesActivity_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      PreferencesActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(PreferencesActivity instance) {
      injectPreferencesActivity(instance);
    }

    /**
     * Calls the module's provide method each time. This subcomponent keeps no copy of the result,
     * so two calls can yield two interactors unless the module returns a shared one.
     */
    public PreferenceInteractor preferenceInteractor() {
      // The repository comes from the app-wide provider, so interactors built here draw on the
      // same provider as the rest of the app.
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule,
          (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }
  }

  /**
   * Subcomponent for ReturnTicketsActivity. It holds its own OrderCachedInteractorModule next to
   * the app component.
   */
  public static final class ReturnTicketsActivitySubcomponentImpl implements
      ActivityBindingModule_BindReturnTicketsActivity.ReturnTicketsActivitySubcomponent {
    private final OrderCachedInteractorModule orderCachedInteractorModule;

    private final AppComponentImpl appComponentImpl;

    private final ReturnTicketsActivitySubcomponentImpl returnTicketsActivitySubcomponentImpl = this;

    /**
     * The module is stored as given, next to the app component reference. The order-cached
     * interactor is obtained through this subcomponent.
     */
    public ReturnTicketsActivitySubcomponentImpl(
        AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModuleParam,
        ReturnTicketsActivity instance) {
      this.orderCachedInteractorModule = orderCachedInteractorModuleParam;
      this.appComponentImpl = appComponentImpl;

    }

    /**
     * Sets eight fields on the activity and returns the same instance. The order-cached interactor
     * comes first, and the other seven come from app-wide providers.
     */
    @CanIgnoreReturnValue
    private ReturnTicketsActivity injectReturnTicketsActivity(ReturnTicketsActivity instance) {
      // The interactor is obtained from this subcomponent, not from appComponentImpl. That is the
      // only dependency here that does not go through the app component.
      ReturnTicketsActivity_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      ReturnTicketsActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      ReturnTicketsActivity_MembersInjector.injectResourceManager(instance, (ResourceManager) appComponentImpl.provideResourceManagerProvider.get());
      ReturnTicketsActivity_MembersInjector.injectErrorHandler(instance, (ErrorHandler) appComponentImpl.provideErrorHandlerProvider.get());
      // The StationStorage comes from provideUfsStationStorageProvider. The cast fails at
      // injection time if that provider yields another type.
      ReturnTicketsActivity_MembersInjector.injectStationStorage(instance, (StationStorage) appComponentImpl.provideUfsStationStorageProvider.get());
      ReturnTicketsActivity_MembersInjector.injectAuthorizationRepository(instance, (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get());
      ReturnTicketsActivity_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
      // The DialogFactory is injected last. Like the other app-wide values, it is fetched only
      // when injectReturnTicketsActivity runs.
      ReturnTicketsActivity_MembersInjector.injectDialogFactory(instance, (DialogFactory) appComponentImpl.provideDialogFactoryProvider.get());
      return instance;
    }
  }
}
