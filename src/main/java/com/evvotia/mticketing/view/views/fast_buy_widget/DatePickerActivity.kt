/*
 * Shows a bottom-anchored date picker over an empty screen and, once a date is chosen, broadcasts
 * it to FastBuyWidgetProvider as a REPEAT_TRIP action along with the transaction id this activity
 * was started with. The selectable range runs from the current moment to 90 days later. The
 * activity finishes whenever the dialog is dismissed or a date is set.
 */
package com.evvotia.mticketing.view.views.fast_buy_widget

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evvotia.mticketing.R
import java.util.Calendar

class DatePickerActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener {

    private var title: TextView? = null

    /**
     * Transaction id taken from the launch intent. It is null when the extra is absent and is
     * passed back unchanged in the broadcast.
     */
    private var transId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        title = findViewById(R.id.title)
        title!!.text = "Выберите дату отправления"
        intent?.let { transIdIn ->
            transId = transIdIn.getStringExtra("TRANSACTION_ID_EXTRA")
        }

        val calendar = Calendar.getInstance()
        val pickerDialog = DatePickerDialog(this, this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        // The minimum must be read before the add below, because the same Calendar is then moved
        // forward 90 days to produce the maximum. Reversing the order would put both bounds 90
        // days out.
        pickerDialog.datePicker.minDate = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_MONTH, 90)
        pickerDialog.datePicker.maxDate = calendar.timeInMillis
        val activity = this
        pickerDialog.setOnDismissListener {
            activity.finish()
            activity.overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
        }
        pickerDialog.setOnShowListener { _ ->
            val window = pickerDialog.window
            val attributes = window?.attributes
            attributes?.let {
                it.gravity = Gravity.BOTTOM
                it.flags = it.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                window.attributes = it
            }
        }
        pickerDialog.show()
    }

    /**
     * Only year, month and day replace the fresh Calendar's fields, so the current time of day is
     * kept. Choosing a day three days ahead yields that day at the present clock time, in millis.
     */
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, year)
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, day)
        applicationContext.sendBroadcast(getIntentForSearchTrains(this, calendar.timeInMillis))
        finish()
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
    }

    private fun getIntentForSearchTrains(context: Context, timeInMillis: Long): Intent {
        val intent = Intent(context, FastBuyWidgetProvider::class.java)
        intent.action = "REPEAT_TRIP"
        intent.putExtra("REPEAT_TRIP_DATE", timeInMillis)
        intent.putExtra("TRANSACTION_ID_EXTRA", transId)
        return intent
    }
}
