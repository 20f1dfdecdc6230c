package com.galmevio.shifu.data.net.api.apiPlazius.interfacePlazius

import com.galmevio.shifu.data.net.api.apiPlazius.responses.UserBonusePlazius
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The Plazius API, as ClientPlazius builds it with Retrofit and PlaziusAPI wraps it.
 */
interface IPlaziusAPI {
    /**
     * The token comes back as a bare String body.
     */
    @GET("auth/access_token")
    fun getToken(
        @Query("user_id") user_id: String,
        @Query("user_secret") user_secret: String
    ): Observable<String>

    @GET("customers/get_customer_by_phone")
    fun getBonuses(
        @Query("access_token") access_token: String,
        @Query("organization") organization: String,
        @Query("phone") phone: String
    ): Observable<UserBonusePlazius>
}
