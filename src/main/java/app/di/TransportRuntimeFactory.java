/*
 * Defers TransportRuntime construction. create stores five providers, and each get() call resolves
 * all five, casts them to two clocks, an uploader, an event store and an initializer, and builds a
 * new runtime through createTransportRuntime. Because the runtime constructor starts the
 * initializer, every get() also starts the initializer once. GeneratedComponent wraps this factory
 * in CachingProvider.
 */
package app.di;

@SuppressWarnings("rawtypes")
public final class TransportRuntimeFactory implements provision.Factory {
    private final inject.ValueProvider uptimeClockProvider;

    private final inject.ValueProvider wallClockProvider;

    private final inject.ValueProvider uploaderProvider;

    private final inject.ValueProvider eventStoreProvider;

    /**
     * get() casts this provider's value to scheduling.Initializer, which the runtime constructor
     * then starts.
     */
    private final inject.ValueProvider configProvider;

    public TransportRuntimeFactory(
            inject.ValueProvider uptimeClockProvider,
            inject.ValueProvider wallClockProvider,
            inject.ValueProvider uploaderProvider,
            inject.ValueProvider eventStoreProvider,
            inject.ValueProvider configProvider) {
        this.uptimeClockProvider = uptimeClockProvider;
        this.wallClockProvider = wallClockProvider;
        this.uploaderProvider = uploaderProvider;
        this.eventStoreProvider = eventStoreProvider;
        this.configProvider = configProvider;
    }

    public static TransportRuntimeFactory create(
            inject.ValueProvider uptimeClockProvider,
            inject.ValueProvider wallClockProvider,
            inject.ValueProvider uploaderProvider,
            inject.ValueProvider eventStoreProvider,
            inject.ValueProvider configProvider) {
        return new TransportRuntimeFactory(
                uptimeClockProvider,
                wallClockProvider,
                uploaderProvider,
                eventStoreProvider,
                configProvider);
    }

    /**
     * Builds a runtime from already resolved values without going through the providers; the
     * argument order, uptime clock before wall clock, matches the constructor.
     */
    public static TransportRuntime createTransportRuntime(
            clock.Clock uptimeClock,
            clock.Clock wallClock,
            jobs.Uploader uploader,
            scheduling.EventStore eventStore,
            scheduling.Initializer initializer) {
        return new TransportRuntime(uptimeClock, wallClock, uploader, eventStore, initializer);
    }

    @Override
    public TransportRuntime get() {
        // A provider yielding the wrong type makes its cast throw ClassCastException while the
        // arguments are evaluated, before any runtime is created.
        return createTransportRuntime(
                (clock.Clock) uptimeClockProvider.get(),
                (clock.Clock) wallClockProvider.get(),
                (jobs.Uploader) uploaderProvider.get(),
                (scheduling.EventStore) eventStoreProvider.get(),
                (scheduling.Initializer) configProvider.get());
    }
}
