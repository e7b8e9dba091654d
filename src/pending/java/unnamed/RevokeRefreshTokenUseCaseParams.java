/*
 * Immutable pair of a required authorization string and a required revoke effect. equals, hashCode
 * and toString all use both fields, so two instances with equal fields behave as the same key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
public final class RevokeRefreshTokenUseCaseParams {
    public final String authorization;
    public final RevokeEffect effect;

    public RevokeRefreshTokenUseCaseParams(String authorization, RevokeEffect effect) {
        Intrinsics.checkNotNullParameter(authorization, "authorization");
        Intrinsics.checkNotNullParameter(effect, "effect");
        this.authorization = authorization;
        this.effect = effect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RevokeRefreshTokenUseCaseParams)) {
            return false;
        }
        RevokeRefreshTokenUseCaseParams revokeRefreshTokenUseCaseParams = (RevokeRefreshTokenUseCaseParams) other;
        if (!Intrinsics.areEqual(this.authorization, revokeRefreshTokenUseCaseParams.authorization)) {
            return false;
        }
        return Intrinsics.areEqual(this.effect, revokeRefreshTokenUseCaseParams.effect);
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the authorization hash plus the effect hash, matching the two
        // fields equals compares.
        return (this.authorization.hashCode() * 31) + this.effect.hashCode();
    }

    @Override
    public final String toString() {
        return "RevokeRefreshTokenUseCaseParams(authorization=" + this.authorization + ", effect=" + this.effect + ")";
    }
}
