/*
 * Retrofit endpoints for locations and vending points. The locations path is queried in several
 * shapes: short, medium by type and full. Most are returned as a Single, but getLocationShortPush
 * is returned as an Observable. Calls taking a Continuation are suspend functions. DefaultImpls
 * lets Java callers use the Kotlin default argument of getLocationsId.
 */
package ru.sytetor.android.network.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ru.sytetor.android.network.response.LocationsResponse;
import ru.sytetor.android.network.response.location.id.DataWrapper;
import ru.sytetor.android.network.response.location.id.LocationIdResponse;
import ru.sytetor.android.network.response.location.id.VendingDto;
import ru.sytetor.android.network.response.location.id.VendingWrapper;
import ru.sytetor.android.network.response.location.id.VendingsIdResponse;
import ru.sytetor.android.network.response.location.mediumresponse.MediumLocationResponse;
import ru.sytetor.android.network.response.location.shortresponse.ShortLocationResponse;

public interface LocationApi {

    @GET("locations")
    Single<List<ShortLocationResponse>> getShortLocationInfo(
            @Query("short") boolean isShort
    );

    /**
     * getLocationsId and getLocationById hit the same endpoint; the first returns a Single and the
     * second suspends.
     */
    @GET("locations/{id}")
    Single<LocationIdResponse> getLocationsId(
        @Path("id") Integer locationId,
        @Query("zone") String zone,
        @Query("fullWorkingTime") boolean fullWorkingTime
    );

    @GET("locations/{id}")
    Object getLocationById(
        @Path("id") Integer locationId,
        @Query("zone") String zone,
        @Query("fullWorkingTime") boolean fullWorkingTime,
        Continuation<? super LocationIdResponse> continuation
    );

    @GET("api/v2/vendings")
    Object getVendingsById(
        @Query("location_id") int locationId,
        @Query("zone") String zone,
        Continuation<? super VendingsIdResponse> continuation
    );

    @GET("api/v2/vendings/{id}")
    Single<VendingDto> getVendingById(
        @Path("id") int locationId,
        @Query("zone") String zone
    );

    /**
     * The leading slash resolves this v3 path from the host root, ignoring any path in the base
     * URL; the path id here is a vending code.
     */
    @GET("/api/v3/vendings/{id}")
    Object getVendingByIdV3(
        @Path("id") int vendingCode,
        Continuation<? super DataWrapper<VendingWrapper>> continuation
    );

    @GET("locations")
    Observable<List<ShortLocationResponse>> getLocationShortPush(
        @Query("short") boolean isShort
    );

    @GET("locations")
    Single<List<MediumLocationResponse>> getMediumLocationInfo(
        @Query("type") String query
    );

    @GET("locations")
    Single<LocationsResponse> getFullLocationInfo(
            @Query("short") boolean isShort
    );

    /**
     * Java-visible helper for calling getLocationsId with a Kotlin default argument, selected
     * through a bitmask.
     */
    final class DefaultImpls {
        // Bit 4 of the mask means fullWorkingTime was left out and defaults to true.
        public static Single<LocationIdResponse> getLocationsId$default(LocationApi api, Integer locationId, String zone,
                boolean fullWorkingTime, int mask, Object handler) {
            // A non-null handler marks a super call, which this helper refuses.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getLocationsId");
            }
            // Example: mask 4 with fullWorkingTime false sends fullWorkingTime=true, while mask 0
            // passes false through unchanged.
            return api.getLocationsId(locationId, zone, (mask & 4) != 0 ? true : fullWorkingTime);
        }
    }

}
