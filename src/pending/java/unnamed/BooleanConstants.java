package unnamed;

public final class BooleanConstants {

    public static final Boolean TRUE = Boolean.TRUE;
}
