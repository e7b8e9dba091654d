/*
 * Immutable value that holds one optional origin product id and is created through the nested
 * Builder. equals accepts any RequestContext, not only this class, and compares the values
 * returned by getOriginAssociatedProductId, with two nulls counting as equal. hashCode and
 * toString use only that id.
 */
package unnamed;

final class ExternalPRequestContext extends RequestContext {

    /**
     * May be null; the builder leaves it null unless setOriginAssociatedProductId is called.
     */
    private final Integer originAssociatedProductId;

    private ExternalPRequestContext(Integer originAssociatedProductId) {
        this.originAssociatedProductId = originAssociatedProductId;
    }

    @Override
    public Integer getOriginAssociatedProductId() {
        return originAssociatedProductId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RequestContext) {
            RequestContext that = (RequestContext) obj;
            Integer thisOriginProductId = this.originAssociatedProductId;
            Integer thatOriginProductId = that.getOriginAssociatedProductId();
            return (thisOriginProductId == null ? thatOriginProductId == null : thisOriginProductId.equals(thatOriginProductId));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1 * 1000003 and XORs in the id's hash, or 0 for null; for example, id 5 gives
        // 1000003 ^ 5 = 1000006, and a null id gives 1000003.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (originAssociatedProductId == null) ? 0 : originAssociatedProductId.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "ExternalPRequestContext{"
                + "originAssociatedProductId=" + originAssociatedProductId
                + "}";
    }

    static final class Builder extends RequestContext.RequestContextBuilder {

        private Integer originAssociatedProductId;

        @Override
        public RequestContext build() {
            // build may be called repeatedly; each call makes a new context from the id currently
            // set.
            return new ExternalPRequestContext(this.originAssociatedProductId);
        }

        @Override
        public RequestContext.RequestContextBuilder setOriginAssociatedProductId(Integer originProductId) {
            // Returns this builder so setter and build calls can be chained.
            this.originAssociatedProductId = originProductId;
            return this;
        }
    }
}
