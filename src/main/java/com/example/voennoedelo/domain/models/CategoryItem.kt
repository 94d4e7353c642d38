/*
 * Realm row for a category; its id primary key allows one row per id.
 */
package com.example.voennoedelo.domain.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class CategoryItem(
    @PrimaryKey var id: Int = 0,
    var name: String = ""
) : RealmObject()
