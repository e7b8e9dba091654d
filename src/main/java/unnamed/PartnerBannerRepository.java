/*
 * Fetches a partner banner description for a vending machine, downloads its image and keeps the
 * mapped result until a caller takes it. loadPartnerBanner returns a Completable that finishes
 * once the description arrives. The image download starts from that success hook as a separate
 * subscription, so completion does not mean a banner is ready. hasBanner checks the single stored
 * banner, and takeBanner hands it over and clears it. Download failures go to analytics and the
 * log, and markViewed passes a promo code straight to the API.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.io.InputStream;

import kotlin.Unit;
import io.reactivex.rxkotlin.SubscribersKt;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import retrofit2.Response;

import ru.sytetor.android.network.api.PartnerBannersApi;
import ru.sytetor.android.network.request.partners_banner.PromocodeRequest;
import ru.sytetor.android.network.response.errors.ApiError;
import ru.sytetor.android.network.response.errors.ApiException;
import ru.sytetor.android.network.response.partners_banner.PartnersBannerResponse;

/**
 * Помощник загрузки баннеров
 */
public final class PartnerBannerRepository {

  private final PartnerBannersApi partnerBannersApi;
  private final BannerMapper bannerMapper;
  private final EventTracker analytics;
  /**
   * Latest mapped banner, or null; written by the download's success handler and cleared by
   * takeBanner.
   */
  private PartnerBanner banner;

  public PartnerBannerRepository(
      PartnerBannersApi api,
      BannerMapper mapper,
      EventTracker analyticsManager
  ) {
    Intrinsics.checkNotNullParameter(api, "api");
    Intrinsics.checkNotNullParameter(mapper, "mapper");
    Intrinsics.checkNotNullParameter(analyticsManager, "analyticsManager");
    partnerBannersApi = api;
    bannerMapper = mapper;
    analytics = analyticsManager;
  }

  /**
   * The Disposable returned by subscribeBy is not kept, so a started download cannot be cancelled
   * from here; the error handler is passed before the success handler.
   */
  private final void downloadBannerImage(final PartnersBannerResponse bannerResponse) {
    // Reports a failed image download to analytics as an API error, then logs it.
    final class ErrorConsumer extends Lambda implements Function1 {
      ErrorConsumer() {
        super(1);
      }

      @Override
      public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
      }

      public final void invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "");

        // An ApiException also supplies the request URL, request id and, when getCode returns one,
        // the numeric code; any other throwable is reported with its message only.
        if (it instanceof ApiException) {
          String message = it.getMessage();
          ApiException exception = (ApiException) it;
          ApiError code = exception.getCode();
          analytics.trackError(
              message,
              ErrorType.OTHER_API_ERROR,
              code != null
                  ? Integer.valueOf(code.code)
                  : null,
              exception.getRequestUrl(),
              exception.getRequestId()
          );
        } else {
          // Kotlin's default-argument helper: the int is the bit mask choosing which trailing
          // parameters take their defaults, and the trailing null is its unused marker.
          EventTracker.trackErrorWithDefaults(analytics, it.getMessage(), ErrorType.OTHER_API_ERROR, null, null, null, 24, null);
        }

        AppLogger.Companion.error(it);
      }
    }

    // Decodes the response body into a Bitmap and, only when decoding succeeds, maps it with the
    // description into the stored banner.
    final class ImageConsumer extends Lambda implements Function1 {
      ImageConsumer() {
        super(1);
      }

      public final void invoke(Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(response, "response");

        ResponseBody body = response.body();
        // A response without a body gives a null stream, which leaves bitmap null and stores
        // nothing.
        InputStream inputStream = body != null ? body.byteStream() : null;

        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        // A failed decode keeps any earlier banner rather than clearing it.
        if (bitmap != null) {
          // Overwrites a banner that has not yet been taken.
          banner = bannerMapper.map(bannerResponse, bitmap);
        }
      }

      @Override
      public Object invoke(Object o) {
        invoke((Response<ResponseBody>) o);
        return Unit.INSTANCE;
      }
    }

    SubscribersKt.subscribeBy(
        partnerBannersApi.downloadFile(bannerResponse.getBannerImageUrl()),
        new ErrorConsumer(),
        new ImageConsumer()
    );
  }

  public final boolean hasBanner() {
    return banner != null;
  }

  /**
   * Загрузка баннера партнера
   *
   * @param vendingId Id автомата
   * @param screenHeight Высота экрана мобильного устройства
   * @param screenWidth Ширина экрана мобильного устройства
   * @return - статус запроса
   */
  public final Completable loadPartnerBanner(
      String vendingId,
      String screenHeight,
      String screenWidth
  ) {

    Intrinsics.checkNotNullParameter(vendingId, "vendingId");
    Intrinsics.checkNotNullParameter(screenHeight, "screenHeight");
    Intrinsics.checkNotNullParameter(screenWidth, "screenWidth");
    Single loadBanner = partnerBannersApi.getPartnerBanner(vendingId, screenHeight, screenWidth);

    final class BannerConsumer extends Lambda implements Function1 {
      BannerConsumer() {
        super(1);
      }

      /**
       * checkNotNull throws on a null response before any image download starts.
       */
      public final void invoke(PartnersBannerResponse response) {
        PartnerBannerRepository repository = PartnerBannerRepository.this;
        Intrinsics.checkNotNull(response);

        PartnerBannerRepository.onBannerLoaded(repository, response);
      }

      @Override
      public Object invoke(Object o) {
        invoke((PartnersBannerResponse) o);
        return Unit.INSTANCE;
      }
    }

    Function1 function =
        new BannerConsumer();

    // doOnSuccess runs the handler before passing the value on, and ignoreElement discards the
    // value, so subscribers see only completion or an error; an exception thrown in the handler
    // becomes that error.
    Completable completable = loadBanner.doOnSuccess(
        o -> invokeFunction(function, o)
    ).ignoreElement();

    Intrinsics.checkNotNullExpressionValue(completable, "ignoreElement(...)");
    return completable;
  }

  /**
   * Bridges the Rx callback to the Kotlin Function1; the check rejects a null function.
   */
  private static final void invokeFunction(Function1 function, Object value) {
    Intrinsics.checkNotNullParameter(function, "");

    function.invoke(value);
  }

  public final Completable markViewed(String promocode) {
    Intrinsics.checkNotNullParameter(promocode, "promocode");
    // Returned as is, with no retry or error mapping here.
    Completable completable = partnerBannersApi.markPromocodeAsViewed(new PromocodeRequest(promocode));

    return completable;
  }

  /**
   * Clearing after the read means each stored banner is handed out once; the result is null when
   * none is stored.
   */
  public final PartnerBanner takeBanner() {
    PartnerBanner banner = this.banner;
    this.banner = null;
    return banner;
  }

  public static final EventTracker getAnalytics(PartnerBannerRepository repository) {
    return repository.analytics;
  }

  public static final BannerMapper getBannerMapper(PartnerBannerRepository repository) {
    return repository.bannerMapper;
  }

  /**
   * Static bridge through which BannerConsumer reaches the private download method.
   */
  public static final void onBannerLoaded (PartnerBannerRepository repository, PartnersBannerResponse response) {
    repository.downloadBannerImage(response);
  }

  public static final void setBanner (PartnerBannerRepository repository, PartnerBanner banner) {
    repository.banner = banner;
  }
}
