// Stand-in for Play services' Task: the outcome of an asynchronous operation, handed to listeners on the main thread.
package com.google.android.gms.tasks;

public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /** The result of a successful task. */
    public abstract TResult getResult();

    /** The failure of an unsuccessful task, else null. */
    public abstract Exception getException();

    /** Runs the listener on the main thread once the task has finished. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);
}
