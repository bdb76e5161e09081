package com.evvotia.common.di.component;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.di.module.authorize.AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory;
import com.evvotia.common.di.module.common.ActivityBindingModule_BindUserProfileActivity;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindContactsFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindRateDialog;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsParametersFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindSelectSeatsSchemeNewFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindTrainListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindWagonsListFragment;
import com.evvotia.common.di.module.common.FragmentBindingModule_BindWagonsListNewFragment;
import com.evvotia.common.di.module.min_prices.MinPricesModule;
import com.evvotia.common.di.module.min_prices.MinPricesModule_ProvideMinPricesInteractorFactory;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule;
import com.evvotia.common.di.module.order.OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule;
import com.evvotia.common.di.module.preference.PreferenceInteractorModule_ProvidePreferenceInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserInteractorFactory;
import com.evvotia.common.di.module.user.UserInteractorModule_ProvideUserValidationServiceFactory;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.prefs.AuthSuggestionStorage;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractorImpl;
import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.min_prices.MinPricesInteractor;
import com.evvotia.common.model.interactor.order.OrderCachedInteractor;
import com.evvotia.common.model.interactor.preference.PreferenceInteractor;
import com.evvotia.common.model.interactor.registration.RegistrationValidationService;
import com.evvotia.common.model.interactor.user.UserInteractor;
import com.evvotia.common.model.interactor.user.UserLogOutService;
import com.evvotia.common.model.interactor.user.UserValidationService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.feedback.FeedbackRepository;
import com.evvotia.common.model.repository.insurance.InsuranceRepository;
import com.evvotia.common.model.repository.lucky.LuckyRepository;
import com.evvotia.common.model.repository.min_prices.MinPricesRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.trains.TrainsRepository;
import com.evvotia.common.model.repository.user.UserRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;
import com.evvotia.common.view.dialogs.RateDialog;
import com.evvotia.common.view.dialogs.RateDialog_MembersInjector;
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment;
import com.evvotia.common.view.pages.contacts.fragments.ContactsFragment_MembersInjector;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity;
import com.evvotia.common.view.pages.personal_office.profile.activity.UserProfileActivity_MembersInjector;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsParametersFragment;
import com.evvotia.common.view.stages.seats.fragments.SelectSeatsSchemeNewFragment;
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment;
import com.evvotia.common.view.stages.trains.fragments.TrainsListFragment_MembersInjector;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment_MembersInjector;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment;
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment_MembersInjector;

/**
 * Dagger component holding one nested subcomponent per bound screen. Each subcomponent reads
 * shared providers from its AppComponentImpl and builds its interactors itself.
 */
public final class DaggerAppComponent {

  /**
   * Injects UserProfileActivity. It takes its authorization interactor module from the parent
   * component, not from a module of its own.
   */
  public static final class UserProfileActivitySubcomponentImpl implements ActivityBindingModule_BindUserProfileActivity.UserProfileActivitySubcomponent {
    private final AppComponentImpl appComponentImpl;

    /**
     * Sets fields on the given activity and returns that same instance, so callers may ignore the
     * result.
     */
    @CanIgnoreReturnValue
    private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
      UserProfileActivity_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      UserProfileActivity_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    /**
     * Calls the module's provide method on every call and caches nothing here. Each call hands the
     * activity the result of a fresh provide call. The module comes from the parent through a
     * static accessor, so it is shared with the app component.
     */
    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Entry point used by the injector. It only delegates so that the returning helper can stay
     * private.
     */
    @Override
    public void inject(UserProfileActivity userProfileActivity) {
      injectUserProfileActivity(userProfileActivity);
    }
  }

  /**
   * Subcomponent for one ContactsFragment. It carries its own user and cached-order modules and
   * reaches the app component for everything else.
   */
  public static final class ContactsFragmentSubcomponentImpl implements FragmentBindingModule_BindContactsFragment.ContactsFragmentSubcomponent {
    private final ContactsFragmentSubcomponentImpl contactsFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final UserInteractorModule userInteractorModule;

    private final OrderCachedInteractorModule orderCachedInteractorModule;

