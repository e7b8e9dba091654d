/*
 * Static factory on the interface that returns a new ServiceImpl for the given context on each
 * call.
 */
package unnamed;

import android.content.Context;

public interface ServiceFactory {
    static Service create(Context context) {
        return new ServiceImpl(context);
    }
}
