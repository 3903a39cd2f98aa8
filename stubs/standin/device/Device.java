// Stand-in for a smart appliance on the MQTT broker: what the oven, 48 oven, timer oven and range hood stand-ins share.
package standin.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Listens on device/<sn> and keeps one task per cavity under the field names of the app's task
 * entity. It stores and echoes every command, answers a query with the whole task, gives its
 * firmware version and runs a module update that installs the version its file names, and tells
 * its status on user/<androidId> when the app lists it there. Every reply carries device_mode.
 * The kinds add what a command starts (changed) and what each second of work does (tick).
 */
public abstract class Device implements MqttCallback {
    static final int BOOL = 0, INT = 1, STR = 2;
    static final int START = 1, LIGHT = 3, LAST_TIME = 9, QUERY = 16, FIRMWARE = 54, OTA_EXECUTE = 55, OTA_RESULT = 56;

    final String sn;
    final String mode;
    /** Command id → task field name and CmdDataType code. */
    private final Map<Integer, String> names = new HashMap<>();
    private final Map<Integer, Integer> types = new HashMap<>();
    /** Cavity ("" for a one-cavity device) → task. */
    final Map<String, JsonObject> tasks = new LinkedHashMap<>();
    private MqttAsyncClient client;
    private ScheduledExecutorService clock;
    /** The module firmware version: 1.0.1 until an update installs another. */
    private String version = "1.0.1";

    Device(String sn, String mode) {
        this.sn = sn;
        this.mode = mode;
    }

    void field(int id, String name, int type) {
        names.put(id, name);
        types.put(id, type);
    }

    /** A new task: device_sn, the cavity when there is one, and every field at its zero value. */
    JsonObject newTask(String cavity) {
        JsonObject task = new JsonObject();
        task.addProperty("device_sn", sn);
        if (!cavity.isEmpty()) {
            task.addProperty("oven_cavity", cavity);
        }
        for (int id : names.keySet()) {
            reset(task, id);
        }
        tasks.put(cavity, task);
        return task;
    }

    void reset(JsonObject task, int id) {
        int type = types.get(id);
        task.add(names.get(id), type == BOOL ? new JsonPrimitive(false) : type == INT ? new JsonPrimitive(0) : new JsonPrimitive(""));
    }

    void set(JsonObject task, int id, Object value) {
        task.add(names.get(id), value instanceof Boolean ? new JsonPrimitive((Boolean) value)
                : value instanceof Number ? new JsonPrimitive((Number) value) : new JsonPrimitive(String.valueOf(value)));
    }

    int num(JsonObject task, int id) {
        return task.get(names.get(id)).getAsInt();
    }

    boolean bool(JsonObject task, int id) {
        return task.get(names.get(id)).getAsBoolean();
    }

    /** What the commands of one message (their ids, the task as it was before) set going. */
    abstract void changed(JsonObject task, Set<Integer> ids, JsonObject before, Reply reply);

    /** One second of work; changes go into the reply. */
    abstract void tick(JsonObject task, Reply reply);

    abstract boolean working();

    /** Connects to the broker (e.g. tcp://127.0.0.1:1883), listens and starts the clock. */
    public Device start(String broker) throws MqttException {
        client = new MqttAsyncClient(broker, "device_" + sn, new MemoryPersistence());
        client.setCallback(this);
        MqttConnectOptions options = new MqttConnectOptions();
        options.setMaxInflight(1000);
        client.connect(options).waitForCompletion();
        client.subscribe(new String[]{"device/" + sn, "user/+"}, new int[]{1, 0}).waitForCompletion();
        clock = Executors.newSingleThreadScheduledExecutor();
        clock.scheduleAtFixedRate(this::second, 1, 1, TimeUnit.SECONDS);
        return this;
    }

    public void stop() throws MqttException {
        clock.shutdownNow();
        client.disconnect().waitForCompletion();
        client.close();
    }

