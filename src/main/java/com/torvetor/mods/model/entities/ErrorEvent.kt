/*
 * Groups three Int ids named for an image and two texts.
 */
package com.torvetor.mods.model.entities

data class ErrorEvent(
    val imageId: Int,
    val firstTextId: Int,
    val secondTextId: Int
)
