/*
 * Opens the promo actions list screen with a serializable PromoActionsNavigationData under one
 * extra key. It can also be reached through the static getScreenIntent, which prefills an alias.
 * navigate leaves search screens underneath the list, but closes any other screen and clears the
 * stack above an existing list instance. The list screen reads its data with getNavigationData.
 * setNavigationResult and getNavigationResult pass the data back as an activity result, matched on
 * this unit's request code with RESULT_OK.
 */
package com.evvotia.mticketing.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evvotia.mticketing.view.mvp.base.Navigation;
import com.evvotia.mticketing.view.mvp.base.NavigationUnit;
import com.evvotia.mticketing.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.mticketing.view.stages.search.tablet.TabletSearchActivity;

import java.io.Serializable;

public class PagePromoActionsNavigationUnit extends NavigationUnit<PagePromoActionsNavigationUnit.PromoActionsNavigationData> {

    private static final int REQUEST_CODE = 658;

    public PromoActionsNavigationData promoActionsNavigationData;
    private static final String EXTRA_DATA = "DRAWER_EXTRA_DATA";

    private Boolean isClearTop;

    /**
     * The defaults mean navigate sends an empty alias unless the public field is changed before
     * the call.
     */
    public static class PromoActionsNavigationData implements Serializable {
        public boolean calledFromDrawer;
        public String alias;

        public PromoActionsNavigationData() {
            calledFromDrawer = true;
            alias = "";
        }
    }

    /**
     * Returns an unstarted Intent for the list carrying the given alias; calledFromDrawer keeps
     * its default of true.
     */
    public static Intent getScreenIntent(Context context, String alias) {
        Intent intent = new Intent(context, PromoActionsListActivity.class);
        final PromoActionsNavigationData promoActionsNavigationData = new PromoActionsNavigationData();
        promoActionsNavigationData.alias = alias;
        intent.putExtra(EXTRA_DATA, promoActionsNavigationData);
        return intent;
    }

    @Override
    public void navigate(Navigation navigation) {
        promoActionsNavigationData.calledFromDrawer = true;
        final Intent intent = new Intent(navigation.getActivity(), PromoActionsListActivity.class);
        intent.putExtra(EXTRA_DATA, promoActionsNavigationData);

        // From a search screen the list opens on top of it. From any other screen, the current one
        // is closed and FLAG_ACTIVITY_CLEAR_TOP brings an existing list instance forward, removing
        // everything above it.
        if (!(navigation.getActivity() instanceof SearchActivity)
                && !(navigation.getActivity() instanceof TabletSearchActivity)) {
            navigation.close();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        navigation.getActivity().startActivity(intent);
    }

    @Override  public void setNavigationResult(Navigation navigation) {
        final Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, promoActionsNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, intent);
        // The result is set before close so the caller's activity receives RESULT_OK with the
        // data.
        navigation.close();
    }

    @Override
    public PromoActionsNavigationData getNavigationData(Navigation navigation) {
        return (PromoActionsNavigationData)navigation.getActivity().getIntent().getSerializableExtra(EXTRA_DATA);
    }

    @Override
    public PromoActionsNavigationData getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return (PromoActionsNavigationData)data.getSerializableExtra(EXTRA_DATA);
        }

        return null;
    }

    public PagePromoActionsNavigationUnit(Boolean isClearTop) {
        this.isClearTop = isClearTop;
        promoActionsNavigationData = new PromoActionsNavigationData();
    }

    public PagePromoActionsNavigationUnit() {
        this(true);
    }
}
