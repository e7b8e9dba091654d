/*
 * Immutable BackendResponse implementation holding a non-null status and a wait time in
 * milliseconds, with value-based equality against any BackendResponse.
 */
package unnamed;

final class BackendResponseValue extends BackendResponse {
    private final Status status;
    private final long nextRequestWaitMillis;

    BackendResponseValue(Status status, long nextRequestWaitMillis) {
        if (status == null) throw new NullPointerException("Null status");
        this.status = status;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public long getNextRequestWaitMillis() {
        return nextRequestWaitMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;

        // Compares through the getters, so any BackendResponse subtype with the same status and
        // wait time counts as equal.
        if (!(obj instanceof BackendResponse)) return false;
        BackendResponse response = (BackendResponse) obj;
        return status.equals(response.getStatus()) && this.nextRequestWaitMillis == response.getNextRequestWaitMillis();
    }

    @Override
    public int hashCode() {
        // Mixes the status hash with a constant, then folds the high and low 32 bits of the long
        // together, as Long.hashCode does, so equal values hash alike.
        int h = 1000003 * (status.hashCode() ^ 1000003);
        long millis = nextRequestWaitMillis;
        return (int) (millis ^ (millis >>> 32)) ^ h;
    }

    @Override
    public String toString() {
        return "BackendResponse{status=" + status + ", nextRequestWaitMillis=" + nextRequestWaitMillis + "}";
    }
}
