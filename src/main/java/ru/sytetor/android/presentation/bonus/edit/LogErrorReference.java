package ru.sytetor.android.presentation.bonus.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.AppLogger;

// Function reference that passes errors to the logger.
final class LogErrorReference extends FunctionReferenceImpl implements Function1 {
    LogErrorReference(Object o) {
        // The method name "error" and its signature must match the target on AppLogger.Companion. The
        // object passed in becomes the receiver.
        super(1, o, AppLogger.Companion.class, "error", "error(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object o) {
        logError((Throwable) o);
        return Unit.INSTANCE;
    }

    public final void logError(Throwable e) {
        ((AppLogger.Companion) receiver).error(e);
    }
}
