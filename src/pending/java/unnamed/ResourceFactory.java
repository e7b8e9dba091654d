/*
 * Builds dependencies: a string provider backed by the context's Resources, and a new
 * DefaultRepository on every createRepository call.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

public final class ResourceFactory {

    public final ResourceProvider createResourceProvider(Context context) {
        qx2.f(context, "context");
        final Resources resources = context.getResources();
        qx2.e(resources, "getResources(...)");
        return new ResourcesStringProvider(resources);
    }

    public final Repository createRepository() {
        return new DefaultRepository();
    }
}
