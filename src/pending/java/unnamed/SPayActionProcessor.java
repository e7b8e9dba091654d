/*
 * Use case that treats each action as ConfirmOtpParams and runs ProcessActionBlock, which holds
 * this processor with its repository and reducer. The block runs under withContext, in the given
 * context combined with a new job.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class SPayActionProcessor extends SyncUseCase {
    public final PayBindingService repository;

    public final EventBus reducer;

    public SPayActionProcessor(PayBindingService sPayRepository, EventBus sPaySdkReducer) {
        Intrinsics.checkNotNullParameter(sPayRepository, "sPayRepository");
        Intrinsics.checkNotNullParameter(sPaySdkReducer, "sPaySdkReducer");
        this.repository = sPayRepository;
        this.reducer = sPaySdkReducer;
    }

    @Override
    public final Object process(Object action, CoroutineContext2 context, Continuation continuation) {
        ConfirmOtpParams params = (ConfirmOtpParams) action;
        Object result = CoroutineBuilders.withContext(context.plus(JobBuilder.newJob(null, 1, null)), new ProcessActionBlock(this, params, context, null), continuation);
        // If withContext suspended, the suspension marker is passed up so the caller is resumed
        // later. Otherwise the block has finished, and Unit is returned in place of its value.
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
