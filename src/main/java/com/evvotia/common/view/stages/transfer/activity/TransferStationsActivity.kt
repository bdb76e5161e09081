/*
 * Hosts one TransferStationsFragment in the content container, below a toolbar with a back button.
 * The base activity builds the presenter, state model and view model through the three factory
 * hooks. On each state change the container is checked, and the fragment is added only when the
 * container is empty, so later updates or a fragment restored after recreation do not stack extra
 * copies.
 */
package com.evvotia.common.view.stages.transfer.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityTransferStationsBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.transfer.fragments.TransferStationsFragment
import com.evvotia.common.view.stages.transfer.viewmodel.TransferStationsViewModel

class TransferStationsActivity: BaseActivity<TransferStationsPresenter, TransferStationsStateModel, TransferStationsViewModel>() {
    private lateinit var binding: ActivityTransferStationsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTransferStationsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarBinder()
            .bind(
                activity = this,
                toolbarId = R.id.toolbar,
                titleResId = R.string.transfer_stations_title,
                withBackButton = true
            )
    }

    override fun onCreatePresenter(): TransferStationsPresenter? {
        return TransferStationsPresenter()
    }

    override fun onCreateStateModel(): TransferStationsStateModel {
        return TransferStationsStateModel()
    }

    /**
     * ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes, so values the presenter set are kept.
     */
    override fun onCreateViewModel(): TransferStationsViewModel {
        return ViewModelProvider(this).get(TransferStationsViewModel::class.java)
    }

    override fun onStateChanged(stateModel: TransferStationsStateModel) {
        super.onStateChanged(stateModel)

        with (supportFragmentManager) {
            if (findFragmentById(R.id.content) == null) {
                val fragment = TransferStationsFragment()
                beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit()
                // Runs the commit at once, so the next state change finds the fragment in the
                // container rather than adding a second one while the first is still queued.
                executePendingTransactions()
            }
        }
    }
}
