/*
 * Resolves a string resource with format arguments. The varargs are copied and, together with the
 * id, wrapped in a ResourceString through bm.g0. StringResolver then resolves that ResourceString
 * against the stored Context.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;

public final class ResourceStringFormatter {
    public final Context context;

    public ResourceStringFormatter(Context context) {
        qx2.f(context, "context");
        this.context = context;
    }

    public final String formatResource(int resId, Object... args) {
        qx2.f(args, "args");
        Object[] argsCopy = Arrays.copyOf(args, args.length);
        qx2.f(argsCopy, "args");
        return StringResolver.resolve(new ResourceString(resId, bm.g0(argsCopy)), this.context);
    }
}
