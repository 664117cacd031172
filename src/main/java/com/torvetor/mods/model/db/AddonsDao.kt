/*
 * Room data access for the addons table: a blocking bulk insert and full read, plus Rx writes,
 * counts and lookups by category, page or id.
 */
package com.torvetor.mods.model.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.torvetor.mods.model.entities.MelonAddon

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

@Dao
interface AddonsDao {

    /**
     * Returns nothing, so it blocks the calling thread; REPLACE overwrites a row whose key already
     * exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(items: List<MelonAddon>)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun update(entity: MelonAddon): Completable

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAll(items: List<MelonAddon>): Completable

    @Query("DELETE FROM table_addons")
    fun clear(): Completable

    @Query("SELECT * FROM table_addons")
    fun getAll(): List<MelonAddon>

    @Query("SELECT COUNT(*) FROM table_addons")
    fun count(): Single<Int>

    /**
     * LIKE treats % and _ in category as wildcards and ignores ASCII case, unlike the exact match
     * in getAllByCategory.
     */
    @Query("SELECT COUNT(*) FROM table_addons WHERE category LIKE :category")
    fun countByCategory(category: String): Single<Int>

    @Query("SELECT * FROM table_addons WHERE category = :category")
    fun getAllByCategory(category: String): Single<List<MelonAddon>>

    /**
     * With offset 20 and limit 10, this returns at most ten rows after skipping the first twenty
     * matches.
     */
    @Query("SELECT * FROM table_addons WHERE category LIKE :category LIMIT :limit OFFSET :offset")
    fun getRanged(category: String, offset: Int, limit: Int): Single<List<MelonAddon>>

    @Query("SELECT * FROM table_addons WHERE _id = :id")
    fun getById(id: Long): Single<MelonAddon>
}
