/*
 * Serves as the Android application object, the central holder for the app's services. Its fields
 * are injected by Dagger inside super.onCreate(). onCreate then builds a service graph by hand
 * from those injected repositories and exposes it to the rest of the app through getters and the
 * static INSTANCE. These objects include the web service, CommandFactory, PresenterFactory,
 * StateModelFactory and DialogFactory. onCreate also sets the default time zone to UTC, decides
 * whether this is a first run and schedules a one-time local push 72 hours ahead. It then starts
 * Firebase, AppsFlyer and AppMetrica and registers a lifecycle tracker that syncs passengers and
 * trims Glide caches as the app moves between foreground and background.
 */
package com.evvotia.mticketing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.work.BackoffPolicy;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.evvotia.mticketing.api18.model.ClientSettingsItem;
import com.evvotia.mticketing.data.IConfig;
import com.evvotia.mticketing.data.Terminal;
import com.evvotia.mticketing.data.services.FiltersService;
import com.evvotia.mticketing.data.services.TimerService;
import com.evvotia.mticketing.data.services.api.ApiService;
import com.evvotia.mticketing.data.services.common.AgreementService;
import com.evvotia.mticketing.data.services.common.AnalyticsService;
import com.evvotia.mticketing.data.services.common.GetCarSchemeInfoService;
import com.evvotia.mticketing.data.services.common.PassageFillCoupeNumService;
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.mticketing.data.services.common.to50.WagonLinenService;
import com.evvotia.mticketing.data.services.common.to50.WagonSeatsRangeService;
import com.evvotia.mticketing.data.services.mappers.BookingConfirmationViewModelMapper;
import com.evvotia.mticketing.data.services.mappers.to50.WagonInfoViewModelMapper;
import com.evvotia.mticketing.data.services.passengers.DocumentTypeService;
import com.evvotia.mticketing.data.services.passengers.to50.PassageTypeCalculationService;
import com.evvotia.mticketing.data.services.sorting.TrainListSortingService;
import com.evvotia.mticketing.data.services.userdata.UserSearchParamsService;
import com.evvotia.mticketing.data.services.validation.to50.SeatsValidationService;
import com.evvotia.mticketing.data.services.validation.to50.UfsValidationService;
import com.evvotia.mticketing.data.services.web.UfsWebService;
import com.evvotia.mticketing.data.storage.StationStorage;
import com.evvotia.mticketing.data.storage.UfsAgreementStorage;
import com.evvotia.mticketing.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.mticketing.data.storage.UfsLastDirectionsStorage;
import com.evvotia.mticketing.data.storage.UfsPassengerListStorage;
import com.evvotia.mticketing.data.storage.UfsServerSwitcher;
import com.evvotia.mticketing.data.storage.UfsStationNameStorage;
import com.evvotia.mticketing.data.storage.UfsUserContactsStorage;
import com.evvotia.mticketing.di.component.DaggerAppComponent;
import com.evvotia.mticketing.domain.commands.CommandFactory;
import com.evvotia.mticketing.domain.processors.PaymentUrlProcessorFactory;
import com.evvotia.mticketing.model.common.ApiProvider;
import com.evvotia.mticketing.model.common.OrdersCacheService;
import com.evvotia.mticketing.model.common.PassengersHelper;
import com.evvotia.mticketing.model.common.SchedulersProvider;
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao;
import com.evvotia.mticketing.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.mticketing.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.mticketing.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.mticketing.model.interactor.advice.AdviceService;
import com.evvotia.mticketing.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.mticketing.model.interactor.common.EmailValidationService;
import com.evvotia.mticketing.model.interactor.common.PasswordValidationService;
import com.evvotia.mticketing.model.interactor.common.ReauthorizationService;
import com.evvotia.mticketing.model.interactor.weather.WeatherService;
import com.evvotia.mticketing.model.repository.AdditionalDataRepository;
import com.evvotia.mticketing.model.repository.advice.AdviceRepository;
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.mticketing.model.repository.authorization.AuthorizationRepository;
import com.evvotia.mticketing.model.repository.cities.CitiesRepository;
import com.evvotia.mticketing.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.mticketing.model.repository.events.EventStreamerRepository;
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository;
import com.evvotia.mticketing.model.repository.passenger.PassengerRepository;
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository;
import com.evvotia.mticketing.model.repository.tariff.TariffRepository;
import com.evvotia.mticketing.model.repository.user.UserRepository;
import com.evvotia.mticketing.utils.ThrowableHelper;
import com.evvotia.mticketing.view.dialogs.AllowedAppDialogHelper;
import com.evvotia.mticketing.view.dialogs.preloader.PreloadDialogFragmentController;
import com.evvotia.mticketing.view.mvp.DialogFactory;
import com.evvotia.mticketing.view.mvp.PresenterFactory;
import com.evvotia.mticketing.view.mvp.StateModelFactory;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;
import com.evvotia.mticketing.view.service.LocalPushService;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersActivity;
import com.evvotia.mticketing.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.mticketing.view.stages.payment.service.DataForAnalytics;
import com.evvotia.mticketing.view.stages.splash.SplashActivity;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import dagger.android.AndroidInjector;

