/*
 * Hosts the preorder screen: it inflates its layout through view binding, binds the toolbar with
 * the preorder title, and places a new PreorderFragment in the content container. The BaseActivity
 * hooks supply a fresh state model, a PreorderViewModel and a PreorderPresenter.
 */
package com.evvotia.common.view.stages.seats.preorder.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityPreorderBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.seats.preorder.fragments.PreorderFragment
import com.evvotia.common.view.stages.seats.preorder.viewmodel.PreorderViewModel

class PreorderActivity :
    BaseActivity<PreorderPresenter, BaseStateModel, PreorderViewModel>() {

    override fun onCreateStateModel() = BaseStateModel()

    private lateinit var binding: ActivityPreorderBinding

    /**
     * ViewModelProvider keyed on this activity returns the same PreorderViewModel instance after a
     * configuration change, instead of building a new one.
     */
    override fun onCreateViewModel(): PreorderViewModel =
        ViewModelProvider(this).get(PreorderViewModel::class.java)

    override fun onCreatePresenter(): PreorderPresenter = PreorderPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before the toolbar binding and the fragment replace, because both
        // need views from it.
        binding = ActivityPreorderBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        ToolbarBinder().bind(
            this,
            R.id.toolbar,
            R.string.preorder_activity_title,
            true
        )

        val fragmentManager = this.supportFragmentManager
        val transaction = fragmentManager.beginTransaction()

        transaction.replace(R.id.content, PreorderFragment())
        transaction.commit()

        // Running the pending transaction at once attaches the fragment before onCreate returns,
        // instead of on a later pass of the main loop.
        fragmentManager.executePendingTransactions()

    }
}
