/*
 * Creates a Producer from a set of ProducerParams.
 */
package unnamed;

public interface ProducerFactory {
   Producer create(ProducerParams params);
}
