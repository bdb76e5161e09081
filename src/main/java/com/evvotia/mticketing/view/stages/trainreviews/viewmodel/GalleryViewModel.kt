/*
 * Holds gallery screen state in lazily created LiveData: each property reads and writes through
 * its LiveData getter, which builds the backing MutableLiveData on first access and seeds a
 * starting value. Views observe the LiveData while code assigns the plain properties. Writes use
 * setValue, so they must run on the main thread.
 */
package com.evvotia.mticketing.view.stages.trainreviews.viewmodel

import androidx.lifecycle.LiveData
import com.evvotia.mticketing.domain.models.TrainReviewImageModel
import com.evvotia.mticketing.view.mvp.BaseViewModel
import com.evvotia.mticketing.view.mvp.common.defaultValueIfNull
import androidx.lifecycle.MutableLiveData

class GalleryViewModel : BaseViewModel() {
    private var showFullImageData: MutableLiveData<String?>? = null
    private var scrollToPreviewPosData: MutableLiveData<Int>? = null
    private var showFullScreenGaleryData: MutableLiveData<List<TrainReviewImageModel>?>? = null

    /**
     * Publishing is skipped only when a stored image compares equal ignoring case. While nothing
     * is stored, the ?. call yields null, which is not 0, so any assignment is published, null
     * included.
     */
    var showFullImage: String?
        get() = showFullImageLiveData.value
        set(value) {
            // Only publish when the current image differs, ignoring case
            if (showFullImage?.compareTo(value.defaultValueIfNull(), ignoreCase = true) != 0) {
                (showFullImageLiveData as MutableLiveData).value = value
            }
        }

    val showFullImageLiveData: LiveData<String?>
        get() {
            if (showFullImageData == null) {
                showFullImageData = MutableLiveData()
                showFullImageData!!.value = null
            }
            return showFullImageData!!
        }

    var scrollToPreviewPos: Int
        get() = scrollToPreviewPosLiveData.value ?: 0
        set(value) {
            (scrollToPreviewPosLiveData as MutableLiveData).value = value
        }

    val scrollToPreviewPosLiveData: LiveData<Int>
        get() {
            if (scrollToPreviewPosData == null) {
                scrollToPreviewPosData = MutableLiveData()
                // The field is assigned before this setter call, so the setter's trip back through
                // this getter finds it set and does not recurse.
                scrollToPreviewPos = 0
            }
            return scrollToPreviewPosData!!
        }

    var showFullScreenGalery: List<TrainReviewImageModel>?
        get() = showFullScreenGaleryLiveData.value!!
        set(value) {
            (showFullScreenGaleryLiveData as MutableLiveData).value = value
        }

    val showFullScreenGaleryLiveData: LiveData<List<TrainReviewImageModel>?>
        get() {
            if (showFullScreenGaleryData == null) {
                showFullScreenGaleryData = MutableLiveData()
                showFullScreenGalery = emptyList()
            }
            return showFullScreenGaleryData!!
        }

    fun setDefaults() {
        // Only the preview position is reset; the full image and gallery list keep their values.
        scrollToPreviewPos = 0
    }

    companion object {
        private var instance: GalleryViewModel? = null
        fun getInstance(): GalleryViewModel {
            if (instance == null)
                instance = GalleryViewModel()
            return instance!!
        }
    }

    /**
     * Every new instance overwrites the shared one, so getInstance returns the most recently
     * constructed model.
     */
    init {
        instance = this
    }
}
