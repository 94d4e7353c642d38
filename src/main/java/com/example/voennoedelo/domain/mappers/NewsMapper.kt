/*
 * Turns one API news item into a NewsItem ready for Realm: it copies the fields one to one and
 * rebuilds the body blocks as NewsBlock objects, keeping their order.
 */
package com.example.voennoedelo.domain.mappers

import com.example.voennoedelo.domain.models.NewsBlock
import com.example.voennoedelo.domain.models.NewsItem
import com.example.voennoedelo.network.response.NewsResponseItemJSON
import io.realm.RealmList

object NewsMapper {
    fun buildFrom(json: NewsResponseItemJSON): NewsItem {
        // safeForOffline is not set, so every mapped item starts with false; an empty block list
        // gives an empty RealmList.
        return NewsItem(
            id = json.id,
            categoryId = json.categoryId,
            title = json.title,
            descr = json.descr,
            imageUrl = json.imageUrl,
            imageFigcaption = json.imageFigcaption,
            datePosting = json.datePosting,
            subcategoryName = json.subcategoryName,
            link = json.link,
            bodyBlocks = json.bodyBlocks.mapTo(RealmList()) { NewsBlock(it.typeBlock, it.contentBlock) }
        )
    }
}