import dagger.android.DaggerApplication;

import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;
import net.danlew.android.joda.JodaTimeAndroid;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MTicketingApplication extends DaggerApplication {

    /**
     * Set both by the constructor and again in onCreate, so it points at the framework-created
     * application once the process has started.
     */
    public static MTicketingApplication INSTANCE;

    private static final String TERMS_SPREF_NAME = "TERMS";
    /**
     * Flag in the TERMS preferences; checkFistRun sets it on the first run it detects, so later
     * calls report a repeat run.
     */
    private static final String TERMS_ACCEPTED_SP_KEY = "sp:terms_accepter";

    public static final String PUSH_SPREF_NAME = "PUSH";

    /**
     * Flag in the PUSH preferences; once true, isPushPassengerNotShown returns false and
     * createPushPassengersAfter72hours schedules nothing.
     */
    public static final String PASSENGERS_PUSH_ALREADY_SHOWED_SP_KEY = "sp:notif_already_showed";

    /**
     * Unique work name; with ExistingWorkPolicy.KEEP it stops a second pending passengers push
     * from being queued on later launches.
     */
    public final static String PASSENGERS_PUSH_TAG = "PASSENGERS_PUSH_TAG";

    /**
     * Starts true and is overwritten in onCreate with the result of checkFistRun.
     */
    public boolean notFirstRun = true;
    public boolean isAppRunning = false;

    @Inject
    ApiProvider apiProvider;

    @Inject
    SchedulersProvider schedulersProvider;

    @Inject
    UserSearchParamsService userSearchParamsService;

    @Inject
    EmailValidationService emailValidationService;

    @Inject
    PasswordValidationService passwordValidationService;

    @Inject
    ApiService apiService;

    @Inject
    AdditionalDataRepository additionalDataRepository;

    @Inject
    StationStorage ufsStationStorage;

    @Inject
    UfsPassengerListStorage ufsPassengerListStorage;

    @Inject
    UfsServerSwitcher ufsServerSwitcher;

    @Inject
    UserContactsStorageCache userContactsStorageCache;

    @Inject
    CitiesRepository citiesRepository;

    @Inject
    UserRepository userRepository;

    @Inject
    AdviceRepository adviceRepository;

    @Inject
    PassengerRepository passengerRepository;

    @Inject
    AuthorizationRepository authorizationRepository;

    @Inject
    TariffRepository tariffRepository;

    @Inject
    OrderCachedRepository orderCachedRepository;

    @Inject
    PreferenceRepository preferenceRepository;

    @Inject
    PassengersHelper passengersHelper;

    @Inject
    LastAuthorizedStorage lastAuthorizedStorage;

    @Inject
    WeatherService weatherService;

    @Inject
    AuthorizationInteractor authorizationInteractor;

    @Inject
    ReauthorizationService reauthorizationService;

    @Inject
    AdviceService adviceService;

    @Inject
    EventStreamerRepository eventStreamerRepository;
    @Inject
    ResourceManager resourceManager;

    /**
     * Built in onCreate rather than injected, because it needs the hand-made UfsWebService and
     * several services created there.
     */
    private CommandFactory commandFactory;
    public AnalyticsService analyticsService;
    /**
     * Only set by launch(String), so it stays null for normal launches.
     */
    private String testCaseId;
    /**
     * Lazily created by isRunningTest; null means the check has not run yet.
     */
    private AtomicBoolean isRunningTest;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Created in onCreate and shared with CommandFactory; getUuidStorage recreates it if it is
     * still null.
     */
    private UfsUuidStorage uuidStorage;


    @Inject
    IConfig config;

    /**
     * Returns the instance saved by the constructor or onCreate; a new instance is created here
     * only if neither has run yet.
     */
    public static MTicketingApplication getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new MTicketingApplication();
        }

        return INSTANCE;
    }

    public MTicketingApplication() {
        INSTANCE = this;
    }

    /**
     * Reassigned in onCreate to the PUSH preferences file, so the push flag methods below read and
     * write that file rather than whatever the injector supplied.
     */
    @Inject
    SharedPreferences alarmSharedPreferences;

    @Inject
    AllowedAppRepository allowedAppRepository;

    @Inject
    public ClientSettingsRepository clientSettingsRepository;

    @Inject
    AllowedAppDialogHelper allowedAppDialogHelper;

    private PresenterFactory presenterFactory;
    private StateModelFactory stateModelFactory;

    private DialogFactory dialogFactory;

    @NonNull
    public PresenterFactory getPresenterFactory() {
        return presenterFactory;
    }

    @NonNull
    public StateModelFactory getStateModelFactory() {
        return stateModelFactory;
    }

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Dagger uses this component when DaggerApplication.onCreate injects the @Inject fields of
        // this class.
        return DaggerAppComponent
                .builder()
                .create(this);
    }

    /**
     * Returns true for a repeat run and false only the first time it is called with no "first_run"
     * file and the terms flag unset. If the file exists, the result is true. If it is missing and
     * the flag is false, the flag is set and the result is false. If it is missing and the flag is
     * already true, the result is true. Any other error is logged and the result stays true. This
     * method only reads the file and never creates it.
     */
    public boolean checkFistRun(Context context){
        boolean ret = true;

        try {
            InputStreamReader inputStreamReader = new InputStreamReader(context.openFileInput("first_run"));

            inputStreamReader.close();
        }
        catch (FileNotFoundException e) {

            SharedPreferences termsPref = getSharedPreferences(TERMS_SPREF_NAME, MODE_PRIVATE);

            if (!termsPref.getBoolean(TERMS_ACCEPTED_SP_KEY, false)){
                termsPref.edit().putBoolean(TERMS_ACCEPTED_SP_KEY, true).apply();
                ret = false;
            }

        }
        catch (Exception e) {
            ThrowableHelper.INSTANCE.logError(e, true);
        }
        return ret;
    }

    /**
     * Marks the passengers push as already shown, which stops createPushPassengersAfter72hours
     * from queueing it on later starts.
     */
    public void cancelJobPassengers(){
        alarmSharedPreferences.edit()
                .putBoolean(PASSENGERS_PUSH_ALREADY_SHOWED_SP_KEY, true)
                .apply();
    }

    public EventStreamerRepository getEventStreamerRepository() {
        return eventStreamerRepository;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public boolean isPushPassengerNotShown() {
        return !alarmSharedPreferences.getBoolean(PASSENGERS_PUSH_ALREADY_SHOWED_SP_KEY, false);
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex must be installed here, before onCreate, so that classes in secondary dex files
        // can load on older devices.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // Dagger injection of the @Inject fields happens inside this call, so every injected field
        // used below is only valid after it.
        super.onCreate();
        INSTANCE = this;

        StaticData.INSTANCE.getSessionId();
        // Captures the user's real zone before the next lines replace the default with UTC.
        // Reading it after setDefault would return UTC.
        StaticData.INSTANCE.setUserTimeZone(TimeZone.getDefault());

        DataForAnalytics.INSTANCE.init();

        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        ordersCacheService = OrdersCacheService.INSTANCE;

        // Depends on the TERMS preferences only, so it can run before the push preferences are set
        // up.
        notFirstRun = checkFistRun(this);

        // Must come before createPushPassengersAfter72hours, which reads the already-shown flag
        // from these preferences.
        alarmSharedPreferences = getSharedPreferences(PUSH_SPREF_NAME, MODE_PRIVATE);;

        uuidStorage = new UfsUuidStorage(this);

        WagonLinenService linenService = new WagonLinenService();

        // The AnalyticsService keeps its data in the "UFS_PARAMS" preferences store and is shared
        // by the web service, the presenters and checkReferrer below.
        analyticsService = new AnalyticsService(this, new UfsInPreferencesDataStorage("UFS_PARAMS", this));

        UfsAgreementStorage agreementStorage = new UfsAgreementStorage(getApplicationContext());

        // Combines the config and injected repositories with the locally made linen and analytics
        // services; it is only reachable through commandFactory afterwards.
        UfsWebService ufsWebService = new UfsWebService(
                this ,
                getConfig(),
                linenService,
                analyticsService,
                additionalDataRepository,
                lastAuthorizedStorage,
                apiProvider,
                ufsStationStorage
        );

        commandFactory = new CommandFactory(
                ufsWebService,
                ufsStationStorage,
                userSearchParamsService, new UfsUserContactsStorage(this),
                ufsPassengerListStorage,
                new DocumentTypeService(),
                new FiltersService(),
                new BookingConfirmationViewModelMapper(),
                new TrainListSortingService(),
                new TimerService(),
                new GetCarSchemeInfoService(),
                new UfsStationNameStorage(),
                uuidStorage,
                new UfsLastDirectionsStorage(new UfsInPreferencesDataStorage("LAST_DIRECTIONS", this)) ,
                new WagonInfoViewModelMapper(),
                new UfsValidationService(this),
                new SeatsValidationService(),
                new WagonSeatsRangeService(),
                new PassageTypeCalculationService(),
                new AgeTypeCalculationService(),
                new PassageFillCoupeNumService(),
                new AgreementService(agreementStorage),
                citiesRepository,
                clientSettingsRepository,
                schedulersProvider);

        // Resets the stored agreement alert flag to false on every start, on an io thread; the
        // result and any error are ignored.
        commandFactory.getAgreementService().putAgreementGrafikAlerts(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {

                }, throwable -> {

                });


        // getRunningTasks(2) returns at most two tasks. The search parameters are cleared in two
        // cases. The first is when the task list is null. The second is on API 29 or later when a
        // task whose top activity belongs to this app's package is SplashActivity. Below API 29,
        // with a non-null list, nothing is cleared.
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(2);
        if (taskInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                for (ActivityManager.RunningTaskInfo info : taskInfo) {
                    if (info.topActivity != null && info.topActivity.toShortString().contains("com.evvotia.mticketing")) {
                        if (info.topActivity.getClassName().equalsIgnoreCase(SplashActivity.class.getCanonicalName())) {
                            userSearchParamsService.cleanData();
                        }
                    }

                }

            }
        }
        else {
            userSearchParamsService.cleanData();
        }


        // Gets the same linenService, analyticsService and userSearchParamsService instances that
        // were wired into commandFactory, so presenters and commands share their state.
        presenterFactory = new PresenterFactory(commandFactory, linenService, new PaymentUrlProcessorFactory(), analyticsService, userSearchParamsService);
        stateModelFactory = new StateModelFactory();
        dialogFactory = new DialogFactory();


        analyticsService.checkReferrer();

        // Relies on the PUSH preferences assigned earlier in onCreate.
        createPushPassengersAfter72hours();

        JodaTimeAndroid.init(this);

        // A single tracker is registered per process; its started-activity counter lives only in
        // that instance.
        this.registerActivityLifecycleCallbacks(new AppLifecycleTracker());

        initFirebase();

        try {
            initAppsFly();
        }
        catch (Exception e) {
            ThrowableHelper.INSTANCE.logError(e, true);
        }

        initAppmetrica();
    }

    public void initFirebase() {
        // Initializes the default FirebaseApp only when none exists yet, so a repeat call does not
        // try to create the default app twice.
        if (FirebaseApp.getApps(getApplicationContext()).size() == 0) {
            FirebaseApp.initializeApp(getApplicationContext());
        }

        AB.INSTANCE.init();
    }

    /**
     * Activates AppMetrica with the configured API key and turns on automatic activity tracking;
     * it is called last in onCreate.
     */
    public void initAppmetrica(){


        // Creating an extended library configuration.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder("YOUR_APPMETRICA_API_KEY")
                .build();
// Initializing the AppMetrica SDK.
        YandexMetrica.activate(getApplicationContext(), config);
// Automatic tracking of user activity.
        YandexMetrica.enableActivityAutoTracking(this);
    }

    /**
     * Creates the FirebaseAnalytics instance on first use. The user id is set only for a non-null,
     * non-empty uuid, so an empty string leaves it unset.
     */
    public void initFirebaseAnalytics(String uuid) {

        if (mFirebaseAnalytics==null)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        if (uuid!=null && uuid.length()>0)
            mFirebaseAnalytics.setUserId(uuid);
    }

    private final static String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";

    /**
     * Registers AppsFlyer with a listener whose callbacks do nothing, then starts tracking.
     * onCreate wraps this call so that a failure is logged and does not stop AppMetrica setup.
     */
    private void initAppsFly() {

        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> conversionData) {}

            @Override
            public void onConversionDataFail(String s) {}

            @Override
            public void onAppOpenAttribution(Map<String, String> conversionData) {}

            @Override
            public void onAttributionFailure(String s) {}
        };

        AppsFlyerLib.getInstance().init(AF_DEV_KEY, conversionListener, getApplicationContext());
        AppsFlyerLib.getInstance().start(this);

    }

    @SuppressLint("CheckResult")
    public void setAllowedVersionsForApp(List<ClientSettingsItem> clientSettingsItems) {
        if (clientSettingsItems == null)
            return;

        String allowedMinAppVersion = "";
        String latestAppVersion = "";
        String notSupportedMessageRu = "";
        String updateRecommendationMessageRu = "";

        for (ClientSettingsItem clientSettingsItem : clientSettingsItems) {

            if (clientSettingsItem.getName().equals("ALLOWED_MIN_APP_VERSION")) {
                allowedMinAppVersion = clientSettingsItem.getValue();
            }

            if (clientSettingsItem.getName().equals("LATEST_APP_VERSION")) {
                latestAppVersion = clientSettingsItem.getValue();
            }

            if (clientSettingsItem.getName().equals("NOT_SUPPORTED_MESSAGE_RU")) {
                notSupportedMessageRu = clientSettingsItem.getValue();
            }

            if (clientSettingsItem.getName().equals("UPDATE_RECOMMENDATION_MESSAGE_RU")){
                updateRecommendationMessageRu = clientSettingsItem.getValue();
            }
        }

        allowedAppRepository.setAllowedApp(additionalDataRepository.getAdditionalData().getVersion(),
                allowedMinAppVersion,
                latestAppVersion,
                notSupportedMessageRu,
                updateRecommendationMessageRu)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe(aBoolean -> {

                }, throwable -> {
                    ThrowableHelper.INSTANCE.logError(throwable, true);
                });
    }

    /**
     * Counts activities started minus activities stopped. A move from 0 to 1 marks the app coming
     * to the foreground, and a return to 0 marks it going to the background.
     */
    public class AppLifecycleTracker implements ActivityLifecycleCallbacks {

        int activityStarted;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityStarted(Activity activity) {

            // The sync runs only when the first visible activity is a passengers screen. For
            // example, if the user returns from the background straight into
            // PassengersListActivity, passengers are synced; if the user returns to any other
            // screen, they are not.
            if (activityStarted == 0) {

                if (activity instanceof PassengersListActivity || activity instanceof PassengersActivity) {
                    // Passes 0L as the trip id.
                    syncPassengers(0L);
                }
            }

            activityStarted++;
        }


        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

            // Decrementing before the check means the last stop, for example from 1 to 0, triggers
            // the cleanup below.
            activityStarted--;

            if (activityStarted == 0) {

                // disk cache must be cleared off the main thread, memory cache on it
                Single.fromCallable(new Callable<Void>() {

                            @Override
                            public Void call() throws Exception {
                                Glide.get(MTicketingApplication.getInstance()).clearDiskCache();
                                return null;
                            }
                        }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(aVoid -> {

                        }, throwable -> {

                        });

                // Runs on the calling main thread right after the disk-cache job is handed to the
                // io scheduler, so the two clears can finish in either order.
                Glide.get(MTicketingApplication.getInstance()).clearMemory();

                ae.a_2.b("sync passengers").a("App is in background");
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    @SuppressLint("CheckResult")
    public void syncPassengers(long tripId){

        passengerRepository.synchronizePassengers(tripId, false)
                .observeOn(schedulersProvider.io())
                .subscribeOn(schedulersProvider.io())
                .subscribe(passengerLiveDataWrapperResource -> {

                }, throwable -> {
                    ThrowableHelper.INSTANCE.logError(throwable, true);
                });

    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    public SchedulersProvider getSchedulersProvider() {
        return schedulersProvider;
    }

    public PassengerDao getPassengerDao(){
        return passengerDao;
    }

    @Inject PassengerDao passengerDao;

    public PreloadDialogFragmentController getPreloadController() {
        return PreloadDialogFragmentController.INSTANCE;
    }

    public OrdersCacheService ordersCacheService;

    /**
     * Schedules LocalPushService with a delay of 72 * 60 * 60 = 259200 seconds, which is 72 hours,
     * and with exponential backoff starting at 30 000 ms, or 30 s. The input data carries the ref
     * key "in_push_passengers" and the screen "passengers". Nothing is queued once the
     * already-shown flag is true.
     */
    private void createPushPassengersAfter72hours() {

        String intentValuePush = "passengers";

        Data inputData = new Data.Builder()
                .putString(LocalPushService.INTENT_REF_KEY, "in_push_passengers")
                .putString(LocalPushService.INTENT_SCR_KEY, intentValuePush)
                .build();

        if (isPushPassengerNotShown()){

            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(LocalPushService.class)
                    .setInputData(inputData)
                    .setInitialDelay(72 * 60 * 60, TimeUnit.SECONDS)
                    .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS)
                    .build();

            try {
                WorkManager.getInstance(this).enqueueUniqueWork(PASSENGERS_PUSH_TAG,
                        ExistingWorkPolicy.KEEP, request);
            } catch (RuntimeException e) {
                // Runs when the first enqueue throws a RuntimeException, so that WorkManager has
                // been initialized before the enqueue in finally.
                WorkManager.initialize(this, new Configuration.Builder().setMinimumLoggingLevel(Log.INFO).build());
            } finally {
                // enqueued in any case, also right after initializing WorkManager
                WorkManager.getInstance(this).enqueueUniqueWork(PASSENGERS_PUSH_TAG,
                        ExistingWorkPolicy.KEEP, request);
            }

        }

    }

    /**
     * Lazily creates the storage, so callers get a usable instance even if onCreate has not set it
     * yet.
     */
    public UfsUuidStorage getUuidStorage(){

        if (uuidStorage == null){
            uuidStorage = new UfsUuidStorage(this);
        }

        return uuidStorage;
    }

    /**
     * Ensures FirebaseAnalytics exists, using the stored uuid as user id when storage is
     * available. It then copies the parameters into a Bundle, skipping null values. Only the key
     * "fee" holding a Double is stored as a double; everything else is stored through
     * String.valueOf. The event name is prefixed with "gp_", so "purchase" is logged as
     * "gp_purchase". A null map logs the event with no parameters.
     */
    public void trackFirebaseEvent(String eventName, Map<String, String> paramsMap){

        if (mFirebaseAnalytics == null)
            initFirebaseAnalytics(uuidStorage!=null?uuidStorage.getUuid():"");

        Bundle params = new Bundle();
        Object value;

        if (paramsMap!=null) {
            for (String key : paramsMap.keySet()) {

                value = paramsMap.get(key);
                if (value == null)
                    continue;

                if (key.equals("fee") && value instanceof Double)
                    params.putDouble(key, (Double) value);
                else
                    params.putString(key, String.valueOf(value));
            }
        }

        mFirebaseAnalytics.logEvent("gp_" + eventName, params);
    }

    /**
     * Null or empty event names are dropped; params is passed to AppsFlyer as given.
     */
    public void trackAppsFlyer(String eventName, Map<String, Object> params) {

        if (!TextUtils.isEmpty(eventName)) {
            AppsFlyerLib.getInstance().logEvent(this, eventName, params);
        }
    }

    public AdditionalDataRepository getAdditionalDataRepository() {
        return additionalDataRepository;
    }

    public IConfig getConfig() {
        return config;
    }

    public AuthorizationRepository getAuthorizationRepository() {
        return authorizationRepository;
    }

    public PreferenceRepository getPreferenceRepository() {
        return preferenceRepository;
    }

    public OrderCachedRepository getOrdersRepository() {
        return orderCachedRepository;
    }

    public AdviceService getAdviceService() {
        return adviceService;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public AuthorizationInteractor getAuthorizationInteractor() {
        return authorizationInteractor;
    }

    public CommandFactory getCommandFactory() {
        return commandFactory;
    }

    public String getTestCaseId() {
        return testCaseId;
    }

    public DialogFactory getDialogFactory() {
        return dialogFactory;
    }

    public AllowedAppDialogHelper getAllowedAppDialogHelper() {
        return allowedAppDialogHelper;
    }

    /**
     * Synchronized, so the class lookup runs once and the result is cached for every later call.
     * The result is true only if the Espresso class from the android.support test library can be
     * loaded in this process.
     */
    public synchronized boolean isRunningTest() {

        if (isRunningTest == null) {
            boolean istest;
            try {
                Class.forName("android.support.test.espresso.Espresso");
                istest = true;
            } catch (ClassNotFoundException e) {
                istest = false;
            }
            isRunningTest = new AtomicBoolean(istest);
        }

        return isRunningTest.get();
    }

    /**
     * Switches the config to the TestEmulator terminal and passes the test case id to
     * commandFactory, so it needs onCreate to have built commandFactory first.
     */
    public void launch(String testCaseId) {
        getConfig().setTerminal(Terminal.TestEmulator.getValue());
        commandFactory.setTestCaseId(testCaseId);
        this.testCaseId = testCaseId;
    }

    /**
     * Sets only the Emulator terminal; commandFactory and testCaseId are left unchanged.
     */
    public void launch() {
        getConfig().setTerminal(Terminal.Emulator.getValue());
    }

    /**
     * Returns true only on API 29 or later, and only when one of at most two running tasks has a
     * top activity from this app's package and holds more than one activity. Otherwise, and on
     * older versions, it returns false.
     */
    public boolean isAppProgressExist() {

        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(2);
        if (taskInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                for (ActivityManager.RunningTaskInfo info : taskInfo) {
                    if (info.topActivity.toShortString().contains("com.evvotia.mticketing")) {
                        if (info.numActivities > 1)
                            return true;
                    }
                }

            }
        }


        return false;
    }

}
