/*
 * Compound view that shows how many seats are free in a wagon, split into upper and lower berths
 * and, within each, side and non-side seats. Each constructor calls init, which reads the counts,
 * layout and total position from XML (or edit-mode samples), inflates the chosen layout, then
 * renders. setSeats later replaces every count and flag at once and re-renders through the same
 * invalidateSeats path. Rendering sets visibility first and text second, and it leaves per-berth
 * text untouched when all four specific counts are zero.
 */
package com.evvotia.mticketing.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.evvotia.mticketing.R
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

class WagonSeats : LinearLayoutCompat {

    /**
     * seatsTotalPosition only distinguishes right (1). Every other value is laid out as left.
     */
    companion object {
        private const val POSITION_LEFT = 0
        private const val POSITION_RIGHT = 1
    }

    private lateinit var llTotalSeats: LinearLayout
    private lateinit var seatsTotalView: TextView
    /**
     * Nullable, but updateVisibility dereferences it with !!, so any layout supplied through
     * seatsLayout must contain this id and the container ids below.
     */
    private var icSpecSale: ImageView? = null

    private lateinit var seatsUpperNotSideCount: TextView
    private lateinit var seatsUpperNotSideDesc: TextView
    private lateinit var seatsUpperSideCount: TextView
    private lateinit var seatsUpperSideDesc: TextView

    private lateinit var seatsLowerNotSideCount: TextView
    private lateinit var seatsLowerNotSideDesc: TextView
    private lateinit var seatsLowerSideCount: TextView
    private lateinit var seatsLowerSideDesc: TextView

    private var seatsUpperContainer: View? = null
    private var seatsLowerContainer: View? = null

    private var seatsUpperSideContainer: View? = null
    private var seatsLowerSideContainer: View? = null

    private var seatsUpperNormalSpace: View? = null
    private var seatsLowerNormalSpace: View? = null

    /**
     * Example: upper 2 and 0, lower 3 and 1 give 6, so the berth rows are shown. A sum of 0 hides
     * them entirely.
     */
    private val specificSeatsCount: Int
        get() = upperNotSide + upperSide + lowerNotSide + lowerSide

    var total: Int = 0
        private set
    var upperNotSide: Int = 0
        private set
    var upperSide: Int = 0
        private set
    var lowerNotSide: Int = 0
        private set
    var lowerSide: Int = 0
        private set

    /**
     * Stays false until setSeats, so the special-sale icon is hidden after construction.
     */
    private var hasSpecSale = false

    /**
     * Only setSeats changes this. XML cannot turn side seats off.
     */
    private var showSideSeats = true
    private var seatsTotalPosition = 0
    /**
     * Default layout. Comparing against it in updateSeatsTotal picks the text format for the
     * total.
     */
    private var seatsLayout = R.layout.wagons_seats_block
    private var specSaleListener: (() -> Unit)? = null

