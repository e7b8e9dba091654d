/*
 * Two visibility states, Shown and Hidden, declared in that order.
 */
package unnamed;

public enum ViewState2 {
    Shown,
    Hidden
}
