package unnamed;

/**
 * Stateless singleton. Use instance, because the constructor is private.
 */
public final class LoadPendingBonus implements ResultState {
  public static final LoadPendingBonus instance = new LoadPendingBonus();

  private LoadPendingBonus() {
  }
}
