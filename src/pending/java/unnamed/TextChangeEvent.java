/*
 * AutoValue value type that pairs a TextView with its Editable. The package-private constructor
 * leaves create, through the generated subclass, as the way to build one.
 */
package unnamed;

import android.text.Editable;
import android.widget.TextView;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TextChangeEvent {

    TextChangeEvent() {
    }

    public static TextChangeEvent create(TextView view, Editable editable) {
        return new AutoValue_TextChangeEvent(view, editable);
    }

    public abstract Editable getEditable();

    public abstract TextView getView();
}
