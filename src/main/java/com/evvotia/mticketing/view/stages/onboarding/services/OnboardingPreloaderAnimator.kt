/*
 * Draws a seasonal animated background as horizontally scrolling layers on a canvas, using one
 * singleton shared by all callers. A caller gets the layer list for a season from
 * setOnBoardingSeason, resets the clock with setStartTime, then calls onDraw on every frame.
 * onDraw picks a per-season routine from the season number. Each layer pairs a drawable with a
 * loop period in milliseconds; elapsed time modulo that period sets the layer's offset, and the
 * drawable is tiled across the screen width. One index per routine is drawn as a train with its
 * own motion, and a single-layer list is drawn statically over the full screen.
 */
package com.evvotia.mticketing.view.stages.onboarding.services

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Pair

import com.evvotia.mticketing.view.preloader.services.PreloaderViews

import java.util.ArrayList

object OnboardingPreloaderAnimator {

    // Для времени отрисовки
    private var startTime = 0L

    /**
     * The screen width divided by the current layer's intrinsic width, recomputed for each layer
     * so that every layer is scaled to the screen width.
     */
    private var svgScaleX =0f

    /**
     * One rectangle reused by every draw routine: each set method overwrites it, the callers copy
     * it into the drawable bounds at once, and the loops test its right edge after drawing.
     */
    private val destinationRect = Rect()

    /**
     * Read once when the object initialises; setStaticDestRect and the loop limits read
     * OnboardingPreloaderViews.screenWidth directly instead.
     */
    private val screenWidth = OnboardingPreloaderViews.screenWidth

    private fun drawSpring(canvas: Canvas, onBoardingLayers: ArrayList<Pair<Drawable?, Int>>) {
        val currentTime = (System.currentTimeMillis() - startTime).toInt()
        val size = onBoardingLayers.size

        if (size > 1) {
            for (i in 0 until size) {
                val layerDrawable = onBoardingLayers[i].first

                layerDrawable?.let {
                    svgScaleX = screenWidth / it.intrinsicWidth
                    val rangeTimeLayer = onBoardingLayers[i].second
                    // A period of zero makes % and / throw ArithmeticException, so every layer
                    // needs a non-zero period. With period 10000 ms and 12500 ms elapsed, the
                    // position is 2500.
                    val currPosInRangeTime = currentTime % rangeTimeLayer

                    // Ширина одного слоя после масштабирования
                    val svgWidth = (it.intrinsicWidth * svgScaleX).toInt()
                    // Spring train: the left edge is position × 3 × svgWidth / period, so the
                    // train travels rightwards from 0 to three widths in one period. With svgWidth
                    // 1080, period 9000 and position 1500, the left edge is 540 before the
                    // half-trainOffset shift. Each further pass moves three widths left, and the
                    // loop stops once the last rectangle reaches the screen's right edge.
                    if (i==3) {
                        //поезд
                        var start = currPosInRangeTime * svgWidth * 3 / rangeTimeLayer + svgWidth

                        do {
                            setDestRect_LeftToRight(start, svgWidth)

                            // поезд рисуется со сдвигом на половину trainOffset
                            it.setBounds(destinationRect.left - OnboardingPreloaderViews.trainOffset / 2, destinationRect.top, destinationRect.right - OnboardingPreloaderViews.trainOffset / 2, destinationRect.bottom)
                            it.draw(canvas)
                            start -= svgWidth*3
                        } while (destinationRect.right< OnboardingPreloaderViews.screenWidth)
                    } else {
                        // Background layers: the left edge is -svgWidth × position / period,
                        // sliding left by one width per period, with tiles added one width apart
                        // until the screen is covered. With svgWidth 1080, period 10000 and
                        // position 2500, start is 810, giving tiles at -270..810 and 810..1890.
                        var start = svgWidth - svgWidth * currPosInRangeTime / rangeTimeLayer
                        do {
                            setDestRect(start, svgWidth)
                            it.setBounds(destinationRect.left, destinationRect.top, destinationRect.right, destinationRect.bottom)
                            it.draw(canvas)
                            start += svgWidth
                        } while (destinationRect.right<OnboardingPreloaderViews.screenWidth)
                    }

                }
            }
        } else if (size == 1) {
            // делаем static отрисовку фона
            val layerDrawable = onBoardingLayers[0].first
            // The single layer fills the whole screen with no time dependence; an empty list draws
            // nothing.
            layerDrawable?.let {
                setStaticDestRect()
                it.setBounds(destinationRect.left, destinationRect.top, destinationRect.right, destinationRect.bottom)
                it.draw(canvas)
            }

        }
    }

