/*
 * Hosts the feedback-message screen. On creation it sets the layout and a toolbar titled with the
 * letter title string. Its presenter and state model come from the application's factories, and
 * its view model is a plain BaseViewModel. Each state change checks that the content container
 * holds a fragment and adds a PostMessageFragment only if it is empty.
 */
package com.evvotia.mticketing.view.pages.post.activity

import android.os.Bundle
import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.pages.post.fragments.PostMessageFragment

class PostMessageActivity : BaseActivity<PostMessageActivityStateModel, BaseViewModel, PostMessageActivityPresenter>() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_postmessage)
        ToolbarBinder().bind(this, R.id.toolbar, R.string.letter_title, true)
    }

    override fun onCreatePresenter(): PostMessageActivityPresenter {
        return app.presenterFactory.postMessageActivityPresenter
    }

    override fun onCreateStateModel(): PostMessageActivityStateModel {
        return app.stateModelFactory.postMessageActivityStateModel
    }

    override fun onCreateViewModel() = BaseViewModel()

    override fun onStateChanged(stateModel: PostMessageActivityStateModel) {
        super.onStateChanged(stateModel)

        val fm = supportFragmentManager

        // After recreation findFragmentById returns the existing fragment, so no duplicate is
        // added. When one is added, executePendingTransactions runs the commit at once, so the
        // fragment is attached before this method returns.
        fm.findFragmentById(R.id.content)
                ?: fm.beginTransaction().
                        add(R.id.content, PostMessageFragment()).
                        commit().apply {
                                fm.executePendingTransactions()
                        }
    }

}
