/*
 * Three choices of address family: both, IPv4 only, or IPv6 only.
 */
package unnamed;

public enum IpFamily {
    BOTH,
    IPV4_ONLY,
    IPV6_ONLY
}
