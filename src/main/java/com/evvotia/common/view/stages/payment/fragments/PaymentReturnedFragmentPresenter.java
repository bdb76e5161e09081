/*
 * Presenter for the screen shown when a payment comes back as returned. On first creation it
 * copies the segment count from its navigation data into the state model and pushes that state to
 * the view. Each click handler opens another screen through the navigator. Every action first
 * checks that a navigator is attached and does nothing when it is not.
 */
package com.evvotia.common.view.stages.payment.fragments;

import android.content.Context;

import com.evvotia.common.data.services.common.AnalyticsService;
import com.evvotia.common.domain.commands.CommandFactory;
import com.evvotia.common.model.common.SchedulersProvider;
import com.evvotia.common.mvp.BasePresenter;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.view.navigation.FromMenuNavigationUnit;
import com.evvotia.common.view.navigation.PageContactsNavigationUnit;
import com.evvotia.common.view.navigation.PassengerPassagesNavigationUnit;
import com.evvotia.common.view.navigation.PaymentReturnedNavigationUnit;
import com.evvotia.common.view.navigation.SearchNavigationUnit;

public class PaymentReturnedFragmentPresenter extends BasePresenter<PaymentReturnedFragmentStateModel, BaseViewModel> {

	private SchedulersProvider schedulersProvider;

	public PaymentReturnedFragmentPresenter(CommandFactory commandFactory, AnalyticsService analyticsService) {
	}

	public void onClose(Context context) {

		if (getNavigation() != null) {
			// Closing goes to the search screen with the back stack cleared, so the payment
			// screens before it are dropped rather than kept behind it.
			FromMenuNavigationUnit<SearchNavigationUnit.NavigationData> nav = new SearchNavigationUnit();
			nav.setClearStack(true);
			getNavigation().open(nav);
		}
	}

	@Override public void onFirstCreate() {

		super.onFirstCreate();
		if (getNavigation() != null) {
			// When there is no navigator or no data, segmentCount keeps its default of 0 and no
			// state is sent to the view.
			PaymentReturnedNavigationUnit.Data data =
					getNavigation().getData(new PaymentReturnedNavigationUnit());
			if (data != null) {
				((PaymentReturnedFragmentStateModel)getStateModel()).segmentCount = data.getSegmentCount();
				sendStateModel();
			}
		}
	}

	public void onHelpClicked() {

		if (getNavigation() != null) {
			PageContactsNavigationUnit nav = new PageContactsNavigationUnit();
			// Contacts open on top of this screen without clearing the screens above the target,
			// so Back returns here.
			nav.setClearTop(false);
			nav.setNavigationData(new PageContactsNavigationUnit.Data(true, false));
			getNavigation().open(nav);
		}
	}

	public void onTryAgain() {

		if (getNavigation() != null) {
			PassengerPassagesNavigationUnit nav = new PassengerPassagesNavigationUnit();
			// Try again returns to the passenger passages screen as a back navigation rather than
			// a new forward step.
			nav.setBackNavigation(true);
			getNavigation().open(nav);
		}
	}

	public void setSchedulersProvider(SchedulersProvider schedulersProvider) {

		this.schedulersProvider = schedulersProvider;
	}
}
