package unnamed

/**
 * The BePaid gateway's side of the card screen, whose 3-D Secure ends in GET payments/post3ds_be
 * (PaymentService.post3dsOldBePaid). The gateway's SDK is not in the tree: init has nothing to set up.
 */
class BePaidManager {
    fun init() {
    }
}
