/*
 * Draws the onboarding preloader scene as stacked drawable layers that scroll sideways on one
 * shared clock. Callers get a season's layer list from setOnBoardingSeason, reset the clock with
 * setStartTime, and then call onDraw each frame. onDraw picks a per-season routine that walks the
 * list in order, so earlier entries are painted beneath later ones. Each entry pairs a drawable
 * with its loop period in milliseconds, and one reused Rect is overwritten before each draw.
 */
package com.evvotia.common.view.stages.onboarding.services

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Pair
import com.evvotia.common.view.preloader.services.PreloaderViews
import java.util.ArrayList

object OnboardingPreloaderAnimator {
    /**
     * Reference time in ms for every layer's phase; only setStartTime writes it.
     */
    private var startTime: Long = 0
    /**
     * Recomputed for each layer inside the draw loops and read only there.
     */
    private var svgScaleX: Float = 0f
    /**
     * Shared by every placement helper; its values hold only until the next set call.
     */
    private val destinationRect = Rect()
    /**
     * Read once when the object is first initialised, so later changes to
     * OnboardingPreloaderViews.screenWidth do not reach the scale factor.
     */
    private val screenWidth = OnboardingPreloaderViews.screenWidth

    /**
     * With two or more entries, every layer scrolls: index 4 moves rightwards and the others move
     * leftwards. With one entry, that drawable is stretched over the screen without motion, and an
     * empty list draws nothing. Null drawables are skipped without shifting the later indices.
     */
    private fun drawAutumn(
            canvas: Canvas,
            onBoardingLayers: ArrayList<Pair<Drawable?, Int>>
    ) {
        val elapsedTime = ((System.currentTimeMillis() - startTime).toInt())
        val strataCount = onBoardingLayers.size

        if (strataCount > 1) {
            for (strataCounter in 0 until strataCount) {
                val strata = onBoardingLayers[strataCounter].first
                if (strata != null) {
                    // This scale makes imageWidth equal the screen width, less truncation; for
                    // example, intrinsic 360 on a 1080 px screen gives 3.0 and 1080.
                    svgScaleX = (screenWidth / (strata.intrinsicWidth.toFloat()))
                    val totalDuration = onBoardingLayers[strataCounter].second
                    // The phase runs from 0 to totalDuration - 1, and a period of 0 makes this
                    // modulo throw ArithmeticException.
                    val currentTime = elapsedTime % totalDuration
                    val imageWidth = (strata.intrinsicWidth * svgScaleX).toInt()

                    // Over one period the offset rises from imageWidth to 4 × imageWidth, so the
                    // tile's left edge moves from 0 to 3 × imageWidth. Copies are spaced three
                    // widths apart, so a screen-wide tile shows only in about the first third of
                    // each period. For example, width 1000, period 9000 and phase 3000 give an
                    // offset of 2000 and a left edge of 1000.
                    if (strataCounter == 4) {
                        // this layer moves left to right
                        val farthestLeftPosition: Int = imageWidth + (currentTime * imageWidth * 3 / totalDuration)
                        var offsetCounter = farthestLeftPosition
                        // The do-while always places one tile and only adds copies further right,
                        // never to the left of the first.
                        do {
                            setDestRect_LeftToRight(
                                    offset = offsetCounter,
                                    imageWidth = imageWidth
                            )
                            strata.setBounds(
                                    destinationRect.left - PreloaderViews.trainOffset / 2,
                                    destinationRect.top,
                                    destinationRect.right - PreloaderViews.trainOffset / 2,
                                    destinationRect.bottom
                            )
                            strata.draw(canvas)
                            offsetCounter += (imageWidth * 3)
                        } while (destinationRect.right < PreloaderViews.screenWidth)
                    } else {
                        // The offset falls from imageWidth towards 0, sliding the first tile's
                        // left edge from 0 towards -imageWidth while the next tile fills in on the
                        // right. For example, width 1000, period 10000 and phase 2500 give an
                        // offset of 750, with tiles at -250..750 and 750..1750.
                        val farthestRightPosition: Int = imageWidth - (currentTime * imageWidth / totalDuration)
                        var offsetCounter = farthestRightPosition
                        do {
                            setDestRect(
                                    offset = offsetCounter,
                                    imageWidth = imageWidth
                            )
                            strata.setBounds(
                                    destinationRect.left,
                                    destinationRect.top,
                                    destinationRect.right,
                                    destinationRect.bottom
                            )
                            strata.draw(canvas)
                            offsetCounter += (imageWidth)
                        } while (destinationRect.right < PreloaderViews.screenWidth)
                    }
                }
            }
        } else if (strataCount == 1) {
            // A lone layer is a static backdrop whose period is never read.
            val strata = onBoardingLayers[0].first
            if (strata != null) {
                setStaticDestRect()
                strata.setBounds(
                        destinationRect.left,
                        destinationRect.top,
                        destinationRect.right,
                        destinationRect.bottom
                )
                strata.draw(canvas)
            }
        }
    }

