/*
 * Shows a five-star rating row with a credits line, and turns each tap into a rating and a
 * follow-up action. Init fills in the credits text, clears all five stars and attaches one click
 * listener per star. Each listener works out the selection of all five stars from the tapped
 * position and the previous rating in numStars, redraws their backgrounds, and stores the new
 * rating. After every tap, a rating of 1 to 3 calls sendEmail and a rating of 4 or 5 calls
 * openMarket. numStars is the only state carried from one tap to the next.
 */
package com.evvotia.mticketing.view.pages.contacts.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvotia.mticketing.R
import com.evvotia.mticketing.databinding.ContactsRateStarsBinding
import com.evvotia.mticketing.view.mvp.MvpStringFormatter

/**
 * ContactsRateStars
 *
 * @constructor - обработчики нажатия на звезды меняют выбор звезд в зависимости от
 * нажатой звезды
 * после нажатия при рейтинге от 1 до 3 вызывается sendEmail,
 * при рейтинге от 4 и выше вызывается openMarket
 */
class ContactsRateStars(
        context: Context,
        private val sendEmail: () -> Unit,
        private val openMarket: () -> Unit
) : ConstraintLayout(context) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * ConstraintLayout; the star and credits views are all reached through this binding.
     */
    private val binding = ContactsRateStarsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        // The credits line is built by MvpStringFormatter from the localized template and a fixed
        // string.
        binding.tvCredits.text = MvpStringFormatter.getCreditsStringForContacts(
                context.getString(R.string.contacts_credits),
                "38.0.9505")

        // Every star starts unselected, which matches the starting numStars of 0.
        binding.star1.isSelected = false
        binding.star2.isSelected = false
        binding.star3.isSelected = false
        binding.star4.isSelected = false
        binding.star5.isSelected = false

        // This sets the image source; later clicks swap only each star's background drawable and
        // leave this image as it is.
        binding.star1.setImageResource(R.drawable.ic_star_not_pressed)
        binding.star2.setImageResource(R.drawable.ic_star_not_pressed)
        binding.star3.setImageResource(R.drawable.ic_star_not_pressed)
        binding.star4.setImageResource(R.drawable.ic_star_not_pressed)
        binding.star5.setImageResource(R.drawable.ic_star_not_pressed)

        // Each listener captures its own position from 1 to 5, and that position picks the branch
        // in getStarClickListener.
        binding.star1.setOnClickListener(getStarClickListener(1))
        binding.star2.setOnClickListener(getStarClickListener(2))
        binding.star3.setOnClickListener(getStarClickListener(3))
        binding.star4.setOnClickListener(getStarClickListener(4))
        binding.star5.setOnClickListener(getStarClickListener(5))
    }

    /**
     * This is the current rating, from 0 to 5, and it decides whether the tapped star stays
     * selected or toggles. The listeners created in init read it only when a star is tapped, and
     * by then this initializer has run.
     */
    private var numStars = 0

    /**
     * Stars below the tapped one are forced on and stars above it are forced off. The tapped star
     * stays on if the held rating is higher than its position; otherwise it toggles. The branch
     * then sets numStars and backgrounds to match, and the shared tail fires a callback.
     */
    private fun getStarClickListener(starNumber: Int) = View.OnClickListener {
        when (starNumber) {
            1 -> {
                // With a higher rating held, tapping star 1 lowers the rating to 1 instead of
                // clearing it. Otherwise star 1 toggles, so a tap at rating 1 gives 0 and a tap at
                // rating 0 gives 1.
                if (numStars > 1) {
                    binding.star1.isSelected = true
                } else {
                    binding.star1.isSelected = !binding.star1.isSelected
                }

                binding.star2.isSelected = false
                binding.star3.isSelected = false
                binding.star4.isSelected = false
                binding.star5.isSelected = false

                // The rating is read back from the tapped star's selection rather than counted
                // across the stars.
                numStars = if (binding.star1.isSelected) 1 else 0

                // Backgrounds mirror the selection just computed; getDrawable with a null theme
                // loads each drawable straight from resources.
                binding.star1.background = if (binding.star1.isSelected) {
                    resources.getDrawable(R.drawable.ic_star_pressed, null)
                } else {
                    resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                }

                binding.star2.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                binding.star3.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                binding.star4.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                binding.star5.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
            }
            2 -> {
                binding.star1.isSelected = true
                // For example, at rating 4 a tap on star 2 keeps it selected and gives 2, while at
                // rating 2 the same tap toggles star 2 off and gives 1. Star 1 stays selected
                // either way.
                if (numStars > 2) {
                    binding.star2.isSelected = true
                } else {
                    binding.star2.isSelected = !binding.star2.isSelected
                }
                binding.star3.isSelected = false
                binding.star4.isSelected = false
                binding.star5.isSelected = false

                numStars = if (binding.star2.isSelected) 2 else 1

                binding.star1.background = resources.getDrawable(R.drawable.ic_star_pressed, null)

                binding.star2.background = if (binding.star2.isSelected) {
                    resources.getDrawable(R.drawable.ic_star_pressed, null)
                } else {
                    resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                }

                binding.star3.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                binding.star4.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                binding.star5.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
            }
            3 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = true
                if (numStars > 3) {
                    binding.star3.isSelected = true
                } else {
                    binding.star3.isSelected = !binding.star3.isSelected
                }
                binding.star4.isSelected = false
                binding.star5.isSelected = false

                // The result is always 3 or 2, because stars 1 and 2 were forced on above.
                numStars = if (binding.star3.isSelected) 3 else 2

                binding.star1.background = resources.getDrawable(R.drawable.ic_star_pressed, null)
                binding.star2.background = resources.getDrawable(R.drawable.ic_star_pressed, null)

                binding.star3.background = if (binding.star3.isSelected) {
                    resources.getDrawable(R.drawable.ic_star_pressed, null)
                } else {
                    resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                }

                binding.star4.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                binding.star5.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
            }
            4 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = true
                binding.star3.isSelected = true
                if (numStars > 4) {
                    binding.star4.isSelected = true
                } else {
                    binding.star4.isSelected = !binding.star4.isSelected
                }
                binding.star5.isSelected = false

                numStars = if (binding.star4.isSelected) 4 else 3

                binding.star1.background = resources.getDrawable(R.drawable.ic_star_pressed, null)
                binding.star2.background = resources.getDrawable(R.drawable.ic_star_pressed, null)
                binding.star3.background = resources.getDrawable(R.drawable.ic_star_pressed, null)

                binding.star4.background = if (binding.star4.isSelected) {
                    resources.getDrawable(R.drawable.ic_star_pressed, null)
                } else {
                    resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                }

                binding.star5.background = resources.getDrawable(R.drawable.ic_star_not_pressed, null)
            }
            5 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = true
                binding.star3.isSelected = true
                binding.star4.isSelected = true

                // numStars never exceeds 5, so this tap always toggles star 5: a rating of 5 drops
                // to 4, and any other rating rises to 5.
                if (numStars > 5) {
                    binding.star5.isSelected = true
                } else {
                    binding.star5.isSelected = !binding.star5.isSelected
                }

                numStars = if (binding.star5.isSelected) 5 else 4

                binding.star1.background = resources.getDrawable(R.drawable.ic_star_pressed, null)
                binding.star2.background = resources.getDrawable(R.drawable.ic_star_pressed, null)
                binding.star3.background = resources.getDrawable(R.drawable.ic_star_pressed, null)
                binding.star4.background = resources.getDrawable(R.drawable.ic_star_pressed, null)

                binding.star5.background = if (binding.star5.isSelected) {
                    resources.getDrawable(R.drawable.ic_star_pressed, null)
                } else {
                    resources.getDrawable(R.drawable.ic_star_not_pressed, null)
                }
            }
        }

        when {
            // This runs after every tap, so repeated taps fire the callback again. A rating of 0
            // calls neither callback.
            numStars in 1..3 -> sendEmail.invoke()
            numStars >= 4 -> openMarket.invoke()
        }
    }
}
