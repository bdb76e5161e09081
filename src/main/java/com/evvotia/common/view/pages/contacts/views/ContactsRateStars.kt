/*
 * Builds a five-star rating row for the contacts page and turns each rating into one of two
 * callbacks. The constructor inflates the layout, fills the credits text, sets all stars to
 * unselected and gives each star a listener tied to its index. Every tap goes through the listener
 * from getStarClickListener. That listener rewrites the selected flag and background of all five
 * stars and updates numStars. It then calls sendEmail for a rating of 1 to 3 or openMarket for 4
 * and 5, and a rating of 0 calls neither.
 */
package com.evvotia.common.view.pages.contacts.views

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.evvotia.common.R
import com.evvotia.common.databinding.ContactsRateStarsBinding
import com.evvotia.common.mvp.MvpStringFormatter

class ContactsRateStars(
    context: Context,
    sendEmail: () -> Unit,
    openMarket: () -> Unit
) : ConstraintLayout(context) {

    /**
     * Inflated with attachToParent set to true, so the layout becomes a child of this view. It is
     * declared above init because property initializers and init blocks run in source order, and
     * init reads binding.
     */
    private val binding: ContactsRateStarsBinding = ContactsRateStarsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Set from the constructor parameter in init. This field's null initializer runs before init
     * only because it is declared above it; moving the declaration below init would reset the
     * callback to null.
     */
    private var sendEmail: (() -> Unit)? = null

    private var openMarket: (() -> Unit)? = null

    /**
     * Current rating, 0 to 5, where 0 means no star is lit. Only the star listener changes it, and
     * it must match which stars are selected, because each branch of the listener decides between
     * keeping a star lit and toggling it from this value.
     */
    private var numStars = 0

    init {
        this.sendEmail = sendEmail
        this.openMarket = openMarket
        // Fixed version string passed to the formatter together with the credits resource.
        val version = "47.0.10687"

        binding.tvCredits.text = MvpStringFormatter.getCreditsStringForContacts(
            context.getString(R.string.contacts_credits), version
        )
        // Every star starts unselected so the view matches numStars being 0.
        binding.star1.isSelected = false
        binding.star2.isSelected = false
        binding.star3.isSelected = false
        binding.star4.isSelected = false
        binding.star5.isSelected = false

        // Each star's drawable is set here alongside its selected flag, and the listener likewise
        // sets flag and background together, so a change to one must be made to the other.
        binding.star1.setBackgroundResource(R.drawable.ic_star_not_pressed)
        binding.star2.setBackgroundResource(R.drawable.ic_star_not_pressed)
        binding.star3.setBackgroundResource(R.drawable.ic_star_not_pressed)
        binding.star4.setBackgroundResource(R.drawable.ic_star_not_pressed)
        binding.star5.setBackgroundResource(R.drawable.ic_star_not_pressed)

        // Each listener captures its star's index, 1 to 5, and that index picks the branch in
        // getStarClickListener.
        binding.star1.setOnClickListener(getStarClickListener(1))
        binding.star2.setOnClickListener(getStarClickListener(2))
        binding.star3.setOnClickListener(getStarClickListener(3))
        binding.star4.setOnClickListener(getStarClickListener(4))
        binding.star5.setOnClickListener(getStarClickListener(5))
    }

    // Clicking the highest selected star toggles it off; clicking any other star sets the rating to it.
    // A low rating asks for an e-mail, a high one opens the market page.
    private fun getStarClickListener(id: Int): View.OnClickListener = View.OnClickListener { view ->

        when (id) {
            1 -> {
                // When a higher star is lit, tapping star 1 lowers the rating to 1 instead of
                // toggling. Otherwise star 1 toggles, which clears a rating of 1 to 0.
                if (numStars > 1) {
                    binding.star1.isSelected = true
                } else {
                    binding.star1.isSelected = !binding.star1.isSelected
                }
                binding.star2.isSelected = false
                binding.star3.isSelected = false
                binding.star4.isSelected = false
                binding.star5.isSelected = false
                // The rating follows star 1's new state: a tap at 0 gives 1, a tap at 1 gives 0,
                // and a tap at 4 gives 1.
                numStars = if (binding.star1.isSelected) 1 else 0

                binding.star1.background = if (binding.star1.isSelected) {
                    resources.getDrawable(
                        R.drawable.ic_star_pressed,
                        null
                    )
                } else {
                    resources.getDrawable(
                        R.drawable.ic_star_not_pressed,
                        null
                    )
                }
                binding.star2.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
                binding.star3.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
                binding.star4.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
                binding.star5.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
            }
            2 -> {
                // Stars below the tapped one are always lit. A tap on star 2 at rating 3 keeps it
                // lit and gives 2, and a tap at rating 2 toggles it off and gives 1.
                binding.star1.isSelected = true
                if (numStars > 2) {
                    binding.star2.isSelected = true
                } else {
                    binding.star2.isSelected = !binding.star2.isSelected
                }
                binding.star3.isSelected = false
                binding.star4.isSelected = false
                binding.star5.isSelected = false
                numStars = if (binding.star2.isSelected) 2 else 1

                binding.star1.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )

                binding.star2.background = if (binding.star2.isSelected) {
                    resources.getDrawable(
                        R.drawable.ic_star_pressed,
                        null
                    )
                } else {
                    resources.getDrawable(
                        R.drawable.ic_star_not_pressed,
                        null
                    )
                }
                binding.star3.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
                binding.star4.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
                binding.star5.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
            }
            3 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = true
                // Star 3 follows the same rule: a tap at 5 gives 3, a tap at 3 gives 2, and a tap
                // at 1 gives 3.
                if (numStars > 3) {
                    binding.star3.isSelected = true
                } else {
                    binding.star3.isSelected = !binding.star3.isSelected
                }
                binding.star4.isSelected = false
                binding.star5.isSelected = false
                numStars = if (binding.star3.isSelected) 3 else 2

                binding.star1.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )
                binding.star2.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )

                binding.star3.background = if (binding.star3.isSelected) {
                    resources.getDrawable(
                        R.drawable.ic_star_pressed,
                        null
                    )
                } else {
                    resources.getDrawable(
                        R.drawable.ic_star_not_pressed,
                        null
                    )
                }
                binding.star4.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
                binding.star5.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
            }
            4 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = true
                binding.star3.isSelected = true
                // A tap at 5 gives 4. A tap at 4 toggles star 4 off and gives 3, which then calls
                // sendEmail instead of openMarket.
                if (numStars > 4) {
                    binding.star4.isSelected = true
                } else {
                    binding.star4.isSelected = !binding.star4.isSelected
                }
                binding.star5.isSelected = false
                numStars = if (binding.star4.isSelected) 4 else 3

                binding.star1.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )
                binding.star2.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )
                binding.star3.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )

                binding.star4.background = if (binding.star4.isSelected) {
                    resources.getDrawable(
                        R.drawable.ic_star_pressed,
                        null
                    )
                } else {
                    resources.getDrawable(
                        R.drawable.ic_star_not_pressed,
                        null
                    )
                }
                binding.star5.background = resources.getDrawable(
                    R.drawable.ic_star_not_pressed,
                    null
                )
            }
            5 -> {
                binding.star1.isSelected = true
                binding.star2.isSelected = true
                binding.star3.isSelected = true
                binding.star4.isSelected = true
                if (numStars > 5) {
                    binding.star5.isSelected = true
                } else {
                    binding.star5.isSelected = !binding.star5.isSelected
                }
                // A tap at 5 gives 4, and a tap at any lower rating gives 5.
                numStars = if (binding.star5.isSelected) 5 else 4

                binding.star1.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )
                binding.star2.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )
                binding.star3.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )
                binding.star4.background = resources.getDrawable(
                    R.drawable.ic_star_pressed,
                    null
                )

                binding.star5.background = if (binding.star5.isSelected) {
                    resources.getDrawable(
                        R.drawable.ic_star_pressed,
                        null
                    )
                } else {
                    resources.getDrawable(
                        R.drawable.ic_star_not_pressed,
                        null
                    )
                }
            }
        }

        // Runs after every tap, so a callback fires on each change. A tap on star 3 at rating 3
        // drops the rating to 2 and calls sendEmail, a tap on star 5 at rating 2 calls openMarket,
        // and clearing to 0 calls neither.
        if (numStars in 1..3) {
            sendEmail?.invoke()
        } else if (numStars >= 4) {
            openMarket?.invoke()
        }

    }
}
