package unnamed

/** A payment the server refused without saying why. */
class PaymentFailedException : Exception()
