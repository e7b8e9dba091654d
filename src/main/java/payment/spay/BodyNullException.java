/*
 * Exception for a null service response body; its message names endPoint, and a null endPoint is
 * itself rejected.
 */
package payment.spay;

import kotlin.jvm.internal.Intrinsics;
public final class BodyNullException extends IllegalStateException {
	public BodyNullException(String endPoint) {
		super("Body from this service ---" + endPoint + "--- can not be null");
		Intrinsics.checkNotNullParameter(endPoint, "endPoint");
	}
}
