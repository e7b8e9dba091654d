/*
 * Retrofit calls for partner banners. They fetch banner data for a vending id and screen size,
 * stream a file from a given URL, and mark a promo code as viewed.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Completable;
import io.reactivex.Single;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import ru.sytetor.android.network.request.partners_banner.PromocodeRequest;
import ru.sytetor.android.network.response.partners_banner.PartnersBannerResponse;

public interface PartnerBannersApi {

    @GET("partner_banners")
    Single<PartnersBannerResponse> getPartnerBanner(
            @Query("vending_id") String locationId,
            @Query("screen_height") String displayHeight,
            @Query("screen_width") String displayWidth
    );

    @Streaming
    @GET
    Single<Response<ResponseBody>> downloadFile(
        @Url String fileUrl
    );

    @POST("mark_promocode_as_viewed")
    Completable markPromocodeAsViewed(
        @Body PromocodeRequest promocodeRequest
    );

}
