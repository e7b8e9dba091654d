/*
 * One-argument callback that forwards an ItemResult to the fragment's presenter by wrapping it in
 * ItemResultAction and calling dispatch on the presenter cast to Services.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SendRequestFunction extends Lambda implements Function1 {
    public final ServicesFragment fragment;

    public SendRequestFunction(ServicesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemResult result = (ItemResult) obj;
        // A null result throws here, and a presenter that is not a Services fails the cast.
        Intrinsics.checkNotNullParameter(result, "");
        ((Services) this.fragment.getPresenter()).dispatch(new ItemResultAction(result));
        return Unit.INSTANCE;
    }
}
