/*
 * Finds the nearest location with status "ok" to the device and produces its description, address
 * and distance as one DialogData. findNearestAddress chains these steps: locate the device, load
 * the short location list, compute distances into a map shared by DistanceMapBuilder and
 * MinDistanceFinder, pick the smallest, fetch that location's details and map them to DialogData.
 * Network calls subscribe on io, the chain subscribes on computation, and results are delivered on
 * the Android main thread. Static accessors let the separate function classes reach the private
 * fetch methods.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.location.Location;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import ru.sytetor.android.network.api.ApiService;
import ru.sytetor.android.network.api.LocationApi;
import ru.sytetor.android.network.response.location.id.LocationIdResponse;
import ru.sytetor.android.network.response.location.shortresponse.ShortLocationResponse;

public final class LocationPushManager {
    private final ApiService api;
    private final Context context;

    public LocationPushManager(ApiService apiService, Context context) {
        Intrinsics.checkNotNullParameter(apiService, "api");
        Intrinsics.checkNotNullParameter(context, "context");

        this.api = apiService;
        this.context = context;
    }

    public final Single<DialogData> findNearestAddress() {
        // A new map is created for each findNearestAddress call, but every subscription to the
        // returned Single reuses this one instance.
        final HashMap<String, Integer> distanceMap = new HashMap<>();
        LocationPushManager self = this;
        // The lambda runs when the Single is subscribed, so nothing is located or requested before
        // that.
        return Single.create(
                emitter -> {
                    Observable locationObservable =
                            new LocationProvider().locate(context).toObservable();
                    Function1 errorLogLambda = DoOnErrorLogger.INSTANCE;
                    Observable afterError =
                            locationObservable.doOnError(
                                    it -> {
                                        errorLogLambda.invoke(it);
                                    });
                    Function1 shortsFlatmapFnc = new ShortLocationFetcher(self);
                    Observable afterFlatmap =
                            afterError.flatMap(it -> (ObservableSource) shortsFlatmapFnc.invoke(it));
                    Function1 pairerFnc = new DistanceMapBuilder(distanceMap);
                    Observable afterPairer = afterFlatmap.map(it -> (HashMap) pairerFnc.invoke(it));
                    Function1 filterFnc = new MinDistanceFinder(distanceMap);
                    // If no distance was stored, MinDistanceFinder returns null, which RxJava's
                    // map rejects with an error, so the chain ends in onError instead of emitting.
                    Observable afterFilter = afterPairer.map(it -> (Map.Entry) filterFnc.invoke(it));
                    Function1 locationIdFnc = new LocationIdFetcher(self);
                    Observable afterLocationId =
                            afterFilter.flatMap(it -> (ObservableSource) locationIdFnc.invoke(it));
                    Function1 mapperFnc = NearbyAddressMapper.INSTANCE;
                    Observable afterMapper =
                            afterLocationId
                                    .map(it -> (DialogData) mapperFnc.invoke(it))
                                    .subscribeOn(Schedulers.computation())
                                    .observeOn(AndroidSchedulers.mainThread());
                    Function1 observeErrorFnc = ObserveErrorLogger.INSTANCE;
                    // An error passing through the whole chain is logged by each doOnError it
                    // crosses and again by the subscribe error handler.
                    Observable observableResult =
                            afterMapper.doOnError(
                                    it -> {
                                        observeErrorFnc.invoke(it);
                                    });
                    Function1 callOnSuccess = new SingleEmitterSuccess(emitter);
                    Function1 onErrorFnc = SubscribeErrorLogger.INSTANCE;
                    // Handing the subscription to the emitter means that disposing the Single's
                    // observer disposes this chain. Errors reach only SubscribeErrorLogger, and
                    // the emitter receives no error signal.
                    emitter.setDisposable(observableResult.subscribe(
                            it -> {
                                callOnSuccess.invoke(it);
                            },
                            it -> {
                                onErrorFnc.invoke(it);
                            }));
                });
    }

    private final Single<Pair<LocationIdResponse, Integer>> fetchLocationId(
            String locationId, int distance) {
        // The id is parsed as a decimal integer. A non-numeric id throws NumberFormatException
        // inside the flatMap mapper, and RxJava routes it to the chain's onError.
        Single locationIdObservable =
                LocationApi.DefaultImpls.getLocationsId$default(
                        api, Integer.parseInt(locationId), "RUS_SBER", false, 4, null);
        Function1 locationsClusterFnc = new LocationIdDistancePairer(distance);
        return locationIdObservable
                .map(it -> (Pair) locationsClusterFnc.invoke(it))
                .subscribeOn(Schedulers.io());
    }

    private final Observable<Pair<Location, List<ShortLocationResponse>>> getShortLocations(
            Location source) {
        Observable shortsObservable = api.getLocationShortPush(true);
        Function1 locationsClusterFunction = new LocationWithShortsMapper(source);
        // Each emitted list is paired with the location that requested it, so DistanceMapBuilder
        // gets the origin and its candidates together.
        return shortsObservable
                .map(it -> (Pair) locationsClusterFunction.invoke(it))
                .subscribeOn(Schedulers.io());
    }

    /**
     * Lets ShortLocationFetcher and LocationIdFetcher call the private fetch methods of the given
     * instance.
     */
    public static final Observable getShortLocationsFor(LocationPushManager locationPushManager, Location location) {
        return locationPushManager.getShortLocations(location);
    }

    public static final Single fetchLocationIdFor(LocationPushManager locationPushManager, String locationId, int distance) {
        return locationPushManager.fetchLocationId(locationId, distance);
    }

    /**
     * A value holding the dialog text and the distance in meters. Equality and hashing use both
     * fields.
     */
    public static final class DialogData {
        private final String address;
        private final int distance;

        public DialogData(String address, int distance) {
            Intrinsics.checkNotNullParameter(address, "address");
            this.address = address;
            this.distance = distance;
        }

        public final String getAddress() {
            return address;
        }

        public final int getDistance() {
            return distance;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DialogData)) {
                return false;
            } else {
                DialogData otherData = (DialogData) other;
                if (!Intrinsics.areEqual(this.address, otherData.address)) {
                    return false;
                } else {
                    return this.distance == otherData.distance;
                }
            }
        }

        public int hashCode() {
            int addressHash = this.address.hashCode();
            // Uses the usual 31 multiplier, so the hash stays consistent with equals: equal
            // address and distance give equal hashes.
            return addressHash * 31 + Integer.hashCode(this.distance);
        }

        public String toString() {
            return "PushUI(address=" + this.address + ", distance=" + this.distance + ")";
        }
    }
}
