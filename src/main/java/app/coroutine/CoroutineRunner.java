/*
 * Runs a two-argument suspending function directly on the caller's thread and routes its outcome.
 * runBlockingAndResume reports the outcome by resuming a completion continuation. runAndOffer
 * returns it, passing a non-suspended result through the scope first. Both treat the suspended
 * marker as "not finished" and stop there.
 */
package app.coroutine;

import functions.Function2;

import jvm.TypeIntrinsics;

import jobs.CompletedExceptionally;
import jobs.JobStates;

import kotlinx.coroutines.internal.t_2;
import kotlinx.coroutines.internal.y_2;

import lang.Failures;
import lang.Result;

import continuations.Continuation;
import continuations.CoroutineContext;

import debug.DebugProbes;

import intrinsics.CoroutineIntrinsics;

public abstract class CoroutineRunner {
    public static final void runBlockingAndResume(final Function2 p, final Object obj, final Continuation completion) {
        final Continuation probed = DebugProbes.probeCoroutineCreated(completion);
        Object result = null;
        try {
            final CoroutineContext context = completion.getContext();
            // The value returned here goes back to y_2.a in the finally, so the pair runs even
            // when the function throws.
            final Object oldValue = y_2.c(context, null);
            try {
                result = ((Function2) TypeIntrinsics.checkFunctionArity(p, 2)).invoke(obj, probed);
            }
            finally {
                y_2.a(context, oldValue);
            }
        }
        catch (final Throwable t) {
            final Result.Companion companion = Result.Companion;
            // A throw becomes a failure result, so completion is resumed with the exception
            // instead of it escaping.
            result = Failures.createFailure(t);
        }
        if (result == CoroutineIntrinsics.getSuspendedMarker()) {
            return;
        }
        probed.resumeWith(Result.create(result));
    }
    
    public static final Object runAndOffer(final t_2 scope, final Object obj, final Function2 p) {
        try {
            Object result;
            try {
                result = ((Function2) TypeIntrinsics.checkFunctionArity(p, 2)).invoke(obj, scope);
            }
            catch (final Throwable t) {
                // Thrown exceptions are wrapped as an exceptional completion so they pass through
                // scope.X like a returned value.
                result = new CompletedExceptionally(t, false, 2, null);
            }
            if (result == CoroutineIntrinsics.getSuspendedMarker()) {
                return CoroutineIntrinsics.getSuspendedMarker();
            }
            final Object x = scope.X(result);
            if (x == JobStates.COMPLETING_WAITING_CHILDREN) {
                return CoroutineIntrinsics.getSuspendedMarker();
            }
            if (x instanceof CompletedExceptionally) {
                throw ((CompletedExceptionally) x).cause;
            }
            return JobStates.unboxState(x);
        }
        catch (final Throwable t2) {
            // Both a thrown cause and any other throwable leave unchanged and unwrapped.
            throw sneakyThrow(t2);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
