/*
 * Shows a date picker over an empty layout, limited to today through 90 days ahead. The picked
 * date is sent with the transaction id from the start intent as a REPEAT_TRIP broadcast to
 * FastBuyWidgetProvider. onCreate reads the id and sets up the dialog. onDateSet builds the
 * broadcast through getIntentForSearchTrains and finishes, and any dismissal of the dialog also
 * finishes the activity.
 */
package com.evvotia.common.view.views.fast_buy_widget

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.DatePicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evvotia.common.R
import java.util.Calendar

class DatePickerActivity : AppCompatActivity(), DatePickerDialog.OnDateSetListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_empty)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        // Lets the window extend past the screen bounds.
        window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)

        title = findViewById(R.id.title)
        title.setText("Выберите дату отправления")
        intent?.let {
            transId = it.getStringExtra("TRANSACTION_ID_EXTRA")
        }

        val c = Calendar.getInstance()
        val year = c[Calendar.YEAR]
        val month = c[Calendar.MONTH]
        val day = c[Calendar.DAY_OF_MONTH]

        val datePickerDialog = DatePickerDialog(this, this, year, month, day)
        // minDate is the current moment, so earlier days cannot be picked. The start values were
        // read before c moves 90 days on, so the dialog opens on today; for example, on 1 March
        // the last allowed day is 30 May.
        datePickerDialog.datePicker.minDate = c.timeInMillis
        c.add(Calendar.DAY_OF_MONTH, 90)
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        datePickerDialog.setOnDismissListener { dialog: DialogInterface? ->
            this@DatePickerActivity.finish()
            overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
        }
        datePickerDialog.setOnShowListener { dialog: DialogInterface ->
            val window : Window? = datePickerDialog.window
            window?.let { w ->
                val layoutParams = w.attributes
                layoutParams?.let {
                    layoutParams.gravity = Gravity.BOTTOM
                    // Clearing only the FLAG_DIM_BEHIND bit keeps the screen behind the
                    // bottom-aligned dialog undimmed.
                    layoutParams.flags = layoutParams.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND.inv()
                    w.attributes = layoutParams
                }
            }
        }
        datePickerDialog.show()
    }

    private fun getIntentForSearchTrains(applicationContext: Context, date: Long): Intent {
        val searchTrains = Intent(applicationContext, FastBuyWidgetProvider::class.java)
        searchTrains.action = "REPEAT_TRIP"
        searchTrains.putExtra("REPEAT_TRIP_DATE", date)
        searchTrains.putExtra("TRANSACTION_ID_EXTRA", transId)

        return searchTrains
    }

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // The calendar keeps the current time of day, so the millis sent are the picked day at
        // this hour. Months are zero-based in both DatePicker and Calendar.
        val c = Calendar.getInstance()
        c[Calendar.YEAR] = year
        c[Calendar.MONTH] = month
        c[Calendar.DAY_OF_MONTH] = dayOfMonth

        applicationContext.sendBroadcast(getIntentForSearchTrains(this, c.timeInMillis))
        finish()
        overridePendingTransition(R.anim.fade_out, R.anim.fade_out)
    }

    private lateinit var title: TextView
    private var transId: String? = null
}
