/*
 * Opens the promo action details screen with an alias and a noError flag packed into a
 * serializable object under the EXTRA_DATA key. The data comes from the constructor default or
 * setNavigationData(). The static getScreenIntent() helper instead builds a ready intent for
 * callers that hold only a Context. navigate() either starts the details screen directly or, when
 * the current activity is the root of its task, builds a back stack first. The result methods send
 * the same object back through setResult, and the caller reads it in getNavigationResult().
 */
package com.evvotia.common.view.navigation;

import android.app.Activity;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

import com.evvotia.common.MTicketingApplication;
import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.common.view.pages.promo_actions.activity.details.PromoActionDetailsActivity;
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.common.view.stages.splash.SplashActivity;

import java.io.Serializable;

public class PagePromoActionDetailsNavigationUnit extends NavigationUnit<PagePromoActionDetailsNavigationUnit.PromoActionDetailsNavigationData> {
    private static final int REQUEST_CODE = 81;
    private static final String EXTRA_DATA = "DRAWER_EXTRA_DATA";

    private Boolean isClearTop = true;
    public PromoActionDetailsNavigationData promoActionDetailsNavigationData;

    public PagePromoActionDetailsNavigationUnit(Boolean isClearTop) {
        this.isClearTop = isClearTop;
        promoActionDetailsNavigationData = new PromoActionDetailsNavigationData();
    }

    /**
     * Builds a standalone intent without an instance or a Navigation; noError is set to false
     * explicitly, the same value as the data class default.
     */
    public static Intent getScreenIntent(Context context, String alias) {
        Intent intent = new Intent(context, PromoActionDetailsActivity.class);
        PromoActionDetailsNavigationData pmDetailsNavigationData = new PromoActionDetailsNavigationData();
        pmDetailsNavigationData.alias = alias;
        pmDetailsNavigationData.noError = false;
        intent.putExtra(EXTRA_DATA, pmDetailsNavigationData);
        return intent;
    }

    @Override
    public void navigate(Navigation navigation) {
        Intent intent = new Intent(navigation.getActivity(), PromoActionDetailsActivity.class);
        intent.putExtra(EXTRA_DATA, promoActionDetailsNavigationData);
        // When other activities sit below the current one, the details screen is launched directly
        // with FLAG_ACTIVITY_NEW_TASK.
        if (!navigation.getActivity().isTaskRoot()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            navigation.getActivity().startActivity(intent);
        } else {
            // As the task root, the current activity has nothing behind it, so a stack is built in
            // order: the parents declared for SplashActivity, then search, then the promo list,
            // then the details intent last. Back from details then steps through the list and
            // search screens.
            TaskStackBuilder builder = TaskStackBuilder.create(MTicketingApplication.INSTANCE);
            builder.addParentStack(SplashActivity.class);
            builder.addNextIntent(new Intent(navigation.getActivity(), SearchActivity.class));
            builder.addNextIntent(new Intent(navigation.getActivity(), PromoActionsListActivity.class));
            builder.addNextIntent(intent);
            builder.startActivities();
        }
    }

    public void setNavigationData(PromoActionDetailsNavigationData data) {
        promoActionDetailsNavigationData = data;
    }

    @Override
    public void setNavigationResult(Navigation navigation) {
        Intent intent = new Intent();
        // The result intent is set before navigation.close(), so it is already in place if close
        // ends the activity.
        intent.putExtra(EXTRA_DATA, promoActionDetailsNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, intent);
        navigation.close();
    }

    @Override
    public PromoActionDetailsNavigationData getNavigationData(Navigation navigation) {
        return (PromoActionDetailsNavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_DATA);
    }


    @Override
    public PromoActionDetailsNavigationData getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        // Returns null unless the request code matches REQUEST_CODE and the result is RESULT_OK.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return (PromoActionDetailsNavigationData) data.getSerializableExtra(EXTRA_DATA);
        }

        return null;
    }

    public static class PromoActionDetailsNavigationData implements Serializable {
        public String alias;
        public boolean noError;
        public PromoActionDetailsNavigationData(){
            alias = "";
            noError = false;
        }
    }

    public PagePromoActionDetailsNavigationUnit() {
        this(true);
    }
}
