/*
 * Starts coroutines by intercepting a continuation and handing it to e_2 with a Unit result. If
 * creating or dispatching throws, the completion continuation is resumed with that failure. The
 * same throwable is then rethrown to the caller, so both sides see it.
 */
package app.coroutine;

import functions.Function1;
import functions.Function2;

import kotlinx.coroutines.internal.e_2;

import lang.Failures;
import lang.Result;
import lang.Unit;

import continuations.Continuation;

import intrinsics.CoroutineIntrinsics;

public abstract class CoroutineStarter {
    public static final void launchCoroutineWithHandler(final Function2 p, final Object obj, final Continuation completion, final Function1 onCancellation) {
        try {
            final Continuation intercepted = CoroutineIntrinsics.intercepted(CoroutineIntrinsics.createCoroutine(p, obj, completion));
            final Result.Companion companion = Result.Companion;
            e_2.b(intercepted, Result.create(Unit.INSTANCE), onCancellation);
        } catch (final Throwable t) {
            resumeWithException(completion, t);
        }
    }
    
    /**
     * Resumes first and throws after, so completion observes the failure even though the caller
     * also receives it; the method never returns normally.
     */
    private static final void resumeWithException(final Continuation continuation, final Throwable t) {
        final Result.Companion companion = Result.Companion;
        continuation.resumeWith(Result.create(Failures.createFailure(t)));
        throw sneakyThrow(t);
    }
    
    public static final void launchCoroutine(final Continuation continuation, final Continuation completion) {
        try {
            final Continuation intercepted = CoroutineIntrinsics.intercepted(continuation);
            final Result.Companion companion = Result.Companion;
            // No cancellation handler is passed here, unlike launchCoroutineWithHandler.
            e_2.c(intercepted, Result.create(Unit.INSTANCE), null, 2, null);
        } catch (final Throwable t) {
            resumeWithException(completion, t);
        }
    }

    // Default-argument bridge: bit 4 of the mask drops the cancellation handler
    public static void launchCoroutineWithHandler$default(final Function2 p, final Object obj, final Continuation completion, final Function1 onCancellation, final int mask, final Object marker) {
        launchCoroutineWithHandler(p, obj, completion, (mask & 4) != 0 ? null : onCancellation);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
