/*
 * Hosts the country screen: it inflates its layout and, on each state change, places a
 * CountryFragment in the content container unless one is already there. Presenter and state model
 * come from app-wide factories.
 */
package com.evvotia.mticketing.view.views.countries.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.views.countries.fragment.CountryFragment

class CountryActivity : BaseActivity<CountryActivityStateModel, CountryActivityPresenter, BaseViewModel>() {

    override fun onCreateViewModel() = BaseViewModel()

    override fun onStateChanged(stateModel: CountryActivityStateModel) {
        super.onStateChanged(stateModel)
        val fragmentManager = supportFragmentManager
        // The early return keeps repeated state changes, or a fragment restored after recreation,
        // from stacking a second CountryFragment.
        val fragment: Fragment = if (fragmentManager.findFragmentById(R.id.content) != null) return
        else CountryFragment()
        fragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
        // Runs the commit at once so the fragment is attached before this callback returns.
        fragmentManager.executePendingTransactions()
    }

    override fun onCreatePresenter() = app.presenterFactory.countryActivityPresenter

    override fun onCreateStateModel() = app.stateModelFactory.countryActivityStateModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_direction)
    }
}