    /**
     * A null context throws at the `!!` before init runs.
     */
    constructor(context: Context?) : super(context!!) {
        init(null, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    /**
     * Order matters: inflate reads seatsLayout and seatsTotalPosition, so attributes must be
     * loaded first, and invalidateSeats needs the views bound by inflate.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        loadAttributes(attrs, defStyle)
        inflate()
        invalidateSeats()
    }

    private fun inflate() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).apply {
            // Attaches the inflated layout to this view, so the findViewById lookups below search
            // its new children.
            inflate(seatsLayout, this@WagonSeats, true)

            llTotalSeats = findViewById(R.id.llTotalSeats)
            seatsTotalView = findViewById(R.id.seats_total)
            icSpecSale = findViewById(R.id.ic_spec_sale)

            seatsUpperNotSideCount = findViewById(R.id.seats_upper_normal_count)
            seatsUpperNotSideDesc = findViewById(R.id.seats_upper_normal_desc)
            seatsUpperSideCount = findViewById(R.id.seats_upper_side_count)
            seatsUpperSideDesc = findViewById(R.id.seats_upper_side_desc)

            seatsLowerNotSideCount = findViewById(R.id.seats_lower_normal_count)
            seatsLowerNotSideDesc = findViewById(R.id.seats_lower_normal_desc)
            seatsLowerSideCount = findViewById(R.id.seats_lower_side_count)
            seatsLowerSideDesc = findViewById(R.id.seats_lower_side_desc)

            seatsUpperContainer = findViewById(R.id.seats_upper_container)
            seatsLowerContainer = findViewById(R.id.seats_lower_container)

            seatsUpperSideContainer = findViewById(R.id.seats_upper_side_container)
            seatsLowerSideContainer = findViewById(R.id.seats_lower_side_container)

            seatsUpperNormalSpace = findViewById(R.id.seats_upper_normal_space)
            seatsLowerNormalSpace = findViewById(R.id.seats_lower_normal_space)

            // Cast assumes llTotalSeats sits inside a LinearLayout parent.
            val totalContainerLayoutParams =
                llTotalSeats.layoutParams as LinearLayout.LayoutParams

            if (seatsTotalPosition == POSITION_RIGHT) {
                totalContainerLayoutParams.gravity = Gravity.RIGHT
            } else {
                totalContainerLayoutParams.gravity = Gravity.LEFT
            }
            llTotalSeats.layoutParams = totalContainerLayoutParams
        }

    }

    /**
     * With no specific seats, the early return skips the per-berth text updates, so those views
     * keep their previous text while hidden.
     */
    private fun invalidateSeats() {
        updateVisibility()
        updateSeatsTotal(total)

        if (specificSeatsCount == 0) {
            return
        }

        updateSpecificSeatsCount(seatsUpperNotSideCount, upperNotSide)
        updateSpecificSeatsDesc(seatsUpperNotSideDesc, upperNotSide, true, false)

        updateSpecificSeatsCount(seatsUpperSideCount, upperSide)
        updateSpecificSeatsDesc(seatsUpperSideDesc, upperSide, true, true)

        updateSpecificSeatsCount(seatsLowerNotSideCount, lowerNotSide)
        updateSpecificSeatsDesc(seatsLowerNotSideDesc, lowerNotSide, false, false)

        updateSpecificSeatsCount(seatsLowerSideCount, lowerSide)
        updateSpecificSeatsDesc(seatsLowerSideDesc, lowerSide, false, true)
    }

    private fun loadAttributes(attrs: AttributeSet?, defStyle: Int) {
        // The layout editor gets fixed sample values instead of styled attributes.
        if (isInEditMode) {
            loadDefaultEditorValues()
            return
        }


        // Load attributes
        val array = context.obtainStyledAttributes(
            attrs, R.styleable.WagonSeats, defStyle, 0
        )

        total = array.getInt(R.styleable.WagonSeats_seatsTotal, 0)
        upperNotSide = array.getInt(R.styleable.WagonSeats_seatsUpperNotSide, 0)
        upperSide = array.getInt(R.styleable.WagonSeats_seatsUpperSide, 0)
        lowerNotSide = array.getInt(R.styleable.WagonSeats_seatsLowerNotSide, 0)
        lowerSide = array.getInt(R.styleable.WagonSeats_seatsLowerSide, 0)

        // 0 (left) is the default when the attribute is absent.
        seatsTotalPosition = array.getInt(R.styleable.WagonSeats_seatsTotalPosition, 0)

        seatsLayout = array.getResourceId(R.styleable.WagonSeats_seatsLayout, R.layout.wagons_seats_block)

        // The TypedArray must be recycled after the last read.
        array.recycle()
    }

    /**
     * Sample counts of 5 make every row visible in the editor, with the total on the right.
     */
    private fun loadDefaultEditorValues() {
        total = 5
        upperNotSide = 5
        upperSide = 5
        lowerNotSide = 5
        lowerSide = 5
        seatsTotalPosition = 1
    }

    /**
     * Negative counts are shown as 0. The default layout uses the resource-based formatter, while
     * the editor and custom layouts use a fixed format string.
     */
    private fun updateSeatsTotal(count: Int) {
        if (isInEditMode) {
            seatsTotalView.text = String.format("Мест свободно: %s", if (count <= 0) 0 else count)
        } else {
            if (seatsLayout == R.layout.wagons_seats_block) {
                seatsTotalView.text = MvpStringFormatter.wagonPassagesCount(
                    resources,
                    if (count <= 0) 0 else count
                )
            } else {
                seatsTotalView.text =
                    String.format("Мест свободно: %s", if (count <= 0) 0 else count)
            }
        }
    }

    /**
     * Any count of 0 or less is shown as "0".
     */
    private fun updateSpecificSeatsCount(countView: TextView?, count: Int) {
        if (isInEditMode) {
            countView?.text = if (count > 0) count.toString() else "0"
        } else {
            countView?.text = if (count > 0) count.toString() else "0"
        }
    }

    /**
     * In the editor a placeholder word stands in for the resource-based description.
     */
    private fun updateSpecificSeatsDesc(
        descView: TextView,
        count: Int,
        isUpperLayer: Boolean,
        isSideSeat: Boolean
    ) {
        if (isInEditMode) {
            descView.text = "seats"
        } else {
            descView.text =
                MvpStringFormatter.seatLayerDescription(
                    resources,
                    if (count <= 0) 0 else count,
                    isUpperLayer,
                    isSideSeat
                )
        }
    }

    /**
     * A fresh click listener is set on each call while the sale flag is on, and it is cleared
     * while the flag is off.
     */
    private fun updateVisibility() {
        if (!hasSpecSale) {
            icSpecSale!!.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
        } else {
            icSpecSale!!.apply {
                visibility = View.VISIBLE
                setOnClickListener {
                    // Reads specSaleListener when clicked, so a later setSeats call changes the
                    // action without rebinding.
                    specSaleListener?.invoke()
                }
            }
        }

        // The return leaves the side containers and spacers as they were, since both berth
        // containers are hidden anyway.
        if (specificSeatsCount == 0) {
            seatsUpperContainer!!.visibility = View.GONE
            seatsLowerContainer!!.visibility = View.GONE
            return
        } else {
            seatsUpperContainer!!.visibility = View.VISIBLE
            seatsLowerContainer!!.visibility = View.VISIBLE
        }

        // When side seats are hidden and the total is on the right, the spacer views are shown in
        // place of the side columns. With the total on the left, both are collapsed.
        if (!showSideSeats) {
            seatsUpperSideContainer!!.visibility = View.GONE
            seatsUpperNormalSpace!!.visibility =
                if (seatsTotalPosition == POSITION_RIGHT) View.VISIBLE else View.GONE

            seatsLowerSideContainer!!.visibility = View.GONE
            seatsLowerNormalSpace!!.visibility =
                if (seatsTotalPosition == POSITION_RIGHT) View.VISIBLE else View.GONE
        } else {
            seatsUpperSideContainer!!.visibility = View.VISIBLE
            seatsUpperNormalSpace!!.visibility = View.GONE

            seatsLowerSideContainer!!.visibility = View.VISIBLE
            seatsLowerNormalSpace!!.visibility = View.GONE
        }
    }

    /**
     * Overwrites every count and flag, including the listener (null clears it), then redraws.
     * Counts are stored as given, and clamping to 0 happens only when displayed.
     */
    fun setSeats(
        total: Int,
        upperNotSide: Int,
        upperSide: Int,
        lowerNotSide: Int,
        lowerSide: Int,
        showSideSeats: Boolean,
        hasSpecSale: Boolean,
        specScaleListener: (() -> Unit)?
    ) {
        this.total = total
        this.upperNotSide = upperNotSide
        this.upperSide = upperSide
        this.lowerNotSide = lowerNotSide
        this.lowerSide = lowerSide
        this.showSideSeats = showSideSeats
        this.hasSpecSale = hasSpecSale
        this.specSaleListener = specScaleListener

        invalidateSeats()
    }
}
