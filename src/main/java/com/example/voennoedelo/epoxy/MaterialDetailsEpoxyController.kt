/*
 * Builds the models for a scrolling news detail page. A loading placeholder shows until news items
 * arrive. Then, for each item, it adds a header, a top ad banner, one model per body block, a
 * bottom banner and a share button, and a single trigger model closes the page. Setting
 * newsListItems to a non-empty list clears isLoading and asks for a rebuild, and buildModels reads
 * both properties to decide what to show. A flag picks Google or Yandex banners, and the private
 * load methods are passed to the banner models as callbacks so the ads load only when a banner
 * view is bound.
 */
package com.example.voennoedelo.epoxy

import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.example.voennoedelo.Flags
import com.example.voennoedelo.R
import com.example.voennoedelo.ads.AdsLoader
import com.example.voennoedelo.ads.GoogleAdsLoader
import com.example.voennoedelo.databinding.NewsDetailedAdsBannerBinding
import com.example.voennoedelo.databinding.NewsDetailedBlockquoteBinding
import com.example.voennoedelo.databinding.NewsDetailedEndTriggerBinding
import com.example.voennoedelo.databinding.NewsDetailedFigcaptionInsideTextBinding
import com.example.voennoedelo.databinding.NewsDetailedGoogleAdsBannerBinding
import com.example.voennoedelo.databinding.NewsDetailedHeaderBinding
import com.example.voennoedelo.databinding.NewsDetailedImageInsideTextBinding
import com.example.voennoedelo.databinding.NewsDetailedMarkedListItemBinding
import com.example.voennoedelo.databinding.NewsDetailedParagraphBinding
import com.example.voennoedelo.databinding.NewsDetailedSubheaderBinding
import com.example.voennoedelo.databinding.NewsSharingButtonBinding
import com.example.voennoedelo.domain.models.NewsItem
import com.google.android.gms.ads.AdSize
import com.squareup.picasso.Picasso
import com.yandex.mobile.ads.banner.BannerAdSize
import com.yandex.mobile.ads.banner.BannerAdView

/**
 * The callbacks come from the screen that hosts this controller. The two style resource ids are
 * applied to every text model, so all body text of one build shares one size.
 */
