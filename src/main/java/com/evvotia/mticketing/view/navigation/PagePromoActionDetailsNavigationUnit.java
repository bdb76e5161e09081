/*
 * Opens the promo action details screen for one alias, carrying a serializable
 * PromoActionDetailsNavigationData under a single extra key. Callers either build an unstarted
 * Intent with getScreenIntent, or set data through setNavigationData and call navigate. navigate
 * starts the screen directly or rebuilds a back stack, depending on whether the current activity
 * is its task's root. The details screen reads the data with getNavigationData and can send it
 * back with setNavigationResult. getNavigationResult unwraps that result only for this unit's
 * request code with RESULT_OK.
 */
package com.evvotia.mticketing.view.navigation;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.evvotia.mticketing.MTicketingApplication;
import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.mticketing.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.mticketing.view.stages.splash.SplashActivity;

import java.io.Serializable;

public class PagePromoActionDetailsNavigationUnit extends NavigationUnit<PagePromoActionDetailsNavigationUnit.PromoActionDetailsNavigationData> {

    private static final int REQUEST_CODE = 81;

    /**
     * The constructor fills this with an empty alias and noError false, so navigate sends a
     * non-null extra unless setNavigationData is given null.
     */
    public PromoActionDetailsNavigationData promoActionDetailsNavigationData;
    private static final String EXTRA_DATA = "DRAWER_EXTRA_DATA";

    private Boolean isClearTop;

    /**
     * The defaults apply when only the object is created; getScreenIntent still sets noError to
     * false explicitly.
     */
    public static class PromoActionDetailsNavigationData implements Serializable {
        public String alias = "";
        public boolean noError = false;
    }

    /**
     * Builds the details Intent from any Context without a unit instance or Navigation; only alias
     * is filled. The caller must start the returned intent itself.
     */
    public static Intent getScreenIntent(Context context, String alias) {
        Intent intent = new Intent(context, PromoActionDetailsActivity.class);
        final PromoActionDetailsNavigationData navigationData = new PromoActionDetailsNavigationData();
        navigationData.alias = alias;
        navigationData.noError = false;
        intent.putExtra(EXTRA_DATA, navigationData);
        return intent;
    }

    @Override
    public void navigate(Navigation navigation) {
        final Intent intent = new Intent(navigation.getActivity(), PromoActionDetailsActivity.class);
        intent.putExtra(EXTRA_DATA, promoActionDetailsNavigationData);
        // When the current activity is its task's root there is nothing behind it, so backing out
        // of details would leave the app; the else branch supplies the screens to return to.
        if (!navigation.getActivity().isTaskRoot()) {
            // Not the task root: open the details screen directly
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            navigation.getActivity().startActivity(intent);
        } else {
            // Task root: rebuild the back stack (search, promo list) before the details screen
            final TaskStackBuilder stackBuilder = TaskStackBuilder.create(MTicketingApplication.INSTANCE);
            // addParentStack adds the parent activities declared for SplashActivity, if any, but
            // not SplashActivity itself.
            stackBuilder.addParentStack(SplashActivity.class);
            stackBuilder.addNextIntent(new Intent(navigation.getActivity(), SearchActivity.class));
            stackBuilder.addNextIntent(new Intent(navigation.getActivity(), PromoActionsListActivity.class));
            stackBuilder.addNextIntent(intent);
            // The order of addNextIntent calls is the back order: back from details goes to the
            // promo list, then to search. startActivities launches them all as one task from the
            // application context.
            stackBuilder.startActivities();
        }

    }

    public void setNavigationData(PromoActionDetailsNavigationData promoActionDetailsNavigationData) {
        this.promoActionDetailsNavigationData = promoActionDetailsNavigationData;
    }

    @Override
    public void setNavigationResult(Navigation navigation) {
        final Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, promoActionDetailsNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, intent);
        // The result is set before close so the previous activity receives RESULT_OK with the data
        // when this one finishes.
        navigation.close();
    }

    @Override
    public PromoActionDetailsNavigationData getNavigationData(Navigation navigation) {
        return (PromoActionDetailsNavigationData)navigation.getActivity().getIntent().getSerializableExtra(EXTRA_DATA);
    }

    @Override
    public PromoActionDetailsNavigationData getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return (PromoActionDetailsNavigationData)data.getSerializableExtra(EXTRA_DATA);
        }

        return null;
    }

    public PagePromoActionDetailsNavigationUnit(Boolean isClearTop) {
        this.isClearTop = isClearTop;
        promoActionDetailsNavigationData = new PromoActionDetailsNavigationData();
    }

    public PagePromoActionDetailsNavigationUnit() {
        this(true);
    }
}
