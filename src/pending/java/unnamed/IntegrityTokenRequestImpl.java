/*
 * Value object for an integrity token request holding a nonce and an optional cloud project
 * number. The network and extras passed to the constructor are not stored, and getNetwork and
 * toString report the network as null.
 */
package unnamed;

import android.net.Network;

final class IntegrityTokenRequestImpl extends IntegrityTokenRequest {

    private final String nonce;

    private final Long cloudProjectNumber;

    IntegrityTokenRequestImpl(
            String nonce,
            Long cloudProjectNumber,
            Network network,
            RequestExtras extras) {
        this.nonce = nonce;
        this.cloudProjectNumber = cloudProjectNumber;
    }

    @Override
    public final Network getNetwork() {
        return null;
    }

    @Override
    public final Long getCloudProjectNumber() {
        return this.cloudProjectNumber;
    }

    @Override
    public final String getNonce() {
        return nonce;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof IntegrityTokenRequest) {
            IntegrityTokenRequest that = (IntegrityTokenRequest) o;
            // Equality covers only the nonce and the null-aware project number; nonce must be
            // non-null, as equals and hashCode call methods on it.
            if (nonce.equals(that.getNonce())
                    && (cloudProjectNumber == null
                            ? that.getCloudProjectNumber() == null
                            : cloudProjectNumber.equals(that.getCloudProjectNumber()))) {
                that.getNetwork();
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-and-xor over the same two fields equals uses, with 0 for a null project number,
        // so equal requests hash alike.
        int h = 1;
        h *= 1000003;
        h ^= nonce.hashCode();
        h *= 1000003;
        h ^= cloudProjectNumber == null ? 0 : cloudProjectNumber.hashCode();
        h *= 1000003;
        return h;
    }

    @Override
    public final String toString() {
        return "IntegrityTokenRequest{"
                + "nonce="
                + nonce
                + ", "
                + "cloudProjectNumber="
                + cloudProjectNumber
                + ", "
                + "network="
                + null
                + "}";
    }
}
