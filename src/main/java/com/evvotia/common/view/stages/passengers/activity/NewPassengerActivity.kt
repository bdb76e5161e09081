/*
 * Hosts the new-passenger form. It inflates its layout, takes its presenter and state model from
 * the app factories and uses a plain BaseViewModel. On every state change it makes sure a
 * NewPassengerFragment sits in the content container.
 */
package com.evvotia.common.view.stages.passengers.activity

import android.os.Bundle
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.stages.passengers.fragments.NewPassengerFragment

class NewPassengerActivity : BaseActivity<NewPassengerActivityPresenter, NewPassengerActivityStateModel, BaseViewModel>() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_passenger)
        if (intent != null && intent.data != null) {
            intent.data.toString()
        }
    }

    public override fun onCreatePresenter(): NewPassengerActivityPresenter {
        return app.presenterFactory.newPassengerActivityPresenter
    }

    public override fun onCreateViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    public override fun onCreateStateModel(): NewPassengerActivityStateModel {
        return app.stateModelFactory.newPassengerActivityStateModel
    }

    public override fun onStop() {
        super.onStop()
    }

    /**
     * The fragment is added only when the container is empty, so repeated state callbacks and
     * restored instances keep the existing one. executePendingTransactions makes the new fragment
     * findable straight away.
     */
    public override fun onStateChanged(stateModel: NewPassengerActivityStateModel) {
        super.onStateChanged(stateModel)
        var newPassengerFragment = supportFragmentManager.findFragmentById(R.id.content)
        if (newPassengerFragment == null) {
            newPassengerFragment = NewPassengerFragment()
            supportFragmentManager.beginTransaction().replace(R.id.content, newPassengerFragment).commit()
            supportFragmentManager.executePendingTransactions()
        }
    }

    /**
     * Title changes are ignored on this screen.
     */
    public override fun onTitleChanged(title: CharSequence, color: Int) {}
}
