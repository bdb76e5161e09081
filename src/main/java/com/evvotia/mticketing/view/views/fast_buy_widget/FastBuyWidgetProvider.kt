/*
 * Drives a home-screen fast-buy widget. It draws a header and a body picked by the shared
 * FastBuyState.currentView: a progress message or an orders list fed by FastBuyOrdersListService.
 * Custom broadcast actions arriving in onReceive refresh orders, open an order or the app, switch
 * sorting, or repeat a trip. An orders refresh first checks authorization, then fetches orders;
 * ordersApiSubscriber changes the view state and sends a refresh broadcast, which returns through
 * onReceive and redraws. A repeat trip finds a cached order by transaction id, counts its
 * passengers by age, links them to saved passengers and passes everything to
 * FastBuyRequests.searchTrains.
 */
package com.evvotia.mticketing.view.views.fast_buy_widget

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.widget.RemoteViews
import com.evvotia.mticketing.MTicketingApplication
import com.evvotia.mticketing.R
import com.evvotia.mticketing.api18.model.Document
import com.evvotia.mticketing.data.services.common.to50.AgeTypeCalculationService
import com.evvotia.mticketing.domain.models.OrderViewModel
import com.evvotia.mticketing.domain.models.PassengerDocument
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity
import com.evvotia.mticketing.entity.passenger.data.room.PassengerDataEntity
import com.evvotia.mticketing.entity.passenger.domain.Passenger
import com.evvotia.mticketing.model.common.MTException
import com.evvotia.mticketing.model.common.OrdersCacheService
import com.evvotia.mticketing.model.common.PaginatedResponce
import com.evvotia.mticketing.model.common.Resource
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.common.toFlowable
import com.evvotia.mticketing.model.data.storage.db.dao.PassengerDao
import com.evvotia.mticketing.model.mapper.order.OrderMapper
import com.evvotia.mticketing.model.repository.AdditionalDataRepository
import com.evvotia.mticketing.model.repository.order.OrderCachedRepository
import com.evvotia.mticketing.model.repository.preference.PreferenceRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.utils.Utils
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.navigation.TicketsNavigationUnit
import com.evvotia.mticketing.view.pages.authorization.activity.AuthorizationCommonActivity
import com.evvotia.mticketing.view.pages.authorization.viewmodel.AuthorizationViewModel
import com.evvotia.mticketing.view.pages.orders.activity.OrdersActivity
import com.evvotia.mticketing.view.pages.tickets.activity.TicketsActivity
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity
import com.evvotia.mticketing.view.stages.splash.SplashActivity
import io.reactivex.FlowableSubscriber
import io.reactivex.disposables.Disposable
import java.util.Date
import org.reactivestreams.Subscription

/**
 * As a BroadcastReceiver this class is normally instantiated anew for each broadcast, so its
 * nullable fields only serve the current call; state that must outlive a broadcast is kept in
 * FastBuyState and in the companion object.
 */
class FastBuyWidgetProvider : AppWidgetProvider() {

    /**
     * Set at the start of every onReceive; repeatTrip returns immediately when it is still null.
     */
    private var mContext: Context? = null

    private var preferenceRepository: PreferenceRepository? = null

    private var orderCachedRepository: OrderCachedRepository? = null


    /**
     * Built lazily in onReceive from the application's command factory, analytics service and
     * resources; repeatTrip stops before the passenger count when it is null.
     */
    private var requests: FastBuyRequests? = null

    private var additionalDataRepository: AdditionalDataRepository? = null

    /**
     * Filled lazily in repeatTrip from the application instance.
     */
    private var passengersDao: PassengerDao? = null
    private var resourceManager: ResourceManager? = null
    private var schedulersProvider: SchedulersProvider? = null

    /**
     * Copies dependencies from the application singleton. If the singleton is null, all four
     * fields stay null and updateApiOrders returns early because orderCachedRepository is null.
     */
    init {

        val context: Context? = MTicketingApplication.INSTANCE
        if (context != null) {
            schedulersProvider = (context.applicationContext as MTicketingApplication).schedulersProvider
            orderCachedRepository = (context.applicationContext as MTicketingApplication).ordersRepository
            additionalDataRepository = (context.applicationContext as MTicketingApplication).additionalDataRepository
            resourceManager = (context.applicationContext as MTicketingApplication).resourceManager
        }
    }

