/*
 * Shows one news item in full through MaterialDetailsEpoxyController and extends the page with
 * earlier items of the same category as the reader reaches the end. The first item is loaded by
 * the newsId argument, and each end trigger asks the repository for the item before it and appends
 * it. Sharing, favourites, ads and font sizes reach the controller through its constructor
 * arguments and callbacks.
 */
package com.example.voennoedelo.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.example.voennoedelo.R
import com.example.voennoedelo.SharedRepository
import com.example.voennoedelo.ads.AdsLoader
import com.example.voennoedelo.ads.GoogleAdsLoader
import com.example.voennoedelo.databinding.FragmentEpoxyListBinding
import com.example.voennoedelo.epoxy.MaterialDetailsEpoxyController
import kotlinx.coroutines.launch

/**
 * The item of the "newsId" argument, read on into the previous items of its category.
 */
class MaterialDetailsFragment : Fragment(R.layout.fragment_epoxy_list) {
    private val repository = SharedRepository()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read once per view, so a size changed in Settings applies the next time this view is
        // created.
        val sizeName = FontSizes.getStoredSizeName(requireContext())
        // lateinit lets the callbacks below refer to the very controller they are passed to.
        lateinit var controller: MaterialDetailsEpoxyController
        controller = MaterialDetailsEpoxyController(
            onScrollToEnd = { newsId ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The category comes from the shown item that raised the trigger.
                    val categoryId = controller.newsListItems.first { it.id == newsId }.categoryId
                    // Example: opening id 10 shows 10; its trigger fetches 7, and then 7's trigger
                    // fetches 3.
                    val previousNews = repository.getPreviousNews(newsId, categoryId)
                    // The trigger binds again when recycled: an item already shown is not added twice.
                    if (previousNews != null && controller.newsListItems.none { it.id == previousNews.id }) {
                        controller.newsListItems = controller.newsListItems + previousNews
                    }
                }
            },
            onSharingButtonClickListener = { newsId ->
                val link = controller.newsListItems.first { it.id == newsId }.link
                val sendIntent = Intent(Intent.ACTION_SEND)
                    .setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, link)
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share)))
            },
            adsLoader = AdsLoader(requireContext()),
            googleAdsLoader = GoogleAdsLoader(),
            onFavoriteClick = { newsId, isFavorite ->
                viewLifecycleOwner.lifecycleScope.launch { repository.updateFavoriteState(newsId, isFavorite) }
            },
            textSizeResId = FontSizes.getTextSizeResIdBySizeName(sizeName),
            headerSizeResId = FontSizes.getHeaderSizeResIdBySizeName(sizeName)
        )
        // The controller is attached before any item exists.
        FragmentEpoxyListBinding.bind(view).recyclerView.setController(controller)

        viewLifecycleOwner.lifecycleScope.launch {
            // An id not found in the store leaves the list unassigned.
            repository.getNewsById(requireArguments().getInt("newsId"))?.let {
                controller.newsListItems = listOf(it)
            }
        }
    }
}
