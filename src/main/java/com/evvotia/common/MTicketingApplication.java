/*
 * Acts as the Android application object and wires the app's long-lived services by hand on top of
 * the dagger.android base class. onCreate lets the base class inject dependencies, then saves the
 * user's time zone and forces UTC. It builds the analytics services, the web service, the
 * CommandFactory and the PresenterFactory, clears saved search parameters in some launch cases,
 * schedules a one-off passengers push, and starts AppMetrica. A nested lifecycle tracker
 * recomputes two global blocker flags as activities are created or resumed. It syncs passengers
 * when the app comes to the foreground on a passengers screen, and it clears Glide caches when the
 * last started activity stops. Other code reaches everything through the static INSTANCE and the
 * getters, which return null until onCreate has filled the matching field.
 */
package com.evvotia.common;

import dagger.android.DaggerApplication;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.evvotia.common.api18.model.ClientSettingsItem;
import com.evvotia.common.data.IConfig;
import com.evvotia.common.data.Terminal;
import com.evvotia.common.data.services.FiltersService;
import com.evvotia.common.data.services.TimerService;
import com.evvotia.common.data.services.api.ApiService;
import com.evvotia.common.data.services.common.AgreementService;
import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.data.services.common.AuthorizationAnalyticsService;
import com.evvotia.common.data.services.common.BookingConfirmationAnalyticsService;
import com.evvotia.common.data.services.common.GetCarSchemeInfoService;
import com.evvotia.common.data.services.common.PassageFillCoupeNumService;
import com.evvotia.common.data.services.common.PassengersAnalyticsService;
import com.evvotia.common.data.services.common.PaymentSuccessAnalyticsService;
import com.evvotia.common.data.services.common.SearchAnalyticsService;
import com.evvotia.common.data.services.common.SeatsAnalyticsService;
import com.evvotia.common.data.services.common.TrainAnalyticsService;
import com.evvotia.common.data.services.common.WagonAnalyticsService;
import com.evvotia.common.data.services.common.to50.AgeTypeCalculationService;
import com.evvotia.common.data.services.common.to50.WagonLinenService;
import com.evvotia.common.data.services.common.to50.WagonSeatsRangeService;
import com.evvotia.common.data.services.mappers.to50.WagonInfoViewModelMapper;
import com.evvotia.common.data.services.passengers.DocumentTypeService;
import com.evvotia.common.data.services.passengers.to50.PassageTypeCalculationService;
import com.evvotia.common.data.services.sorting.TrainListSortingService;
import com.evvotia.common.data.services.userdata.UserSearchParamsService;
import com.evvotia.common.data.services.validation.to50.SeatsValidationService;
import com.evvotia.common.data.services.validation.to50.UfsValidationService;
import com.evvotia.common.data.services.web.UfsWebService;
import com.evvotia.common.data.storage.StationStorage;
import com.evvotia.common.data.storage.UfsAgreementStorage;
import com.evvotia.common.data.storage.UfsInPreferencesDataStorage;
import com.evvotia.common.data.storage.UfsLastDirectionsStorage;
import com.evvotia.common.data.storage.UfsPassengerListStorage;
import com.evvotia.common.data.storage.UfsServerSwitcher;
import com.evvotia.common.data.storage.UfsStationNameStorage;
import com.evvotia.common.data.storage.UfsUserContactsStorage;
import com.evvotia.common.di.component.DaggerAppComponent;
import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.domain.processors.PaymentUrlProcessorFactory;
import com.evvotia.common.model.common.ApiProvider;
import com.evvotia.common.model.common.PassengersHelper;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.model.data.storage.db.dao.PassengerDao;
import com.evvotia.common.model.data.storage.memory.UserContactsStorageCache;
import com.evvotia.common.model.data.storage.prefs.LastAuthorizedStorage;
import com.evvotia.common.model.data.storage.prefs.UfsUuidStorage;
import com.evvotia.common.model.interactor.advice.AdviceService;
import com.evvotia.common.model.interactor.authorize.AuthorizationInteractor;
import com.evvotia.common.model.interactor.common.EmailValidationService;
import com.evvotia.common.model.interactor.common.PasswordValidationService;
import com.evvotia.common.model.interactor.common.ReauthorizationService;
import com.evvotia.common.model.interactor.weather.WeatherService;
import com.evvotia.common.model.repository.AdditionalDataRepository;
import com.evvotia.common.model.repository.advice.AdviceRepository;
import com.evvotia.common.model.repository.allowedapp.AllowedAppRepository;
import com.evvotia.common.model.repository.authorization.AuthorizationRepository;
import com.evvotia.common.model.repository.cities.CitiesRepository;
import com.evvotia.common.model.repository.client_settings.ClientSettingsRepository;
import com.evvotia.common.model.repository.events.EventStreamerRepository;
import com.evvotia.common.model.repository.orders.OrdersRepository;
import com.evvotia.common.model.repository.passenger.PassengerRepository;
import com.evvotia.common.model.repository.preference.PreferenceRepository;
import com.evvotia.common.model.repository.stations.StationsRepository;
import com.evvotia.common.model.repository.tariff.TariffRepository;
import com.evvotia.common.model.repository.user.UserRepository;
import com.evvotia.common.model.repository.wagons.WagonsRepository;
import com.evvotia.common.mvp.DialogFactory;
import com.evvotia.common.mvp.PresenterFactory;
import com.evvotia.common.mvp.StateModelFactory;
import com.evvotia.common.mvp.common.ResourceManager;
import com.evvotia.common.utils.NetworkHelper;
import com.evvotia.common.utils.ThrowableHelper;
import com.evvotia.common.view.dialogs.AllowedAppDialogHelper;
import com.evvotia.common.view.pages.authorization.activity.AuthorizationCommonActivity;
import com.evvotia.common.view.pages.orders.activity.OrdersActivity;
import com.evvotia.common.view.pages.tickets.activity.TicketsActivity;
import com.evvotia.common.view.service.LocalPushService;
import com.evvotia.common.view.stages.bookingconfirmation.activity.BookingConfirmationActivity;
import com.evvotia.common.view.stages.passengers.activity.NewPassengerActivity;
import com.evvotia.common.view.stages.passengers.activity.PassengersActivity;
import com.evvotia.common.view.stages.passengers.activity.PassengersListActivity;
import com.evvotia.common.view.stages.payment.service.DataForAnalytics;
import com.evvotia.common.view.stages.splash.SplashActivity;