    /**
     * Any change to size or options resets the body to the orders list and redraws every placed
     * instance.
     */
    override fun onAppWidgetOptionsChanged(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int, newOptions: Bundle) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        FastBuyState.currentView = LIST
        updateWidgets(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
    }

    /**
     * Fires when the first instance is placed, so it is drawn immediately instead of waiting for
     * the first update.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        updateWidgets(context)
    }

    /**
     * Routes each action. Apart from the system update, every custom action is ignored while a
     * repeat-trip search is running (SEARCH_PROGRESS), so a search cannot be interrupted by
     * refreshes, sorting or clicks.
     */
    override fun onReceive(context: Context, intent: Intent) {

        mContext = context

        if (requests == null) {
            requests = FastBuyRequests(context, (context.applicationContext as MTicketingApplication).commandFactory, (context.applicationContext as MTicketingApplication).analyticsService, (context.applicationContext as MTicketingApplication).resources)
        }

        // The state is read once before dispatch, so the SEARCH_PROGRESS guard applies to the
        // state as it was when the broadcast arrived.
        val type = FastBuyState.currentView
        val action = intent.action
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)

        if (action == AppWidgetManager.ACTION_APPWIDGET_UPDATE) {
            updateWidgets(context)
        } else if (REFRESH_ORDERS == action && type != SEARCH_PROGRESS) {
            updateApiOrders()
        } else if (OPEN_ORDER == action && type != SEARCH_PROGRESS) {
            // The two extra checks are independent. An intent carrying MY_TICKETS_OPEN but not
            // MY_APP_OPEN therefore still reaches processOrderClick, which does nothing when
            // ORDER_EXTRA is absent because getBundleExtra then returns null.
            if (intent.hasExtra(FastBuyWidgetProvider.MY_TICKETS_OPEN)) {

                startAppTickets(context);
            }

            if (intent.hasExtra(FastBuyWidgetProvider.MY_APP_OPEN)) {
                startApp(context);
            } else {
                processOrderClick(context, intent.getBundleExtra(FastBuyWidgetProvider.ORDER_EXTRA));
            }

        } else if (SORT_ACTIVE == action && type != SEARCH_PROGRESS) {
            // Sorting switches only when no list update is running and the sort type actually
            // changes; the redraw then puts the active-orders label in bold through setHeader.
            if (!FastBuyState.isListUpdateInProgress) {
                if (FastBuyState.sortType != FastBuyWidgetProvider.SORT_TYPE_ACTIVE) {
                    FastBuyState.sortType = FastBuyWidgetProvider.SORT_TYPE_ACTIVE
                    Log.e("111", "try to update")
                    updateWidgets(context)
                }
            }

        } else if (REPEAT_TRIP == action && type != SEARCH_PROGRESS) {
            // Falls back to the current time when the intent carries no date.
            val date: Long = intent.getLongExtra(REPEAT_TRIP_DATE, System.currentTimeMillis())
            val transactionId = intent.getStringExtra(FastBuyWidgetProvider.TRANSACTION_ID_EXTRA)

            repeatTrip(date, transactionId)

        }
        // The base class is called last so AppWidgetProvider can route system actions such as
        // enable, delete, restore and options changes to the overrides above; the update action
        // has already been drawn by the explicit branch.
        super.onReceive(context, intent)
    }

    override fun onRestored(context: Context, oldWidgetIds: IntArray, newWidgetIds: IntArray) {
        super.onRestored(context, oldWidgetIds, newWidgetIds)
        updateWidgets(context)
    }

    /**
     * A null context is ignored. Otherwise every instance of this provider currently on the home
     * screen is redrawn.
     */
    private fun updateWidgets(context: Context?) {
        if (context != null) {
            val appWidgetManager = AppWidgetManager.getInstance(context)
            val ids = appWidgetManager.getAppWidgetIds(ComponentName(context, FastBuyWidgetProvider::class.java))
            for (id in ids) {
                updateWidget(context, appWidgetManager, id)
            }
        }
    }

    /**
     * Builds a new root view on each call: header first, then body. notifyAppWidgetViewDataChanged
     * makes the list's adapter reload its data, and updateAppWidget replaces whatever the instance
     * showed before.
     */
    fun updateWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int): RemoteViews {
        val rv = RemoteViews(context.packageName, R.layout.fast_buy_main)
        setHeader(context, rv, appWidgetId)
        setCurrentView(context, rv, appWidgetId)
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.fb_orders_list)
        appWidgetManager.updateAppWidget(appWidgetId, rv)
        return rv
    }

    /**
     * Maps the state to a body: SEARCH_PROGRESS (3) shows the finding-places text, PROGRESS (1)
     * shows the refresh text, and LIST (2) shows the list layout. Any other value leaves
     * currentView null, so the container keeps what the layout defines.
     */
    fun setCurrentView(context: Context?, rv: RemoteViews?, widgetViewId: Int) {
        if (context != null && rv != null) {
            var currentView: RemoteViews? = null
            var listIntent: Intent? = null
            when (FastBuyState.currentView) {

                SEARCH_PROGRESS -> currentView = init_FastBuyProgress(context, context.getString(R.string.finding_places))
                PROGRESS -> currentView = init_FastBuyProgress(context, context.getString(R.string.refresh_tickets))
                LIST -> {
                    currentView = RemoteViews(context.packageName, R.layout.fast_buy_orders_list)
                    listIntent = Intent(context, FastBuyOrdersListService::class.java)
                    listIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetViewId)
                    // Intents compare equal on their data but not on their extras. Encoding the
                    // whole intent, widget id included, into the data keeps each instance's
                    // adapter intent distinct, so two widgets do not share one list factory.
                    listIntent.data = Uri.parse(listIntent.toUri(Intent.URI_INTENT_SCHEME))
                }
            }
            if (currentView != null) {
                // Clearing first keeps repeated redraws from stacking several bodies inside the
                // container.
                rv.removeAllViews(R.id.fbContainer)
                rv.addView(R.id.fbContainer, currentView)
                if (listIntent != null) {
                    rv.setRemoteAdapter(R.id.fb_orders_list, listIntent)
                    setListClick(rv, context, widgetViewId)
                }
            }
        }
    }

    /**
     * Returns null only when the context is null; setCurrentView then leaves the container
     * untouched.
     */
    fun init_FastBuyProgress(context: Context?, progressText: String?): RemoteViews? {
        if (context != null) {
            val rv = RemoteViews(context.packageName, R.layout.fast_buy_progress)
            rv.setTextViewText(R.id.tvProgress, progressText)
            return rv
        }
        return null
    }

    fun setListClick(rv: RemoteViews, context: Context?, appWidgetId: Int) {

        val intentClick = Intent(context, FastBuyWidgetProvider::class.java)
        intentClick.action = FastBuyWidgetProvider.OPEN_ORDER

    }

    /**
     * With the active sort selected, the label is wrapped in HTML bold; in every other case plain
     * text is used. Tapping the get-app area opens the orders screen with its back stack.
     */
    fun setHeader(context: Context?, rv: RemoteViews?, appWidgetId: Int) {

        if (context != null && rv != null) {

            if (FastBuyState.sortType == FastBuyWidgetProvider.SORT_TYPE_ACTIVE) {
                rv.setTextViewText(R.id.tvActive, Html.fromHtml("<b>" + context.getString(R.string.active_orders) + "</b>"))
            } else {
                rv.setTextViewText(R.id.tvActive, context.getString(R.string.active_orders))
            }
            rv.setOnClickPendingIntent(R.id.llGetApp, getPendingForApp_Tickets(context))

        }

    }

    /**
     * Builds the back stack as SplashActivity's declared parents, then search, then orders, so
     * Back from orders leads to search. Request code 0 means every widget instance gets the same
     * PendingIntent.
     */
    private fun getPendingForApp_Tickets(context: Context): PendingIntent {

        val builder: TaskStackBuilder

        builder = TaskStackBuilder.create(context)
        builder.addParentStack(SplashActivity::class.java)

        val nextSearchIntent = Intent(context, SearchActivity::class.java)
        builder.addNextIntent(nextSearchIntent)
        val nextTicketsIntent = Intent(context, OrdersActivity::class.java)
        builder.addNextIntent(nextTicketsIntent)

        return builder.getPendingIntent(0, 0)
    }

    /**
     * Clears isNeedToUpdate so that non-forced sendRefreshBroadcast calls are dropped until a
     * forced call sets it again.
     */
    private fun processOrderClick(context: Context?, data: Bundle?) {

        if (context != null && data != null) {
            FastBuyState.isNeedToUpdate = false

            // -1 stands for a missing id.
            val orderId = data.getLong(FastBuyWidgetProvider.ORDER_ID_EXTRA, -1)
            val showOneWay = data.getBoolean(FastBuyWidgetProvider.ORDER_ONE_WAY_EXTRA)
            val showBack = data.getBoolean(FastBuyWidgetProvider.ORDER_SHOW_BACK_EXTRA)

            // When REPEAT_TRIP_GET_DATE is set, the click opens the date picker for that
            // transaction instead of the tickets screen.
            if (data.getBoolean(FastBuyWidgetProvider.REPEAT_TRIP_GET_DATE)) {
                showDatePicker(context, data.getString(FastBuyWidgetProvider.TRANSACTION_ID_EXTRA))
            } else {
                val i: Intent
                val builder: TaskStackBuilder

                builder = TaskStackBuilder.create(context)
                builder.addParentStack(SplashActivity::class.java)

                val nextIntentInfo = Intent(context, OrdersActivity::class.java)
                builder.addNextIntent(nextIntentInfo)

                i = Intent(context, TicketsActivity::class.java)
                i.putExtra(FastBuyWidgetProvider.ORDER_EXTRA, TicketsNavigationUnit.TicketNavData(
                    orderId, showOneWay, false, showBack, false, false))
                i.putExtra(FastBuyWidgetProvider.ORDER_OPENED_FROM_WIDGET_EXTRA, true)
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                // startActivities launches the whole stack, so Back from the tickets screen
                // returns to the orders list and not to the home screen.
                builder.addNextIntent(i)

                builder.startActivities()
            }
        }
    }

    /**
     * Holds the authorization subscription created in updateApiOrders; disposeDisposable releases
     * it once the orders stream ends, fails or the user turns out to be unauthorized.
     */
    var disposable: Disposable? = null

    /**
     * Converts the orders stream into widget states. Each callback except onComplete forces a
     * refresh broadcast, which comes back through onReceive's update branch and redraws with the
     * new state.
     */
    private val ordersApiSubscriber = object : FlowableSubscriber<Resource<Boolean>> {

        val applicationContext = MTicketingApplication.INSTANCE

        override fun onSubscribe(s: Subscription) {
            // Requests without limit, so the stream is never throttled by backpressure.
            s.request(Long.MAX_VALUE)
        }

        // Loading switches the body to the refresh text. Success and Failure both go back to the
        // list, but only Success clears inProgress; after a Failure it stays set until onError or
        // onComplete.
        override fun onNext(resource: Resource<Boolean>) {

            when (resource) {
                is Resource.Loading -> {
                    FastBuyState.currentView = PROGRESS
                    sendRefreshBroadcast(applicationContext, true)
                }

                is Resource.Success -> {
                    FastBuyState.currentView = LIST
                    inProgress = false
                    sendRefreshBroadcast(applicationContext, true)
                }

                is Resource.Failure -> {
                    FastBuyState.currentView = LIST
                    sendRefreshBroadcast(applicationContext, true)
                }
            }

        }

        // Returns to the list with a forced redraw, then releases the authorization subscription.
        override fun onError(t: Throwable) {
            inProgress = false
            FastBuyState.currentView = LIST
            sendRefreshBroadcast(applicationContext, true)
            disposeDisposable()
        }

        override fun onComplete() {
            inProgress = false
            disposeDisposable()
        }
    }



    /**
     * Disposes at most once; a missing or already disposed subscription is skipped.
     */
    private fun disposeDisposable() {
        disposable?.let { if(!it.isDisposed){
            it.dispose()
        } }
    }

    /**
     * Offline, the method only forces a redraw with the current state. Online, it checks
     * authorization. An authorized user gets a paginated orders fetch mapped to Resource<Boolean>
     * and fed to ordersApiSubscriber. Otherwise the authorization screen is opened. Loading and
     * Failure results of the authorization check change nothing.
     */
    private fun updateApiOrders() {

        val application = MTicketingApplication.INSTANCE

        if (Utils.isOnline(application)) {

            if (orderCachedRepository == null) return

            // Work runs on the io scheduler and results arrive on the ui scheduler, so widget
            // state changes and broadcasts happen on the main side.
            disposable = (MTicketingApplication.INSTANCE.authorizationRepository.isAuthorized().observeOn(schedulersProvider!!.ui())
                .subscribeOn(schedulersProvider!!.io()).subscribe({ result ->

                    when (result) {
                        is Resource.Loading -> {
                        }

                        is Resource.Success -> {

                            val isAuthorized = result.data

                            if (isAuthorized == true) {
                                inProgress = true;

                                // A null type argument is passed to the paginated fetch. Each
                                // Resource it emits is mapped one to one: Loading stays Loading,
                                // Failure keeps its exception, and Success is unwrapped below.
                                val apiOrdersFlowable = orderCachedRepository!!.updateOrders_paginatedByType(
                                    null).flatMap { apiResponce ->

                                    when (apiResponce) {
                                        is Resource.Loading -> toFlowable(Resource.Loading<Boolean>())

                                        is Resource.Failure -> toFlowable(Resource.Failure<Boolean>(apiResponce.exception))
                                        is Resource.Success -> {
                                            // A Success without a body is turned into a Failure
                                            // whose message names the PaginatedResponce class, so
                                            // the widget falls back to the list view.
                                            if (apiResponce.data == null) {
                                                toFlowable(Resource.Failure<Boolean>(MTException.InternalException(PaginatedResponce::class.java.canonicalName + " is null")))
                                            } else {
                                                // Only the response's result flag is passed on to
                                                // the subscriber.
                                                toFlowable(Resource.Success(apiResponce.data!!.result))
                                            }
                                        }
                                    }
                                }
                                apiOrdersFlowable.observeOn(schedulersProvider!!.ui()).subscribeOn(schedulersProvider!!.io())
                                    .subscribe(ordersApiSubscriber)
                            } else {
                                /*Показать диалог авторизации*/

                            val context: Context? = MTicketingApplication.INSTANCE

                            // The application context is not an activity, so
                            // FLAG_ACTIVITY_NEW_TASK is needed to start the authorization screen.
                            if (context != null) {
                                val intent = Intent(context, AuthorizationCommonActivity::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intent)
                            }
                            AuthorizationViewModel.getInstance().setFromOrders()
                            AuthorizationViewModel.getInstance().showAuthorizationDialog = true
                            // The authorization check has served its purpose here, so its
                            // subscription is released right away.
                            disposeDisposable()
                            }

                        }

                        is Resource.Failure -> {
                        }
                    }
                }, { t ->
                    ThrowableHelper.logError(t, true)
                }))
        } else {
            // Forced, so it is sent even when isNeedToUpdate is false.
            sendRefreshBroadcast(application, true)
        }
    }


    /**
     * Opens DatePickerActivity in a fresh, cleared task and passes along the transaction id of the
     * trip to repeat.
     */
    fun showDatePicker(context: Context, transId: String?) {

        val i = Intent(context, DatePickerActivity::class.java)
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        i.putExtra(FastBuyWidgetProvider.TRANSACTION_ID_EXTRA, transId)

        context.startActivity(i)
    }

    /**
     * Works synchronously once the progress view is shown: find the order, collect its passengers,
     * count them by age, copy saved passenger ids, then start the train search with the chosen
     * date.
     */
    private fun repeatTrip(timeInMillis: Long, transactionId: String?) {

        if(mContext == null) return

        // Setting the state before redrawing shows the finding-places text and makes onReceive
        // ignore other custom actions until the state changes.
        FastBuyState.currentView =
            SEARCH_PROGRESS
        updateWidgets(mContext)

        var mapOrder: OrderViewModel?= null

        val passengers = ArrayList<Passenger>()

        val applicationContext = mContext!!.applicationContext as MTicketingApplication
        val resourceManager = applicationContext.resourceManager
        // Проверяем онлайн заказы (локальные)
        var data: MutableList<OrderDomainEntity>? = OrdersCacheService.getOrders(true) as MutableList<OrderDomainEntity>?
        if (data == null) {
        } else {
            // The list from getOrders(true) is extended in place with getOrders(false). When the
            // first call returns null, the loop below is skipped, mapOrder stays null and
            // passengers stays empty.
            val newListData: List<OrderDomainEntity>? = OrdersCacheService.getOrders(
                false)
            data.addAll(newListData ?: emptyList())
        }
        data?.let {
                // Each cached order is mapped and matched first on its own transaction id, then on
                // the transaction id of its first segment only. The first match picks the order
                // and its passengers and ends the search.
                for (orderToMap in it) {
                    val mappedOrder = OrderMapper.mapToViewModel(resourceManager, orderToMap)
                    if (mappedOrder.transactionId != null && transactionId == mappedOrder.transactionId) {
                        mapOrder = mappedOrder
                        val listOfPass = getOrderPassengers(OrderMapper, orderToMap, mappedOrder.transactionId)
                        passengers.addAll(listOfPass)
                        break
                    }
                    else if (mappedOrder.segmentedOrderViewModels != null && mappedOrder.segmentedOrderViewModels.size > 0)
                    {
                        val segment_Order = mappedOrder.segmentedOrderViewModels[0]
                        if(segment_Order != null && segment_Order.transactionId != null && transactionId == segment_Order.transactionId)
                        {
                            mapOrder = segment_Order
                            val listOfPass = getOrderPassengers(OrderMapper, orderToMap, segment_Order.transactionId)
                            passengers.addAll(listOfPass)
                            break
                        }
                    }
                }
            }

        if(requests == null) return

        //--------------------Считаем пассажиров------------------------------------------------------------------------------
        var adultsCount = 0
        var childrenCount = 0
        var infantsCount = 0
        val ageTypeCalc = AgeTypeCalculationService()

        // Sorts passengers by the age computed from component6(): above 10 counts as adult, 6 to
        // 10 as child, 0 to 5 as infant. Ages 35, 8 and 2 give one of each; a negative age is
        // counted nowhere.
        for(passenger in passengers) {
            val age = ageTypeCalc.getAge(passenger.component6())
            if (age > 10) {
                adultsCount++
            } else if (age in 6..10) {
                childrenCount++
            } else if (age in 0..5) {
                infantsCount++
            }
        }

        // With no adults, children are counted as adults. Passengers aged 8 and 9 give 2 adults
        // and 0 children; infants are left unchanged.
        if (adultsCount == 0 && childrenCount > 0) {

            adultsCount = childrenCount
            childrenCount = 0
        }
        //--------------------------------------------------------------------------------------------------------------------

        if(passengersDao == null)
            passengersDao = MTicketingApplication.getInstance().passengerDao
        val localPassengers = passengersDao!!.all

        // Each order passenger takes the pid of the first saved passenger that comparePassengers
        // accepts; passengers without a match keep their own pid.
        for(orderPassenger in passengers){
            for(localPassenger in localPassengers){
                val res = comparePassengers(localPassenger, orderPassenger)
                if(res){
                    orderPassenger.pid = localPassenger.pid
                    break
                }
            }
        }

        // mapOrder may still be null here if no cached order matched the transaction id.
        requests!!.searchTrains(mapOrder, adultsCount, childrenCount, infantsCount, Date(timeInMillis), passengers)
    }

    /**
     * Same back stack as getPendingForApp_Tickets, but started right away instead of wrapped in a
     * PendingIntent.
     */
    private fun startAppTickets(context: Context){
        val builder: TaskStackBuilder

        builder = TaskStackBuilder.create(context)
        builder.addParentStack(SplashActivity::class.java)

        val nextIntentSearch = Intent(context, SearchActivity::class.java)
        builder.addNextIntent(nextIntentSearch)
        val nextIntentTickets = Intent(context, OrdersActivity::class.java)
        builder.addNextIntent(nextIntentTickets)

        builder.startActivities();

    }

    /**
     * When the application reports progress, the splash intent is built like a launcher tap (MAIN
     * action, LAUNCHER category, new task). Otherwise the splash screen starts in a new, cleared
     * task.
     */
    private fun startApp(context: Context?){
        if(context != null){
            val i: Intent = Intent(context, SplashActivity::class.java)
            if(MTicketingApplication.INSTANCE.isAppProgressExist()){
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                i.setAction(Intent.ACTION_MAIN)
                i.addCategory(Intent.CATEGORY_LAUNCHER)
            } else {
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            context.startActivity(i)
        }

    }

    /**
     * First and last names and middle names must all be non-null on both sides and equal ignoring
     * case, so a missing middle name on either side means no match. Document types are compared
     * only when both sides have a document, and types outside the listed six are not checked.
     * Document numbers are never compared.
     */
    fun comparePassengers(pde: PassengerDataEntity?, passenger: Passenger?): Boolean {
        if(pde != null && passenger != null) {
            var result = pde.firstName != null && passenger.firstName != null &&
                    pde.firstName!!.toLowerCase() == passenger.firstName!!.toLowerCase() &&
                    pde.middleName != null && passenger.middleName != null &&
                    pde.middleName!!.toLowerCase() == passenger.middleName!!.toLowerCase() &&
                    pde.lastName != null && passenger.lastName != null &&
                    pde.lastName!!.toLowerCase() == passenger.lastName!!.toLowerCase()

            if (result) {
                if (pde.document != null && passenger.document != null) {
                    when (pde.document!!.type) {
                        Document.TypeEnum.PASSPORT -> {
                            result = result && passenger.document!!.type == PassengerDocument.Type.PASSPORT
                        }
                        Document.TypeEnum.PASSPORT_FOREIGN -> {
                            result =
                                result && passenger.document!!.type == PassengerDocument.Type.PASSPORT_FOREIGN
                        }
                        Document.TypeEnum.BIRTH_CERTIFICATE -> {
                            result =
                                result && passenger.document!!.type == PassengerDocument.Type.BIRTH_CERTIFICATE
                        }
                        Document.TypeEnum.PASSPORT_SEAMAN -> {
                            result =
                                result && passenger.document!!.type == PassengerDocument.Type.PASSPORT_SEAMAN
                        }
                        Document.TypeEnum.MILITARY_DOCUMENT -> {
                            result =
                                result && passenger.document!!.type == PassengerDocument.Type.MILITARY_DOCUMENT
                        }
                        Document.TypeEnum.FOREIGN_DOCUMENT -> {
                            result =
                                result && passenger.document!!.type == PassengerDocument.Type.FOREIGN_DOCUMENT
                        }
                        else -> {
                        }
                    }
                }
            }

            return if (result) {
                // Birth dates are compared only when both are present, and then must match
                // exactly; if either is missing, the outcome rests on names and documents alone.
                val pdeBirthDate = pde.birthDate?.toDate()
                val orderPassengerBirthDate = passenger.birthDate
                if (pdeBirthDate != null && orderPassengerBirthDate != null) {
                    result && pdeBirthDate.compareTo(orderPassengerBirthDate) ==
                            0
                } else result
            } else result
        }
        return false
    }

    /**
     * Returns an empty list when any argument is missing or the transaction id is empty. Otherwise
     * every ticket of each item whose transaction id, as a string, equals transId is resolved to
     * the first mapped passenger with the matching id. A passenger holding two tickets is
     * therefore added twice.
     */
    fun getOrderPassengers(mapper: OrderMapper?, orderDataEntity: OrderDomainEntity?, transId: String?): List<Passenger> {
        if(mapper == null || orderDataEntity == null || TextUtils.isEmpty(transId)) return emptyList()
        val orderPassengersAll = mapper.mapPassengersToViewModel(orderDataEntity.passengers) as MutableList<Passenger>
        val orderPassengersSelected = ArrayList<Passenger>()
        for (item in orderDataEntity.items) {
            if(transId == item.transactionId.toString()) {
                for (ticket in item.tickets) {
                    val passId = ticket.component8()
                    for (passenger in orderPassengersAll) {
                        if (passId == passenger.id) {
                            orderPassengersSelected.add(passenger)
                            break
                        }
                    }
                }
            }
        }
        // Only the full mapped list is cleared; the returned list is a separate ArrayList and
        // keeps its entries.
        orderPassengersAll.clear()
        return orderPassengersSelected
    }

    /**
     * The strings serve as intent actions and extra keys. LIST, PROGRESS and SEARCH_PROGRESS are
     * the values of FastBuyState.currentView, and the SORT_TYPE values are the values of
     * FastBuyState.sortType.
     */
    companion object {

        const val OPEN_ORDER: String = "OPEN_ORDER"
        const val SORT_TYPE_ACTIVE: Int = 0
        const val SORT_TYPE_ARCHIVE: Int = 1

        const val EXTRA_CLICKED_POSITION: String = "EXTRA_CLICKED_POSITION"
        const val ORDER_ID_EXTRA: String = "ORDER_ID_EXTRA"
        const val ORDER_ONE_WAY_EXTRA: String = "ORDER_ONE_WAY_EXTRA"
        const val ORDER_SHOW_BACK_EXTRA: String = "ORDER_SHOW_BACK_EXTRA"
        const val ORDER_EXTRA: String = "ORDER_EXTRA"

        const val ORDER_OPENED_FROM_WIDGET_EXTRA: String = "ORDER_OPENED_FROM_WIDGET_EXTRA"

        private const val SORT_ACTIVE: String = "SORT_ACTIVE"
        const val MY_TICKETS_OPEN: String = "MY_TICKETS_OPEN"
        const val MY_APP_OPEN: String = "MY_APP_OPEN"
        const val REFRESH_ORDERS: String = "REFRESH_ORDERS"
        const val LIST: Int = 2
        const val PROGRESS: Int = 1
        const val SEARCH_PROGRESS: Int = 3
        const val REPEAT_TRIP: String = "REPEAT_TRIP"
        const val REPEAT_TRIP_DATE: String = "REPEAT_TRIP_DATE"
        const val TRANSACTION_ID_EXTRA: String = "TRANSACTION_ID_EXTRA"
        const val REPEAT_TRIP_GET_DATE: String = "REPEAT_TRIP_GET_DATE"

        /**
         * Set to true when an authorized orders fetch starts; cleared on Success, onError and
         * onComplete.
         */
        private var inProgress: Boolean = false

        /**
         * The explicit component limits delivery to this provider; the broadcast lands in
         * onReceive's update branch, which redraws every instance.
         */
        fun refreshBroadcast(context: Context) {
            val intent = Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            intent.setComponent(ComponentName(context, FastBuyWidgetProvider::class.java))
            context.sendBroadcast(intent)
        }

        /**
         * Sends only when isNeedToUpdate is set or force is true, then stores force as the new
         * flag. After a forced call the flag is true; the next non-forced call still sends but
         * resets it to false, so the one after that is dropped.
         */
        @JvmOverloads
        fun sendRefreshBroadcast(context: Context, force: Boolean = false) {
            if (FastBuyState.isNeedToUpdate || force) {
                FastBuyState.isNeedToUpdate = force
                refreshBroadcast(context)
            }
        }
    }
}
