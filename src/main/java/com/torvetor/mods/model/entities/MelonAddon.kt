/*
 * Describes one addon record that Room stores as a row of table_addons, that Gson fills from JSON
 * keys of the same names, and that Parcelize lets pass between Android components. The images list
 * is stored in a single column through DataConverter, while the two reward counters have a column
 * but no SerializedName.
 */
package com.torvetor.mods.model.entities

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import com.torvetor.mods.model.db.DataConverter
import kotlinx.parcelize.Parcelize

/**
 * The unique index on preview means that inserting a second row with the same preview string
 * conflicts.
 */
@Parcelize
@Entity(
    tableName = "table_addons",
    indices = [Index(value = ["preview"], unique = true)]
)
@TypeConverters(DataConverter::class)
data class MelonAddon(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "_id")
    var id: Long = 0,
    @SerializedName("title") @ColumnInfo(name = "title")
    var title: String = "",
    @SerializedName("preview") @ColumnInfo(name = "preview")
    var preview: String = "",
    @SerializedName("description") @ColumnInfo(name = "description")
    var description: String = "",
    @SerializedName("images") @ColumnInfo(name = "images")
    var images: ArrayList<String> = arrayListOf(),
    @SerializedName("category") @ColumnInfo(name = "category")
    var category: String = "",
    @SerializedName("resource") @ColumnInfo(name = "resource")
    var resource: String = "",
    @ColumnInfo(name = "maxRewardCount")
    var maxRewardCount: Int = 0,
    @ColumnInfo(name = "rewardedCount")
    var rewardedCount: Int = 0
) : Parcelable {

    /**
     * Category constants are compared against the category string, and both reward caps are set to
     * 1.
     */
    companion object {
        const val CATEGORY_FREE = "free"
        const val CATEGORY_NEW = "new"
        const val CATEGORY_PREMIUM = "premium"
        const val MAX_REWARD_COUNT_NEW = 1
        const val MAX_REWARD_COUNT_PREMIUM = 1
    }
}
