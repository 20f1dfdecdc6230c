/*
 * Immutable value holding an award's id, image, description and count.
 */
package com.galmevio.shifu.data.entities

data class Award(val id: String, val image: Int, val description: Int, val count: Int)
