/*
 * Exception for a required response field that is null; it keeps the field name in fieldName for
 * callers and rejects a null name.
 */
package payment.spay;

import kotlin.jvm.internal.Intrinsics;
public final class RequiredFieldNullException extends IllegalStateException {
	public final String fieldName;

	public RequiredFieldNullException(String field) {
		super("Required field is null at the response " + field);
		Intrinsics.checkNotNullParameter(field, "field");
		this.fieldName = field;
	}
}
