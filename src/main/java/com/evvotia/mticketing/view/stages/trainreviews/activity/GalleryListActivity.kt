/*
 * Shows a horizontal, snapping full-screen image pager whose list and current image come from the
 * shared GalleryViewModel instance. When a swipe stops, the fully visible position and that item's
 * original image are written back into the view model. The showFullImage observer then resets zoom
 * on the visible page and scrolls to the matching item, which keeps the pager and the view model
 * in step. onCreate must set the content view before initFullScreenRecycler and initViewModel,
 * because both look up rvFullScreen. Back navigation clears the shared instance, so the next
 * opening starts empty.
 */
package com.evvotia.mticketing.view.stages.trainreviews.activity

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.github.chrisbanes.photoview.PhotoView
import com.evvotia.mticketing.R
import com.evvotia.mticketing.domain.models.TrainReviewImageModel
import com.evvotia.mticketing.view.ToolbarBinder
import com.evvotia.mticketing.view.mvp.BaseActivity
import com.evvotia.mticketing.view.mvp.BaseStateModel
import com.evvotia.mticketing.view.stages.trainreviews.adapter.GalleryFullScreenListAdapter
import com.evvotia.mticketing.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.mticketing.view.utils.DisablingScrollLayoutManager
import com.evvotia.mticketing.view.views.HorizontalSnapHelper
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class GalleryListActivity : BaseActivity() {

    var toolbar: Toolbar? = null

    private fun initFullScreenRecycler() {
        // Snapping makes each swipe settle on a single page, so the scroll listener can usually
        // find one completely visible item.
        val snapHelperPreviews: SnapHelper = HorizontalSnapHelper(true)
        findViewById<RecyclerView>(R.id.rvFullScreen).setHasFixedSize(true)
        snapHelperPreviews.attachToRecyclerView(findViewById<RecyclerView>(R.id.rvFullScreen))

        // The listener casts this back to LinearLayoutManager, and zoomOutForPrevious casts it to
        // DisablingScrollLayoutManager, so the type must stay compatible with both.
        findViewById<RecyclerView>(R.id.rvFullScreen)?.layoutManager = DisablingScrollLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.rvFullScreen).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // The settling phase is skipped; positions are read only in the idle and dragging
                // states.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    return
                }
                val firstVisibleItemPos: Int = (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition() ?: 0
                // NO_POSITION means no page is fully visible, for example midway between two
                // pages, so there is nothing to store.
                if (firstVisibleItemPos == RecyclerView.NO_POSITION) {
                    return
                }
                (presenter as GalleryListActivityPresenter).viewModel.scrollToPreviewPos = firstVisibleItemPos
                val showFullScreenGalery = (presenter as GalleryListActivityPresenter).viewModel.showFullScreenGalery
                // The bounds check covers a list that is shorter than the position, such as after
                // onBackPressed empties it.
                if (!showFullScreenGalery.isNullOrEmpty() && firstVisibleItemPos >= 0 && firstVisibleItemPos < showFullScreenGalery.size) {
                    (presenter as GalleryListActivityPresenter).viewModel.showFullImage = showFullScreenGalery[firstVisibleItemPos].original
                }
            }
        })
        // Creates and attaches the adapter if it is not set yet
        fullScreenAdapter
        // This runs after the adapter getter above, so the RecyclerView already has an adapter
        // when the indicator attaches.
        findViewById<ScrollingPagerIndicator>(R.id.pageIndicator).attachToRecyclerView(findViewById<RecyclerView>(R.id.rvFullScreen))
    }

    private fun initViewModel() {
        val viewModel = (presenter as GalleryListActivityPresenter).viewModel
        // A null or empty list hides the pager instead of showing an empty one.
        viewModel.showFullScreenGaleryLiveData.observe(this) { showFullScreenGalery: List<TrainReviewImageModel>? ->
            if (!showFullScreenGalery.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.rvFullScreen).visibility = View.VISIBLE
                fullScreenAdapter.setItems(showFullScreenGalery)
            } else
                findViewById<RecyclerView>(R.id.rvFullScreen).visibility = View.GONE
        }
        // Zoom on the currently visible page is reset before scrolling, so a zoomed page is not
        // left behind.
        viewModel.showFullImageLiveData.observe(this) { fullImage: String? ->
            zoomOutForPrevious()
            showFullImage(fullImage, viewModel)
        }
    }

    private fun isPortrait(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT
    }

    private fun showFullImage(fullImage: String?, model: GalleryViewModel) {
        // A null or empty image name means there is nothing to scroll to.
        if (fullImage == null || fullImage.isEmpty())
            return
        val showFullScreenGalery = model.showFullScreenGalery
        if (showFullScreenGalery == null)
            return
        // The match is case-insensitive and the first match wins. For example, originals [a, B, c]
        // with fullImage "b" give position 1.
        val trainReviewImageModel = showFullScreenGalery.firstOrNull { it.original?.compareTo(fullImage, true) == 0 }
        if (trainReviewImageModel != null) {
            val imagesPos: Int = model.showFullScreenGalery?.indexOf(trainReviewImageModel) ?: -1
            if (imagesPos >= 0) {
                // Posting delays the scroll to a later message-loop turn, after pending layout
                // work such as items just passed to setItems.
                findViewById<RecyclerView>(R.id.rvFullScreen)?.post {
                    findViewById<RecyclerView>(R.id.rvFullScreen).smoothScrollToPosition(imagesPos)
                }
            }
        }
    }

    private fun zoomOutForPrevious() {
        val layoutManager = findViewById<RecyclerView>(R.id.rvFullScreen)?.layoutManager as DisablingScrollLayoutManager?
        layoutManager?.let {
            // If no page is completely visible, the position is NO_POSITION, no view is found, and
            // nothing is reset.
            val previousView = layoutManager.findViewByPosition(layoutManager.findFirstCompletelyVisibleItemPosition())
            val previousGalleryAdapter: PhotoView? = previousView?.findViewById(R.id.gallaryFullScreenImage)
            // A scale of 1.0 is PhotoView's unzoomed state.
            previousGalleryAdapter?.scale = 1.0f
        }
    }

    /**
     * The adapter is created and installed on first access, and the installed one is returned
     * afterwards. If rvFullScreen is missing, a fresh adapter is returned without being attached.
     */
    val fullScreenAdapter: GalleryFullScreenListAdapter
        get() {
            var adapter: GalleryFullScreenListAdapter? = null
            val rvFullScreen = findViewById<RecyclerView>(R.id.rvFullScreen)
            if (rvFullScreen?.adapter == null) {
                adapter = GalleryFullScreenListAdapter(resources)
                adapter.setHasStableIds(true)
                rvFullScreen?.adapter = adapter
            } else {
                adapter = rvFullScreen.adapter as GalleryFullScreenListAdapter
            }
            return adapter
        }

    override fun onCreatePresenter(): GalleryListActivityPresenter {
        return GalleryListActivityPresenter()
    }

    /**
     * The shared instance outlives this activity, so its gallery and image are cleared here.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val instance = GalleryViewModel.instance
        instance.showFullScreenGalery = emptyList()
        instance.showFullImage = null
    }

    /**
     * This returns the shared singleton rather than a new object, so the screen shows whatever was
     * set on GalleryViewModel.instance.
     */
    override fun onCreateViewModel(): GalleryViewModel {
        return GalleryViewModel.instance
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_gallery)

        val toolbarBinder = ToolbarBinder()
        // The title is shown only in portrait; landscape gets an empty string.
        toolbarBinder.bind(activity, R.id.toolbar, if(isPortrait()) resources.getString(R.string.photo_list_title) else "", true)

        initFullScreenRecycler()
        initViewModel()
    }
}