    /**
     * The fragment argument is accepted but not stored. The two modules kept here are the only
     * per-fragment state the provide methods below read.
     */
    public ContactsFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        OrderCachedInteractorModule orderCachedInteractorModuleParam,
        UserInteractorModule userInteractorModuleParam, ContactsFragment contactsFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.userInteractorModule = userInteractorModuleParam;
      this.orderCachedInteractorModule = orderCachedInteractorModuleParam;
    }

    /**
     * Six dependencies are injected. The repositories and the scheduler come from the parent's
     * providers, and the three interactors are assembled in this class.
     */
    @CanIgnoreReturnValue
    private ContactsFragment injectContactsFragment(ContactsFragment instance) {
      ContactsFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      ContactsFragment_MembersInjector.injectFeedbackRepository(instance, (FeedbackRepository) appComponentImpl.feedbackRepositoryProvider.get());
      // userInteractor() also builds its own UserValidationService, so each injection makes two
      // provide calls on userInteractorModule.
      ContactsFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      ContactsFragment_MembersInjector.injectAuthorizationInteractor(instance, authorizationInteractorImpl());
      ContactsFragment_MembersInjector.injectOrderCachedInteractor(instance, orderCachedInteractor());
      ContactsFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    /**
     * Same construction as in the activity subcomponent. The module again comes from the parent
     * component, so only the repository and service providers feed the result.
     */
    public AuthorizationInteractorImpl authorizationInteractorImpl() {
      return AuthorizationInteractorModule_ProvideAuthorizationInteractorImplFactory.provideAuthorizationInteractorImpl(AppComponentImpl.authorizationInteractorModule(appComponentImpl), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), appComponentImpl.authorizationValidationService(), (UserRepository) appComponentImpl.userRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Uses the order module passed to the constructor, so the interactor is tied to this
     * subcomponent's module instance. Its five other inputs come from app-level providers.
     */
    public OrderCachedInteractor orderCachedInteractor() {
      return OrderCachedInteractorModule_ProvideOrderCachedInteractorFactory.provideOrderCachedInteractor(orderCachedInteractorModule, (AuthSuggestionStorage) appComponentImpl.provideAuthSuggestionStorageProvider.get(), (OrdersRepository) appComponentImpl.orderRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (InsuranceRepository) appComponentImpl.insuranceRepositoryProvider.get());
    }

    /**
     * The validation service is built by the sibling method from the same userInteractorModule.
     * Both objects therefore come from one module instance.
     */
    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Wraps the app-level registration validation service through this subcomponent's user module.
     */
    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @Override
    public void inject(ContactsFragment contactsFragment) {
      injectContactsFragment(contactsFragment);
    }
  }

  /**
   * Subcomponent for WagonsListNewFragment. Its only own module is the preference module.
   */
  public static final class WagonsListNewFragmentSubcomponentImpl implements FragmentBindingModule_BindWagonsListNewFragment.WagonsListNewFragmentSubcomponent {
    private final WagonsListNewFragmentSubcomponentImpl wagonsListNewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PreferenceInteractorModule preferenceInteractorModule;

    public WagonsListNewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        WagonsListNewFragment wagonsListNewFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
    }

    /**
     * The preference interactor is built per call, while the schedulers and wagons repository come
     * from the parent's providers.
     */
    @CanIgnoreReturnValue
    private WagonsListNewFragment injectWagonsListNewFragment(WagonsListNewFragment instance) {
      WagonsListNewFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      WagonsListNewFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      WagonsListNewFragment_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) appComponentImpl.wagonsRepositoryProvider.get());
      return instance;
    }

    /**
     * Reads only the app-level preference repository. Nothing is cached, so each call invokes the
     * module again.
     */
    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    @Override
    public void inject(WagonsListNewFragment wagonsListNewFragment) {
      injectWagonsListNewFragment(wagonsListNewFragment);
    }
  }

  /**
   * Subcomponent for WagonsListFragment. It wires the same three dependencies as
   * WagonsListNewFragment plus the client settings repository.
   */
  public static final class WagonsListFragmentSubcomponentImpl implements FragmentBindingModule_BindWagonsListFragment.WagonsListFragmentSubcomponent {
    private final WagonsListFragmentSubcomponentImpl wagonsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PreferenceInteractorModule preferenceInteractorModule;

    public WagonsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        WagonsListFragment wagonsListFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
    }

    /**
     * Same injection as the new wagons list, with one more dependency injected last.
     */
    @CanIgnoreReturnValue
    private WagonsListFragment injectWagonsListFragment(WagonsListFragment instance) {
      WagonsListFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      WagonsListFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      WagonsListFragment_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) appComponentImpl.wagonsRepositoryProvider.get());
      WagonsListFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      return instance;
    }

    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    @Override
    public void inject(WagonsListFragment wagonsListFragment) {
      injectWagonsListFragment(wagonsListFragment);
    }
  }

  /**
   * Subcomponent for TrainsListFragment and the widest one here. It keeps three modules of its
   * own: preference, min prices and user.
   */
  public static final class TrainsListFragmentSubcomponentImpl implements FragmentBindingModule_BindTrainListFragment.TrainsListFragmentSubcomponent {
    private final TrainsListFragmentSubcomponentImpl trainsListFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    private final PreferenceInteractorModule preferenceInteractorModule;

    private final MinPricesModule minPricesModule;

    private final UserInteractorModule userInteractorModule;

    /**
     * Each of the three modules is stored for the provide methods below. The fragment argument
     * itself is not kept.
     */
    public TrainsListFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        PreferenceInteractorModule preferenceInteractorModuleParam,
        MinPricesModule minPricesModuleParam, UserInteractorModule userInteractorModuleParam,
        TrainsListFragment trainsListFragmentArg) {
      this.appComponentImpl = appComponentImpl;
      this.preferenceInteractorModule = preferenceInteractorModuleParam;
      this.minPricesModule = minPricesModuleParam;
      this.userInteractorModule = userInteractorModuleParam;
    }

    /**
     * Nine dependencies are injected. Three interactors are built in this class, and the rest are
     * app-level repositories, schedulers and analytics.
     */
    @CanIgnoreReturnValue
    private TrainsListFragment injectTrainsListFragment(TrainsListFragment instance) {
      TrainsListFragment_MembersInjector.injectPreferenceInteractor(instance, preferenceInteractor());
      TrainsListFragment_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      // minPricesInteractor() also reads the schedulers provider, so the fragment and the
      // interactor both receive what that provider returns.
      TrainsListFragment_MembersInjector.injectMinPricesInteractor(instance, minPricesInteractor());
      TrainsListFragment_MembersInjector.injectTrainsRepository(instance, (TrainsRepository) appComponentImpl.trainRepositoryProvider.get());
      TrainsListFragment_MembersInjector.injectLuckyRepository(instance, (LuckyRepository) appComponentImpl.luckyRepositoryProvider.get());
      TrainsListFragment_MembersInjector.injectWagonsRepository(instance, (WagonsRepository) appComponentImpl.wagonsRepositoryProvider.get());
      TrainsListFragment_MembersInjector.injectUserInteractor(instance, userInteractor());
      TrainsListFragment_MembersInjector.injectAnalyticsService(instance, (AnalyticsService) appComponentImpl.provideAnalyticServiceProvider.get());
      TrainsListFragment_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      return instance;
    }

    /**
     * Built from this subcomponent's min prices module plus the min prices repository, the
     * additional data repository and the schedulers.
     */
    public MinPricesInteractor minPricesInteractor() {
      return MinPricesModule_ProvideMinPricesInteractorFactory.provideMinPricesInteractor(minPricesModule, (MinPricesRepository) appComponentImpl.minPricesRepositoryProvider.get(), (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get(), (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
    }

    public PreferenceInteractor preferenceInteractor() {
      return PreferenceInteractorModule_ProvidePreferenceInteractorFactory.providePreferenceInteractor(preferenceInteractorModule, (PreferenceRepository) appComponentImpl.preferenceRepositoryProvider.get());
    }

    /**
     * Same wiring as the contacts subcomponent, but it reads the user module given to this
     * subcomponent, so the two screens do not share a module instance.
     */
    public UserInteractor userInteractor() {
      return UserInteractorModule_ProvideUserInteractorFactory.provideUserInteractor(userInteractorModule, (UserRepository) appComponentImpl.userRepositoryProvider.get(), (AuthorizationRepository) appComponentImpl.authorizationRepositoryProvider.get(), userValidationService(), (PasswordValidationService) appComponentImpl.providePasswordValidationServiceProvider.get(), (ReauthorizationService) appComponentImpl.provideReauthorizationServiceProvider.get(), (UserLogOutService) appComponentImpl.provideUserLogOutServiceProvider.get());
    }

    /**
     * Feeds userInteractor() above. Both methods must read the same userInteractorModule field.
     */
    public UserValidationService userValidationService() {
      return UserInteractorModule_ProvideUserValidationServiceFactory.provideUserValidationService(userInteractorModule, (RegistrationValidationService) appComponentImpl.provideRegistrationValidationServiceProvider.get());
    }

    @Override
    public void inject(TrainsListFragment trainsListFragment) {
      injectTrainsListFragment(trainsListFragment);
    }
  }

  /**
   * Subcomponent for RateDialog. It has no modules of its own, and every dependency comes from the
   * parent's providers.
   */
  public static final class RateDialogSubcomponentImpl implements FragmentBindingModule_BindRateDialog.RateDialogSubcomponent {
    private final RateDialogSubcomponentImpl rateDialogSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public RateDialogSubcomponentImpl(AppComponentImpl appComponentImpl,
        RateDialog rateDialogArg) {
      this.appComponentImpl = appComponentImpl;
    }

    /**
     * Injects four app-level dependencies and returns the same dialog instance.
     */
    @CanIgnoreReturnValue
    private RateDialog injectRateDialog(RateDialog instance) {
      RateDialog_MembersInjector.injectFeedbackRepository(instance, (FeedbackRepository) appComponentImpl.feedbackRepositoryProvider.get());
      RateDialog_MembersInjector.injectAdditionalDataRepository(instance, (AdditionalDataRepository) appComponentImpl.additionalDataRepositoryProvider.get());
      RateDialog_MembersInjector.injectClientSettingsRepository(instance, (ClientSettingsRepository) appComponentImpl.clientSettingsRepositoryProvider.get());
      RateDialog_MembersInjector.injectSchedulersProvider(instance, (SchedulersProvider) appComponentImpl.provideSchedulersProvider.get());
      return instance;
    }

    @Override
    public void inject(RateDialog rateDialog) {
      injectRateDialog(rateDialog);
    }
  }

  /**
   * Subcomponent for SelectSeatsSchemeNewFragment. It keeps only the parent reference, since its
   * injection sets nothing.
   */
  public static final class SelectSeatsSchemeNewFragmentSubcomponentImpl implements FragmentBindingModule_BindSelectSeatsSchemeNewFragment.SelectSeatsSchemeNewFragmentSubcomponent {
    private final SelectSeatsSchemeNewFragmentSubcomponentImpl selectSeatsSchemeNewFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectSeatsSchemeNewFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsSchemeNewFragment selectSeatsSchemeNewFragmentArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectSeatsSchemeNewFragment selectSeatsSchemeNewFragment) {
      // no members to inject
    }
  }

  /**
   * Subcomponent for SelectSeatsParametersFragment. Like the scheme screen, it holds the parent
   * reference and injects nothing.
   */
  public static final class SelectSeatsParametersFragmentSubcomponentImpl implements FragmentBindingModule_BindSelectSeatsParametersFragment.SelectSeatsParametersFragmentSubcomponent {
    private final SelectSeatsParametersFragmentSubcomponentImpl selectSeatsParametersFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;

    public SelectSeatsParametersFragmentSubcomponentImpl(AppComponentImpl appComponentImpl,
        SelectSeatsParametersFragment selectSeatsParametersFragmentArg) {
      this.appComponentImpl = appComponentImpl;
    }

    @Override
    public void inject(SelectSeatsParametersFragment selectSeatsParametersFragment) {
      // no members to inject
    }
  }

  /**
   * Subcomponent bound for SelectSeatsSchemeFragment. It holds only the parent component
   * reference.
   */
  public static final class SelectSeatsSchemeFragmentSubcomponentImpl implements FragmentBindingModule_BindSelectSeatsSchemeFragment.SelectSeatsSchemeFragmentSubcomponent {
    private final SelectSeatsSchemeFragmentSubcomponentImpl selectSeatsSchemeFragmentSubcomponentImpl = this;

    private final AppComponentImpl appComponentImpl;
  }
}