import androidx.appcompat.app.AppCompatDelegate;

import io.appmetrica.analytics.AppMetrica;
import io.appmetrica.analytics.AppMetricaConfig;

import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import com.evvotia.common.view.dialogs.preloader.PreloadController;

import rx.Single;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import dagger.android.AndroidInjector;
import androidx.multidex.MultiDex;
import net.danlew.android.joda.JodaTimeAndroid;

public class MTicketingApplication extends DaggerApplication {

    /**
     * The code here reads this field and the other package-private service fields below but never
     * assigns them. onCreate passes several of them into the web service and the factories, and it
     * dereferences userSearchParamsService and resourceManager directly. They must therefore hold
     * values by the time super.onCreate() returns.
     */
    ApiService apiService;

    /**
     * Built in onCreate and null before it. launch(String) dereferences it, so that method must
     * not run before onCreate.
     */
    private CommandFactory commandFactory;
    private PresenterFactory presenterFactory;
    private StateModelFactory stateModelFactory;
    private DialogFactory dialogFactory;
    UserRepository userRepository;
    AuthorizationRepository authorizationRepository;
    PreferenceRepository preferenceRepository;
    AuthorizationInteractor authorizationInteractor;
    PasswordValidationService passwordValidationService;
    ReauthorizationService reauthorizationService;
    EmailValidationService emailValidationService;
    PassengerDao passengerDao;
    EventStreamerRepository eventStreamerRepository;
    SchedulersProvider schedulersProvider;
    ResourceManager resourceManager;
    AdditionalDataRepository additionalDataRepository;
    TariffRepository tariffRepository;
    OrdersRepository ordersRepository;
    AdviceRepository adviceRepository;
    AdviceService adviceService;
    UserContactsStorageCache userContactsStorageCache;
    UserSearchParamsService userSearchParamsService;
    UfsServerSwitcher ufsServerSwitcher;
    StationStorage ufsStationStorage;
    UfsPassengerListStorage ufsPassengerListStorage;
    IConfig config;
    WeatherService weatherService;
    PassengersHelper passengersHelper;

