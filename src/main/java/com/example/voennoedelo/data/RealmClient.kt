/*
 * Reads and writes the app's Realm store: news items, favourites and the seeded category lists.
 * Each method opens the default Realm and closes it through use, so no instance outlives the call.
 * Writes run inside executeTransaction. getPreviousNewsItem lets a reader continue backwards
 * within one category, and clearData trims the stored news, keeping offline copies when asked.
 */
package com.example.voennoedelo.data

import com.example.voennoedelo.domain.models.CategoryItem
import com.example.voennoedelo.domain.models.NewsItem
import com.example.voennoedelo.domain.models.SubcategoryItem
import io.realm.Realm
import io.realm.RealmObject
import io.realm.Sort

/**
 * Every read returns detached copies, so the items may leave the Realm instance that found them.
 */
class RealmClient {

    /**
     * findFirst gives null for an unknown id, and the safe call passes that null through without
     * copying.
     */
    suspend fun getNewsItemById(newsId: Int): NewsItem? = Realm.getDefaultInstance().use { realm ->
        realm.where(NewsItem::class.java).equalTo("id", newsId).findFirst()?.let { realm.copyFromRealm(it) }
    }

    /**
     * copyToRealmOrUpdate replaces a stored item with the same primary key id, so storing an item
     * twice keeps one row.
     */
    suspend fun storeNewsItem(newsItem: NewsItem) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction { it.copyToRealmOrUpdate(newsItem) }
    }

    /**
     * The stored item of newsId's category with the largest id below newsId; null when newsId
     * itself is not stored.
     */
    suspend fun getPreviousNewsItem(newsId: Int): NewsItem? = Realm.getDefaultInstance().use { realm ->
        val newsItem = realm.where(NewsItem::class.java).equalTo("id", newsId).findFirst()
            ?: return@use null
        // Example: with stored ids 10, 7 and 3 in one category, newsId 10 gives 7, and newsId 3
        // gives null.
        realm.where(NewsItem::class.java)
            .equalTo("categoryId", newsItem.categoryId)
            .lessThan("id", newsId)
            .sort("id", Sort.DESCENDING)
            .findFirst()?.let { realm.copyFromRealm(it) }
    }

    /**
     * An unknown id changes nothing, since the safe call skips the assignment.
     */
    suspend fun setNewStateForFavorite(newsId: Int, newState: Boolean) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.where(NewsItem::class.java).equalTo("id", newsId).findFirst()?.safeForOffline = newState
        }
    }

    /**
     * Sorted newest id first; the list is empty when nothing is marked.
     */
    suspend fun getFavoritesNews(): List<NewsItem> = Realm.getDefaultInstance().use { realm ->
        realm.copyFromRealm(
            realm.where(NewsItem::class.java).equalTo("safeForOffline", true)
                .sort("id", Sort.DESCENDING).findAll()
        )
    }

    /**
     * With onlySelected false, every subcategory is returned.
     */
    suspend fun getSubcategoriesList(onlySelected: Boolean = false): List<SubcategoryItem> =
        Realm.getDefaultInstance().use { realm ->
            val query = realm.where(SubcategoryItem::class.java)
            // equalTo adds the filter to this same query object, so its return value need not be
            // kept.
            if (onlySelected) query.equalTo("selected", true)
            realm.copyFromRealm(query.findAll())
        }

    suspend fun setNewStateForSubcategory(subcategoryId: Int, newState: Boolean) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            it.where(SubcategoryItem::class.java).equalTo("id", subcategoryId).findFirst()?.selected = newState
        }
    }

    /**
     * Stored selections survive, since seeding only writes into an empty table.
     */
    suspend fun createSubcategoriesIfNotExist() = createIfNotExist(SubcategoryItem::class.java, subcategories)

    suspend fun createCategoriesIfNotExist() = createIfNotExist(CategoryItem::class.java, categories)

    /** Removes the stored news; with safeOfflineNews, those saved for offline stay. */
    suspend fun clearData(safeOfflineNews: Boolean) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            val query = it.where(NewsItem::class.java)
            // Without this filter, every news item matches and is deleted.
            if (safeOfflineNews) query.equalTo("safeForOffline", false)
            query.findAll().deleteAllFromRealm()
        }
    }

    /**
     * The emptiness check and the inserts share one transaction, so they happen together.
     */
    private fun <E : RealmObject> createIfNotExist(itemClass: Class<E>, items: List<E>) = Realm.getDefaultInstance().use { realm ->
        realm.executeTransaction {
            // If even one row exists, nothing is written, so a partly filled table is never topped
            // up.
            if (it.where(itemClass).findAll().isEmpty()) items.forEach { item -> it.copyToRealmOrUpdate(item) }
        }
    }
}
