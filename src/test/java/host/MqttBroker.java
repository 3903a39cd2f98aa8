/*
 * Runs a Moquette MQTT broker inside the test process, bound to loopback on a port that was free a
 * moment earlier, allowing anonymous clients and keeping nothing on disk, and records every
 * subscription it receives. start picks the port, starts the server and attaches the recording
 * handler. uri gives a real address only after start, and a test may read subscriptions while the
 * broker is still adding to it.
 */
package host;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptSubscribeMessage;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A real MQTT broker (Moquette) in this process, on 127.0.0.1 at a free port, in memory. It
 * notes every subscription as "clientId topic".
 */
public class MqttBroker {
    private final Server server = new Server();
    /**
     * A copy-on-write list, since the handler adds from the broker's threads while the test thread
     * reads.
     */
    private final List<String> subscriptions = new CopyOnWriteArrayList<>();
    private int port;

    /** Starts the broker; returns its address, e.g. tcp://127.0.0.1:40123. */
    public String start() throws IOException {
        // Port 0 makes the OS choose a free port; the probe socket is closed again so that
        // Moquette can bind the same number.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", String.valueOf(port));
        properties.setProperty("websocket_port", "disabled");
        properties.setProperty("allow_anonymous", "true");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        server.startServer(new MemoryConfig(properties));
        server.addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "subscriptions";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }

            @Override
            public void onSubscribe(InterceptSubscribeMessage message) {
                // One entry per subscribe event: the client id, a space, then the topic filter.
                subscriptions.add(message.getClientID() + " " + message.getTopicFilter());
            }
        });
        return uri();
    }

    /**
     * Gives port 0 in the address when called before start.
     */
    public String uri() {
        return "tcp://127.0.0.1:" + port;
    }

    public List<String> subscriptions() {
        return subscriptions;
    }

    public void stop() {
        server.stopServer();
    }
}
