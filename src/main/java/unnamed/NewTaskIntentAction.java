/*
 * A no-argument Kotlin function object that, when invoked, sets FLAG_ACTIVITY_NEW_TASK on the held
 * Intent and returns Unit.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewTaskIntentAction extends Lambda implements Function0 {

    public final Intent intent;

    public NewTaskIntentAction(Intent intent) {
        super(0);
        this.intent = intent;
    }

    @Override
    public final Object invoke() {
        Intent i = intent;
        // setFlags replaces rather than adds, so any flags set earlier on this Intent are cleared.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return Unit.INSTANCE;
    }
}
