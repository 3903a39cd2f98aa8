/*
 * Submits every command to the wrapped executor inside a LoggingRunnable, so an Exception thrown
 * by the command is logged under the "Executor" tag and swallowed instead of reaching the
 * delegate's worker thread.
 */
package app.di;

import java.util.concurrent.Executor;

/**
 * Wrap provided executor to add error logging to {@link Runnable}.
 */
class ExecutorWrapper implements Executor {

    private final Executor delegate;

    ExecutorWrapper(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new LoggingRunnable(command));
    }

    static class LoggingRunnable implements Runnable {
        private final Runnable delegate;

        LoggingRunnable(Runnable delegate) {
            this.delegate = delegate;
        }

        @Override
        public void run() {
            // Only Exception is caught, so an Error thrown by the command still propagates to the
            // delegate's thread.
            try {
                delegate.run();
            } catch (Exception e) {
                logging.Logging.error(
                        "Executor", "Background execution failure.", e);
            }
        }
    }
}
