/*
 * Shows a category's news page by page, or the saved items when categoryId is 0, and opens the
 * details screen on a click. A pushed item recorded in Flags is opened first and then cleared.
 * loadPageAfter runs first with 0; after that, the list's end trigger calls it with the last
 * item's id.
 */
package com.example.voennoedelo.fragments

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.example.voennoedelo.Flags
import com.example.voennoedelo.R
import com.example.voennoedelo.SharedRepository
import com.example.voennoedelo.databinding.FragmentEpoxyListBinding
import com.example.voennoedelo.epoxy.NewsListEpoxyController
import kotlinx.coroutines.launch

/**
 * The News, Articles and Saved tabs: the items of the destination's categoryId, page after page,
 * or with categoryId 0 the items saved for offline.
 */
class NewsListFragment : Fragment(R.layout.fragment_epoxy_list) {
    private val repository = SharedRepository()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first screen opens the pushed item once; back on the list it stays closed.
        if (Flags.PUSH_ID != 0) {
            val pushId = Flags.PUSH_ID
            Flags.PUSH_ID = 0
            openDetails(pushId)
        }

        val categoryId = requireArguments().getInt("categoryId")
        // -1 matches no id, so the first call, with 0, always goes through.
        var requestedAfterNewsId = -1
        lateinit var controller: NewsListEpoxyController

        // Each page is asked for once, however often the end of the list is bound.
        fun loadPageAfter(lastNewsId: Int) {
            // Example: binding the trigger twice with 48 requests one page; a later call with 30
            // requests the next page.
            if (lastNewsId == requestedAfterNewsId) return
            requestedAfterNewsId = lastNewsId
            viewLifecycleOwner.lifecycleScope.launch {
                // Saved items come in a single call, and their list gets no trigger, so this
                // branch only runs for the first call.
                val page = if (categoryId == 0) repository.getFavoritesNews()
                else repository.getNewsList(lastNewsId, categoryId, 0)
                // Each page is appended to the current list; the first assignment also removes the
                // loading row.
                controller.newsListItems = controller.newsListItems + page
            }
        }

        controller = NewsListEpoxyController(
            onNewsClick = ::openDetails,
            onScrollToEnd = if (categoryId == 0) null else ::loadPageAfter
        )
        FragmentEpoxyListBinding.bind(view).recyclerView.setController(controller)
        // Starts the first load, with 0 as lastNewsId.
        loadPageAfter(0)
    }

    private fun openDetails(newsId: Int) {
        findNavController().navigate(R.id.materialDetailsFragment, bundleOf("newsId" to newsId))
    }
}
