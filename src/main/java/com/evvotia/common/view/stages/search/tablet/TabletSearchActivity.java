/*
 * Hosts the tablet search screen, with a search form in the left pane and a directions form in the
 * right pane. The presenter's state model drives onStateChanged, which adds a pane's fragment when
 * its flag is set and the pane is empty, and removes it when the flag is clear. On consumeResult
 * it passes an OK result to the presenter of every hosted BaseFragment. Back presses first cancel
 * an in-progress search preloader through the left fragment, and otherwise follow a press-twice
 * rule that ends the task and, in onDestroy, the whole process.
 */
package com.evvotia.common.view.stages.search.tablet;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.common.R;
import com.evvotia.common.data.services.common.DoubleClickService;
import com.evvotia.common.mvp.BaseActivity;
import com.evvotia.common.mvp.BaseFragment;
import com.evvotia.common.mvp.BaseStateModel;
import com.evvotia.common.mvp.BaseViewModel;
import com.evvotia.common.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.common.view.stages.search.viewmodel.SearchViewModel;
import com.evvotia.common.view.views.directions.fragments.DirectionFragment;

import java.util.List;

public class TabletSearchActivity extends BaseActivity {

	/**
	 * Holds the first-press mark that onBackPressed checks and then sets.
	 */
	private final DoubleClickService doubleClickService = new DoubleClickService();

	private boolean processBackPressed(){
		// The fragment in R.id.left_container must be a SearchFragment or absent. Any other fragment
		// type throws ClassCastException here.
		SearchFragment fragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.left_container);

		// Back is consumed only when the search pane exists and the shared SearchViewModel reports
		// work in progress; otherwise it falls through to the exit logic.
		if(fragment!=null && SearchViewModel.Companion.getInstance().isInProgress()){
			fragment.onPreloaderCancelled();
			return true;
		}else{
			return false;
		}
	}

	@Override
	public void onBackPressed() {
		if(processBackPressed()){
			return;
		}
		if (doubleClickService.isDoubleBackToExitPressedOnce()) {
			// finishAffinity also finishes the activities below this one in the task, so this
			// activity reaches onDestroy with isFinishing true.
			super.finishAffinity();
			return;
		}

		doubleClickService.setDoubleBackToExitPressedOnce();

		Toast.makeText(this, R.string.tap_back_twice, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tablet_search);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Only leaving the screen ends the process; a configuration change recreates it.
		if (isFinishing()) {
			System.runFinalization();
			android.os.Process.killProcess(android.os.Process.myPid());
		}
	}

	@Override
	public BaseViewModel onCreateViewModel() {
		return new BaseViewModel();
	}

	@Override
	public TabletSearchPresenter onCreatePresenter() {
		return getApp().getPresenterFactory().getTabletSearchPresenter();
	}

	@Override
	public TabletSearchStateModel onCreateStateModel() {
		return getApp().getStateModelFactory().getTabletSearchStateModel();
	}

	@Override
	public void onStateChanged(BaseStateModel stateModel) {
		onStateChanged((TabletSearchStateModel) stateModel);
	}

	public void onStateChanged(TabletSearchStateModel stateModel) {
		super.onStateChanged(stateModel);

		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment leftFragment = fragmentManager.findFragmentById(R.id.left_container);
		Fragment rightFragment = fragmentManager.findFragmentById(R.id.right_container);

		if(stateModel.showSearchForm){
			// The null check keeps repeated state deliveries from swapping an existing
			// SearchFragment for a fresh one and losing its state.
			if(leftFragment==null) {
				Fragment fragment = new SearchFragment();
				fragmentManager.beginTransaction().replace(R.id.left_container, fragment).commit();
			}
		}else{
			if(leftFragment!=null) {
				fragmentManager.beginTransaction().remove(leftFragment).commit();
			}
		}

		if (stateModel.showDirectionsForm) {
			// This reads the same container as rightFragment, and the transactions above have not
			// executed yet, so it returns the same fragment.
			Fragment fragmentDirections = fragmentManager.findFragmentById(R.id.right_container);
			if(fragmentDirections==null) {
				fragmentManager.beginTransaction().replace(R.id.right_container, new DirectionFragment()).commit();
			}
		} else {
			if(rightFragment!=null) {
				fragmentManager.beginTransaction().remove(rightFragment).commit();
			}
		}

		if (stateModel.consumeResult){
			// commit() only schedules the transactions above, so this list still shows the
			// fragments from before them, and a pane added in this same call gets no result on
			// this pass.
			List<Fragment> list = getSupportFragmentManager().getFragments();
			for (Fragment fragment : list) {
				if(fragment instanceof BaseFragment){
					((BaseFragment) fragment).getPresenter().onResult(0, Activity.RESULT_OK, null);
				}
			}
		}
	}
}
