/*
 * Declares an empty sealed base type that is visible only inside this module.
 */
package unnamed

internal sealed class SealedBase