    /**
     * Autumn matches spring, except that index 4 is the train and its offset and loop limit come
     * from PreloaderViews rather than OnboardingPreloaderViews.
     */
    private fun drawAutumn(canvas: Canvas, onBoardingLayers: ArrayList<Pair<Drawable?, Int>>) {
        val currentTime = (System.currentTimeMillis() - startTime).toInt()
        val size = onBoardingLayers.size

        if (size > 1) {
            for (i in 0 until size) {
                val layerDrawable = onBoardingLayers[i].first

                layerDrawable?.let {
                    svgScaleX = screenWidth / it.intrinsicWidth
                    val rangeTimeLayer = onBoardingLayers[i].second
                    val currPosInRangeTime = currentTime % rangeTimeLayer

                    // Ширина одного слоя после масштабирования
                    val svgWidth = (it.intrinsicWidth * svgScaleX).toInt()
                    if (i==4) {
                        //поезд
                        var start = currPosInRangeTime * svgWidth * 3 / rangeTimeLayer + svgWidth

                        do {
                            setDestRect_LeftToRight(start, svgWidth)

                            // поезд рисуется со сдвигом на половину trainOffset
                            it.setBounds(destinationRect.left - PreloaderViews.trainOffset / 2, destinationRect.top, destinationRect.right - PreloaderViews.trainOffset / 2, destinationRect.bottom)
                            it.draw(canvas)
                            start -= svgWidth*3
                        } while (destinationRect.right< PreloaderViews.screenWidth)
                    } else {
                        var start = svgWidth - svgWidth * currPosInRangeTime / rangeTimeLayer
                        do {
                            setDestRect(start, svgWidth)
                            it.setBounds(destinationRect.left, destinationRect.top, destinationRect.right, destinationRect.bottom)
                            it.draw(canvas)
                            start += svgWidth
                        } while (destinationRect.right<PreloaderViews.screenWidth)
                    }

                }
            }
        } else if (size == 1) {
            // делаем static отрисовку фона
            val layerDrawable = onBoardingLayers[0].first
            layerDrawable?.let {
                setStaticDestRect()
                it.setBounds(destinationRect.left, destinationRect.top, destinationRect.right, destinationRect.bottom)
                it.draw(canvas)
            }

        }
    }


