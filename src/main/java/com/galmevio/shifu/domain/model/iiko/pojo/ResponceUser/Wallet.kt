/*
 * Holds a wallet's id and program type as two required strings.
 */
package com.galmevio.shifu.domain.model.iiko.pojo.ResponceUser

data class Wallet(
        val id: String,
        val programType: String
)
