/*
 * Realm rows for a stored news item and its body blocks. id is the primary key used by lookups,
 * updates and paging, and safeForOffline marks the items kept for offline reading and listed as
 * favourites.
 */
package com.example.voennoedelo.domain.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class NewsItem(
    @PrimaryKey var id: Int = 0,
    var categoryId: Int = 0,
    var title: String = "",
    var descr: String = "",
    var imageUrl: String = "",
    var imageFigcaption: String = "",
    var datePosting: String = "",
    var subcategoryName: String = "",
    var link: String = "",
    var bodyBlocks: RealmList<NewsBlock> = RealmList(),
    var safeForOffline: Boolean = false
) : RealmObject()

/** One block of an item's body: typeBlock is header, text, list, image, quote or figcaption. */
open class NewsBlock(
    var typeBlock: String = "",
    var contentBlock: String = ""
) : RealmObject()
