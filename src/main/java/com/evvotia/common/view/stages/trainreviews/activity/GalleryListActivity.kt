/*
 * Shows review images as a full-screen horizontal pager with snapping and a page indicator, kept
 * in step with a shared GalleryViewModel. Swiping writes the fully visible position and its
 * original image back into the view model. Going the other way, observing showFullImageLiveData
 * resets zoom on the current page and scrolls to the item whose original matches. The binding must
 * be inflated before the recycler and observers are set up, and pressing back clears the shared
 * gallery state.
 */
package com.evvotia.common.view.stages.trainreviews.activity

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.github.chrisbanes.photoview.PhotoView
import com.evvotia.common.R
import com.evvotia.common.databinding.ActivityGalleryBinding
import com.evvotia.common.domain.models.TrainReviewImageModel
import com.evvotia.common.mvp.BaseActivity
import com.evvotia.common.mvp.BaseStateModel
import com.evvotia.common.view.ToolbarBinder
import com.evvotia.common.view.stages.trainreviews.adapter.GalleryFullScreenListAdapter
import com.evvotia.common.view.stages.trainreviews.viewmodel.GalleryViewModel
import com.evvotia.common.view.utils.DisablingScrollLayoutManager
import com.evvotia.common.view.views.HorizontalSnapHelper
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

class GalleryListActivity : BaseActivity<GalleryListActivityPresenter, BaseStateModel, GalleryViewModel>() {

    var toolbar: Toolbar? = null

    private lateinit var binding: ActivityGalleryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGalleryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The toolbar title is only shown in portrait; landscape passes an empty title.
        ToolbarBinder().bind(activity, R.id.toolbar, if (isPortrait) resources.getString(R.string.photo_list_title) else "", true)
        initFullScreenRecycler()
        initViewModel()
    }

    /**
     * The view model is a process-wide instance, so its list and selected image are emptied here
     * to keep them from reappearing the next time the gallery opens.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val instance = GalleryViewModel.getInstance()
        instance.showFullScreenGalery = emptyList()
        instance.showFullImage = null
    }

    override fun onCreateStateModel(): BaseStateModel {
        return BaseStateModel()
    }

    override fun onCreateViewModel(): GalleryViewModel {
        // Returns the shared instance rather than a new one, so state outlives this activity until
        // onBackPressed clears it.
        return GalleryViewModel.getInstance()
    }

    override fun onCreatePresenter(): GalleryListActivityPresenter {
        return GalleryListActivityPresenter()
    }

    private fun initFullScreenRecycler() {
        @SuppressLint("WrongConstant") val manager = DisablingScrollLayoutManager(context,
                LinearLayoutManager.HORIZONTAL, false)
        val snapHelper: SnapHelper = HorizontalSnapHelper(true)
        binding.rvFullScreen.setHasFixedSize(true)
        snapHelper.attachToRecyclerView(binding.rvFullScreen)
        binding.rvFullScreen.layoutManager = manager
        binding.rvFullScreen.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Settling is skipped; the position is read only once the scroll is idle or being
                // dragged.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING)
                    return
                var newPos = (recyclerView.layoutManager as LinearLayoutManager?)?.findFirstCompletelyVisibleItemPosition() ?: 0
                // findFirstCompletelyVisibleItemPosition gives -1 while no page is fully on
                // screen, such as midway through a swipe.
                if (newPos == -1) return
                presenter.viewModel.scrollToPreviewPos = newPos
                presenter.viewModel.showFullScreenGalery?.let { list ->
                    if (list.isNotEmpty() && newPos >= 0 && newPos < list.size) {
                        // The range check keeps a stale position from indexing past a list that
                        // has since shrunk; with 3 items, position 3 is ignored.
                        presenter.viewModel.showFullImage = list[newPos].original
                    }
                }
            }
        })
        // Creates and attaches the adapter if it is not set yet
        fullScreenAdapter
        val scrollingPagerIndicator: ScrollingPagerIndicator = binding.pageIndicator
        // The adapter is already attached by the line above when the indicator hooks onto the
        // recycler.
        scrollingPagerIndicator.attachToRecyclerView(binding.rvFullScreen)
    }

    private fun initViewModel() {
        with(presenter.viewModel) {
            showFullScreenGaleryLiveData.observe(this@GalleryListActivity, Observer { items ->
                if (items != null && items.isNotEmpty()) {
                    binding.rvFullScreen.visibility = View.VISIBLE
                    // The fullScreenAdapter getter returns the attached adapter or creates and
                    // attaches one before the items are set.
                    binding.rvFullScreen.adapter.let { fullScreenAdapter.setItems(items) }
                } else {
                    binding.rvFullScreen.visibility = View.GONE
                }
            })

            showFullImageLiveData.observe(this@GalleryListActivity, Observer {
                // Zoom is reset on the page still in view before moving to the newly selected
                // image.
                zoomOutForPrevious()
                showFullImage(it, this)
            })
        }
    }

    private val isPortrait: Boolean
        get() = resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    private fun showFullImage(fullImage: String?, model: GalleryViewModel) {
        // A null or empty selection leaves the pager where it is.
        if (fullImage == null || fullImage.isEmpty())
            return
        model.showFullScreenGalery?.let { medias ->
            var toScrollTo: TrainReviewImageModel? = medias.firstOrNull { it.original?.compareTo(fullImage, true) == 0 }
                    ?: return
            val index = model.showFullScreenGalery?.indexOf(toScrollTo) ?: -1
            // post delays the scroll until after pending layout, so it also works right after new
            // items are set; a match on the third item scrolls to index 2.
            if (index >= 0) binding.rvFullScreen.post { binding.rvFullScreen.smoothScrollToPosition(index) }
        }
    }

    private fun zoomOutForPrevious() {
        val llm: RecyclerView.LayoutManager? = binding.rvFullScreen.layoutManager
        if (llm != null) {
            // This cast relies on initFullScreenRecycler having installed a
            // DisablingScrollLayoutManager.
            val view = (llm as DisablingScrollLayoutManager)
                    .findViewByPosition(llm.findFirstCompletelyVisibleItemPosition())
            val photoView = view?.findViewById<PhotoView>(R.id.ivOriginalPhoto)
            photoView?.setScale(1f)
        }
    }

    /**
     * Creates the adapter with stable IDs on first access and reuses the attached one on later
     * calls.
     */
    val fullScreenAdapter: GalleryFullScreenListAdapter
        get() {
            val adapter: GalleryFullScreenListAdapter
            if (binding.rvFullScreen.adapter == null) {
                adapter = GalleryFullScreenListAdapter(resources)
                adapter.setHasStableIds(true)
                binding.rvFullScreen.adapter = adapter
            } else {
                adapter = binding.rvFullScreen.adapter as GalleryFullScreenListAdapter
            }
            return adapter
        }

}
