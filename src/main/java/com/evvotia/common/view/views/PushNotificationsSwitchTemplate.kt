/*
 * A switch row that sends the user to the system notification settings for this app and hides
 * itself once notifications are allowed. Construction only inflates the binding and wires the
 * click. The shown state is set only by refreshNotificationState, which reads whether
 * notifications are enabled and either hides the row with the switch on or shows it with the
 * switch off.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.app.NotificationManagerCompat
import com.evvotia.common.databinding.PushNotificationsSwitchBinding
import com.evvotia.common.mvp.common.defaultValueIfNull

class PushNotificationsSwitchTemplate @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr)
{
    private var binding: PushNotificationsSwitchBinding? = null

    init
    {
        load()
    }

    private fun enableNotifications()
    {
        val intent = Intent()
        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
        // The flag is needed because the context may not be an Activity, and starting an activity
        // from any other context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // The package is sent under both the plain string keys and Settings.EXTRA_APP_PACKAGE, so
        // the settings screen finds it whichever key it reads.
        intent.putExtra("app_package", context.packageName)
        intent.putExtra("app_uid", context.applicationInfo.uid)

        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)

        context.startActivity(intent)
    }

    private fun load()
    {
        binding = PushNotificationsSwitchBinding.inflate(LayoutInflater.from(context), this, true)
        binding?.materialSwitch?.setOnClickListener {
           // Settings open only when the tap leaves the switch checked; switching it off does
           // nothing here.
           if(binding?.materialSwitch?.isChecked.defaultValueIfNull()){
               enableNotifications()
           }
        }
    }

    fun refreshNotificationState(){
        val isNotificationEnabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if(isNotificationEnabled){
            binding?.materialSwitch?.isChecked = true
            visibility = View.GONE
        }else{
            binding?.materialSwitch?.isChecked = false
            visibility = View.VISIBLE
        }
    }
}