    /**
     * Same scheme as drawAutumn, except the rightward layer is index 3. Its bounds shift by half
     * of OnboardingPreloaderViews.trainOffset, and the loops stop at
     * OnboardingPreloaderViews.screenWidth rather than the PreloaderViews values.
     */
    private fun drawSpring(
            canvas: Canvas,
            onBoardingLayers: ArrayList<Pair<Drawable?, Int>>
    ) {
        val elapsedTime = ((System.currentTimeMillis() - startTime).toInt())
        val strataCount = onBoardingLayers.size

        if (strataCount > 1) {
            for (strataCounter in 0 until strataCount) {
                val strata = onBoardingLayers[strataCounter].first
                if (strata != null) {
                    svgScaleX = (screenWidth / (strata.intrinsicWidth.toFloat()))
                    val totalDuration = onBoardingLayers[strataCounter].second
                    val currentTime = elapsedTime % totalDuration
                    val imageWidth = (strata.intrinsicWidth * svgScaleX).toInt()

                    if (strataCounter == 3) {
                        // this layer moves left to right
                        val farthestLeftPosition: Int = imageWidth + (currentTime * imageWidth * 3 / totalDuration)
                        var offsetCounter = farthestLeftPosition
                        do {
                            setDestRect_LeftToRight(
                                    offset = offsetCounter,
                                    imageWidth = imageWidth
                            )
                            strata.setBounds(
                                    destinationRect.left - OnboardingPreloaderViews.trainOffset / 2,
                                    destinationRect.top,
                                    destinationRect.right - OnboardingPreloaderViews.trainOffset / 2,
                                    destinationRect.bottom
                            )
                            strata.draw(canvas)
                            offsetCounter += (imageWidth * 3)
                        } while (destinationRect.right < OnboardingPreloaderViews.screenWidth)
                    } else {
                        val farthestRightPosition: Int = imageWidth - (currentTime * imageWidth / totalDuration)
                        var offsetCounter = farthestRightPosition
                        do {
                            setDestRect(
                                    offset = offsetCounter,
                                    imageWidth = imageWidth
                            )
                            strata.setBounds(
                                    destinationRect.left,
                                    destinationRect.top,
                                    destinationRect.right,
                                    destinationRect.bottom
                            )
                            strata.draw(canvas)
                            offsetCounter += (imageWidth)
                        } while (destinationRect.right < OnboardingPreloaderViews.screenWidth)
                    }
                }
            }
        } else if (strataCount == 1) {
            val strata = onBoardingLayers[0].first
            if (strata != null) {
                setStaticDestRect()
                strata.setBounds(
                        destinationRect.left,
                        destinationRect.top,
                        destinationRect.right,
                        destinationRect.bottom
                )
                strata.draw(canvas)
            }
        }
    }

