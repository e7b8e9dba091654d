/*
 * Closed set of VPN check states. Idle and Dismissed are stateless singletons compared by
 * identity, while Finished carries a link and a VPN-active flag, with value equality over both
 * fields. Every state also counts as a CountrySelectionStateHolder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public interface VpnCheckState extends CountrySelectionStateHolder {
    /**
     * Single shared instance behind a private constructor, so a check can use == as well as
     * instanceof.
     */
    public static final class Dismissed implements VpnCheckState {
        public static final Dismissed INSTANCE = new Dismissed();

        private Dismissed() {}
    }

    public static final class Idle implements VpnCheckState {
        public static final Idle INSTANCE = new Idle();

        private Idle() {}
    }

    public static final class Finished implements VpnCheckState {
        private final String link;
        private final boolean vpnActive;

        /**
         * The link must be non-null, and a null fails the parameter check at once.
         */
        public Finished(String link, boolean vpnActive) {
            Intrinsics.checkNotNullParameter(link, "link");
            this.link = link;
            this.vpnActive = vpnActive;
        }

        /**
         * Copy helper driven by a bit mask where each set bit keeps the current field: i=1 keeps
         * the link and takes the new flag, and i=3 returns an equal copy. obj is unused.
         */
        public static Finished copy$default(Finished finished, String link, boolean vpnActive, int i, Object obj) {
            if ((i & 1) != 0) {
                link = finished.link;
            }
            if ((i & 2) != 0) {
                vpnActive = finished.vpnActive;
            }
            return finished.copy(link, vpnActive);
        }

        public final Finished copy(String link, boolean vpnActive) {
            Intrinsics.checkNotNullParameter(link, "link");
            return new Finished(link, vpnActive);
        }

        public final String getLink() {
            return this.link;
        }

        /**
         * Uses the same two fields that equals compares, so equal states hash alike; for example a
         * link hash h with flag true gives h*31 + Boolean.hashCode(true).
         */
        public int hashCode() {
            return (this.link.hashCode() * 31) + Boolean.hashCode(this.vpnActive);
        }

        public final boolean isVpnActive() {
            return this.vpnActive;
        }

        public String toString() {
            return "Finished(link=" + this.link + ", isVpnActive=" + this.vpnActive + ")";
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Finished)) {
                return false;
            }
            Finished finished = (Finished) other;
            return Intrinsics.areEqual(this.link, finished.link) && this.vpnActive == finished.vpnActive;
        }
    }

}
