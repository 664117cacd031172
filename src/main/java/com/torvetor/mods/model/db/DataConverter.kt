/*
 * Room type converters that store string lists as JSON text via GsonUtils; fromList reads a column
 * and toList writes one.
 */
package com.torvetor.mods.model.db

import androidx.room.TypeConverter

import com.torvetor.mods.utils.GsonUtils

class DataConverter {

    @TypeConverter
    fun fromList(data: String?): ArrayList<String>? {
        return GsonUtils.fromJson<ArrayList<String>>(data)
    }

    @TypeConverter
    fun toList(data: List<String>?): String {
        return GsonUtils.toJson<List<String>>(data)
    }
}