    /**
     * Serves seasons 0 and 2. Every layer moves leftwards, but index 3 runs a longer track with
     * gaps between copies. A single entry gives the same static backdrop as drawAutumn.
     */
    private fun drawWinterSummer(
            canvas: Canvas,
            onBoardingLayers: ArrayList<Pair<Drawable?, Int>>
    ) {
        val elapsedTime = ((System.currentTimeMillis() - startTime).toInt())
        val strataCount = onBoardingLayers.size

        if (strataCount > 1) {
            for (strataCounter in 0 until strataCount) {
                val strata = onBoardingLayers[strataCounter].first
                if (strata != null) {
                    svgScaleX = (screenWidth / (strata.intrinsicWidth.toFloat()))
                    val totalDuration = onBoardingLayers[strataCounter].second
                    val currentTime = elapsedTime % totalDuration
                    val imageWidth = (strata.intrinsicWidth * svgScaleX).toInt()

                    if (strataCounter == 3) {
                        val trainOffset = OnboardingPreloaderViews.trainOffset
                        // The left edge travels from trainOffset to -4 × imageWidth per period.
                        // For example, width 1000, trainOffset 200, period 10000 and phase 5000
                        // give 1200 - 5000 × 4200 / 10000 = -900, so that copy spans -1900..-900,
                        // off screen.
                        val farthestRightPosition: Int = imageWidth * 1 + trainOffset - ((currentTime * (imageWidth * 4 + trainOffset)) / totalDuration)
                        var offsetCounter = farthestRightPosition
                        do {
                            setDestRect(
                                    offset = offsetCounter,
                                    imageWidth = imageWidth
                            )
                            strata.setBounds(
                                    destinationRect.left,
                                    destinationRect.top,
                                    destinationRect.right,
                                    destinationRect.bottom
                            )
                            strata.draw(canvas)
                            // Copies are one track length apart, so in that example the next
                            // starts at 2300 and the loop ends. With screen-wide tiles, at most
                            // one copy is visible at a time.
                            offsetCounter += (imageWidth * 4 + OnboardingPreloaderViews.trainOffset)
                        } while (destinationRect.right < OnboardingPreloaderViews.screenWidth)
                    } else {
                        val farthestRightPosition: Int = imageWidth - (currentTime * imageWidth / totalDuration)
                        var offsetCounter = farthestRightPosition
                        do {
                            setDestRect(
                                    offset = offsetCounter,
                                    imageWidth = imageWidth
                            )
                            strata.setBounds(
                                    destinationRect.left,
                                    destinationRect.top,
                                    destinationRect.right,
                                    destinationRect.bottom
                            )
                            strata.draw(canvas)
                            offsetCounter += (imageWidth)
                        } while (destinationRect.right < OnboardingPreloaderViews.screenWidth)
                    }
                }
            }
        } else if (strataCount == 1) {
            val strata = onBoardingLayers[0].first
            if (strata != null) {
                setStaticDestRect()
                strata.setBounds(
                        destinationRect.left,
                        destinationRect.top,
                        destinationRect.right,
                        destinationRect.bottom
                )
                strata.draw(canvas)
            }
        }
    }

    /**
     * offset is the tile's right edge, so callers pass where a tile ends rather than where it
     * begins.
     */
    private fun setDestRect(
            offset: Int,
            imageWidth: Int
    ) {
        destinationRect.top = 0
        destinationRect.bottom = OnboardingPreloaderViews.screenHeight
        destinationRect.left = offset - imageWidth
        destinationRect.right = destinationRect.left + imageWidth
    }

    /**
     * Yields exactly the rect setDestRect would; the rightward motion comes only from the callers'
     * rising offsets.
     */
    private fun setDestRect_LeftToRight(
            offset: Int,
            imageWidth: Int,
            isLeftToRight: Boolean = false
    ) {
        setDestRect(offset, imageWidth)
    }

    /**
     * Fills the screen, with the width passed through toInt, which drops any fraction.
     */
    private fun setStaticDestRect() {
        destinationRect.top = 0
        destinationRect.bottom = OnboardingPreloaderViews.screenHeight
        destinationRect.left = 0
        destinationRect.right = OnboardingPreloaderViews.screenWidth.toInt()
    }

    /**
     * Season 1 draws spring, 3 draws autumn, and 0 and 2 share winter/summer; any other value
     * draws nothing. The list should come from setOnBoardingSeason with the same season, because
     * each routine picks its special layer by index.
     */
    fun onDraw(
            canvas: Canvas,
            season: Int,
            onBoardingLayers: ArrayList<Pair<Drawable?, Int>>
    ) {
        when (season) {
            1 -> {
                drawSpring(
                        canvas,
                        onBoardingLayers
                )
            }
            2 -> {
                drawWinterSummer(
                        canvas,
                        onBoardingLayers
                )
            }
            3 -> {
                drawAutumn(
                        canvas,
                        onBoardingLayers
                )
            }
            0 -> {
                drawWinterSummer(
                        canvas,
                        onBoardingLayers
                )
            }
        }
    }

    fun setOnBoardingSeason(season:Int)
    :ArrayList<Pair<Drawable?, Int>> {
        // The returned list is what onDraw consumes on every frame.
        return OnboardingPreloaderViews.initLayersDrawables(season)
    }

    /**
     * Passing true keeps startTime, so layers resume at their current phase; the default restarts
     * every cycle at phase 0.
     */
    fun setStartTime(continueAnimation: Boolean = false) {
        if (!continueAnimation) {
            startTime = System.currentTimeMillis()
        }
    }
}
