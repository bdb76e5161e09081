/*
 * Hosts the system-info screen by inflating its layout and binding a toolbar on creation, then,
 * each time the base activity delivers state, making sure a SysInfoFragment sits in the content
 * container. The base class hooks supply the view model, and the application's factories supply
 * the presenter and state model.
 */
package com.evvotia.mticketing.view.pages.sysinfo.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.pages.sysinfo.fragment.SysInfoFragment
import androidx.lifecycle.ViewModelProvider

class SysInfoActivity : BaseActivity<SysInfoActivityStateModel, BaseViewModel, SysInfoActivityPresenter>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_info)
        ToolbarBinder().bind(this, R.id.history_view, R.string.about_title, true)
    }

    override fun onCreateViewModel(): BaseViewModel = ViewModelProvider(this).get(BaseViewModel::class.java)

    override fun onCreatePresenter(): SysInfoActivityPresenter = app.presenterFactory.sysInfoActivityPresenter

    override fun onCreateStateModel(): SysInfoActivityStateModel = app.stateModelFactory.sysInfoActivityStateModel

    override fun onStateChanged(sm: SysInfoActivityStateModel) {
        super.onStateChanged(sm)

        val fragmentManager = supportFragmentManager
        // Looking up the existing fragment first keeps repeated state updates, or a fragment
        // restored after recreation, from stacking extra copies. executePendingTransactions
        // attaches the new fragment before this method returns.
        var fragment: Fragment? = fragmentManager.findFragmentById(R.id.content)

        if (fragment == null) {
            fragment = SysInfoFragment()
            fragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
            fragmentManager.executePendingTransactions()
        }
    }
}
