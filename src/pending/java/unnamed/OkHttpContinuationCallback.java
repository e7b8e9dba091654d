/*
 * Bridges an OkHttp call to a suspended coroutine. A response resumes the continuation with that
 * response, and a failure resumes it with the exception. As a Function1, it serves as a
 * cancellation handler that cancels the call.
 */
package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class OkHttpContinuationCallback implements Callback, Function1 {
    private final Call call;
    private final CancellableContinuation<Response> continuation;

    public OkHttpContinuationCallback(Call call, CancellableContinuation<? super Response> cancellableContinuation) {
        this.call = call;
        this.continuation = (CancellableContinuation<Response>) cancellableContinuation;
    }

    /**
     * Any error thrown while cancelling is swallowed, so the cancellation handler itself never
     * throws.
     */
    public void cancelCall(Throwable cause) {
        try {
            this.call.cancel();
        } catch (Throwable unused) {
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object cause) {
        cancelCall((Throwable) cause);
        return Unit.INSTANCE;
    }

    @Override // okhttp3.Callback
    public void onFailure(Call call, IOException exception) {
        // A failure on a call that has already been cancelled is ignored rather than resuming the
        // continuation with an error.
        if (call.isCanceled()) {
            return;
        }
        CancellableContinuation<Response> cancellableContinuation = this.continuation;
        Result.Companion companion = Result.Companion;
        cancellableContinuation.resumeWith(Result.of(ResultKt.createFailure(exception)));
    }

    @Override // okhttp3.Callback
    public void onResponse(Call call, Response response) {
        this.continuation.resumeWith(Result.of(response));
    }
}
