/*
 * Failure2 value that wraps an ErrorEntity; equality, hash code and string form all come from that
 * single field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import spay.sdk.domain.model.response.ErrorEntity;

public final class HandleBindingOtpError extends Failure2 {
  public final ErrorEntity errorResponse;

  public HandleBindingOtpError(ErrorEntity errorResponse) {

    super();

    // The null check runs after super(), so a null errorResponse fails once the base part is
    // already built.
    Intrinsics.checkNotNullParameter(errorResponse, "errorResponse");

    this.errorResponse = errorResponse;
  }

  @Override
  public final String toString() {
    return "HandleBindingOtpError(errorResponse=" + this.errorResponse + ")";
  }

  @Override
  public final int hashCode() {
    // Matches equals: equal error responses give equal hashes.
    return this.errorResponse.hashCode();
  }

  @Override
  public final boolean equals(Object other) {
    // The same reference is equal at once; otherwise only another HandleBindingOtpError with an
    // equal errorResponse is.
    if (this != other) {
      if (other instanceof HandleBindingOtpError) {
        HandleBindingOtpError that = (HandleBindingOtpError) other;
        if (Intrinsics.areEqual(this.errorResponse, that.errorResponse)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
