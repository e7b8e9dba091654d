/*
 * Helpers over Player. The Player ones fall back when the player is null (null session, ready,
 * zero volume, inactive) and otherwise ask the player or its session; findPlayer narrows a
 * provider's value to a Player.
 */
package unnamed;

public final class PlaybackKt {
  public static final Session getController(Player $this$controller) {
    return $this$controller != null ? $this$controller.getSession() : null;
  }

  public static final boolean isReady(Player $this$isReady) {
    // A null player counts as ready.
    return $this$isReady != null ? $this$isReady.isReady() : true;
  }

  public static final Player findPlayer(Provider2 $this$findPlayer) {
    Object provided = $this$findPlayer.provide();
    // Returns null when the provided object is not a Player.
    return provided instanceof Player ? (Player) provided : null;
  }

  public static final float getVolume(Player $this$volume) {
    return $this$volume != null ? $this$volume.getVolume() : 0.0F;
  }

  public static final boolean isActive(Player $this$isActive) {
    Session session = getController($this$isActive);
    // Inactive when either the player or its session is null.
    return session != null ? session.isActive() : false;
  }
}
