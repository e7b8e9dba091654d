package unnamed;

public abstract class ReversibleTemporal extends TemporalBase implements ChainBuilder {
    @Override
    public ChainBuilder addEvent(long timestamp, ChainEvent event) {
        // Long.MIN_VALUE cannot be negated, so it is applied in two steps.
        if (timestamp == Long.MIN_VALUE) {
            // Long.MAX_VALUE plus 1 equals 2^63, which is the magnitude of Long.MIN_VALUE.
            return addRepeatingEvent(Long.MAX_VALUE, event).addRepeatingEvent(1, event);
        }
        // Adding an event with the timestamp negated is how this class applies it.
        return addRepeatingEvent(-timestamp, event);
    }

    @Override
    public ChainBuilder addStep(ChainStep step) {
        // The step decides which builder calls to make on this instance.
        return step.applyTo(this);
    }
}
