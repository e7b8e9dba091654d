/*
 * Holds one ps2 created with false at class load; getInstance returns that same shared object on
 * every call.
 */
package unnamed;

public final class PsEngineHolder {

    private static final ps2 INSTANCE = new ps2(false);

    public static final ps2 getInstance() {
        return INSTANCE;
    }

}
