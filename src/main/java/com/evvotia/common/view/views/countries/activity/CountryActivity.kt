/*
 * Hosts the country screen: inflates its layout, takes its presenter and state model from the
 * app-level factories, and on each state change makes sure a CountryFragment fills the content
 * container.
 */
package com.evvotia.common.view.views.countries.activity

import android.os.Bundle
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityDirectionBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.views.countries.fragment.CountryFragment

class CountryActivity : BaseActivity<CountryActivityPresenter, CountryActivityStateModel, BaseViewModel>() {

    private lateinit var binding: ActivityDirectionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDirectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun onCreatePresenter(): CountryActivityPresenter = app
        .presenterFactory
        .countryActivityPresenter

    override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateStateModel(): CountryActivityStateModel = app
        .stateModelFactory
        .countryActivityStateModel

    override fun onStateChanged(stateModel: CountryActivityStateModel) {
        super.onStateChanged(stateModel)

        with(supportFragmentManager) {
            // Adds the fragment only when the container is empty, so later state changes, or a
            // fragment the fragment manager has already restored, don't get swapped for a fresh
            // instance.
            if (findFragmentById(R.id.content) == null) {
                val countryFragment = CountryFragment()
                beginTransaction()
                    .replace(R.id.content, countryFragment)
                    .commit()
                // Runs the commit at once, so the fragment is attached before this callback
                // returns.
                executePendingTransactions()
            }
        }
    }

}
