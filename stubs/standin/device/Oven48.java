// Stand-in for the two-cavity "48" oven on MQTT: an oven whose cavity_left and cavity_right run apart (device_extend).
package standin.device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * E.g. new Oven48("OVEN4801", "a0220m").start("tcp://127.0.0.1:1883"). A command's device_extend
 * picks the cavity; replies carry it, and a queried task carries its oven_cavity. A status query
 * without device_extend (the app's on subscribe) gets one reply per cavity. Its screen sends a
 * reservation's changed order_time as a delay.
 */
public class Oven48 extends Oven {
    public Oven48(String sn, String mode) {
        super(sn, mode, "cavity_left", "cavity_right");
        ordersAsDelay();
    }

    @Override
    public synchronized void messageArrived(String topic, MqttMessage message) {
        JsonObject json = JsonParser.parseString(new String(message.getPayload())).getAsJsonObject();
        boolean query = false;
        for (JsonElement cmd : json.has("cmd_list") ? json.getAsJsonArray("cmd_list") : new JsonArray()) {
            query |= cmd.getAsJsonObject().get("cmd_id").getAsInt() == QUERY;
        }
        if (topic.startsWith("user/") || json.has("device_extend") || !query) {
            super.messageArrived(topic, message);
            return;
        }
        for (String cavity : tasks.keySet()) {
            json.addProperty("device_extend", cavity);
            super.messageArrived(topic, new MqttMessage(json.toString().getBytes()));
        }
    }
}
