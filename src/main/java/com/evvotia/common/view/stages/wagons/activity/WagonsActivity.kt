/*
 * Hosts the wagons list screen on the base MVP activity, pairing a plain BaseViewModel with a
 * presenter and state model taken from the app's factories. Analytics records the page opening in
 * onCreate and each back press. Each state change checks R.id.content and only fills it when
 * empty, choosing one of two list fragments by the A/B flag.
 */
package com.evvotia.common.view.stages.wagons.activity

import android.os.Bundle
import com.evvotia.common.AB
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.stages.wagons.fragments.WagonsListFragment
import com.evvotia.common.view.stages.wagons.fragments.WagonsListNewFragment

class WagonsActivity : BaseActivity<WagonsActivityPresenter, WagonsActivityStateModel, BaseViewModel>() {

	override fun onCreateViewModel(): BaseViewModel {
		return BaseViewModel()
	}

	override fun onCreateStateModel(): WagonsActivityStateModel {
		return app.stateModelFactory.wagonsActivityStateModel
	}

	override fun onCreatePresenter(): WagonsActivityPresenter {
		return app.presenterFactory.wagonsActivityPresenter
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_wagons)

		// Called on every onCreate, so a recreated activity, for example after rotation, logs
		// another page open.
		app.wagonAnalyticsService.trackPageOpen()
	}

	override fun onStateChanged(stateModel: WagonsActivityStateModel) {
		super.onStateChanged(stateModel)

		val fm = supportFragmentManager
		// Add the wagons list only once, picking the variant by the A/B flag
		if (fm.findFragmentById(R.id.content) == null) {
			val fragment : BaseFragment<*, *, *> = if (AB.isNewWagonsScreenEnabled()) {
				WagonsListNewFragment()
			} else {
				WagonsListFragment()
			}
			fm.beginTransaction().replace(R.id.content, fragment).commit()
			// Runs the commit now, so a later state change finds the fragment in R.id.content
			// rather than queueing a second one.
			fm.executePendingTransactions()
		}
	}

	override fun onBackPressed() {
		super.onBackPressed()

		app.wagonAnalyticsService.trackBackClick()
	}
}
