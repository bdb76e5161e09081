/*
 * A compound view that shows a train wagon's free seats: a total, four counts split into upper or
 * lower and side or not side, and an optional spec-sale icon. Construction reads XML attributes,
 * or fixed preview values in the layout editor. It then inflates the chosen layout into itself,
 * caches the child views and renders them. setSeats replaces all state and renders again through
 * invalidateSeats. That method updates visibility and the total first, and fills the four count
 * and description pairs only when their sum is nonzero.
 */
package com.evvotia.common.view.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.LinearLayoutCompat

import com.evvotia.common.R
import com.evvotia.common.mvp.MvpStringFormatter

class WagonSeats : LinearLayoutCompat {

    /**
     * The seats_layout attribute may replace this before inflate runs. The chosen layout also
     * decides how updateSeatsTotal formats the total.
     */
    private var seatsLayout: Int = R.layout.wagons_seats_block

    /**
     * These counts are written only by loadAttributes, loadDefaultEditorValues and setSeats, so
     * outside code cannot change them without redrawing.
     */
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
     * showSideSeats and hasSpecSale have no XML attribute, so they keep these defaults until
     * setSeats is called.
     */
    private var showSideSeats: Boolean = true
    private var hasSpecSale: Boolean = false
    /**
     * POSITION_RIGHT aligns the total row to the right and allows the normal-space spacers; any
     * other value aligns it left.
     */
    private var seatsTotalPosition: Int = 0

    private var seatsTotalView: TextView? = null
    private var icSpecSale: ImageView? = null
    private var seatsUpperNotSideCount: TextView? = null
    private var seatsUpperNotSideDesc: TextView? = null
    private var seatsUpperSideCount: TextView? = null
    private var seatsUpperSideDesc: TextView? = null
    private var seatsLowerNotSideCount: TextView? = null
    private var seatsLowerNotSideDesc: TextView? = null
    private var seatsLowerSideCount: TextView? = null
    private var seatsLowerSideDesc: TextView? = null
    private var seatsUpperContainer: View? = null
    private var seatsLowerContainer: View? = null
    private var seatsUpperSideContainer: View? = null
    private var seatsLowerSideContainer: View? = null
    private var seatsUpperNormalSpace: View? = null
    private var seatsLowerNormalSpace: View? = null

    private var llTotalSeats: LinearLayout? = null

    private var specSaleListener: (() -> Unit)? = null

    /**
     * A sum of zero hides both the upper and lower containers and skips filling their texts. For
     * example, counts 0, 0, 0, 0 show only the total.
     */
    private val specificSeatsCount: Int
        get() = upperNotSide + upperSide + lowerNotSide + lowerSide

    /**
     * The nullable context is force-unwrapped, so passing null throws during construction.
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
     * loadAttributes must run first because inflate reads seatsLayout and seatsTotalPosition.
     * invalidateSeats needs the views that inflate looks up.
     */
    private fun init(attrs: AttributeSet?, defStyle: Int) {
        loadAttributes(attrs, defStyle)
        inflate()
        invalidateSeats()
    }

    private fun inflate() {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(seatsLayout, this, true)
        // The casts throw if an id is absent, and the uncast views are later force-unwrapped in
        // updateVisibility. Any layout given through seats_layout therefore needs every one of
        // these ids.
        llTotalSeats = findViewById<View>(R.id.llTotalSeats) as LinearLayout
        seatsTotalView = findViewById<View>(R.id.seats_total) as TextView
        icSpecSale = findViewById(R.id.ic_spec_sale)
        seatsUpperNotSideCount = findViewById<View>(R.id.seats_upper_normal_count) as TextView
        seatsUpperNotSideDesc = findViewById<View>(R.id.seats_upper_normal_desc) as TextView
        seatsUpperSideCount = findViewById<View>(R.id.seats_upper_side_count) as TextView
        seatsUpperSideDesc = findViewById<View>(R.id.seats_upper_side_desc) as TextView
        seatsLowerNotSideCount = findViewById<View>(R.id.seats_lower_normal_count) as TextView
        seatsLowerNotSideDesc = findViewById<View>(R.id.seats_lower_normal_desc) as TextView
        seatsLowerSideCount = findViewById<View>(R.id.seats_lower_side_count) as TextView
        seatsLowerSideDesc = findViewById<View>(R.id.seats_lower_side_desc) as TextView
        seatsUpperContainer = findViewById(R.id.seats_upper_container)
        seatsLowerContainer = findViewById(R.id.seats_lower_container)
        seatsUpperSideContainer = findViewById(R.id.seats_upper_side_container)
        seatsLowerSideContainer = findViewById(R.id.seats_lower_side_container)
        seatsUpperNormalSpace = findViewById(R.id.seats_upper_normal_space)
        seatsLowerNormalSpace = findViewById(R.id.seats_lower_normal_space)

        // This cast requires the parent of llTotalSeats to be a LinearLayout; the gravity set here
        // places the total row inside it.
        val layoutParams = llTotalSeats!!.layoutParams as LinearLayout.LayoutParams
        if (seatsTotalPosition == 1) {
            layoutParams.gravity = Gravity.RIGHT
        } else {
            layoutParams.gravity = Gravity.LEFT
        }
        llTotalSeats!!.layoutParams = layoutParams
    }

