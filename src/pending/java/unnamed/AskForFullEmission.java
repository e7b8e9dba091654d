/*
 * Holds three immutable values as an AuthAction: a required mode, an optional result and a renew
 * flag. Equality, hashing and the text form each depend on exactly these three fields, so
 * instances built from equal values compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class AskForFullEmission extends AuthAction {
  public final boolean isTokenRenewNeeded;
  public final AuthResult authResult;

  public final AuthMode mode;

  /**
   * mode is checked for null; authResult may be null.
   */
  public AskForFullEmission(AuthMode mode, AuthResult authResult, boolean isTokenRenewNeeded) {
    super();
    Intrinsics.f(mode, "mode");
    this.mode = mode;
    this.authResult = authResult;
    this.isTokenRenewNeeded = isTokenRenewNeeded;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    } else if (!(other instanceof AskForFullEmission)) {
      return false;
    } else {
      AskForFullEmission that = (AskForFullEmission)other;
      if (!Intrinsics.a(this.mode, that.mode)) {
        return false;
      } else if (!Intrinsics.a(this.authResult, that.authResult)) {
        return false;
      } else {
        // The flag is compared last, only after both object fields have matched.
        return this.isTokenRenewNeeded == that.isTokenRenewNeeded;
      }
    }
  }

  @Override
  public final int hashCode() {
    // Combines the same three fields that equals compares. For example, mode hash 2, a null
    // authResult and true give (2*31 + 0)*31 + 1 = 1923.
    int hashcodeofmode = this.mode.hashCode() * 31;
    AuthResult authResult = this.authResult;
    int hashcodeofauth = (hashcodeofmode + (authResult == null ? 0 : authResult.hashCode())) * 31;
    // The flag adds 1 when true and 0 when false.
    int i = this.isTokenRenewNeeded ? 1 : 0;
    return hashcodeofauth + i;
  }

  @Override
  public final String toString() {
    AuthMode mode = this.mode;
    AuthResult authResult = this.authResult;
    boolean isTokenRenewNeeded = this.isTokenRenewNeeded;
    // A null authResult prints as "null" through string concatenation.
    return "AskForFullEmission(mode=" + mode + ", authResult=" + authResult + ", isTokenRenewNeeded=" + isTokenRenewNeeded + ")";
  }
}
