/*
 * Holds gallery screen state as lazily created LiveData: a preview position to scroll to, an image
 * to show full size, and an image list for a full-screen gallery. Each property reads and writes
 * through its LiveData getter, which builds the private MutableLiveData with a start value on
 * first access. Setters use setValue, so they must run on the main thread.
 */
package com.evvotia.common.view.stages.trainreviews.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.mvp.BaseViewModel
import com.evvotia.common.mvp.common.defaultValueIfNull

class GalleryViewModel : BaseViewModel() {

    companion object {
        private var instance: GalleryViewModel? = null

        /**
         * Creates an instance only when none exists. Because init stores every new instance, a
         * GalleryViewModel built elsewhere replaces the one returned here.
         */
        fun getInstance(): GalleryViewModel {

            if (instance == null)
                instance = GalleryViewModel()

            return instance!!
        }
    }

    init {
        GalleryViewModel.instance = this
    }

    private var scrollToPreviewPosData: MutableLiveData<Int>? = null
    var scrollToPreviewPos: Int
        get() = scrollToPreviewPosLiveData.value ?: 0
        set(nVal) { (scrollToPreviewPosLiveData as MutableLiveData<Int>).value = nVal }
    val scrollToPreviewPosLiveData: LiveData<Int>
        get() {
            if (scrollToPreviewPosData == null) {
                scrollToPreviewPosData = MutableLiveData<Int>().apply { value = 0 }
            }
            return scrollToPreviewPosData!!
        }

    private var showFullImageData: MutableLiveData<String?>? = null
    var showFullImage: String?
        get() = showFullImageLiveData.value
        set(nVal) {
            // Update only when the new value differs, ignoring case
            val current = showFullImageLiveData.value
            // For example, if the current value is "a.jpg" and the new value is "A.JPG", the
            // ignore-case comparison returns 0, so nothing is set and observers are not notified.
            // A null current value is always replaced.
            if (current == null || current.compareTo(defaultValueIfNull(nVal), true) != 0)
                (showFullImageLiveData as MutableLiveData<String?>).value = nVal
        }
    val showFullImageLiveData: LiveData<String?>
        get() {
            if (showFullImageData == null) {
                showFullImageData = MutableLiveData<String?>().apply { value = null }
            }
            return showFullImageData!!
        }

    private var showFullScreenGaleryData: MutableLiveData<List<TrainReviewImageModel>?>? = null
    /**
     * The getter asserts non-null. The value starts as an empty list, but once null is stored,
     * later reads throw.
     */
    var showFullScreenGalery: List<TrainReviewImageModel>?
        get() = showFullScreenGaleryLiveData.value!!
        set(nVal) { (showFullScreenGaleryLiveData as MutableLiveData<List<TrainReviewImageModel>?>).value = nVal }
    val showFullScreenGaleryLiveData: LiveData<List<TrainReviewImageModel>?>
        get() {
            if (showFullScreenGaleryData == null) {
                showFullScreenGaleryData = MutableLiveData<List<TrainReviewImageModel>?>().apply { value = emptyList<TrainReviewImageModel>() }
            }
            return showFullScreenGaleryData!!
        }

    /**
     * Resets only the scroll position; the full-image and gallery values keep their state.
     */
    fun setDefaults() {
        scrollToPreviewPos = 0
    }
}
