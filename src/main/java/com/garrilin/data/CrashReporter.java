/*
 * Passes every uncaught exception straight on to the handler held in the application's
 * defaultHandler field and does nothing else.
 */
package com.garrilin.data;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {

    public final Application application;

    public CrashReporter(Application application) {
        this.application = application;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        application.defaultHandler.uncaughtException(thread, throwable);
    }
}
