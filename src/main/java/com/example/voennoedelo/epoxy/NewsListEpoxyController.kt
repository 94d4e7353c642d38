/*
 * Builds the Epoxy models of a news list: a single loading row until newsListItems is first
 * assigned, then one row per item, plus an end trigger when paging is on. Assigning newsListItems
 * is the only way to leave the loading state, and each assignment requests a rebuild. Row clicks
 * pass only the news id to onNewsClick.
 */
package com.example.voennoedelo.epoxy

import com.airbnb.epoxy.EpoxyController
import com.example.voennoedelo.R
import com.example.voennoedelo.databinding.NewsListItemBinding
import com.example.voennoedelo.domain.models.NewsItem
import com.squareup.picasso.Picasso

/**
 * The news, articles and saved lists. Without onScrollToEnd the list has no further pages.
 */
class NewsListEpoxyController(
    private val onNewsClick: (newsId: Int) -> Unit,
    private val onScrollToEnd: ((lastNewsId: Int) -> Unit)?
) : EpoxyController() {

    /**
     * True until newsListItems is first assigned, even with an empty list; after that, an empty
     * list shows no rows at all.
     */
    private var isLoading = true

    var newsListItems = emptyList<NewsItem>()
        set(value) {
            field = value
            isLoading = false
            requestModelBuild()
        }

    override fun buildModels() {
        if (isLoading) {
            // The early return keeps items and the trigger out while loading.
            LoadingEpoxyModel().id("loading").addTo(this)
            return
        }

        // Ids built from news ids keep each row's identity stable across rebuilds, so Epoxy can
        // diff the list.
        newsListItems.forEach { newsItem ->
            NewsListItem(newsItem, onNewsClick).id("newsListItem" + newsItem.id).addTo(this)
        }

        // The same trigger as in details: binding it asks for the page after the last item.
        if (onScrollToEnd != null && newsListItems.isNotEmpty()) {
            // Example: with a last item of id 48, the trigger carries 48, and binding it calls
            // onScrollToEnd(48).
            MaterialDetailsEpoxyController.EndNewsDetailTrigger(
                newsId = newsListItems.last().id,
                onBind = onScrollToEnd
            )
                .id("endListTrigger")
                .addTo(this)
        }
    }

    data class NewsListItem(
        val newsItem: NewsItem,
        val onClick: (newsId: Int) -> Unit
    ) : ViewBindingKotlinModel<NewsListItemBinding>(R.layout.news_list_item) {
        /**
         * Picasso shows loadholder until the image arrives; a click passes the item's id, not the
         * item itself.
         */
        override fun NewsListItemBinding.bind() {
            newsItemTitleTextView.text = newsItem.title
            newsItemDatePublishingTextView.text = newsItem.datePosting
            newsListItemSubcategoryTextView.text = newsItem.subcategoryName

            Picasso.get().load(newsItem.imageUrl)
                .placeholder(R.drawable.loadholder).into(newsListItemImageView)

            root.setOnClickListener { onClick(newsItem.id) }
        }
    }
}
