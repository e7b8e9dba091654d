// Stand-in for Google Pay's com.google.android.gms.wallet.AutoResolveHelper (play-services-wallet,
// not served here). Payment service: plain stand-in; when the task completes it delivers the result
// to the activity's onActivityResult with the given request code: RESULT_OK for a successful task,
// RESULT_ERROR otherwise (the stand-in PaymentsClient's tasks always fail). No UI is shown.
package com.google.android.gms.wallet;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import java.lang.reflect.Method;

public final class AutoResolveHelper {
    public static final int RESULT_ERROR = 1;

    private AutoResolveHelper() {
    }

    public static <TResult> void resolveTask(Task<TResult> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> deliverResult(activity, requestCode,
                completed.isSuccessful() ? Activity.RESULT_OK : RESULT_ERROR));
    }

    private static void deliverResult(Activity activity, int requestCode, int resultCode) {
        try {
            // onActivityResult is protected; this is how the result reaches it without a system
            // activity in between.
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, new Intent());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot deliver the Google Pay result", e);
        }
    }
}
