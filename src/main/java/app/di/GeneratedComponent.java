/*
 * Builds the dependency graph behind ComponentBase from one Android Context. The builder checks
 * and stores the context, the constructor runs initialize once, and initialize wires every
 * provider field from providers assigned before it. Afterwards only two fields are read:
 * getWorkScheduler and getTransportRuntime resolve the work scheduler and runtime providers on
 * demand.
 */
package app.di;

import android.content.Context;

import scheduling.InitializerFactory;

import storage.GuardFactory;
import storage.WorkSchedulerFactory;

final class GeneratedComponent extends ComponentBase {
  private inject.ValueProvider contextProvider;
  private inject.ValueProvider configProvider;
  private inject.ValueProvider eventStoreProvider;
  private inject.ValueProvider eventWriterProvider;
  private inject.ValueProvider guardProvider;
  private inject.ValueProvider clockProvider;
  private inject.ValueProvider workSchedulerProvider;
  private inject.ValueProvider executorFactoryProvider;
  private inject.ValueProvider uploaderProvider;
  private inject.ValueProvider jobFactoryProvider;
  private inject.ValueProvider transportContextProvider;
  private inject.ValueProvider transportRuntimeProvider;
  private inject.ValueProvider schedulerProvider;

  private GeneratedComponent(
      Context contextParam) {

    initialize(contextParam);

  }

  public static ComponentBase.Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each factory receives whatever the fields hold at that moment, so
   * moving a line above the providers it uses would hand it null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Context contextParam) {
    this.schedulerProvider =
            provision.CachingProvider.wrap(SchedulerFactory.create());
    this.contextProvider =  provision.InstanceProvider.of(contextParam);
    // The next statement casts configProvider back to backends.ConfigFactory, so it must stay the
    // object that ConfigFactory.create returned.
    this.configProvider =
               backends.ConfigFactory.create(
                  this.contextProvider,
                   clock.UptimeClockFactory.create(),
                   clock.WallClockFactory.create());
    this.eventStoreProvider =
            provision.CachingProvider.wrap(
               backends.BackendFactory.create(contextProvider, (backends.ConfigFactory) configProvider));
    this.guardProvider =
               GuardFactory.create(
                  contextProvider, storage.StoreNameFactory.create(), storage.StoreVersionFactory.create());
    this.clockProvider =
            provision.CachingProvider.wrap(
               storage.ClockFactory.create(contextProvider));
    // This one work scheduler provider is passed to several consumers below, in some calls more
    // than once, and close() in ComponentBase closes the scheduler it yields.
    this.workSchedulerProvider =
            provision.CachingProvider.wrap(
                    WorkSchedulerFactory.create(
                   clock.UptimeClockFactory.create(),
                   clock.WallClockFactory.create(),
                   storage.StoreConfigFactory.create(),
                   guardProvider,
                   clockProvider));
    // executorFactoryProvider and uploaderProvider are stored unwrapped as well, because later
    // calls cast them to jobs.ExecutorFactory and jobs.JobSchedulerFactory.
    this.executorFactoryProvider = jobs.ExecutorFactory.create(clock.UptimeClockFactory.create());
    this.uploaderProvider =
            jobs.JobSchedulerFactory.create(
                contextProvider,
                    workSchedulerProvider,
                    (jobs.ExecutorFactory) executorFactoryProvider,
                   clock.WallClockFactory.create());
    this.jobFactoryProvider =
               jobs.UploaderFactory.create(
                   schedulerProvider,
                   eventStoreProvider,
                   (jobs.JobSchedulerFactory) uploaderProvider,
                   workSchedulerProvider,
                   workSchedulerProvider);
    this.eventWriterProvider =
            scheduling.EventWriterFactory.create(
               contextProvider,
                    eventStoreProvider,
                    workSchedulerProvider,
                   uploaderProvider,
                   schedulerProvider,
                   workSchedulerProvider,
                   clock.UptimeClockFactory.create(),
                   clock.WallClockFactory.create(),
                   workSchedulerProvider);
    this.transportContextProvider =
            InitializerFactory.create(
               schedulerProvider,
                    workSchedulerProvider,
                   uploaderProvider,
                   workSchedulerProvider
                   );
    // TransportRuntimeFactory.get reads the last three providers as jobs.Uploader,
    // scheduling.EventStore and scheduling.Initializer, so jobFactoryProvider, eventWriterProvider
    // and transportContextProvider must yield those types or get() throws ClassCastException.
    this.transportRuntimeProvider =
            provision.CachingProvider.wrap(
               TransportRuntimeFactory.create(
                      clock.UptimeClockFactory.create(),
                      clock.WallClockFactory.create(),
                      jobFactoryProvider,
                      eventWriterProvider,
                      transportContextProvider));

  }

  @Override
  storage.WorkScheduler getWorkScheduler() {
    return (storage.WorkScheduler) workSchedulerProvider.get();
    }

    /**
     * Resolves the runtime provider on every call; whether the same TransportRuntime comes back
     * depends on the CachingProvider wrapping it.
     */
    @Override
    TransportRuntime getTransportRuntime(){
        return (TransportRuntime) transportRuntimeProvider.get();
    }

    private static final class Builder implements ComponentBase.Builder {
    private Context context;

        @Override
        public Builder setContext(Context context) {
            // The context goes through provision.Checks.checkNotNull before it is stored, and the
            // builder is returned so calls can be chained.
            this.context = (Context) provision.Checks.checkNotNull(context);
            return this;
        }
    @Override
    public ComponentBase build() {
      // context is still null if setContext was never called; it is passed to
      // checkBuilderRequirement before the component, and with it initialize, is built.
      provision.Checks.checkBuilderRequirement(context, Context.class);
      return new GeneratedComponent( context);
    }
  }


}
