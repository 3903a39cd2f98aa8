/*
 * Turns destinations into transports and sends their requests to the uploader, each with a JobInfo
 * stamped with uptime and wall clock readings taken at send time. Callers must call initialize
 * with a Context before getInstance, which otherwise throws IllegalStateException. getInstance
 * then returns the runtime that the shared component provides.
 */
package app.di;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

/**
 * Creates events and hands them, stamped with two clock readings, to the uploader.
 */
public class TransportRuntime implements EventSender {
    private final clock.Clock wallClock;
    private final clock.Clock uptimeClock;
    private final jobs.Uploader uploader;
    private final scheduling.EventStore eventStore;

    /**
     * The single shared component. It is volatile so that the unlocked reads in initialize and
     * getInstance see a fully built component.
     */
    private static volatile ComponentBase instance = null;

    TransportRuntime(
            clock.Clock uptimeClock,
            clock.Clock wallClock,
            jobs.Uploader uploader,
            scheduling.EventStore eventStore,
            scheduling.Initializer initializer) {
        this.wallClock = wallClock;
        this.uptimeClock = uptimeClock;
        this.uploader = uploader;
        this.eventStore = eventStore;
        // Starting the initializer is a side effect of construction, so every new TransportRuntime
        // calls start once.
        initializer.start();
    }

    /**
     * The destination's name and extras are copied into a Target, and this runtime is handed to
     * the transport as its EventSender.
     */
    public transport.Transport newEvent(Destination testEvent) {
        return new RuntimeTransport(
                getSupportedEncodings(testEvent),
                Target.builder().setName(testEvent.getName()).setExtras(testEvent.getExtras()).build(),
                this);
    }

    @Override
    public void send(SendRequest transportContext, transport.ScheduleCallback transportScheduleCallback) {
        // The event's priority is applied to the request's context through withPriority before the
        // upload. The JobInfo, with its clock readings, is built at this moment.
        uploader.upload(
                transportContext.getContext().withPriority(transportContext.getEvent().getPriority()),
                createJobInfo(transportContext),
                transportScheduleCallback);
    }

    public scheduling.EventStore getEventStore() {
        return eventStore;
    }

    private static Set getSupportedEncodings(Destination input) {
        // An EncodedDestination yields an unmodifiable view of its own encodings; any other
        // destination yields a one-element set holding only the proto encoding.
        if (input instanceof EncodedDestination) {
            return Collections.unmodifiableSet(((EncodedDestination) input).getEncodings());
        } else {
            return Collections.singleton(transport.Encoding.of("proto"));
        }
    }

    private JobInfo createJobInfo(SendRequest transportContext) {
        return JobInfo.builder()
                .setUptimeMillis(uptimeClock.getTime())
                .setWallTimeMillis(wallClock.getTime())
                .setName(transportContext.getName())
                .setPayload(new EncodedPayload(transportContext.getEncoding(), transportContext.getPayload()))
                .setCode(transportContext.getEvent().getCode())
                .build();
    }

    /**
     * Builds the shared component on the first call; later calls keep the existing one.
     */
    public static void initialize(Context context){
        // The second null test, made inside the lock, stops two racing first callers from each
        // building a component.
        if (instance == null) {
            synchronized (TransportRuntime.class) {
                if (instance == null) {
                    instance =app.di.GeneratedComponent.builder()
                            .setContext(context)
                            .build();
                }
            }
        }

    }

    /**
     * Get an instance of the runtime so that one can send events.
     */
    public static TransportRuntime getInstance() {
        // The volatile field is read once into a local, so the null check and the call use the
        // same value.
        ComponentBase component = instance;
        if (component == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return component.getTransportRuntime();

    }
}
