/*
 * Hosts the wagon list screen. The layout is inflated on create, while the presenter and state
 * model come from factories on the application object. On each state change the activity makes
 * sure a WagonsListFragment sits in the content container.
 */
package com.evvotia.mticketing.view.stages.wagons.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.view.mvp.BaseActivity;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.stages.wagons.fragments.WagonsListFragment;

import org.jetbrains.annotations.NotNull;

public class WagonsActivity extends BaseActivity<BaseViewModel, WagonsActivityPresenter, WagonsActivityStateModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wagons);
    }

    @NotNull
    @Override
    public BaseViewModel onCreateViewModel() {
        return new BaseViewModel();
    }

    @Override
    public WagonsActivityPresenter onCreatePresenter() {
        // The presenter is obtained from the application's presenter factory rather than created
        // here.
        return getApp().getPresenterFactory().getWagonsActivityPresenter();
    }

    @Override
    public WagonsActivityStateModel onCreateStateModel() {
        return getApp().getStateModelFactory().getWagonsActivityStateModel();
    }

    @Override
    public void onStateChanged(WagonsActivityStateModel stateModel) {
        super.onStateChanged(stateModel);
        FragmentManager fragmentManager = getSupportFragmentManager();

        // The fragment is added only when the container is empty, so repeated state changes or a
        // restored fragment after recreation do not stack a second list.
        if (fragmentManager.findFragmentById(R.id.content) == null) {
            WagonsListFragment fragment = new WagonsListFragment();

            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.replace(R.id.content, fragment);
            fragmentTransaction.commit();
            // Runs the commit immediately, so a later findFragmentById in the same flow already
            // sees the fragment and the guard holds.
            fragmentManager.executePendingTransactions();
        }
    }

    /**
     * Title changes are ignored on this screen.
     */
    @Override
    public void onTitleChanged(CharSequence title, int color) {

    }
}
