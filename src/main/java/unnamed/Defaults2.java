package unnamed;

/**
 * Stateless singleton. Use instance, because the constructor is private.
 */
public final class Defaults2 implements ResultState {
  public static final Defaults2 instance = new Defaults2();

  private Defaults2() {
  }
}
