/*
 * Shows the transfer stations for a route held by the presenter's view model. The screen has a
 * from → to header, a date line and a list of stations sorted by trip time. onViewCreated builds
 * the header, sets up the RecyclerView and then subscribes to the view model's LiveData. A date
 * that differs from the loaded route's date makes the presenter reload the stations, and each
 * non-null route model refills the adapter. A true second-date flag shows an attention dialog,
 * which is found and dismissed through a fixed fragment tag.
 */
package com.evvotia.common.view.stages.transfer.fragments

import dagger.android.support.AndroidSupportInjection

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.evvotia.common.R
import com.evvotia.common.databinding.FragmentTransferStationsBinding
import com.evvotia.common.domain.models.TransferRouteModel
import com.evvotia.common.model.repository.trains.TrainsRepository
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.utils.ArrowBoldUpBaselineSpan
import com.evvotia.common.view.dialogs.BaseDialog
import com.evvotia.common.view.rangeseekbar.util.PixelUtil
import com.evvotia.common.view.stages.transfer.adapters.TransferStationsAdapter
import com.evvotia.common.view.stages.transfer.viewmodel.TransferStationsViewModel
import com.evvotia.common.view.utils.Anim
import com.evvotia.common.view.views.TransferRecyclerPaddingDecorator

class TransferStationsFragment : BaseFragment<TransferStationsFragmentPresenter, BaseStateModel, TransferStationsViewModel>() {

    /**
     * Read by onCreatePresenter; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var trainsRepository: TrainsRepository

    private lateinit var binding: FragmentTransferStationsBinding

    private val ATTENTION_DIALOG_TAG = "ATTENTION_DIALOG_TAG"

    override fun onCreatePresenter(): TransferStationsFragmentPresenter {
        return TransferStationsFragmentPresenter(trainsRepository)
    }

    override fun onCreateStateModel() = BaseStateModel()

    /**
     * Scoped to the activity, so fragments in the same activity that request
     * TransferStationsViewModel share one instance and its state.
     */
    override fun onCreateViewModel() = ViewModelProvider(requireActivity())[TransferStationsViewModel::class.java]

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that injected members are set before the base
        // class's onCreate runs.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is not attached to the container because the fragment manager adds the returned
        // view itself.
        binding = FragmentTransferStationsBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the route model is null, both sides render as "null", because toString on a null
        // receiver returns "null".
        val text = SpannableStringBuilder(presenter.viewModel.transferRouteModel?.from.toString() + " → " + presenter.viewModel.transferRouteModel?.to.toString())
        // The span covers only the arrow character. For "A → B" the arrow is at index 2, so the
        // span is [2, 3). indexOf finds the first arrow, so an arrow inside the from text would
        // get the span instead.
        text.setSpan(ArrowBoldUpBaselineSpan(), text.toString().indexOf("→"), text.toString().indexOf("→") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvFromTo.text = text
        initRecyclerView()
        initViewModel()
    }

    /**
     * Creates and attaches the adapter only once, so every call returns the same instance.
     */
    private fun getAdapter() : TransferStationsAdapter {
        if (binding.rvTransferStations.adapter == null) {
            TransferStationsAdapter().apply {
                binding.rvTransferStations.adapter = this
            }
        }
        return binding.rvTransferStations.adapter as TransferStationsAdapter
    }

    private fun initRecyclerView() {
        binding.rvTransferStations.layoutManager = LinearLayoutManager(context)
        binding.rvTransferStations.adapter = getAdapter()
        // Adds 20 dp of bottom padding, converted to pixels. Each call adds another decoration, so
        // this must run only once per view.
        binding.rvTransferStations.addItemDecoration(TransferRecyclerPaddingDecorator(bottom = PixelUtil.dpToPx(requireContext(), 20)))
    }

    private fun setAdapterItems(transferRouteModel: TransferRouteModel) {
        // Stations are sorted by ascending minimum trip time, and a null list becomes empty. The
        // click callback uses !! on from, to and the view model date, so it throws if any of them
        // is null when a station is tapped.
        getAdapter().setAdapterItems(transferRouteModel.transferStations?.sortedBy{it.minTripTimeSeconds} ?: listOf()) { station ->
            presenter.openTransferTrainsList(transferRouteModel.from!!, transferRouteModel.to!!, station, presenter.viewModel.date!!)
        }
    }

    private fun initViewModel() {
        with (presenter.viewModel) {
            isSecondDateSelectedLiveData.observe(viewLifecycleOwner) {
                // Only an explicit true shows the dialog; false and null are ignored.
                if (it == true) {
                    showAttention()
                }
            }

            dateLiveData.observe(viewLifecycleOwner) { date ->
                binding.tvDate.text = MvpStringFormatter.formatTransferRouteDate(date)
                // Reloads only when the observed date differs from the loaded route's date. This
                // avoids a reload when LiveData delivers the current value again after the view is
                // recreated.
                if (date != presenter.viewModel.transferRouteModel?.date) {
                    presenter.updateTransferStations()
                }
            }

            isProgressLiveData.observe(viewLifecycleOwner) {
                // A null value is treated as false and hides the progress overlay.
                showAlphaProgress(it == true)
            }

            // Null models are ignored, so the previous list stays on screen.
            transferRouteModelLiveData.observe(viewLifecycleOwner) { model ->
                model?.let{setAdapterItems(it)}
            }
        }
    }

    /**
     * Showing fades the overlay in over 150 ms with no delay and scrolls the list to the top.
     * Hiding sets it to GONE at once. Returns its input.
     */
    private fun showAlphaProgress(show: Boolean) : Boolean {
        if (show) {
            Anim.showView_Alpha(binding.llAlphaProgress, 150, 0)
            binding.rvTransferStations.smoothScrollToPosition(0)
        } else {
            binding.llAlphaProgress.visibility = View.GONE
        }
        return show
    }


    // Shows the attention dialog unless it is already on screen
    fun showAttention() {
        // The lookup uses the activity's fragment manager, so any dialog shown there under this
        // tag also stops a second one from opening.
        if (requireActivity().supportFragmentManager.findFragmentByTag(ATTENTION_DIALOG_TAG)
                        as? BaseDialog == null) {
            createAttentionDialog(
                    buttonListener = { hideAttentionDialog() },
                    dismissListener = { hideAttentionDialog() },
                    message = app.resourceManager.getString(R.string.transfer_second_date_text)
            ).apply {
                show(requireActivity().supportFragmentManager, ATTENTION_DIALOG_TAG)
            }
        }
    }

    /**
     * dismissAllowingStateLoss avoids an IllegalStateException when the dialog is dismissed after
     * state is saved. Returns null if no dialog is found.
     */
    private fun hideAttentionDialog() = (requireActivity().supportFragmentManager.findFragmentByTag(ATTENTION_DIALOG_TAG)
            as? BaseDialog)?.apply {
        dismissAllowingStateLoss()
    }

    /**
     * Both listeners passed in from showAttention dismiss the dialog, so the OK button and an
     * outside dismissal end the same way.
     */
    private fun createAttentionDialog(buttonListener: BaseDialog.BaseDialogButtonClickListener,
                                      dismissListener: BaseDialog.BaseDialogDismissListener,
                                      message: String): BaseDialog =
            BaseDialog.createDialogWithCentralVerticalButtons().apply {
                setTitle(app.resourceManager.getString(R.string.dialog_app_outdated_title))
                setContentText(message)
                setTitleDrawable(R.drawable.img_attention)
                setPositiveButton(true, app.resourceManager.getString(R.string.dialog_ok), buttonListener)
                setDismissListener(dismissListener)
            }

}
