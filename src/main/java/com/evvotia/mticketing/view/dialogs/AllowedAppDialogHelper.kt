/*
 * Checks whether this app version is still allowed and, when it is not, shows one warning dialog
 * over the search screen. subscribe stores the FragmentManager, then calls the repository on the
 * io scheduler and handles the result on the ui scheduler. If the status is not UPDATED, the
 * activity is a SearchActivity and this helper has not shown a dialog yet, showDialog adds a
 * BaseDialog under a fixed tag. A FORBIDDEN status gets a dialog with only an update button. Any
 * other non-UPDATED status gets a dialog with update and close buttons, and its dismiss path also
 * runs afterDismiss.
 */
package com.evvotia.mticketing.view.dialogs

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.evvotia.mticketing.MarketsUtils
import com.evvotia.mticketing.R
import com.evvotia.mticketing.entity.allowedapp.ui.AppVersionStatus
import com.evvotia.mticketing.model.common.SchedulersProvider
import com.evvotia.mticketing.model.repository.allowedapp.AllowedAppRepository
import com.evvotia.mticketing.utils.ThrowableHelper
import com.evvotia.mticketing.view.mvp.common.ResourceManager
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import com.evvotia.mticketing.view.stages.search.mainform.activity.SearchActivity

/**
 * Хелпер для управления показом диалогов о статусе версии приложения
 */
class AllowedAppDialogHelper(
    private val schedulersProvider: SchedulersProvider,
    private val allowedAppRepository: AllowedAppRepository,
    private val resourceManager: ResourceManager
) {

    /**
     * Assigned only by subscribe; while it is null, showDialog and hideDialog do nothing.
     */
    private var fragmentManager: FragmentManager? = null
    /**
     * Becomes true just before the dialog is added and is never reset in this class, so one helper
     * instance shows at most one dialog, even after that dialog is dismissed.
     */
    private var isAlreadyShown: Boolean = false

    /**
     * The same tag is used to add the dialog and to look it up, so the duplicate check in
     * showDialog and the lookup in hideDialog find the same fragment.
     */
    private val APP_OUTDATED_DIALOG_TAG = "app-outdated-dialog-tag"

    /**
     * Подготавливаем диалог, показывающий сообщение о недоступности приложения
     */
    private fun createAppForbiddenDialog(
        positiveButtonListener: BaseDialog.BaseDialogButtonClickListener,
        message: String?
    ): BaseDialog {
        return BaseDialog().apply {
            // With isCancelable false, the back key and outside touches cannot close the forbidden
            // dialog; its only button is the update button.
            isCancelable = false
            title = resourceManager.getString(R.string.dialog_app_forbidden_title)
            contentText = message
            titleDrawable = R.drawable.img_attention
            setPositiveButton(true, resourceManager.getString(R.string.dialog_app_outdated_pbutton), positiveButtonListener)
        }
    }

    /**
     * Подготавливаем диалог, показывающий сообщение об устаревании текущей версии приложения
     */
    private fun createAppOutdatedDialog(
        positiveButtonListener: BaseDialog.BaseDialogButtonClickListener,
        negativeButtonListener: BaseDialog.BaseDialogButtonClickListener,
        dismissListener: BaseDialog.BaseDialogDismissListener,
        message: String?
    ): BaseDialog {
        return BaseDialog.createDialogWithVerticalButtons().apply {
            title = resourceManager.getString(R.string.dialog_app_outdated_title)
            contentText = message
            titleDrawable = R.drawable.img_attention
            setPositiveButton(true, resourceManager.getString(R.string.dialog_app_outdated_pbutton), positiveButtonListener)
            setNegativeButton(true, resourceManager.getString(R.string.dialog_app_outdated_nbutton), negativeButtonListener)
            // This listener runs on every dismissal, including a negative-button click that has
            // already called hideDialog.
            setDismissListener(dismissListener)
        }
    }

    /**
     * Прячем диалоговое окно после нажатия на соответствующую кнопку
     */
    private fun hideDialog() {
        (fragmentManager?.findFragmentByTag(APP_OUTDATED_DIALOG_TAG) as? BaseDialog)?.dismissAllowingStateLoss()
    }

    /**
     * Переход на Google Play для обновления приложения
     */
    private fun needUpdateApp(c: FragmentActivity?) {
        c?.let { context ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("market://details?id=com.evvotia.mticketing")
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                ThrowableHelper.logError(e, true)
                intent.data = Uri.parse("http://play.google.com/store/apps/details?id=com.evvotia.mticketing")
                context.startActivity(intent)
            }
        }
    }

    /**
     * Показываем диалоговое окно о недоступности или устаревании текущей версии приложения
     */
    private fun showDialog(activity: FragmentActivity?, isForbidden: Boolean, message: String?, beforeShow: (() -> Unit)?, afterDismiss: (() -> Unit)? = null) {
        fragmentManager?.let { fm ->
            val dialog = fm.findFragmentByTag(APP_OUTDATED_DIALOG_TAG) as? BaseDialog

            // beforeShow runs whenever a FragmentManager is set, even if a tagged dialog already
            // exists or the manager is destroyed, so the hook can fire without a new dialog
            // appearing.
            beforeShow?.invoke()

            //показываем диалог, если он ещё не отображён
            if (dialog == null && !fm.isDestroyed) {
                val fragment = if (isForbidden) {
                    createAppForbiddenDialog({ MarketsUtils.updateApp(activity as Context) }, message.defaultValueIfNull())
                } else {
                    // The negative button only hides the dialog; the dismiss listener hides it and
                    // then invokes afterDismiss, if one was given.
                    createAppOutdatedDialog({ MarketsUtils.updateApp(activity as Context) }, { hideDialog() }, {
                        hideDialog()
                        afterDismiss?.invoke()
                    }, message.defaultValueIfNull())
                }
                isAlreadyShown = true
                // commitAllowingStateLoss lets the add run even after the activity has saved its
                // state, at the cost that the transaction may not survive a state restore.
                fm.beginTransaction().add(fragment, APP_OUTDATED_DIALOG_TAG).commitAllowingStateLoss()
            }
        }
    }

    /**
     * Метод подписки на проверку версии приложения
     */
    @SuppressLint("CheckResult")
    fun subscribe(activity: FragmentActivity?, fm: FragmentManager?, beforeShow: (() -> Unit)?, afterDismiss: (() -> Unit)? = null) {
        // The manager is stored before the asynchronous check starts, and the result callback
        // reads this field; a later subscribe call replaces the manager for callbacks that are
        // still pending.
        fragmentManager = fm

        //производим проверку версии приложения
        allowedAppRepository.getAllowedApp()
                .subscribeOn(schedulersProvider.io())
                .observeOn(schedulersProvider.ui())
                .subscribe({
                    // A null entity shows nothing; errors are only printed by the second subscribe
                    // callback.
                    it?.let { entity ->
                        //если версия приложения актуальна, диалог не показываем
                        if (entity.appVersionStatus != AppVersionStatus.UPDATED) {
                            //проверяем, запрещена ли версия приложения
                            val isForbidden = entity.appVersionStatus == AppVersionStatus.FORBIDDEN

                            //если диалоговое окно до сих пор не было показано и открыт экран поиска
                            if (isAlreadyShown.not() && activity is SearchActivity) {
                                // For example, FORBIDDEN on a SearchActivity with isAlreadyShown
                                // false gives the single-button dialog, while any other
                                // non-UPDATED status gives the two-button dialog.
                                showDialog(activity, isForbidden, entity.message, beforeShow, afterDismiss)
                            }
                        }
                    }
                }, Throwable::printStackTrace)
    }
}
