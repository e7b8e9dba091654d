/*
 * Coroutine body with two parameters that calls RefreshViewModel.refresh on the stored view model
 * and finishes with Unit. create and invoke each build a new instance bound to the given
 * continuation, and the first invoke argument is ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RefreshSuspendAction extends SuspendLambda implements Function2 {
    public final RefreshViewModel viewModel;

    public RefreshSuspendAction(RefreshViewModel refreshViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = refreshViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshSuspendAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return new RefreshSuspendAction(this.viewModel, (Continuation) obj2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsJvm.getCOROUTINE_SUSPENDED();
        // Rethrows the failure if the coroutine was resumed with one, so refresh runs only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);
        RefreshViewModel.refresh(this.viewModel);
        return Unit.INSTANCE;
    }
}
