/*
 * Hosts the about-train screen by supplying the base activity with a new presenter, a view model
 * scoped to this activity and a plain state model, then inflating its layout and setting up the
 * toolbar. The content fragment is not attached in onCreate but in onStateChanged, and only when
 * the container is still empty.
 */
package com.evvotia.common.view.stages.trains.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjection
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityAboutTrainBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.trains.fragments.AboutTrainFragment
import com.evvotia.common.view.stages.trains.viewmodel.AboutTrainViewModel

class AboutTrainActivity : BaseActivity<AboutTrainPresenter, BaseStateModel, AboutTrainViewModel>() {

    private lateinit var binding: ActivityAboutTrainBinding

    public override fun onCreatePresenter(): AboutTrainPresenter? {
        return AboutTrainPresenter()
    }

    public override fun onCreateViewModel(): AboutTrainViewModel? {
        // ViewModelProvider ties the view model to this activity, so recreation on rotation
        // returns the same instance instead of a fresh one.
        return ViewModelProvider(this).get(AboutTrainViewModel::class.java)
    }

    public override fun onCreateStateModel(): BaseStateModel? {
        return BaseStateModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Has to run before the activity itself is created
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        binding = ActivityAboutTrainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ToolbarBinder()
            .bind(this, R.id.toolbar,
                R.string.about_train_title, true)
    }

    override fun onStateChanged(sm: BaseStateModel) {
        super.onStateChanged(sm)
        // The empty-container check stops a second fragment being added when state arrives again
        // or the fragment manager has already restored one.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) {
            val fragment = AboutTrainFragment()
            supportFragmentManager.beginTransaction()
                .replace(R.id.content, fragment)
                .commit()
            // Running the commit now means a later onStateChanged in the same pass already sees
            // the fragment and skips adding another.
            supportFragmentManager.executePendingTransactions()
        }
    }
}
