/*
 * Picks which auth request to send from the current and requested verification types; resolve
 * holds all the logic, and the enum constants are its possible results.
 */
package unnamed

enum class AuthRequestType {
    REQUEST_CODE,
    REQUEST_NEW_CODE,
    CHANGE_AUTH_TYPE,
    CALL;

    companion object {
        fun resolve(currentTypeVerification: VerificationType, requestedType: VerificationType?): AuthRequestType {
            return if (currentTypeVerification == VerificationType.CALL_CODE && requestedType == VerificationType.SMS) {
                REQUEST_CODE
            } else if (currentTypeVerification == VerificationType.SMS && requestedType == VerificationType.CALL_CODE) {
                CALL
            } else if (currentTypeVerification == VerificationType.SMS && requestedType == VerificationType.SMS) {
                REQUEST_NEW_CODE
            } else if (requestedType == null) {
                CHANGE_AUTH_TYPE
            } else {
                REQUEST_CODE
            }
        }
    }
}
