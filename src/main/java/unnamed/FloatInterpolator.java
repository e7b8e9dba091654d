/*
 * Declares float evaluation from a long t, start and target, plus conversion helpers.
 */
package unnamed;

public interface FloatInterpolator {

  float getCurrent();

  float evaluate(long t, float start, float target);

  float evaluateLong(long t, float start, float target);

  long toLong(float x, float y);

  float combine(float x, float x2);
}
