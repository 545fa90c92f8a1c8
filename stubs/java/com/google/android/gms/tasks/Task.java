// Stand-in for Google Play services' task, under the class name that MyFirebaseMessagingService
// imports: a task that is already complete, with its result or its exception.
package com.google.android.gms.c;

public class h<TResult> {
    private final TResult result;
    private final Exception exception;

    public h(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** Adds a completion listener; the task is complete, so it is told at once. */
    public h<TResult> a(c_2<TResult> listener) {
        listener.onComplete(this);
        return this;
    }

    /** Whether the task succeeded. */
    public boolean b() {
        return exception == null;
    }

    /** The result. */
    public TResult d() {
        return result;
    }

    /** The exception, when the task failed. */
    public Exception e() {
        return exception;
    }
}
