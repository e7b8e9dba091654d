package unnamed;

import com.google.firebase.encoders.proto.Protobuf;

public final class TimeRange {
  /**
   * Both fields are 0, matching a Builder that was never set.
   */
  private static final TimeRange defaultInstance = new Builder().build();

  private final long start;
  private final long end;

  /**
   * Package-private; outside callers go through builder().
   */
  TimeRange(long start, long end) {
    this.start = start;
    this.end = end;
  }

  /** Instantiates a new Builder. */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Start of the interval.
   *
   * <p>Defaults to 0.
   */
  @Protobuf(tag = 1)
  public long getStart() {
    return start;
  }

  /**
   * End of the interval.
   *
   * <p>Defaults to 0.
   */
  @Protobuf(tag = 2)
  public long getEnd() {
    return end;
  }

  /** Builder for {@link TimeRange}. */
  public static final class Builder {
    private long start = 0L;
    private long end = 0L;

    Builder() {}

    /**
     * No check is made that start precedes end.
     */
    public TimeRange build() {
      return new TimeRange(start, end);
    }

    public Builder setStart(long value) {
      start = value;
      return this;
    }

    public Builder setEnd(long value) {
      end = value;
      return this;
    }
  }
}
