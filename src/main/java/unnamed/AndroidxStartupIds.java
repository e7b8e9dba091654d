package unnamed;

import ru.sytetor.android.R;

public final class AndroidxStartupIds {
    /**
     * A static final int, so referencing classes compile this literal in.
     */
    public static final int androidx_startup = R.string.androidx_startup;
}
