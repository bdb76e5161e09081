/*
 * Shows the app version, the credits and two underlined links. Clicks go to the presenter, which
 * sets a flag on the state model and sends it back. onStateChanged turns each set flag into a
 * startActivity call for a document dialog, then clears the flag so the same dialog does not open
 * again on a later state change. On pause it finds a child FullScreenDialog by tag, keeps its
 * scroll position and dismisses it; on resume it sets showOnce through the presenter and resumes
 * any tagged dialog still found.
 */
package com.evvotia.common.view.pages.about.fragments

import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evvotia.common.R
import com.evvotia.common.StaticData
import com.evvotia.common.databinding.FragmentAboutBinding
import com.evvotia.common.mvp.BaseFragment
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.MvpStringFormatter
import com.evvotia.common.view.dialogs.FullScreenDialog

class AboutFragment: BaseFragment<AboutFragmentPresenter, AboutFragmentStateModel, BaseViewModel>() {
    /**
     * Scroll position copied from the tagged dialog in onPause; stays 0 until such a dialog has
     * been found.
     */
    var scrollPos: Int = 0

    companion object {
        /**
         * Tag used to find the dialog among the child fragments in onPause and onResume.
         */
        private const val OFERTA_DIALOG_TAG = "OFERTA_DIALOG_TAG"
    }

    private lateinit var binding: FragmentAboutBinding

    override fun onCreatePresenter(): AboutFragmentPresenter {
        return app.getPresenterFactory().getAboutFragmentPresenter()
    }

    override fun onCreateStateModel(): AboutFragmentStateModel = app.getStateModelFactory().getAboutFragmentStateModel()

    override fun onCreateViewModel(): BaseViewModel = BaseViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // OR adds the underline bit to the existing paint flags instead of replacing them.
        binding.oferta.paintFlags = binding.oferta.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.ofertaPDAD.paintFlags = binding.ofertaPDAD.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Clicks open nothing directly; they set presenter state, and onStateChanged starts the
        // dialog.
        binding.oferta.setOnClickListener { presenter.onOfertaClicked() }
        binding.ofertaPDAD.setOnClickListener { presenter.onOfertaPDADClicked() }
    }

    override fun onPause() {
        // The cast to a nullable type yields null when no fragment has the tag, but a fragment of
        // another type under that tag throws ClassCastException.
        val dialog = childFragmentManager.findFragmentByTag(OFERTA_DIALOG_TAG) as FullScreenDialog?
        if (dialog != null) {
            // The scroll position is read before dismiss.
            scrollPos = dialog.scrollPos
            dialog.dismiss()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Called on every resume, so each resume also sends a state update to onStateChanged.
        presenter.setShowOnce()

        // The ?. call does nothing when no tagged dialog is found.
        val dialog = childFragmentManager.findFragmentByTag(OFERTA_DIALOG_TAG) as FullScreenDialog?
        dialog?.onResume()
    }

    override fun onStateChanged(stateModel: AboutFragmentStateModel) {
        super.onStateChanged(stateModel)

        // TextUtils.isEmpty treats null as empty, so the version text is set only once versionName
        // holds text.
        if (!TextUtils.isEmpty(stateModel.versionName)) {
            binding.version.text = MvpStringFormatter
                .getVersionString(getString(R.string.about_version), stateModel.versionName)
        }

        binding.credits.text = MvpStringFormatter.getCreditsString(getString(R.string.about_credits))

        // Both flags are checked on each change; if both are set, both activities start in this
        // order.
        showOfertaDialog(stateModel)
        showOfertaPDADDialog(stateModel)
    }

    private fun showOfertaDialog(stateModel: AboutFragmentStateModel) {
        if (stateModel.showOfertaDialog) {
            startActivity(
                app.getDialogFactory()
                    .createOfertaDialogIntent(
                        StaticData.getOfertaUrl(),
                        resources.getString(R.string.about_user_agreement)
                    )
            )

            // Clearing the flag stops a later state change, such as the one sent by setShowOnce in
            // onResume after returning, from opening the dialog again.
            stateModel.showOfertaDialog = false
        }
    }

    private fun showOfertaPDADDialog(stateModel: AboutFragmentStateModel) {
        if (stateModel.showOfertaPDADDialog) {
            startActivity(
                app.getDialogFactory()
                    .createTermsPDADDialogIntent(
                        "https://company.example/media/6562791/politika-obrabotki-pdn_minv.pdf",
                        resources.getString(R.string.about_user_PDAD_short)
                    )
            )

            // Cleared for the same reason as showOfertaDialog.
            stateModel.showOfertaPDADDialog = false
        }
    }
}
