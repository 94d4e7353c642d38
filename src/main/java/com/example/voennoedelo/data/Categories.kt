/*
 * Seed rows that RealmClient writes into the category and subcategory tables when those tables are
 * empty.
 */
package com.example.voennoedelo.data

import com.example.voennoedelo.domain.models.CategoryItem
import com.example.voennoedelo.domain.models.SubcategoryItem

/** The site's sections, stored at the first start; the API's categoryId and subcategoryId are these ids. */
internal val categories = listOf(
    CategoryItem(1, "Новости"),
    CategoryItem(2, "Статьи")
)

/**
 * Ids 1 to 4, each starting with selected false.
 */
internal val subcategories = listOf(
    SubcategoryItem(1, "Армия"),
    SubcategoryItem(2, "Флот"),
    SubcategoryItem(3, "Авиация"),
    SubcategoryItem(4, "История")
)
