/*
 * Stand-in for Play services' Task: the result or the error of one piece of work, which arrives
 * once; listeners added before or after that moment are called with the finished task.
 */
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Consumer<Task<T>>> listeners = new ArrayList<>();

    public synchronized boolean isComplete() {
        return complete;
    }

    public synchronized T getResult() {
        return result;
    }

    public synchronized Exception getException() {
        return exception;
    }

    public Task<T> addOnCompleteListener(Consumer<Task<T>> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        listener.accept(this);
        return this;
    }

    /** Finishes the task once; later calls are ignored, as with TaskCompletionSource.trySet*. */
    void finish(T value, Exception error) {
        List<Consumer<Task<T>>> waiting;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            result = value;
            exception = error;
            waiting = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (Consumer<Task<T>> listener : waiting) {
            listener.accept(this);
        }
    }
}