    WagonsRepository wagonsRepository;

    /**
     * Public and passed to the PresenterFactory in onCreate, so it must be set before that point.
     */
    public StationsRepository stationsRepository;

    public ClientSettingsRepository clientSettingsRepository;

    CitiesRepository citiesRepository;

    AllowedAppRepository allowedAppRepository;

    ApiProvider apiProvider;

    LastAuthorizedStorage lastAuthorizedStorage;

    AllowedAppDialogHelper allowedAppDialogHelper;

    PassengerRepository passengerRepository;

    NetworkHelper networkHelper;

    /**
     * Each analytics service gets its own UfsInPreferencesDataStorage instance, and all of them
     * use the same "UFS_PARAMS" name. The base analyticsService is also handed to the web service
     * and the PresenterFactory.
     */
    public AnalyticsService analyticsService;
    public WagonAnalyticsService wagonAnalyticsService;
    public TrainAnalyticsService trainAnalyticsService;
    public SeatsAnalyticsService seatsAnalyticsService;
    public PassengersAnalyticsService passengersAnalyticsService;
    public SearchAnalyticsService searchAnalyticsService;
    public AuthorizationAnalyticsService authorizationAnalyticsService;
    public BookingConfirmationAnalyticsService bookingConfirmationAnalyticsService;
    public PaymentSuccessAnalyticsService paymentSuccessAnalyticsService;

    /**
     * Unique work name for the delayed passengers push. Enqueueing under a name that is already
     * pending with KEEP leaves the pending request in place.
     */
    public static final String PASSENGERS_PUSH_TAG = "PASSENGERS_PUSH_TAG";

    /**
     * Starts true and is overwritten in onCreate with the result of checkFistRun, so it is false
     * only on the start that first sets the terms flag.
     */
    public boolean notFirstRun = true;

    /**
     * Preferences file and key for the flag that checkFistRun writes once, the first time it finds
     * no "first_run" file.
     */
    private static final String TERMS_SPREF_NAME = "TERMS";
    private static final String TERMS_ACCEPTED_SP_KEY = "sp:terms_accepter";

    /**
     * Preferences file and key for the flag that says the passengers push was already shown.
     * cancelJobPassengers writes the flag and isPushPassengerNotShown reads it.
     */
    public static final String PUSH_SPREF_NAME = "PUSH";
    public static final String PASSENGERS_PUSH_ALREADY_SHOWED_SP_KEY = "sp:notif_already_showed";
    /**
     * Assigned in onCreate. cancelJobPassengers and isPushPassengerNotShown read it, so they work
     * only after that assignment.
     */
    SharedPreferences alarmSharedPreferences;

    /**
     * Created eagerly in onCreate and handed to the CommandFactory. getUuidStorage returns this
     * same instance after that.
     */
    private UfsUuidStorage uuidStorage;

    /**
     * Caches the result of the Espresso class lookup in isRunningTest. It stays null until the
     * first call.
     */
    private AtomicBoolean isRunningTest;

    /**
     * Set by the constructor and again in onCreate. getInstance constructs an application itself
     * only if no instance has been created yet.
     */
    public static MTicketingApplication INSTANCE;
    public boolean isAppRunning = false;

    /**
     * Set only by launch(String), so it stays null in normal runs.
     */
    private String testCaseId;

    public static MTicketingApplication getInstance() {

        if (INSTANCE == null) {
            INSTANCE = new MTicketingApplication();
        }

        return INSTANCE;
    }

    /**
     * Publishing the instance here lets getInstance return the system-created application even
     * before onCreate runs.
     */
    public MTicketingApplication() {
        INSTANCE = this;

    }

    /**
     * Returns true if, on Android 10 and later, a running task of this app holds more than one
     * activity.
     */
    public boolean isAppProgressExist() {
        // Below API 29 this always returns false. Only the first two running tasks are checked,
        // and a task counts when its top component contains "com.evvotia.common" and it has at least 2
        // activities.
        ActivityManager am = (ActivityManager)MTicketingApplication.this
            .getSystemService(Context.ACTIVITY_SERVICE);
        List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(2);
        if (taskInfo != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            for (ActivityManager.RunningTaskInfo task: taskInfo) {
                if (task.topActivity.toShortString().contains("com.evvotia.common")) {
                    if (task.numActivities > 1) {
                        return true;
                    }
                }
            }
        } else {
            return false;
        }

        return false;
    }

