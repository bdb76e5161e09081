/*
 * Shows a screen with a toolbar titled from about_title and, once state arrives, a SysInfoFragment
 * in the content container. The presenter and state model come from the app's factories, and the
 * view model is a plain BaseViewModel.
 */
package com.evvotia.common.view.pages.sysinfo.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.pages.sysinfo.fragment.SysInfoFragment

class SysInfoActivity: BaseActivity<SysInfoActivityPresenter, SysInfoActivityStateModel, BaseViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_system_info)
        ToolbarBinder().bind(
            this,
            R.id.toolbar,
            R.string.about_title,
            true
        )
    }

    override fun onCreateViewModel(): BaseViewModel {
        // ViewModelProvider scopes the instance to this activity, so it survives configuration
        // changes.
        return ViewModelProvider(this)[BaseViewModel::class.java]
    }

    override fun onCreatePresenter(): SysInfoActivityPresenter {
        return app.presenterFactory.sysInfoActivityPresenter
    }

    override fun onCreateStateModel(): SysInfoActivityStateModel {
        return app.stateModelFactory.sysInfoActivityStateModel
    }

    override fun onStateChanged(sm: SysInfoActivityStateModel) {
        super.onStateChanged(sm)
        // The fragment manager restores fragments after recreation, and state may change more than
        // once, so this check keeps a second fragment from being added.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = SysInfoFragment()
            supportFragmentManager.beginTransaction().replace(R.id.content, fragment).commit()
            // Runs the commit now, so a later findFragmentById already finds the fragment.
            supportFragmentManager.executePendingTransactions()
        }
    }
}
