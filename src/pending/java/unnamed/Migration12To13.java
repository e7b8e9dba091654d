/*
 * Upgrades a database from schema 12 to 13 by replacing NULL values in two workspec columns with
 * defaults.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
/**
 * Single shared migration from schema 12 to 13.
 */
public final class Migration12To13 extends RangeBase {
    public static final Migration12To13 INSTANCE = new Migration12To13();

    private Migration12To13() {
        super(12, 13);
    }

    @Override
    public void apply(ActionTarget actionTarget) {
        Intrinsics.checkNotNullParameter(actionTarget, "db");
        // Rows with no network type get 0; rows already holding a value are left alone.
        actionTarget.execSQL("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
        // x'' is an empty blob literal, so NULL trigger columns become empty blobs rather than
        // staying NULL.
        actionTarget.execSQL("UPDATE workspec SET content_uri_triggers = x'' WHERE content_uri_triggers is NULL");
    }
}