    /**
     * Used for winter and summer. Index 3 is the train, which moves left over one period from
     * trainOffset to minus four widths and repeats every 4 × svgWidth + trainOffset pixels.
     */
    private fun drawWinterSummer(canvas: Canvas, onBoardingLayers: ArrayList<Pair<Drawable?, Int>>) {

        val currentTime = (System.currentTimeMillis() - startTime).toInt()

        val size = onBoardingLayers.size

        if (size > 1) {
            for (i in 0 until size) {
                val layerDrawable = onBoardingLayers[i].first

                layerDrawable?.let {
                    svgScaleX = screenWidth / it.intrinsicWidth
                    val rangeTimeLayer = onBoardingLayers[i].second
                    val currPosInRangeTime = currentTime % rangeTimeLayer

                    // Ширина одного слоя после масштабирования
                    val svgWidth = (it.intrinsicWidth * svgScaleX).toInt()
                    // Example: svgWidth 1080, trainOffset 120, period 10000 and position 2500 give
                    // a step of 4440 and start = 1080 + 120 - 1110 = 90. The train is drawn at
                    // -990..90 and again at 3450..4530, where the loop stops.
                    if (i==3) {
                        //поезд
                        var start = svgWidth*1 + OnboardingPreloaderViews.trainOffset - currPosInRangeTime * (svgWidth*4 + OnboardingPreloaderViews.trainOffset)/rangeTimeLayer

                        do {
                            setDestRect(start, svgWidth)
                            it.setBounds(destinationRect.left, destinationRect.top, destinationRect.right, destinationRect.bottom)
                            it.draw(canvas)
                            start += svgWidth*4 + OnboardingPreloaderViews.trainOffset
                        } while (destinationRect.right<OnboardingPreloaderViews.screenWidth)
                    } else {
                        var start = svgWidth - svgWidth * currPosInRangeTime / rangeTimeLayer
                        do {
                            setDestRect(start, svgWidth)
                            it.setBounds(destinationRect.left, destinationRect.top, destinationRect.right, destinationRect.bottom)
                            it.draw(canvas)
                            start += svgWidth
                        } while (destinationRect.right<OnboardingPreloaderViews.screenWidth)
                    }

                }
            }
        } else if (size == 1) {
            // делаем static отрисовку фона
            val layerDrawable = onBoardingLayers[0].first
            layerDrawable?.let {
                setStaticDestRect()
                it.setBounds(destinationRect.left, destinationRect.top, destinationRect.right, destinationRect.bottom)
                it.draw(canvas)
            }

        }

    }

    // перемещаем слой справа на лево
    private fun setDestRect(offset: Int, imageWidth: Int) {
        destinationRect.top = 0
        destinationRect.bottom = OnboardingPreloaderViews.screenHeight
        // The offset is the right edge; the rectangle spans the full screen height and one image
        // width to the left of it.
        destinationRect.left = offset - imageWidth
        destinationRect.right = destinationRect.left + imageWidth
    }

    // параметр leftToRight не используется
    private fun setDestRect_LeftToRight(offset: Int, imageWidth: Int, leftToRight: Boolean = false) {

        // The rectangle is the same as setDestRect's, so the train's direction comes only from how
        // the caller advances start.
        setDestRect(offset, imageWidth)
    }

    /**
     * The bounds equal the whole screen, as used by the single-layer static case.
     */
    private fun setStaticDestRect(){
        destinationRect.apply {
            top = 0
            bottom = OnboardingPreloaderViews.screenHeight
            left = 0
            right = OnboardingPreloaderViews.screenWidth.toInt()
        }
    }



    /**
     * Seasons 0 and 2 share one routine; any value outside 0..3, such as the legacy -1, draws
     * nothing.
     */
    fun onDraw(canvas: Canvas, season: Int, onBoardingLayers: ArrayList<Pair<Drawable?, Int>>) {
        when (season) {
            0 -> drawWinterSummer(canvas, onBoardingLayers)
            1 -> drawSpring(canvas, onBoardingLayers)
            2 -> drawWinterSummer(canvas, onBoardingLayers)
            3 -> drawAutumn(canvas, onBoardingLayers)
        }
    }


    /**
     * Delegates to OnboardingPreloaderViews; callers keep the returned list and pass it to onDraw
     * on each frame.
     */
    fun setOnBoardingSeason(season: Int): ArrayList<Pair<Drawable?,Int>> {
        return OnboardingPreloaderViews.initLayersDrawables(season)
    }

    /**
     * startTime stays 0 until this is called, so it must run before the first frame. Passing true
     * keeps the old start, so the layers resume where they were instead of jumping back to zero
     * offset.
     */
    fun setStartTime(continueAnimation: Boolean = false) {
        if (!continueAnimation) startTime = System.currentTimeMillis()
    }

}
