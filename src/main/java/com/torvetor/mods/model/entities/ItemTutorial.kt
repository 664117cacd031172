/*
 * Gson-mapped entry with title, image and description strings, each empty when its key is missing.
 */
package com.torvetor.mods.model.entities

import com.google.gson.annotations.SerializedName

data class ItemTutorial(
    @SerializedName("title") var title: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("description") var description: String = ""
)
