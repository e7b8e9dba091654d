package unnamed;

public final class AndroidxStartupIds {
    /**
     * A static final int, so referencing classes compile this literal in.
     */
    public static final int androidx_startup = 2131951676;
}
