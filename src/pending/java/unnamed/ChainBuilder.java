/*
 * Builder contract whose methods append a step, event, delay or repeating event and return a
 * ChainBuilder for chaining.
 */
package unnamed;

public interface ChainBuilder extends ChainBase {

    ChainBuilder addStep(ChainStep step);

    ChainBuilder addEvent(long event, ChainEvent chainEvent);

    ChainBuilder addDelay(ChainDelay delay, long ms);

    ChainBuilder addRepeatingEvent(long event, ChainEvent chainEvent);

}
