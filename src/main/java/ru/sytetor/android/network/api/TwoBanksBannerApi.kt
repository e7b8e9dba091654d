/*
 * Bodiless Retrofit calls for a banner: a GET that reads its availability and a POST that reports
 * it shown, both yielding BannerStatusResponse.
 */
package ru.sytetor.android.network.api

import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.POST
import ru.sytetor.android.network.response.banner.BannerStatusResponse

interface TwoBanksBannerApi {

    @GET("gw/chargers/show_two_chargers_test")
    fun getBannerAvailability(): Single<BannerStatusResponse>

    @POST("gw/chargers/final_banner_shown")
    fun bannerShown(): Single<BannerStatusResponse>

}
