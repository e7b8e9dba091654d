package unnamed;

/** Possible auth states. */
public enum AuthStage {
  /**
   * Reordering these constants changes ordinal() and compareTo results.
   */
  INITIAL_AUTH,
  AUTH_FOR_FULL_EMISSION;
}
