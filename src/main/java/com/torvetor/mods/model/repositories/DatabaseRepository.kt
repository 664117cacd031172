/*
 * Opens a Room database per repository instance and exposes its addon DAO and a deferred bulk
 * save. Package a.b gives the database name db_a_b.
 */
package com.torvetor.mods.model.repositories

import android.content.Context
import androidx.room.Room
import com.torvetor.mods.model.db.AddonsDao
import com.torvetor.mods.model.db.AppDatabase
import com.torvetor.mods.model.entities.MelonAddon
import io.reactivex.rxjava3.core.Completable
import unnamed.AddonsInsertAction

class DatabaseRepository(context: Context) {
    /**
     * When no migration exists for a schema version, the tables are dropped and recreated, so
     * stored addons are lost on such an upgrade.
     */
    private val database : AppDatabase = Room.databaseBuilder(
        context,
        AppDatabase::class.java,
        "db_${context.packageName.replace(".", "_")}"
    )
        .fallbackToDestructiveMigration()
        .build()

    fun getAddonsDao(): AddonsDao = database.addonsDao()

    val addonsDao: AddonsDao @JvmName("addonsDaoValue") get() = database.addonsDao()

    /**
     * Nothing is inserted until the Completable is subscribed. Known addons keep their reward
     * progress.
     */
    fun saveAddons(addons: List<MelonAddon>): Completable = Completable.fromAction(AddonsInsertAction(this, addons))
}
