/*
 * Hosts the tablet search screen as two panes: the search form in the left container and the
 * directions form in the right. Each pane is shown or removed according to the
 * TabletSearchStateModel delivered to onStateChanged. The presenter and state model come from the
 * app's factories, while the view model is a plain BaseViewModel. A back press first cancels a
 * running search through the left SearchFragment. Otherwise it needs two presses, tracked by
 * DoubleClickService, before finishAffinity closes the task. When the activity is finishing,
 * onDestroy also kills its own process.
 */
package com.evvotia.mticketing.view.stages.search.tablet;

import android.os.Bundle;
import android.os.Process;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.evvotia.mticketing.R;
import com.evvotia.mticketing.data.services.common.DoubleClickService;
import com.evvotia.mticketing.view.mvp.BaseActivity;
import com.evvotia.mticketing.view.mvp.BaseFragment;
import com.evvotia.mticketing.view.mvp.BaseViewModel;
import com.evvotia.mticketing.view.stages.search.mainform.fragments.SearchFragment;
import com.evvotia.mticketing.view.stages.search.viewmodel.SearchViewModel;
import com.evvotia.mticketing.view.views.directions.fragments.DirectionFragment;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class TabletSearchActivity extends BaseActivity {

    private final DoubleClickService doubleClickService;

    public TabletSearchActivity() {
        this.doubleClickService = new DoubleClickService();
    }

    /**
     * Returns true when the back press was spent cancelling an in-progress search, so
     * onBackPressed stops there. The cast requires the left container to hold a SearchFragment or
     * nothing.
     */
    private boolean processBackPressed() {
        SearchFragment searchFragment = (SearchFragment) getSupportFragmentManager().findFragmentById(R.id.left_container);
        if (searchFragment != null && SearchViewModel.Companion.getInstance().isInProgress()) {
            searchFragment.onPreloaderCancelled();
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        if(processBackPressed())
            return;

        // The first press only arms the service and shows a toast. When the service reports an
        // earlier press, every activity in the task is closed.
        if (doubleClickService.isDoubleBackToExitPressedOnce()) {
            super.finishAffinity();
            return;
        }

        doubleClickService.setDoubleBackToExitPressedOnce();
        Toast.makeText(this, R.string.tap_back_twice, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tablet_search);
    }

    @NotNull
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
    public void onStateChanged(TabletSearchStateModel stateModel) {
        super.onStateChanged(stateModel);

        FragmentManager fm = getSupportFragmentManager();
        Fragment left = fm.findFragmentById(R.id.left_container);
        Fragment right = fm.findFragmentById(R.id.right_container);

        // A pane is added only when its container is empty and removed only when present, so
        // repeated deliveries of the same state do not stack duplicate fragments.
        if (stateModel.showSearchForm) {
            if (left == null) {
                Fragment searchFragment = new SearchFragment();
                fm.beginTransaction().replace(R.id.left_container, searchFragment).commit();
            }
        } else {
            if (left != null) {
                fm.beginTransaction().remove(left).commit();
            }
        }

        if (stateModel.showDirectionsForm) {
            if (fm.findFragmentById(R.id.right_container) == null) {
                Fragment directionFragment = new DirectionFragment();
                fm.beginTransaction().replace(R.id.right_container, directionFragment).commit();
            }
        } else {
            if (right != null) {
                fm.beginTransaction().remove(right).commit();
            }
        }

        // consumeResult is a one-shot flag: every attached BaseFragment's presenter receives
        // onResult with 0, -1 and null. Commits are asynchronous, so fragments added earlier in
        // this same call are not yet in this list.
        if (stateModel.consumeResult) {
            List<Fragment> fragments = getSupportFragmentManager().getFragments();
            for (Fragment fragment : fragments) {
                if (fragment instanceof BaseFragment) {
                    ((BaseFragment) fragment).getPresenter().onResult(0, -1, null);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only leaving the screen ends the process; a configuration change recreates it.
        if (isFinishing()) {
            System.runFinalizersOnExit(true);
            Process.killProcess(Process.myPid());
        }
    }
}
