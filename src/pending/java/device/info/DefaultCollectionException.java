package device.info;

class DefaultCollectionException extends CollectionException {
    DefaultCollectionException(String message) {
        // Every instance carries code "0" and number 0; only the message differs.
        super(message, "0", 0);
    }
}
