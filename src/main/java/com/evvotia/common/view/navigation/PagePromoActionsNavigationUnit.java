/*
 * Opens the promo actions list, carrying a calledFromDrawer flag and an alias in a serializable
 * object under the EXTRA_DATA key. navigate() always marks the data as called from the drawer. The
 * static getScreenIntent() builds an intent for a given alias and keeps the constructor default of
 * calledFromDrawer true. getNavigationData() reads the object back on the list screen, and the
 * result pair returns it to a caller through setResult.
 */
package com.evvotia.common.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evvotia.common.mvp.base.Navigation;
import com.evvotia.common.mvp.base.NavigationUnit;
import com.evvotia.common.view.pages.promo_actions.activity.PromoActionsListActivity;
import com.evvotia.common.view.stages.search.mainform.activity.SearchActivity;
import com.evvotia.common.view.stages.search.tablet.TabletSearchActivity;

import java.io.Serializable;

public class PagePromoActionsNavigationUnit extends NavigationUnit<PagePromoActionsNavigationUnit.PromoActionsNavigationData> {
    private static final String EXTRA_DATA = "DRAWER_EXTRA_DATA";
    private static final int REQUEST_CODE = 658;

    private Boolean isClearTop;
    public PromoActionsNavigationData promoActionsNavigationData;

    public PagePromoActionsNavigationUnit(Boolean isClearTop) {
        this.isClearTop = isClearTop;
        promoActionsNavigationData = new PromoActionsNavigationData();
    }

    public PagePromoActionsNavigationUnit() {
        this(true);
    }

    /**
     * Only alias is set here; passing null replaces the empty-string default with null.
     */
    public static Intent getScreenIntent(Context context, String alias) {
        Intent intent = new Intent(context, PromoActionsListActivity.class);
        PromoActionsNavigationData pmNavigationData = new PromoActionsNavigationData();
        pmNavigationData.alias = alias;
        intent.putExtra(EXTRA_DATA, pmNavigationData);
        return intent;
    }

    @Override
    public void navigate(Navigation navigation) {
        promoActionsNavigationData.calledFromDrawer = true;
        Intent intent = new Intent(navigation.getActivity(), PromoActionsListActivity.class);
        intent.putExtra(EXTRA_DATA, promoActionsNavigationData);

        // From either search screen the list opens on top and search stays in the stack. From any
        // other screen, the current one is closed and FLAG_ACTIVITY_CLEAR_TOP removes activities
        // above an existing list instance.
        if(!(navigation.getActivity() instanceof SearchActivity) && !(navigation.getActivity() instanceof TabletSearchActivity)) {
            navigation.close();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }

        navigation.getActivity().startActivity(intent);
    }

    @Override
    public void setNavigationResult(Navigation navigation) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_DATA, promoActionsNavigationData);
        navigation.getActivity().setResult(Activity.RESULT_OK, intent);
        navigation.close();
    }

    @Override
    public PromoActionsNavigationData getNavigationData(Navigation navigation) {
        return (PromoActionsNavigationData) navigation.getActivity().getIntent().getSerializableExtra(EXTRA_DATA);
    }

    @Override
    public PromoActionsNavigationData getNavigationResult(Navigation navigation, int requestCode, int resultCode, Intent data) {
        // Any other request code or a result other than RESULT_OK yields null.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            return (PromoActionsNavigationData) data.getSerializableExtra(EXTRA_DATA);
        }

        return null;
    }

    public static class PromoActionsNavigationData implements Serializable {
        public boolean calledFromDrawer;
        public String alias;

        /**
         * With these defaults, an instance sent unchanged still reads as opened from the drawer,
         * with an empty alias.
         */
        public PromoActionsNavigationData() {
            calledFromDrawer = true;
            alias = "";
        }
    }
}
