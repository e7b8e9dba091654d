package unnamed;

/**
 * Single shared instance of this {@link Failure}.
 */
public final class SharedInstance extends Failure {

  /**
   * Created once when the class loads; every caller gets this same object.
   */
  public static final SharedInstance INSTANCE = new SharedInstance();
}
