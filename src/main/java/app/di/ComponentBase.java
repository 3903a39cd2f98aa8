package app.di;

import android.content.Context;

import java.io.Closeable;
import java.io.IOException;

/**
 * Provides the {@link TransportRuntime} and the work scheduler; closing it closes the work scheduler.
 */
abstract class ComponentBase implements Closeable {

    abstract TransportRuntime getTransportRuntime();

    abstract storage.WorkScheduler getWorkScheduler();
    /**
     * Closing only closes the work scheduler. The runtime itself has no close step here.
     */
    @Override
    public void close() throws IOException {
        getWorkScheduler().close();
    }

    interface Builder {
        Builder setContext(Context context);

        ComponentBase build();
    }
}