    /**
     * Returns {@code false} only when the "first_run" file is missing and the terms flag is not
     * set yet; the flag is set in that case. Otherwise returns {@code true}.
     */
    public boolean checkFistRun(Context applicationContext) {
        // The file is opened only to test whether it exists. Its contents are never read, and the
        // reader is closed at once.
        try {
            InputStreamReader isr = new InputStreamReader(applicationContext.openFileInput(
                "first_run"));
            isr.close();
        } catch (FileNotFoundException e) {
            SharedPreferences sp = getSharedPreferences(TERMS_SPREF_NAME, Context.MODE_PRIVATE);
            if (!sp.getBoolean(TERMS_ACCEPTED_SP_KEY, false)) {
                sp.edit().putBoolean(TERMS_ACCEPTED_SP_KEY, true).apply();
                return false;
            }
            return true;
        } catch (Exception e) {
            ThrowableHelper.INSTANCE.logError(e, true);
            return true;
        }
        return true;
    }

    @Override
    public void attachBaseContext(Context base) {
        // MultiDex.install needs the base context, so it must come after super.attachBaseContext.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override public AndroidInjector applicationInjector() {
        // DaggerApplication calls this during its own onCreate and uses the returned injector to
        // inject this application.
        return DaggerAppComponent.builder().create(this);
    }

    @Override
    public void onCreate() {
        // super.onCreate() performs the dagger.android injection, so every injected field used
        // below is read only after this line.
        super.onCreate();

        INSTANCE = this;

        // The order matters here. The user's real default zone is saved before the process default
        // is switched to UTC, and DataForAnalytics.init still runs under the user's zone. Swapping
        // these lines would store UTC as the user's zone.
        StaticData.INSTANCE.setUserTimeZone(TimeZone.getDefault());

        DataForAnalytics.INSTANCE.init();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        notFirstRun = checkFistRun(this);
        // This must be assigned before createPushPassengersAfter72hours runs, because that method
        // reads the flag through isPushPassengerNotShown.
        alarmSharedPreferences = getSharedPreferences(PUSH_SPREF_NAME,
            Context.MODE_PRIVATE);

        uuidStorage = new UfsUuidStorage(this);
        // A single WagonLinenService instance is shared by the web service and the
        // PresenterFactory.
        WagonLinenService wagonLinenService = new WagonLinenService();
        analyticsService = new AnalyticsService(this, new UfsInPreferencesDataStorage(
            "UFS_PARAMS", this));
        wagonAnalyticsService = new WagonAnalyticsService(this, new UfsInPreferencesDataStorage(
            "UFS_PARAMS", this));
        trainAnalyticsService = new TrainAnalyticsService(this, new UfsInPreferencesDataStorage(
            "UFS_PARAMS", this));
        seatsAnalyticsService = new SeatsAnalyticsService(this, new UfsInPreferencesDataStorage(
            "UFS_PARAMS", this));
        passengersAnalyticsService =
            new PassengersAnalyticsService(this, new UfsInPreferencesDataStorage(
                "UFS_PARAMS", this));
        searchAnalyticsService = new SearchAnalyticsService(this, new UfsInPreferencesDataStorage(
            "UFS_PARAMS", this));
        authorizationAnalyticsService =
            new AuthorizationAnalyticsService(this, new UfsInPreferencesDataStorage(
                "UFS_PARAMS", this));
        bookingConfirmationAnalyticsService =
            new BookingConfirmationAnalyticsService(this, new UfsInPreferencesDataStorage(
                "UFS_PARAMS", this));
        paymentSuccessAnalyticsService =
            new PaymentSuccessAnalyticsService(this, new UfsInPreferencesDataStorage(
                "UFS_PARAMS", this));

        // The agreement storage reaches the CommandFactory through AgreementService. The call
        // right after the factory is built reads it back through getAgreementService().
        UfsAgreementStorage agreementStorage = new UfsAgreementStorage(getApplicationContext());

        // Only the CommandFactory keeps this web service. It combines the config with injected
        // fields, so their values at this moment are the ones it captures.
        UfsWebService webService =
            new UfsWebService(this, getConfig(),
                wagonLinenService,
                analyticsService,
                additionalDataRepository,
                lastAuthorizedStorage,
                apiProvider,
                ufsStationStorage);

        // Most collaborators are new objects created on each start. The last-directions storage
        // uses its own "LAST_DIRECTIONS" preferences name, separate from "UFS_PARAMS".
        commandFactory = new CommandFactory(webService, ufsStationStorage,
            userSearchParamsService, new UfsUserContactsStorage(this),
            ufsPassengerListStorage, new DocumentTypeService(), new FiltersService(),
            new TrainListSortingService(), new TimerService(), new GetCarSchemeInfoService(),
            new UfsStationNameStorage(), uuidStorage,
            new UfsLastDirectionsStorage(
                new UfsInPreferencesDataStorage("LAST_DIRECTIONS",
                    MTicketingApplication.this)),
            new WagonInfoViewModelMapper(), new UfsValidationService(this),
            new SeatsValidationService(), new WagonSeatsRangeService(),
            new PassageTypeCalculationService(), new AgeTypeCalculationService(),
            new PassageFillCoupeNumService(), new AgreementService(agreementStorage), citiesRepository
        );

        // Writes false for the agreement alerts on every start, on an io thread. The result and
        // any error are both dropped.
        commandFactory.getAgreementService().putAgreementGrafikAlerts(false).subscribeOn(
            Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            new Action1< Boolean >() {
                @Override public void call(Boolean aBoolean) {

                }
            }, new Action1< Throwable >() {
                @Override public void call(Throwable throwable) {

                }
            });

        // Decides whether to clear the saved search parameters. A null task list always clears
        // them. On Android 10 and later they are cleared only when a task of this package has
        // SplashActivity on top. On older versions with a non-null list nothing is cleared. For
        // example, on API 30 with SplashActivity on top, cleanData runs; with another activity on
        // top, it does not.
        ActivityManager am = (ActivityManager)this.getSystemService(Context.ACTIVITY_SERVICE);

        List< ActivityManager.RunningTaskInfo > taskInfo = am.getRunningTasks(2);

        if (taskInfo != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                for (ActivityManager.RunningTaskInfo task : taskInfo) {
                    if (task.topActivity != null) {
                        if (task.topActivity.toShortString().contains("com.evvotia.common")) {
                            if (task.topActivity.getClassName()
                                    .equalsIgnoreCase(SplashActivity.class.getCanonicalName())) {
                                userSearchParamsService.cleanData();
                            }
                        }
                    }
                }
            }
        } else {
            userSearchParamsService.cleanData();
        }

