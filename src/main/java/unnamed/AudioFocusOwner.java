/*
 * Names three states, None, RequestAudioFocus and Timer, for recording who currently holds audio
 * focus.
 */
package unnamed;

public enum AudioFocusOwner {
  None,

  RequestAudioFocus,

  Timer
}