class MaterialDetailsEpoxyController(
    private val onScrollToEnd: (newsId: Int) -> Unit,
    private val onSharingButtonClickListener: (newsId: Int) -> Unit,
    private val adsLoader: AdsLoader,
    private val googleAdsLoader: GoogleAdsLoader,
    private val onFavoriteClick: (newsId: Int, isFavorite: Boolean) -> Unit,
    private val textSizeResId: Int,
    private val headerSizeResId: Int
) : EpoxyController() {

    /**
     * Only a change to true requests a rebuild. Setting false triggers nothing here; the
     * newsListItems setter requests the rebuild itself right after clearing the flag. It starts
     * true, so the first build shows the loading model.
     */
    var isLoading: Boolean = true
        set(value) {
            field = value
            if (value) {
                requestModelBuild()
            }
        }

    var newsListItems = emptyList<NewsItem>()
        set(value) {
            field = value
            // An empty list is stored but changes neither isLoading nor the models on screen.
            if (value.isNotEmpty()) {
                isLoading = false
                requestModelBuild()
            }
        }

    override fun buildModels() {
        if (isLoading) {
            // The fixed id and the early return mean a loading build holds exactly this one model.
            LoadingEpoxyModel().id("loading").addTo(this)
            return
        }

        // Every id below includes newsItem.id, and body ids also include the block index, because
        // Epoxy needs ids that are unique within one build when several items are shown together.
        newsListItems.forEach { newsItem ->

            NewsHeaderInfoEpoxyModel(
                title = newsItem.title,
                imageUrl = newsItem.imageUrl,
                description = newsItem.descr,
                figcaption = newsItem.imageFigcaption,
                safeForOffline = newsItem.safeForOffline,
                onFavoriteClickListener = onFavoriteClick,
                newsId = newsItem.id,
                publishingDateTime = newsItem.datePosting,
                textSizeResId = textSizeResId,
                headerSizeResId = headerSizeResId
            )
                .id("newsHeader" + newsItem.id)
                .addTo(this)

            // The same flag is checked again for the bottom banner, so the top and bottom banners
            // of one item always come from the same provider.
            if (Flags.REPLACE_BANNERS_ON_GOOGLE) {
                GoogleAdsBannerView(
                    bannerId = googleAdsLoader.topBannerId,
                    bannerSize = googleAdsLoader.topAdSize,
                    loadOnBind = this::loadGoogleBannerOnBind
                )
                    .id("topBannerGoogle" + newsItem.id)
                    .addTo(this)
            } else {
                AdsBannerView(
                    bannerId = adsLoader.topBannerId,
                    bannerSize = adsLoader.topAdSize,
                    loadOnBind = this::loadBannerOnBind
                )
                    .id("topBanner" + newsItem.id)
                    .addTo(this)
            }

            // The when has no else branch, so a block whose typeBlock matches none of these
            // strings adds no model and is silently skipped.
            newsItem.bodyBlocks.forEachIndexed { index, newsBlock ->

                when (newsBlock.typeBlock) {
                    "header" -> {
                        NewsSubHeader(
                            newsBlock.contentBlock,
                            headerSizeResId
                        ).id("subheadeer" + index + "_" + newsItem.id).addTo(this)
                    }
                    "list" -> {
                        // One list block becomes several models, one per list element returned by
                        // the helper below.
                        val listItems = splitHtmlListIntoElements(newsBlock.contentBlock)

                        // The id combines the block index and the element index. For example, the
                        // third element of block 5 in news 42 gets "listItem5_2_42".
                        listItems.forEachIndexed {lIndex, it ->
                            NewsDetailedListItem(
                                it,
                                textSizeResId
                            ).id("listItem" + index + "_" + lIndex + "_" + newsItem.id).addTo(this)
                        }
                    }
                    "text" -> {
                        NewsParagraph(
                            newsBlock.contentBlock,
                            textSizeResId
                        ).id("paragraph" + index + "_" + newsItem.id).addTo(this)
                    }
                    "image" -> ImageViewInsideText(newsBlock.contentBlock)
                        .id("imageInsideText" + index + "_" + newsItem.id).addTo(this)
                    "quote" -> NewsBlockquote(newsBlock.contentBlock, textSizeResId)
                        .id("blockquote" + index + "_" + newsItem.id).addTo(this)
                    "figcaption" ->
                        FigcaptionTextViewInsideText(newsBlock.contentBlock)
                            .id("figcaptionInsideText" + index + "_" + newsItem.id).addTo(this)
                }
            }

            if (Flags.REPLACE_BANNERS_ON_GOOGLE) {
                GoogleAdsBannerView(
                    bannerId = googleAdsLoader.bottomBannerId,
                    bannerSize = googleAdsLoader.bottomAdSize,
                    loadOnBind = this::loadGoogleBannerOnBind
                )
                    .id("bottomBannerGoogle" + newsItem.id)
                    .addTo(this)
            } else {
                AdsBannerView(
                    bannerId = adsLoader.bottomBannerId,
                    bannerSize = adsLoader.bottomAdSize,
                    loadOnBind = this::loadBannerOnBind
                )
                    .id("bottomBanner" + newsItem.id)
                    .addTo(this)
            }

            // The share button closes each item, so with several items it separates one item's
            // content from the next header.
            SharingButton(
                newsItem.id,
                onSharingButtonClickListener
            )
                .id("sharingButton" + newsItem.id)
                .addTo(this)

        }

        // Only one trigger is added, after all items, and it carries the last item's id. Its bind
        // calls onScrollToEnd, so that callback runs whenever the final model's view is bound.
        EndNewsDetailTrigger(
            newsId = newsListItems.last().id,
            onBind = onScrollToEnd
        )
            .id("endDetailPageTrigger")
            .addTo(this)
    }

    /**
     * This model shows one element produced by splitHtmlListIntoElements, styled with the shared
     * body text appearance.
     */
    data class NewsDetailedListItem(
        val text: String,
        val textSizeResId: Int
        ) : ViewBindingKotlinModel<NewsDetailedMarkedListItemBinding>(R.layout.news_detailed_marked_list_item) {
        override fun NewsDetailedMarkedListItemBinding.bind() {

            markedListItemTextView.text = text
            markedListItemTextView.setTextAppearance(textSizeResId)

        }

    }

    /**
     * Shows a "text" block's content as given, with no HTML parsing.
     */
    data class NewsParagraph(
        val text: String,
        val textSizeResId: Int
    ) : ViewBindingKotlinModel<NewsDetailedParagraphBinding>(R.layout.news_detailed_paragraph) {
        override fun NewsDetailedParagraphBinding.bind() {

            newsDetailParagraphTextView.text = text
            newsDetailParagraphTextView.setTextAppearance(textSizeResId)
        }

    }

    /**
     * Uses headerSizeResId rather than the body size, matching the title in the header model.
     */
    data class NewsSubHeader(
        val text: String,
        val headerSizeResId: Int
    ) : ViewBindingKotlinModel<NewsDetailedSubheaderBinding>(R.layout.news_detailed_subheader) {

        override fun NewsDetailedSubheaderBinding.bind() {
            newsDetailSubheaderTextView.text = text
            newsDetailSubheaderTextView.setTextAppearance(headerSizeResId)
        }

    }

    /**
     * Splits a quote into its text and an author taken from the footer tags. Input
     * "Text<footer>Author</footer>" shows "Text" and "— Author".
     */
    data class NewsBlockquote(
        val htmlText: String,
        val textSizeResId: Int
    ): ViewBindingKotlinModel<NewsDetailedBlockquoteBinding>(R.layout.news_detailed_blockquote) {
        override fun NewsDetailedBlockquoteBinding.bind() {
            try {
                // If "<footer>" is absent, indexOf returns -1 and substring(0, -1) throws, which
                // sends control to the catch branch. A missing "</footer>" throws the same way
                // below.
                val quoteText = htmlText.substring(0, htmlText.indexOf("<footer>"))

                val quoteFooterText = htmlText.substring(
                    htmlText.indexOf("<footer>") + "<footer>".length,
                    htmlText.indexOf("</footer>")
                )

                val quoteFooterTextWitnDash = "— ${quoteFooterText}"

                newsDetailQuoteTextView.text = quoteText
                newsDetailQuoteTextView.setTextAppearance(textSizeResId)
                newsDetailQuoteFooterTextView.text = quoteFooterTextWitnDash
                newsDetailQuoteFooterTextView.setTextAppearance(textSizeResId)
            }
            catch (e: Exception) { // цитата может быть без автора (footer)
                newsDetailQuoteTextView.text = htmlText
                newsDetailQuoteTextView.setTextAppearance(textSizeResId)
                // Clearing the footer keeps a reused view from showing the author of a quote bound
                // earlier.
                newsDetailQuoteFooterTextView.text = ""
            }

        }

    }

    /**
     * safeForOffline is a var so the click handler can flip it in place and keep the icon in step
     * between rebuilds.
     */
    data class NewsHeaderInfoEpoxyModel(
        val title: String,
        val imageUrl: String,
        val description: String,
        val figcaption: String,
        var safeForOffline: Boolean,
        val onFavoriteClickListener: (newsId: Int, isFavorite: Boolean) -> Unit,
        val newsId: Int,
        val publishingDateTime: String,
        val textSizeResId: Int,
        val headerSizeResId: Int
    ) : ViewBindingKotlinModel<NewsDetailedHeaderBinding>(R.layout.news_detailed_header) {

        override fun NewsDetailedHeaderBinding.bind() {

            newsDetailTitleTextView.text = title
            newsDetailTitleTextView.setTextAppearance(headerSizeResId)

            newsDetailDescrTextView.text = description
            newsDetailDescrTextView.setTextAppearance(textSizeResId)

            newsDetailHeaderFigcaptionTextView.text = figcaption

            newsDetailPublishingTimeTextView.text = publishingDateTime

            // Picasso shows the placeholder drawable until the image loads into the view.
            Picasso.get().load(imageUrl)
            .placeholder(R.drawable.loadholder).into(newsDetailItemImageView)

            savingForOfflineDetailedIndicatorImageView
                .setImageResource(getIconSrcByFavoriteState(safeForOffline))

            // The handler is set again on every bind and reads this model's current safeForOffline
            // value.
            savingForOfflineDetailedIndicatorImageView.setOnClickListener {

                // The callback receives the new state before the local flip, so it gets the value
                // the user asked for. For example, tapping when the state is false reports true.
                onFavoriteClickListener(newsId, !safeForOffline)

                safeForOffline = !safeForOffline

                // The icon is updated directly on the view, with no model rebuild needed to show
                // the new state.
                savingForOfflineDetailedIndicatorImageView
                    .setImageResource(getIconSrcByFavoriteState(safeForOffline))
            }

        }

        /**
         * Maps the saved state to its icon: true gives the saved icon and false gives the
         * not-saved one.
         */
        private fun getIconSrcByFavoriteState(currentState: Boolean): Int {
            return if (currentState) {
                R.drawable.saved_for_offline_icon
            } else {
                R.drawable.not_saved_for_offline_icon
            }
        }

    }

    /**
     * Loads an "image" block, whose content is used as the image URL, with the same placeholder as
     * the header image.
     */
    class ImageViewInsideText(
        private val imageUrl: String,
    ) : ViewBindingKotlinModel<NewsDetailedImageInsideTextBinding>(R.layout.news_detailed_image_inside_text) {

        override fun NewsDetailedImageInsideTextBinding.bind() {

            Picasso.get().load(imageUrl)
                .placeholder(R.drawable.loadholder).into(newsDetailItemImageInsideMaterilView)

        }
    }

    /**
     * Shows a "figcaption" block's content unchanged.
     */
    class FigcaptionTextViewInsideText(
        private val figcaption: String
    ) : ViewBindingKotlinModel<NewsDetailedFigcaptionInsideTextBinding>(R.layout.news_detailed_figcaption_inside_text) {

        override fun NewsDetailedFigcaptionInsideTextBinding.bind() {
            newsDetailFigcaptionInsideTextTextView.text = figcaption
        }

    }

    /**
     * The banner is set up on every bind by passing the layout's bannerContainer view to the
     * controller's loadBannerOnBind.
     */
    class AdsBannerView(
        private val bannerId: String,
        private val bannerSize: BannerAdSize,
        private val loadOnBind: (BannerAdView, String, BannerAdSize) -> Unit
    ) : ViewBindingKotlinModel<NewsDetailedAdsBannerBinding>(R.layout.news_detailed_ads_banner) {
        override fun NewsDetailedAdsBannerBinding.bind() {
            loadOnBind(bannerContainer, bannerId, bannerSize)
        }
    }

    /**
     * Same as the Yandex banner model, but it hands a plain ViewGroup container to the Google
     * loader.
     */
    class GoogleAdsBannerView(
        private val bannerId: String,
        private val bannerSize: AdSize,
        private val loadOnBind: (ViewGroup, String, AdSize) -> Unit
    ) : ViewBindingKotlinModel<NewsDetailedGoogleAdsBannerBinding>(R.layout.news_detailed_google_ads_banner) {
        override fun NewsDetailedGoogleAdsBannerBinding.bind() {
            loadOnBind(bannerContainer, bannerId, bannerSize)
        }
    }

    class SharingButton(
        private val newsId: Int,
        private val onClickListener: (newsId: Int) -> Unit
    ) : ViewBindingKotlinModel<NewsSharingButtonBinding>(R.layout.news_sharing_button) {
        /**
         * The listener reports this model's own newsId, so each item's button shares the right
         * news.
         */
        override fun NewsSharingButtonBinding.bind() {
            root.setOnClickListener {
                onClickListener(newsId)
            }
        }
    }

    class EndNewsDetailTrigger(
        private val newsId: Int,
        private val onBind: (newsId: Int) -> Unit
    ) : ViewBindingKotlinModel<NewsDetailedEndTriggerBinding>(
        R.layout.news_detailed_end_trigger
    ) {
        /**
         * Runs the callback on every bind, with no guard, so it fires again each time the view is
         * rebound.
         */
        override fun NewsDetailedEndTriggerBinding.bind() {
            onBind(newsId)
        }
    }

    /**
     * Passed as this::loadGoogleBannerOnBind so the banner models can reach googleAdsLoader
     * without holding a reference to it.
     */
    private fun loadGoogleBannerOnBind(bannerContainer: ViewGroup, bannerId: String, bannerSize: AdSize) {
        googleAdsLoader.setupBanner(
            container = bannerContainer,
            bannerId = bannerId,
            bannerSize = bannerSize
        )
    }

    /**
     * The Yandex counterpart, delegating to adsLoader.setUpBanner with the view, id and size from
     * the model.
     */
    private fun loadBannerOnBind(bannerView: BannerAdView, bannerId: String, adSize: BannerAdSize) {
        adsLoader.setUpBanner(
            bannerView = bannerView,
            bannerId = bannerId,
            adSize = adSize
        )
    }

    /**
     * Keeps only the text before the first "</ul>" (else "</ol>", else all of it) and cuts it at
     * each "</li>". For "<ul><li>A</li><li>B</li></ul>" the pieces are "<ul><li>A", "<li>B" and
     * "", which give "A" and "B"; an "<ol>" list gives the same.
     */
    private fun splitHtmlListIntoElements(htmlText: String): List<String> {
        val resultList = mutableListOf<String>()

        // takeIf turns a -1 from indexOf into null so the elvis chain moves on. If both tags are
        // present, "</ul>" is chosen even when "</ol>" comes first.
        val listEndInd = htmlText.indexOf("</ul>").takeIf { it >= 0 }
            ?: htmlText.indexOf("</ol>").takeIf { it >= 0 } ?: htmlText.length
        val listHtmlText = htmlText.substring(0, listEndInd)

        val listItemsArr = listHtmlText.split("</li>")

        for (listItem in listItemsArr) {
            // skip the leading "<ul>" or "<ol>" and/or "<li>" tags (4 chars each)
            val offsetInd = if (listItem.contains("<ul>") || listItem.contains("<ol>")) {
                if (listItem.contains("<li>")) {
                    8
                } else {
                    4
                }
            } else {
                if (listItem.contains("<li>")) {
                    4
                } else {
                    0
                }
            }
            // The empty piece after the last "</li>" is dropped here. A whitespace-only piece is
            // not empty, so it is kept with offset 0.
            if (listItem.isNotEmpty()) {
                // The offset only counts which tags occur somewhere in the piece and assumes they
                // sit at its start. For example, "<ul><li>A" has both tags, so the offset is 8 and
                // the result is "A".
                val plainItem = listItem.substring(offsetInd)
                resultList.add(plainItem)
            }
        }

        return resultList
    }

}