        // The PresenterFactory shares the same CommandFactory, WagonLinenService and analytics
        // instances created above, so state held in them is seen by both factories.
        presenterFactory = new PresenterFactory(commandFactory, wagonLinenService,
            new PaymentUrlProcessorFactory(), analyticsService, wagonAnalyticsService,
            userSearchParamsService, wagonsRepository, schedulersProvider, stationsRepository);
        stateModelFactory = new StateModelFactory();
        dialogFactory = new DialogFactory();
        analyticsService.checkReferrer();
        // Runs after alarmSharedPreferences is set, because scheduling first checks the shown flag
        // stored there.
        createPushPassengersAfter72hours();

        JodaTimeAndroid.init(this);
        // From here on every activity of the process passes through AppLifecycleTracker.
        registerActivityLifecycleCallbacks(new AppLifecycleTracker());
        // Must come after injection, because the AppMetrica key is read through resourceManager.
        initAppmetrica();
    }

    /**
     * Tracks activities to keep two global flags in step with the current screen. It also counts
     * started activities to detect when the app moves between foreground and background.
     */
    public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * The count goes up in onActivityStarted and down in onActivityStopped. A value of 0 means
         * no activity is started, so the app is in the background.
         */
        int activityStarted = 0;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // The trains flag becomes false on the Passengers, BookingConfirmation, Orders and
            // Tickets screens. PassengersListActivity keeps the previous value, and any other
            // activity sets it to true. For example, with the flag false, creating
            // PassengersListActivity gives false && (false || false), so it stays false; creating
            // SplashActivity then gives true.
            LuckyBlocker.INSTANCE.setCanOpenTrains(
                !((activity instanceof PassengersActivity)
                    || (activity instanceof BookingConfirmationActivity)
                    || (activity instanceof OrdersActivity)
                    || (activity instanceof TicketsActivity)) && (
                    LuckyBlocker.INSTANCE.getCanOpenTrains() || !(activity
                        instanceof PassengersListActivity)));
            // Splash and authorization screens leave the mail flag untouched. Otherwise the same
            // rule as the trains flag applies, except that NewPassengerActivity also keeps the
            // previous value.
            if (!(activity instanceof SplashActivity) && !(activity instanceof AuthorizationCommonActivity)) {
                PreBookingPayFromMailBlocker.INSTANCE.setCanOpenPrebookingMail(
                        !((activity instanceof PassengersActivity)
                                || (activity instanceof BookingConfirmationActivity)
                                || (activity instanceof OrdersActivity)
                                || (activity instanceof TicketsActivity)) && (
                                PreBookingPayFromMailBlocker.INSTANCE.getCanOpenPrebookingMail() || !(
                                        (activity instanceof PassengersListActivity)
                                                || (activity instanceof NewPassengerActivity))));
            }
            new StringBuilder().append(activity.getClass().getName())
                    .append(
                            " onActivityCreated LuckyBlocker.INSTANCE.getCanOpenTrains() == ")
                    .append( LuckyBlocker.INSTANCE.getCanOpenTrains() ).toString();
        }

        @Override
        public void onActivityStarted(Activity activity) {

            // App comes to the foreground on a passengers screen: synchronize passengers
            if (activityStarted == 0) {
                if ((activity instanceof PassengersListActivity)) {
                    syncPassengers(0);
                } else if ((activity instanceof PassengersActivity)) {
                    syncPassengers(0);
                }
            }

            // The increment comes after the zero check, so only the first start from the
            // background triggers a sync.
            activityStarted++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // The same rule runs again on resume, so returning to an earlier activity recomputes
            // the trains flag for that screen. The mail flag is not recomputed here.
            LuckyBlocker.INSTANCE.setCanOpenTrains(
                !((activity instanceof PassengersActivity)
                    || (activity instanceof BookingConfirmationActivity)
                    || (activity instanceof OrdersActivity)
                    || (activity instanceof TicketsActivity)) && (
                    LuckyBlocker.INSTANCE.getCanOpenTrains() || !(activity
                        instanceof PassengersListActivity)));
            new StringBuilder().append(activity.getClass().getName())
                    .append(
                            " onActivityResumed LuckyBlocker.INSTANCE.getCanOpenTrains() == ")
                    .append( LuckyBlocker.INSTANCE.getCanOpenTrains() ).toString();
        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

            // The count is decremented first, so the caches are cleared exactly when the last
            // started activity stops.
            if ((--activityStarted) == 0) {
                // Last started activity stopped: clear image caches, one part on a background thread
                Single.fromCallable(new Callable< Void >() {
                    @Override public Void call() throws Exception {
                        // Glide requires clearDiskCache to run off the main thread, hence the io
                        // scheduler. Any failure is dropped.
                        com.bumptech.glide.Glide.get(MTicketingApplication.getInstance()).clearDiskCache();
                        return null;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
                // Glide requires clearMemory to run on the main thread, so it is called directly
                // here.
                com.bumptech.glide.Glide.get(MTicketingApplication.getInstance()).clearMemory();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle savedInstanceState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     *
     * Launch of test environment
     *
     * @param testCaseId Test case id
     */
    public void launch(String testCaseId) {
        // Switches the config to the test-emulator terminal and forwards the case id to the
        // CommandFactory. The id is kept here as well so getTestCaseId can return it.
        getConfig().setTerminal(Terminal.TestEmulator.getValue());
        commandFactory.setTestCaseId(testCaseId);
        this.testCaseId = testCaseId;
    }

    public void launch() {
        // Changes only the terminal value and leaves any earlier test case id in place.
        getConfig().setTerminal(Terminal.Emulator.getValue());
    }


    public IConfig getConfig() {
        return config;
    }

    /**
     * Returns null until onCreate has built the factory.
     */
    public CommandFactory getCommandFactory() {
        return commandFactory;
    }

    public PresenterFactory getPresenterFactory() {
        return presenterFactory;
    }

    public StateModelFactory getStateModelFactory() {
        return stateModelFactory;
    }

    public DialogFactory getDialogFactory() {
        return dialogFactory;
    }

    public NetworkHelper getNetworkHelper() {
        return networkHelper;
    }

    public UserRepository getUserRepository() {
        return userRepository;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public PreferenceRepository getPreferenceRepository() {
        return preferenceRepository;
    }

    public AuthorizationRepository getAuthorizationRepository() {
        return authorizationRepository;
    }

    public EventStreamerRepository getEventStreamerRepository() {
        return eventStreamerRepository;
    }

    public AuthorizationInteractor getAuthorizationInteractor() {
        return authorizationInteractor;
    }

    /**
     * Returns the shared singleton controller, not a field of this application.
     */
    public PreloadController getPreloadController() {
        return PreloadController.INSTANCE;
    }

    /**
     * Creates the UUID storage on first use.
     */
    public UfsUuidStorage getUuidStorage() {

        if (uuidStorage == null) {
            uuidStorage = new UfsUuidStorage(this);
        }

        return uuidStorage;
    }

    @SuppressLint("CheckResult")
    public void syncPassengers(long delay) {
        // The tracker calls this with a delay of 0. Loading states are ignored and errors are only
        // logged, so callers get no result back.
        passengerRepository.synchronizePassengers(delay, false)
                .observeOn(schedulersProvider.io())
                .subscribeOn(schedulersProvider.io())
                .subscribe(loadingStates -> {

                }, throwable -> {
                    ThrowableHelper.INSTANCE.logError(throwable, true);
                });
    }

    @SuppressLint("CheckResult")
    public void setAllowedVersionsForApp(List< ClientSettingsItem > clientSettingsItem) {
        // A null list returns without touching the repository. An empty list still reaches
        // setAllowedApp, with all four values left as empty strings.
        if (clientSettingsItem == null) {
            return;
        }
        String minimalAllowedVersionCode = "";
        String latestVersionCode = "";
        String notSupportedMessage = "";
        String updateRecommendation = "";

        // Names are matched exactly and unknown names are skipped. If a name occurs more than
        // once, the last item with that name wins.
        for (ClientSettingsItem item: clientSettingsItem) {
            if (item.getName()
                    .equals("ALLOWED_MIN_APP_VERSION")) {
                new StringBuilder().append("ALLOWED_MIN_APP_VERSION ").append( item.getValue() )
                        .toString();
                minimalAllowedVersionCode = item.getValue();
            }
            if (item.getName().equals("LATEST_APP_VERSION")) {
                new StringBuilder().append("LATEST_APP_VERSION ").append( item.getValue() )
                        .toString();
                latestVersionCode = item.getValue();
            }
            if (item.getName()
                    .equals("NOT_SUPPORTED_MESSAGE_RU")) {
                new StringBuilder().append("NOT_SUPPORTED_MESSAGE_RU ").append( item.getValue() )
                        .toString();
                notSupportedMessage = item.getValue();
            }

            if (item.getName().equals(
                    "UPDATE_RECOMMENDATION_MESSAGE_RU")) {
                new StringBuilder().append("UPDATE_RECOMMENDATION_MESSAGE_RU ").append( item.getValue() )
                        .toString();
                updateRecommendation = item.getValue();
            }

        }

        // The installed version from the additional data is passed together with the four server
        // values. The outcome is discarded and only errors are logged.
        allowedAppRepository.setAllowedApp(
                additionalDataRepository.getAdditionalData().getVersion(),
                minimalAllowedVersionCode,
                latestVersionCode,
                notSupportedMessage,
                updateRecommendation)
                .observeOn(schedulersProvider.ui())
                .subscribeOn(schedulersProvider.io())
                .subscribe(resource -> {
                }, throwable -> {
                    ThrowableHelper.INSTANCE.logError(throwable, true);
                });
    }

    public synchronized boolean isRunningTest() {

        // The method is synchronized, so the first caller does the class lookup once and every
        // later call returns the cached value.
        if (isRunningTest == null) {
            boolean isRunningTest;
            try {
                // The lookup succeeds only when the Espresso test library is on the classpath.
                Class.forName("android.support.test.espresso.Espresso");
                isRunningTest = true;
            } catch (ClassNotFoundException e) {
                isRunningTest = false;
            }
            this.isRunningTest = new AtomicBoolean( isRunningTest );
        }

        return isRunningTest.get();
    }

    public void cancelJobPassengers() {
        // Records the shown flag only. Work that is already enqueued stays queued, but later
        // starts skip scheduling because isPushPassengerNotShown then returns false.
        alarmSharedPreferences.edit()
                .putBoolean(PASSENGERS_PUSH_ALREADY_SHOWED_SP_KEY, true)
                .apply();
    }

    /**
     * Schedules a one-off passengers push after 72 hours unless it was already shown. If
     * enqueueing fails, the work manager is initialized first; the request is enqueued again
     * in any case.
     */
    private void createPushPassengersAfter72hours() {
        // The input data tells LocalPushService which referrer and screen values to use when the
        // push fires.
        androidx.work.Data data = new androidx.work.Data.Builder().putString(LocalPushService.INTENT_REF_KEY,
            "in_push_passengers")
            .putString(LocalPushService.INTENT_SCR_KEY, "passengers")
            .build();

        if (MTicketingApplication.getInstance().isPushPassengerNotShown()) {

            // Three days is the 72 hours the method name refers to. A retried run backs off
            // exponentially, starting from 30000 ms, which is 30 s.
            OneTimeWorkRequest locationWorkRequest =
                new OneTimeWorkRequest.Builder(LocalPushService.class).setInputData(data)
                    .setInitialDelay(3, TimeUnit.DAYS).
                    setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30000, TimeUnit.MILLISECONDS).build();

            try {
                // With KEEP, a start that finds the push still pending leaves the first request
                // alone. For example, starts on day 0 and day 1 still give a push on day 3, not
                // day 4.
                WorkManager.getInstance(this)
                    .enqueueUniqueWork(PASSENGERS_PUSH_TAG, ExistingWorkPolicy.KEEP,
                    locationWorkRequest);
            } catch (RuntimeException ignored) {
                // Minimum logging level 4 equals android.util.Log.INFO.
                WorkManager.initialize(this, new androidx.work.Configuration.Builder().setMinimumLoggingLevel(4).build());
            } finally {
                WorkManager.getInstance(this)
                    .enqueueUniqueWork(PASSENGERS_PUSH_TAG, ExistingWorkPolicy.KEEP,
                    locationWorkRequest);
            }
        }
    }

    public boolean isPushPassengerNotShown() {
        // A missing key reads as false, so a fresh install counts as not shown.
        return !alarmSharedPreferences.getBoolean(
            PASSENGERS_PUSH_ALREADY_SHOWED_SP_KEY, false);
    }

    public AdviceService getAdviceService() {
        return adviceService;
    }

    public AdditionalDataRepository getAdditionalDataRepository() {
        return additionalDataRepository;
    }

    public SchedulersProvider getSchedulersProvider() {
        return schedulersProvider;
    }

    /** Appmetrica */
    public void initAppmetrica() {
        // The AppMetrica key comes from a string resource through resourceManager, so this needs
        // injection to be complete.
        AppMetricaConfig configAppMetricaConfig =
            AppMetricaConfig.newConfigBuilder(resourceManager.getString(
            R.string.amc)).build();
        AppMetrica.activate(getApplicationContext(), configAppMetricaConfig);
        // Activity auto tracking is enabled only after activate, so AppMetrica is configured
        // before it sees activities.
        AppMetrica.enableActivityAutoTracking(this);
    }

    /** Firebase */
    public void initFirebase() {
        // A Firebase app is initialized only when none exists, so repeated calls do not initialize
        // it twice, and one exists before the following init call.
        List< FirebaseApp > listApps = FirebaseApp.getApps(getApplicationContext());
        if (listApps.size() == 0) {
            FirebaseApp.initializeApp(getApplicationContext());
        }

        AB.INSTANCE.init();
    }

    public OrdersRepository getOrdersRepository() {
        return ordersRepository;
    }

    public AllowedAppDialogHelper getAllowedAppDialogHelper() {
        return allowedAppDialogHelper;
    }

    public PassengerDao getPassengerDao() {
        return passengerDao;
    }

    public ResourceManager getResourceManager() {
        return resourceManager;
    }

    /**
     * Null unless launch(String) has run.
     */
    public String getTestCaseId() {
        return testCaseId;
    }
}
