package unnamed;

public final class BooleanConstants {

    public static final Boolean TRUE = Boolean.TRUE;

    /** The payment gateways' production keys are in use (this build talks to the production server). */
    public static final boolean PROD_KEY = true;
}
