/*
 * Sorts errors that RxJava could not deliver to any subscriber, first unwrapping an
 * UndeliverableException to its cause. IO failures and interruptions are dropped silently.
 * Null-pointer, illegal-argument and illegal-state errors go to the current thread's uncaught
 * exception handler. Anything else is only logged as a warning.
 */
package com.caltenex.band.my.api;

import com.orhanobut.logger.Logger;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Consumer;

import java.io.IOException;

final class UndeliverableErrorHandler implements Consumer<Throwable> {

    @Override
    public void accept(Throwable error) throws Exception {
        // Unwrapped only once, so a cause that is itself wrapped falls through to the warning log.
        if (error instanceof UndeliverableException) {
            error = error.getCause();
        }

        if (error instanceof IOException) {
            // IO errors are ignored
            return;
        }

        if (error instanceof InterruptedException) {
            // interruptions are ignored
            return;
        }

        // These are handed on rather than swallowed; if no per-thread handler is set,
        // getUncaughtExceptionHandler() returns the thread's group.
        if ((error instanceof NullPointerException) || (error instanceof IllegalArgumentException)) {
            // passed on to the thread's uncaught exception handler
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            return;
        }

        if (error instanceof IllegalStateException) {
            // passed on to the thread's uncaught exception handler
            Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
            return;
        }

        Logger.w("Undeliverable exception: " + error.toString());
    }

}
