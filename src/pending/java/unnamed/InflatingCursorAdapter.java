/*
 * Cursor adapter that inflates every row view and every drop-down view from a layout resource id,
 * using one LayoutInflater taken from the context. Subclasses still have to bind cursor data to
 * the views.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class InflatingCursorAdapter extends BaseCursorAdapter {
    private int dropDownLayoutId;

    private LayoutInflater inflater;

    private int layoutId;

    @Deprecated
    public InflatingCursorAdapter(Context context, int layout, Cursor cursor, boolean autoRequery) {
        super(context, cursor, autoRequery);

        layoutId = layout;
        // The drop-down layout starts out equal to the main layout, and nothing in this class
        // changes it.
        dropDownLayoutId = layout;

        inflater = (LayoutInflater) context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // attachToRoot is false, so the parent supplies layout params but the adapter's container
        // adds the view itself.
        return inflater.inflate( layoutId, parent, false );
    }

    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent) {
        return inflater.inflate( dropDownLayoutId, parent, false );
    }
}
