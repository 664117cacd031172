/*
 * Declares the two Retrofit GET endpoints that load the addon list and its utility data, decoded
 * from JSON into RxJava Singles. Their paths resolve against the base URL below.
 */
package com.torvetor.mods.model.api

import com.torvetor.mods.model.entities.MelonAddon
import com.torvetor.mods.model.entities.UtilsData
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

interface ApiServer {

    @GET(
        "melon_addons.json"
    )
    fun fetchMelonAddons(): Single<List<MelonAddon>>

    @GET(
        "melon_addons_utils.json"
    )
    fun fetchUtilsData(): Single<UtilsData>

    companion object {
        const val URL =
            "https://files.example/files/skins/MELONPLAYGROUND/weapons/plist/"
    }
}
