/*
 * Declares the Room database holding only MelonAddon rows, at schema version 2.
 */
package com.torvetor.mods.model.db

import androidx.room.Database
import androidx.room.RoomDatabase

import com.torvetor.mods.model.entities.MelonAddon

@Database(entities = [MelonAddon::class], version = 2)
abstract class AppDatabase : RoomDatabase() {
    abstract fun addonsDao(): AddonsDao
}