    private fun invalidateSeats() {

        updateVisibility()
        updateSeatsTotal(total)

        // With all four counts zero, the count and description texts keep their earlier values;
        // updateVisibility has already hidden their containers.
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

        if (isInEditMode) {
            loadDefaultEditorValues()
            return
        }

        // defStyle is passed as the default style attribute, and no default style resource is
        // used.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WagonSeats, defStyle, 0)

        total = typedArray.getInt(R.styleable.WagonSeats_seats_total, 0)
        upperNotSide = typedArray.getInt(R.styleable.WagonSeats_seats_upper_not_side, 0)
        upperSide = typedArray.getInt(R.styleable.WagonSeats_seats_upper_side, 0)
        lowerNotSide = typedArray.getInt(R.styleable.WagonSeats_seats_lower_not_side, 0)
        lowerSide = typedArray.getInt(R.styleable.WagonSeats_seats_lower_side, 0)
        seatsTotalPosition = typedArray.getInt(R.styleable.WagonSeats_seats_total_position, POSITION_LEFT)
        // Any layout other than the default gets the literal total text in updateSeatsTotal
        // instead of the formatter.
        seatsLayout = typedArray.getResourceId(R.styleable.WagonSeats_seats_layout, R.layout.wagons_seats_block)

        // The TypedArray must not be read after recycle, so every value is copied into fields
        // above first.
        typedArray.recycle()

    }

    /**
     * Nonzero preview values make every block and description visible in the layout editor, with
     * the total on the right.
     */
    private fun loadDefaultEditorValues() {
        total = 5
        upperNotSide = 5
        upperSide = 5
        lowerNotSide = 5
        lowerSide = 5
        seatsTotalPosition = POSITION_RIGHT
    }

    /**
     * Negative counts are shown as 0. The listener fires only while hasSpecSale is true, because
     * updateVisibility clears the click handler otherwise.
     */
    fun setSeats(total: Int, upperNotSide: Int, upperSide: Int, lowerNotSide: Int, lowerSide: Int,
                 showSideSeats: Boolean, hasSpecSale: Boolean, specScaleListener: (() -> Unit)?) {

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

    private fun updateSeatsTotal(count: Int) {

        if (isInEditMode) {
            // Every text update below clamps negative counts to 0, so -3 displays as 0.
            seatsTotalView!!.text = String.format("Мест свободно: %s", if (count > 0) count else 0)
            return
        }

        // Comparing against the default resource id means only the stock layout uses
        // MvpStringFormatter.wagonPassagesCount.
        if (seatsLayout == R.layout.wagons_seats_block) {
            seatsTotalView!!.text = MvpStringFormatter.wagonPassagesCount(resources, if (count > 0) count else 0)
        } else {
            seatsTotalView!!.text = String.format("Мест свободно: %s", if (count > 0) count else 0)
        }

    }

    private fun updateSpecificSeatsCount(countView: TextView?, count: Int) {
        if (isInEditMode) {
            // Both branches write the same text, so edit mode behaves like normal mode here.
            countView?.text = if (count > 0) count.toString() else "0"
            return
        }

        countView?.text = if (count > 0) count.toString() else "0"
    }

    /**
     * isUpper and isSide pick the wording from MvpStringFormatter.seatLayerDescription for each of
     * the four seat kinds.
     */
    private fun updateSpecificSeatsDesc(descView: TextView?, count: Int, isUpper: Boolean, isSide: Boolean) {

        if (isInEditMode) {
            // In the editor a placeholder is used and the formatter is not called.
            descView!!.text = "seats"
            return
        }

        descView!!.text = MvpStringFormatter.seatLayerDescription(resources, if (count > 0) count else 0, isUpper, isSide)

    }

    private fun updateVisibility() {
        // Clearing the click listener when the icon is hidden releases the lambda that captured
        // this view.
        if (!hasSpecSale) {
            icSpecSale!!.visibility = View.GONE
            icSpecSale!!.setOnClickListener(null)
        } else {
            icSpecSale!!.visibility = View.VISIBLE
            // The lambda reads specSaleListener when it is clicked, so a later setSeats that swaps
            // the listener takes effect without registering it again.
            icSpecSale!!.setOnClickListener { _ ->
                specSaleListener?.invoke()
            }
        }

        if (specificSeatsCount == 0) {
            seatsUpperContainer!!.visibility = View.GONE
            seatsLowerContainer!!.visibility = View.GONE
            // The early return leaves the side containers and spacers in whatever state the
            // previous call set.
            return
        } else {
            seatsUpperContainer!!.visibility = View.VISIBLE
            seatsLowerContainer!!.visibility = View.VISIBLE
        }

        if (!showSideSeats) {
            seatsUpperSideContainer!!.visibility = View.GONE
            // The spacer is visible only with a right-aligned total; when side seats are shown,
            // both spacers are hidden.
            seatsUpperNormalSpace!!.visibility = if (seatsTotalPosition == POSITION_RIGHT) View.VISIBLE else View.GONE
            seatsLowerSideContainer!!.visibility = View.GONE
            seatsLowerNormalSpace!!.visibility = if (seatsTotalPosition == POSITION_RIGHT) View.VISIBLE else View.GONE
        } else {
            seatsUpperSideContainer!!.visibility = View.VISIBLE
            seatsUpperNormalSpace!!.visibility = View.GONE
            seatsLowerSideContainer!!.visibility = View.VISIBLE
            seatsLowerNormalSpace!!.visibility = View.GONE
        }

    }

    companion object {

        /**
         * These are the values accepted by the seats_total_position attribute.
         */
        private const val POSITION_LEFT = 0
        private const val POSITION_RIGHT = 1

    }

}
