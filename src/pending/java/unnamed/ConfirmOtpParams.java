/*
 * Immutable value holder for the OTP confirmation request: an authorization header, a request
 * body, a phone number and a timer value. equals, hashCode and toString cover all four fields, so
 * two instances with the same data are interchangeable as map keys or for comparisons.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.request.ConfirmOtpRequestBody;

/**
 * Class of parameter of use case by confirm otp code.
 *
 * @property authorization is authorization string header.
 * @property confirmOtpRequest is request body data.
 */
public final class ConfirmOtpParams {
  public final String authorization;

  public final ConfirmOtpRequestBody confirmOtpRequest;

  public final String mobilePhone;

  public final long timerTime;

  /**
   * timerTime is a primitive and needs no null check; the three object fields are rejected when
   * null.
   */
  public ConfirmOtpParams(String authorization,
      ConfirmOtpRequestBody confirmOtpRequest, String mobilePhone,
      long timerTime) {
    Intrinsics.checkNotNullParameter(authorization, "authorization");
    Intrinsics.checkNotNullParameter(confirmOtpRequest, "confirmOtpRequest");
    Intrinsics.checkNotNullParameter(mobilePhone, "mobilePhone");
    this.authorization = authorization;
    this.confirmOtpRequest = confirmOtpRequest;
    this.mobilePhone = mobilePhone;
    this.timerTime = timerTime;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof ConfirmOtpParams)) {
      return false;
    } else {
      ConfirmOtpParams that = (ConfirmOtpParams)other;
      // Fields are compared in declaration order, and the method returns at the first one that
      // differs.
      if (!Intrinsics.areEqual(this.authorization, that.authorization)) {
        return false;
      } else if (!Intrinsics.areEqual(this.confirmOtpRequest, that.confirmOtpRequest)) {
        return false;
      } else if (!Intrinsics.areEqual(this.mobilePhone, that.mobilePhone)) {
        return false;
      } else {
        return this.timerTime == that.timerTime;
      }
    }
  }

  @Override
  public final int hashCode() {
    // The authorization hash is multiplied by 31 and the body hash is added, and that result is
    // multiplied by 31 again. HashCodes.mix then combines it with mobilePhone and 31, and the hash
    // of timerTime is added at the end.
    return Long.hashCode(this.timerTime) + HashCodes.mix(this.mobilePhone, (this.authorization.hashCode() * 31 + this.confirmOtpRequest.hashCode()) * 31, 31);
  }

  @Override
  public final String toString() {
    String authorization = this.authorization;
    // The printed label differs from the class name, and every field value appears in the text,
    // including the authorization string.
    return "ConfirmOtpCodeUseCaseRequestParams(authorization=" + authorization + ", confirmOtpRequest=" + this.confirmOtpRequest + ", mobilePhone=" + this.mobilePhone + ", timerTime=" + this.timerTime + ")";
  }
}
