/*
 * Holds an immutable Event value: a code, a payload, a priority and product data. A null payload
 * or a null priority is rejected at construction. The event context is never kept, because the
 * constructor ignores that argument and getEventContext returns null. equals accepts any Event
 * whose code, payload, priority and product data match. hashCode combines the same four fields, so
 * equal events hash alike.
 */
package unnamed;

final class EncodedEvent<T> extends Event<T> {
    private final Integer code;

    private final T payload;

    private final Priority priority;

    private final CompanyId productData;

    /**
     * Code and productData may be null, while payload and priority are checked and throw
     * NullPointerException naming the field.
     */
    EncodedEvent(
            Integer code,
            T payload,
            Priority priority,
            CompanyId productData,
            EventContext eventContext) {
        this.code = code;
        if (payload == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = payload;
        if (priority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = priority;
        this.productData = productData;
    }

    @Override
    public Integer getCode() {
        return code;
    }

    @Override
    public T getPayload() {
        return payload;
    }

    @Override
    public Priority getPriority() {
        return priority;
    }

    @Override
    public CompanyId getProductData() {
        return productData;
    }

    /**
     * Returns null whatever context was passed to the constructor.
     */
    @Override
    public EventContext getEventContext() {
        return null;
    }

    @Override
    public String toString() {
        return "Event{" + "code=" + code + ", "
                + "payload=" + payload + ", "
                + "priority=" + priority + ", "
                + "productData=" + productData + ", "
                + "eventContext=" + null + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Event) {
            Event<?> that = (Event<?>) o;
            if ((this.code == null ? that.getCode() == null : this.code.equals(that.getCode()))
                    && this.payload.equals(that.getPayload())
                    && this.priority.equals(that.getPriority())
                    && (this.productData == null ? that.getProductData() == null : this.productData.equals(that.getProductData()))) {
                // the event context is read but not compared
                that.getEventContext();
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 before folding in each field, so the order of the fields changes
        // the hash. Null fields add 0, and the last step folds in 0 for the context.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (code == null) ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= payload.hashCode();
        h$ *= 1000003;
        h$ ^= priority.hashCode();
        h$ *= 1000003;
        h$ ^= (productData == null) ? 0 : productData.hashCode();
        h$ *= 1000003;
        h$ ^= 0;
        return h$;
    }
}