    private synchronized void second() {
        for (Map.Entry<String, JsonObject> entry : tasks.entrySet()) {
            Reply reply = new Reply(entry.getValue());
            tick(entry.getValue(), reply);
            send(entry.getKey(), reply);
        }
    }

    @Override
    public synchronized void messageArrived(String topic, MqttMessage message) {
        JsonObject json = JsonParser.parseString(new String(message.getPayload())).getAsJsonObject();
        if (topic.startsWith("user/")) {
            if (json.has("devices") && json.getAsJsonArray("devices").contains(new JsonPrimitive(sn))) {
                JsonObject status = new JsonObject();
                status.addProperty("device_sn", sn);
                status.addProperty("is_online", "1");
                status.addProperty("is_working", working() ? "1" : "0");
                publish(topic, status);
            }
            return;
        }
        if (json.has("device_mode") || !json.has("cmd_list")) {
            return; // a reply of this device, back on its own topic
        }
        String cavity = json.has("device_extend") ? json.get("device_extend").getAsString() : "";
        JsonObject task = tasks.get(cavity);
        if (task == null) {
            return;
        }
        JsonObject before = task.deepCopy();
        Set<Integer> ids = new HashSet<>();
        Reply reply = new Reply(task);
        for (JsonElement element : json.getAsJsonArray("cmd_list")) {
            JsonObject cmd = element.getAsJsonObject();
            int id = cmd.get("cmd_id").getAsInt();
            JsonElement value = cmd.get("value");
            if (id == QUERY) {
                if ("1".equals(value.getAsString())) {
                    reply.put(QUERY, STR, new JsonPrimitive(task.toString()));
                }
            } else if (id == FIRMWARE) {
                reply.put(FIRMWARE, STR, new JsonPrimitive(version));
            } else if (id == OTA_EXECUTE) {
                Reply installing = new Reply(task);
                installing.put(OTA_RESULT, INT, new JsonPrimitive(2));
                send(cavity, installing);
                version = value.getAsString().replaceAll(".*-(.*)\\.bin$", "$1"); // <model>-<version>.bin
                reply.put(OTA_RESULT, INT, new JsonPrimitive(3));
            } else if (names.containsKey(id)) {
                task.add(names.get(id), value);
                reply.put(id, cmd.get("data_type").getAsInt(), value);
                ids.add(id);
            }
        }
        changed(task, ids, before, reply);
        send(cavity, reply);
    }

    private void send(String cavity, Reply reply) {
        if (reply.cmds.isEmpty()) {
            return;
        }
        JsonObject root = new JsonObject();
        root.addProperty("device_sn", sn);
        root.addProperty("device_mode", mode);
        if (!cavity.isEmpty()) {
            root.addProperty("device_extend", cavity);
        }
        JsonArray list = new JsonArray();
        reply.cmds.values().forEach(list::add);
        root.add("cmd_list", list);
        publish("device/" + sn, root);
    }

    private void publish(String topic, JsonObject json) {
        try {
            client.publish(topic, json.toString().getBytes(), 1, false);
        } catch (MqttException e) {
            System.err.println("device " + sn + ": " + e);
        }
    }

    @Override
    public void connectionLost(Throwable cause) {
        System.err.println("device " + sn + " lost the broker: " + cause);
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
    }

    /** The commands of one reply, one per id; report adds a field's current value. */
    class Reply {
        final Map<Integer, JsonObject> cmds = new LinkedHashMap<>();
        private final JsonObject task;

        Reply(JsonObject task) {
            this.task = task;
        }

        void put(int id, int type, JsonElement value) {
            JsonObject cmd = new JsonObject();
            cmd.addProperty("cmd_id", id);
            cmd.addProperty("data_type", type);
            cmd.add("value", value);
            cmds.put(id, cmd);
        }

        void report(int... ids) {
            for (int id : ids) {
                put(id, types.get(id), task.get(names.get(id)));
            }
        }
    }
}
