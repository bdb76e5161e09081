/*
 * Hosts one TransferTrainsFragment in the content container, below a toolbar with a back button.
 * The presenter, state model and view model come from the base activity's factory hooks. Each
 * state change adds the fragment only when the container holds none, so repeated updates or a
 * fragment restored after recreation do not create duplicates.
 */
package com.evvotia.common.view.stages.transfer.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityTrainsTransferBinding
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.transfer.fragments.TransferTrainsFragment
import com.evvotia.common.view.stages.transfer.viewmodel.TransferTrainsViewModel

class TransferTrainsActivity: BaseActivity<TransferTrainsPresenter, TransferTrainsStateModel, TransferTrainsViewModel>() {
    private lateinit var binding: ActivityTrainsTransferBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTrainsTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ToolbarBinder()
            .bind(
                activity = this,
                toolbarId = R.id.toolbar,
                titleResId = R.string.transfer_trains_title,
                withBackButton = true
            )
    }

    override fun onCreatePresenter(): TransferTrainsPresenter? {
        return TransferTrainsPresenter()
    }

    override fun onCreateStateModel(): TransferTrainsStateModel {
        return TransferTrainsStateModel()
    }

    /**
     * Scoped to this activity, so the same view model instance, with the values the presenter
     * copied into it, survives configuration changes.
     */
    override fun onCreateViewModel(): TransferTrainsViewModel {
        return ViewModelProvider(this).get(TransferTrainsViewModel::class.java)
    }

    override fun onStateChanged(stateModel: TransferTrainsStateModel) {
        super.onStateChanged(stateModel)

        with (supportFragmentManager) {
            if (findFragmentById(R.id.content) == null) {
                val fragment = TransferTrainsFragment()
                beginTransaction()
                    .replace(R.id.content, fragment)
                    .commit()
                // Forces the queued replace to run now, so a state change that follows finds the
                // fragment and does not add it twice.
                executePendingTransactions()
            }
        }
    }
}
