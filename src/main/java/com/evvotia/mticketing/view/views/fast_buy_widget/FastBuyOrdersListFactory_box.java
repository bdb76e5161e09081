/*
 * Supplies the rows of a home-screen widget's ticket list through Android's RemoteViewsFactory
 * contract. On each onDataSetChanged it either reuses the list FastBuyState already holds or, when
 * that list is empty, reads orders from OrdersCacheService, maps them to OrderViewModel, splits
 * them into active and archived sets and sorts each set into FastBuyState before refilling
 * orderList from FastBuyState's common list. The host then calls getCount and getViewAt, which
 * turn each entry into an order row, a divider row, or a single empty-state row when nothing is
 * listed. FastBuyState's update flag guards the rebuild, and clicks travel back as fill-in intents
 * merged into the widget's pending intent template.
 */
package com.evvotia.mticketing.view.views.fast_buy_widget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.R;
import com.evvotia.mticketing.domain.models.OrderViewModel;
import com.evvotia.mticketing.entity.order.domain.OrderDomainEntity;
import com.evvotia.mticketing.model.common.OrdersCacheService;
import com.evvotia.mticketing.model.mapper.order.OrderMapper;
import com.evvotia.mticketing.view.mvp.common.ResourceManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FastBuyOrdersListFactory_box implements RemoteViewsService.RemoteViewsFactory {

    /**
     * Rows shown by the widget, read by getCount and getViewAt. removeDuplicatesAndSort also uses
     * it as a scratch buffer for sorting, so between the start of a rebuild and its final refill
     * it does not hold the displayed rows.
     */
    public final List<OrderViewModel> orderList = new ArrayList<>();


    /**
     * Buckets that addOrder fills during a rebuild. They are null outside a rebuild and are
     * created on the first add. Being HashSets, they drop any model that OrderViewModel's equals
     * and hashCode match to one already added.
     */
    public Set<OrderViewModel> activeList = null;
    public Set<OrderViewModel> archiveList = null;

    private ResourceManager resourceManager;

    private int appWidgetId;
    private Context context;

    /**
     * getCount sets this when it reports the single placeholder row, and getViewAt reads it to
     * choose the empty-state layout over an order row.
     */
    private boolean showEmpty = false;



    /**
     * Soonest departure first. A null date sorts after any date; two null dates compare as equal.
     */
    Comparator<OrderViewModel> activeComparator = new Comparator<OrderViewModel>() {
        @Override
        public int compare(OrderViewModel lhs, OrderViewModel rhs) {
            Date leftDate = lhs.departureDateForSort;
            Date rightDate = rhs.departureDateForSort;

            if (leftDate == null || rightDate == null) {
                return leftDate == null ? (rightDate == null ? 0 : 1) : -1;
            }
            return Long.compare(leftDate.getTime(), rightDate.getTime());
        }
    };
    /**
     * Latest departure first, the reverse of activeComparator: for departures at 10:00 and 12:00
     * the 12:00 order comes first. A null date still sorts after any date.
     */
    Comparator<OrderViewModel> archiveComparator = new Comparator<OrderViewModel>() {
        @Override
        public int compare(OrderViewModel lhs, OrderViewModel rhs) {
            Date leftDate = lhs.departureDateForSort;
            Date rightDate = rhs.departureDateForSort;

            if (leftDate == null || rightDate == null) {
                return leftDate == null ? (rightDate == null ? 0 : 1) : -1;
            }
            return Long.compare(rightDate.getTime(), leftDate.getTime());
        }
    };
    /**
     * Built once in the constructor; getLoadingView rebuilds it only if it is null.
     */
    private RemoteViews loading;

    /**
     * Puts a model into the active or archive set according to its isActive flag. Null models and
     * models without a transactionId are not added, which keeps every set entry renderable by
     * applyModelToView.
     */
    private void addOrder(OrderViewModel model){
        if(activeList == null){
            activeList = new HashSet<>();
        }
        if(archiveList == null) {
            archiveList = new HashSet<>();
        }
        if(model != null && model.transactionId != null) {
            if(model.isActive){
                activeList.add(model);
            }else{
                archiveList.add(model);
            }
        }
    }


    /**
     * The widget id comes from the service intent and falls back to
     * AppWidgetManager.INVALID_APPWIDGET_ID. It is copied into every order click intent and every
     * command broadcast. The application context must be an MTicketingApplication for the cast to
     * succeed.
     */
    public FastBuyOrdersListFactory_box(Context context, Intent intent) {
        this.context = context;
        this.appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
        loading = new RemoteViews(context.getPackageName(), R.layout.fast_buy_list_item_loading);
        resourceManager = ((MTicketingApplication) context.getApplicationContext()).getResourceManager();
    }

    /**
     * Nothing is prepared here; all loading happens in onDataSetChanged.
     */
    @Override
    public void onCreate() {


    }



    /**
     * When no update is running, this clears the previous rows and sets and rebuilds from the
     * cache only if FastBuyState's common list is empty. Otherwise it copies that common list as
     * is. The flag is cleared at the end on every path, including the one where
     * removeDuplicatesAndSort has already cleared it.
     */
    @Override
    public void onDataSetChanged() {
        Log.e("111","onDataSetChanged " + FastBuyState.INSTANCE.isListUpdateInProgress() + " " + orderList.size());
        if(!FastBuyState.INSTANCE.isListUpdateInProgress()){
            orderList.clear();
            FastBuyState.INSTANCE.setListUpdateInProgress(true);

            if(activeList != null){
                activeList.clear();
                activeList = null;
            }
            if(archiveList != null) {
                archiveList.clear();
                archiveList = null;
            }
            if(FastBuyState.INSTANCE.getCommonList().size() == 0) {
                OrdersCacheService couchBaseService = OrdersCacheService.INSTANCE;
                // The results of getOrders(true) and getOrders(false) are joined into one list
                // before mapping.
                List<OrderDomainEntity> entities_full = couchBaseService.getOrders(true);
                entities_full.addAll(couchBaseService.getOrders(false));
                if (entities_full.size() > 0) {
                    // Both stored lists are reset before removeDuplicatesAndSort sets the newly
                    // sorted ones.
                    FastBuyState.INSTANCE.setActiveList(null);
                    FastBuyState.INSTANCE.setArchiveList(null);
                    String logMessage = "Всего билетов = " + entities_full.size();

                    OrderMapper orderMapper = OrderMapper.INSTANCE;
                    OrderViewModel viewModel;
                    for (OrderDomainEntity entity : entities_full) {
                        viewModel = orderMapper.mapToViewModel(resourceManager, entity);


                        // an order counts as archived one minute after departure or when it has no departure date
                        if(viewModel.departureDateForSort == null || viewModel.departureDateForSort.getTime() + 60000L < System.currentTimeMillis()){
                            // Example: a 14:00:00 departure stays active through 14:01:00 and is
                            // archived once the clock passes that minute. This step only ever
                            // marks a model inactive; a model that is already inactive stays
                            // inactive.
                            viewModel.isActive = false;
                        }

                        addOrder(viewModel);
                        // When an order has exactly one segment, that segment is checked against
                        // the same one-minute rule and added as its own row marked isTransfer.
                        // getFullTicketIntent later sends that flag as ORDER_SHOW_BACK_EXTRA.
                        // Orders with zero or several segments add only the parent row.
                        if (viewModel.segmentedOrderViewModels.size() == 1) {
                            OrderViewModel segment = viewModel.segmentedOrderViewModels.get(0);

                            if(segment.departureDateForSort == null || segment.departureDateForSort.getTime() + 60000L < System.currentTimeMillis()){
                                segment.isActive = false;
                            }

                            segment.addSegmentOrder(segment);
                            segment.orderId = segment.orderId;
                            segment.isTransfer = true;
                            addOrder(segment);
                        }
                    }

                    // Sorts both sets into FastBuyState, then refills orderList from the common
                    // list and sends the refresh broadcast.
                    removeDuplicatesAndSort(true);

                } else {
                    // An empty cache leaves orderList empty, so getCount reports one placeholder
                    // row that shows the empty-state layout.
                    showEmpty = true;
                    orderList.clear();
                    FastBuyState.INSTANCE.setActiveList(null);
                    FastBuyState.INSTANCE.setArchiveList(null);
                }
            }else{
                // Reuses the list FastBuyState already holds, so the cache is read again only
                // after that list has been emptied.
                orderList.addAll(FastBuyState.INSTANCE.getCommonList());
            }



        }else{
            // While another update holds the flag, this call does not rebuild and takes the
            // current common list.
            orderList.addAll(FastBuyState.INSTANCE.getCommonList());
        }
        FastBuyState.INSTANCE.setListUpdateInProgress(false);
    }

    @Override
    public void onDestroy() {
        // Drops the rows when the host tears down the factory.
        orderList.clear();
        System.gc();
    }

    /**
     * Even with no rows it reports one, so the host draws the empty-state row. showEmpty records
     * which case applies for getViewAt.
     */
    @Override
    public int getCount() {
        if(orderList.size() == 0){
            showEmpty = true;

            return 1;
        }
        showEmpty = false;
        return orderList.size();
    }

    /**
     * Position -1 yields null. An order at the position becomes a clickable row. A model whose
     * transactionId matches the divider marker, ignoring case, becomes the archive divider with no
     * click target. An empty list or an out-of-range position yields the empty-state row from
     * init_FastBuyInital.
     */
    @Override
    public RemoteViews getViewAt(int position) {
        if(position == -1){
            return null;
        }

        RemoteViews resultView;
        OrderViewModel item = getItem(position);
        if(item != null && !showEmpty) {
            Intent fillInIntent = getFullTicketIntent(item, position);


            if (item.transactionId != null && item.transactionId.equalsIgnoreCase("FAST_BUY_WIDGET_ARCHIVE_DIVIDER")) {
                resultView = init_ArchiveDivider(context);
            } else {

                resultView = applyModelToView(item, false);
                resultView.setOnClickFillInIntent(R.id.ticket_short, fillInIntent);

            }
        }else{
            resultView = init_FastBuyInital(context, appWidgetId);
        }

        return resultView;
    }


    /**
     * Lookup with a bounds check: -1, or an index at or past the end, gives null, which getViewAt
     * handles like the empty case.
     */
    private OrderViewModel getItem(int position) {
        if (position == -1) {
            return null;
        } else if (position < orderList.size()) {
            return orderList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public RemoteViews getLoadingView() {
       if(loading == null) {
           loading = new RemoteViews(context.getPackageName(), R.layout.fast_buy_list_item_loading);
       }
        return loading;
    }

    /**
     * Four layouts can appear as rows: the order item, the archive divider and the two empty-state
     * layouts chosen by sort type.
     */
    @Override
    public int getViewTypeCount() {
        return 4;
    }

    /**
     * Ids are offset by a constant, so position 3 gets id 100503. With hasStableIds returning
     * true, the host links a row's identity to its position rather than to the order shown in it.
     */
    @Override
    public long getItemId(int position) {
        return position == -1 ? -1 : (100500 + position);
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Fills the order row layout from the model and returns null when the model or its
     * transactionId is null. tvTicketNumber receives the destination city, and the departure and
     * arrival pairs fill their date and time views.
     */
    private RemoteViews applyModelToView(OrderViewModel model, Boolean isToday) {
    RemoteViews result = new RemoteViews(context.getPackageName(), R.layout.fast_buy_order_list_item);

        if (model == null || model.transactionId == null) {
           return null;
        }

        result.setTextViewText(R.id.tvCityFrom, model.cityFrom);

        result.setTextViewText(R.id.tvTicketNumber, model.cityTo);
        result.setTextViewText(R.id.tvTrainType, model.trainTitle);
        result.setTextViewText(R.id.tvWagonType, model.wagonTitle);
        result.setTextViewText(R.id.tvDepartureDate, model.departureDate);
        result.setTextViewText(R.id.tvDepartureTime2, model.departureTime);
        result.setTextViewText(R.id.tvDepartureDate4, model.arrivalDate);
        result.setTextViewText(R.id.tvDepartureTime, model.arrivalTime);


        if (model.travelTime != null && model.travelTime.length() == 0) {
            result.setViewVisibility(R.id.tvRouteDuration, View.GONE);
        } else {
            result.setViewVisibility(R.id.tvRouteDuration, View.VISIBLE);
        }

        // A null or empty travel time hides both the duration text and textView4; otherwise both
        // are shown and the text is set.
        if (TextUtils.isEmpty(model.travelTime)) {
            result.setViewVisibility(R.id.tvRouteDuration, View.GONE);
            result.setViewVisibility(R.id.textView4, View.GONE);
        } else {

            result.setViewVisibility(R.id.tvRouteDuration, View.VISIBLE);
            result.setViewVisibility(R.id.textView4, View.VISIBLE);
            result.setTextViewText(R.id.tvRouteDuration, model.travelTime);
        }


        String seatsTitle = model.seatsTitle;
        result.setTextViewText(R.id.tvSeatsCount, seatsTitle != null ? seatsTitle : "");

        // The isActive branch below sets tvDepartureTime2's color again, so that later color is
        // the one the row shows.
        if (isToday) {
            result.setTextColor(R.id.tvDepartureTime2, ContextCompat.getColor(context, R.color.main_color_active));
        } else {
            result.setTextColor(R.id.tvDepartureTime2, ContextCompat.getColor(context,R.color.ticket_text_color));
        }

        if (model.isReturned) {
            result.setViewVisibility(R.id.imvTicketStatusReturned, View.VISIBLE);
        } else {
            result.setViewVisibility(R.id.imvTicketStatusReturned, View.GONE);
        }
        // Active orders get the highlight colors; archived orders have every text view set to
        // main_color_g.
        if (model.isActive) {

            result.setTextColor(R.id.tvCityFrom, ContextCompat.getColor(context, R.color.main_color_b));
            result.setTextColor(R.id.tvTicketNumber, ContextCompat.getColor(context, R.color.main_color_b));
            result.setTextColor(R.id.tvTrainType, ContextCompat.getColor(context,R.color.main_color_active));
            result.setTextColor(R.id.tvWagonType, ContextCompat.getColor(context,R.color.main_color_active));
            result.setTextColor(R.id.tvDepartureDate, ContextCompat.getColor(context, R.color.ticket_text_color));
            result.setTextColor(R.id.tvDepartureTime2, ContextCompat.getColor(context, R.color.accent));

            result.setTextColor(R.id.tvDepartureDate4, ContextCompat.getColor(context, R.color.ticket_text_color));
            result.setTextColor(R.id.tvDepartureTime, ContextCompat.getColor(context, R.color.ticket_text_color));
            result.setTextColor(R.id.tvRouteDuration, ContextCompat.getColor(context, R.color.ticket_text_color));
            result.setTextColor(R.id.tvSeatsCount, ContextCompat.getColor(context, R.color.main_color_active));

            result.setTextColor(R.id.tvDepartureTime2, ContextCompat.getColor(context, R.color.accent));
            result.setTextColor(R.id.imvTicketStatusReturned, ContextCompat.getColor(context, R.color.main_color_g));

            result.setTextColor(R.id.tvTrainCaption, ContextCompat.getColor(context, R.color.ticket_text_color));
            result.setTextColor(R.id.tvWagonCaption, ContextCompat.getColor(context, R.color.ticket_text_color));
            result.setTextColor(R.id.tvSeatsCaption, ContextCompat.getColor(context,R.color.ticket_text_color));

        } else {
            result.setTextColor(R.id.tvCityFrom, ContextCompat.getColor(context,R.color.main_color_g));
            result.setTextColor(R.id.tvTicketNumber,ContextCompat.getColor(context, R.color.main_color_g));
            result.setTextColor(R.id.tvTrainType, ContextCompat.getColor(context,R.color.main_color_g));
            result.setTextColor(R.id.tvWagonType,ContextCompat.getColor(context,R.color.main_color_g));
            result.setTextColor(R.id.tvDepartureDate, ContextCompat.getColor(context,R.color.main_color_g));
            result.setTextColor(R.id.tvDepartureTime2, ContextCompat.getColor(context,R.color.main_color_g));

            result.setTextColor(R.id.tvDepartureDate4, ContextCompat.getColor(context,R.color.main_color_g));
            result.setTextColor(R.id.tvDepartureTime, ContextCompat.getColor(context,R.color.main_color_g));
            result.setTextColor(R.id.tvRouteDuration,ContextCompat.getColor(context, R.color.main_color_g));
            result.setTextColor(R.id.tvSeatsCount,ContextCompat.getColor(context, R.color.main_color_g));

            result.setTextColor(R.id.tvDepartureTime2, ContextCompat.getColor(context,R.color.main_color_g));
            result.setTextColor(R.id.imvTicketStatusReturned, ContextCompat.getColor(context,R.color.main_color_g));

            result.setTextColor(R.id.tvTrainCaption, ContextCompat.getColor(context,R.color.main_color_g));
            result.setTextColor(R.id.tvWagonCaption,ContextCompat.getColor(context, R.color.main_color_g));
            result.setTextColor(R.id.tvSeatsCaption, ContextCompat.getColor(context,R.color.main_color_g));

        }


        result.setViewVisibility(R.id.llRoute, View.VISIBLE);
        result.setViewVisibility(R.id.llSeats, View.VISIBLE);


        // This runs after llSeats was made visible above, so a returned ticket ends up with its
        // seats and travel-time blocks hidden.
        if (!model.isReturned) {
            result.setViewVisibility(R.id.llSeats, View.VISIBLE);
            result.setViewVisibility(R.id.llTravelTime, View.VISIBLE);
        } else {
            result.setViewVisibility(R.id.llSeats, View.GONE);
            result.setViewVisibility(R.id.llTravelTime, View.GONE);
        }

        // The repeat-trip button carries its own fill-in intent, separate from the whole-row
        // intent that getViewAt attaches to ticket_short.
        result.setOnClickFillInIntent(R.id.repeat_trip,getRepeatTripIntent(model));

        return result;
    }

    /**
     * Empty-state row. Sort type 0 uses the layout with two underlined links, one to the tickets
     * screen and one to the app. Any other sort type uses the archive empty layout, which has no
     * click targets. Returns null without a context.
     */
    public RemoteViews init_FastBuyInital(Context appContext, int appWidgetId) {
        RemoteViews result;
        if (appContext != null) {
            if(FastBuyState.INSTANCE.getSortType() == 0) {
                result = new RemoteViews(appContext.getPackageName(), R.layout.fast_buy_inital);

                String tv1 = appContext.getString(R.string.go_to_tickets);
                SpannableString st1 = new SpannableString(tv1);
                // The underline starts at a fixed character offset in go_to_tickets and runs to
                // the end, so the string must be at least that long or setSpan throws.
                st1.setSpan(new UnderlineSpan(), 63, st1.length(), 0);
                result.setTextViewText(R.id.tv1, st1);
                result.setOnClickFillInIntent(R.id.tv1, getApp_TicketsIntent());
                String tvGoToApp = appContext.getString(R.string.go_to_app);
                SpannableString st3 = new SpannableString(tvGoToApp);
                st3.setSpan(new UnderlineSpan(), 0, tvGoToApp.length(), 0);
                result.setTextViewText(R.id.tvGoToApp, st3);
                result.setOnClickFillInIntent(R.id.tvGoToApp, getAppIntent());
            }else{
                result = new RemoteViews(appContext.getPackageName(), R.layout.fast_buy_inital_arhive);
            }
        } else {
            result = null;
        }

        return result;
    }



    public RemoteViews init_ArchiveDivider(Context appContext) {
        RemoteViews result;
        if (appContext != null) {
            result = new RemoteViews(appContext.getPackageName(), R.layout.fast_buy_arhive_divider);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Builds the repeat-trip click payload: a Bundle under ORDER_EXTRA that holds the transaction
     * id and REPEAT_TRIP_GET_DATE set to true. Returns null for a null item.
     */
    private Intent getRepeatTripIntent(OrderViewModel item) {
        Intent fillInIntent = null;
        if (item != null) {
            fillInIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putString("TRANSACTION_ID_EXTRA", item.transactionId);
            extras.putBoolean("REPEAT_TRIP_GET_DATE", true);

            fillInIntent.putExtra("ORDER_EXTRA", extras);
        }
        return fillInIntent;
    }

    /**
     * Builds the row click payload as a Bundle under ORDER_EXTRA. ORDER_ONE_WAY_EXTRA is true when
     * the model has no segment list or an empty one. ORDER_SHOW_BACK_EXTRA repeats isTransfer. The
     * widget id and clicked position tell the receiver which widget and row were tapped.
     */
    private Intent getFullTicketIntent(OrderViewModel item, int position) {
        Intent fillInIntent = null;

        if (item != null) {
            fillInIntent = new Intent();
            Bundle extras = new Bundle();
            extras.putLong("ORDER_ID_EXTRA", item.orderId);
            extras.putBoolean("ORDER_ONE_WAY_EXTRA", item.segmentedOrderViewModels == null || item.segmentedOrderViewModels.size() == 0);
            extras.putBoolean("ORDER_SHOW_BACK_EXTRA", item.isTransfer);

            extras.putInt(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);

            extras.putInt("EXTRA_CLICKED_POSITION", position);

            fillInIntent.putExtra("ORDER_EXTRA", extras);
        }

        return fillInIntent;

    }

    /**
     * Fill-in for the go-to-app link, marked with MY_APP_OPEN; getApp_TicketsIntent below does the
     * same for the tickets link with MY_TICKETS_OPEN.
     */
    private Intent getAppIntent(){
        Intent fillInIntent = new Intent(context, getClass());
        fillInIntent.putExtra("MY_APP_OPEN", true);
        return fillInIntent;
    }

    private Intent getApp_TicketsIntent() {
        Intent fillInIntent = new Intent();
        fillInIntent.putExtra("MY_TICKETS_OPEN", true);
        return fillInIntent;
    }

    /**
     * Moves each set through orderList in turn: it copies the set, sorts it, hands the sorted list
     * to FastBuyState, then empties both orderList and the set. Only after both passes is
     * orderList refilled from FastBuyState's common list, the update flag cleared and a refresh
     * broadcast sent. Nothing runs when context is null.
     */
    private void removeDuplicatesAndSort(boolean doubleOrders) {


        if (context != null) {
        try{
                if (activeList != null) {
                    orderList.clear();

                    for(OrderViewModel model : activeList){
                        orderList.add(model);
                    }

                    Collections.sort(orderList,activeComparator);
                    FastBuyState.INSTANCE.setActiveList(orderList);
                    orderList.clear();
                    activeList.clear();


                }


                if (archiveList != null) {
                    orderList.clear();

                    for(OrderViewModel model : archiveList){
                        orderList.add(model);
                    }

                    Collections.sort(orderList,archiveComparator);
                    FastBuyState.INSTANCE.setArchiveList(orderList);
                    orderList.clear();
                    archiveList.clear();
                }
           }catch(IndexOutOfBoundsException e){
                // On either caught exception both sets are emptied and a REFRESH_ORDERS command
                // asks the provider to reload orders. The steps after the try still refill
                // orderList from whatever FastBuyState holds.
                if(activeList != null) {
                    activeList.clear();
                }
                if(archiveList != null) {
                    archiveList.clear();
                }

                sendCommand(context,"REFRESH_ORDERS");

            }catch(IllegalArgumentException e){
            if(activeList != null) {
                activeList.clear();
            }
            if(archiveList != null) {
                archiveList.clear();
            }

            sendCommand(context,"REFRESH_ORDERS");
        }

            // The first rebuild after a reboot, as FastBuyState flags it, sends one REFRESH_ORDERS
            // and clears the flag, so later rebuilds do not repeat the command.
            if(FastBuyState.INSTANCE.isAfterReboot()){
                FastBuyState.INSTANCE.setReboot(false);
                sendCommand(context,"REFRESH_ORDERS");
            }

                orderList.clear();
                orderList.addAll(FastBuyState.INSTANCE.getCommonList());


            FastBuyState.INSTANCE.setListUpdateInProgress(false);
            // Notifies the widget through FastBuyWidgetProvider's companion helper once the rows
            // are in place.
            FastBuyWidgetProvider.Companion.sendRefreshBroadcast(context);

        }

    }

    /**
     * Sends an explicit broadcast to FastBuyWidgetProvider with the command as its action and this
     * widget's id as an extra. Nothing is sent when context is null.
     */
    private void sendCommand(Context context, String command){
        if (context != null) {
            Intent refreshIntent = new Intent(context, FastBuyWidgetProvider.class);
            refreshIntent.setAction(command);
            refreshIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            context.sendBroadcast(refreshIntent);
        }
    }
}
