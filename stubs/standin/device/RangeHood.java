// Stand-in for a range hood on MQTT (the app's VentilatorTask fields): fan, light, lock, mode, cleaning, and a delayed shutdown.
package standin.device;

import com.google.gson.JsonObject;

import java.util.Set;

/**
 * E.g. new RangeHood("HOOD0001", "a32201").start("tcp://127.0.0.1:1883"). A delay_shutdown index
 * (close, 3, 5, 10, 15, 30 min) sets last_time, which counts down each second; at 0 fan and light
 * go off.
 */
public class RangeHood extends Device {
    static final int CHILD_LOCK = 4, FAN = 33, DELAY = 34, LIGHT_COLOR = 37;
    static final int[] DELAY_MINUTES = {0, 3, 5, 10, 15, 30};

    public RangeHood(String sn, String mode) {
        super(sn, mode);
        field(LIGHT, "light_brightness", INT);
        field(CHILD_LOCK, "child_lock", BOOL);
        field(LAST_TIME, "last_time", INT);
        field(FAN, "fan_level", INT);
        field(DELAY, "delay_shutdown", INT);
        field(35, "mode", INT);
        field(36, "clean_status", INT);
        field(LIGHT_COLOR, "light_color", INT);
        field(48, "stir_fry_countdown", INT);
        field(49, "exhaust_fume", INT);
        field(50, "top_heating", INT);
        field(51, "top_heating_countdown", INT);
        field(52, "cruise", INT);
        newTask("");
    }

    @Override
    void changed(JsonObject task, Set<Integer> ids, JsonObject before, Reply reply) {
        if (ids.contains(DELAY)) {
            int index = num(task, DELAY);
            set(task, LAST_TIME, index > 0 && index < DELAY_MINUTES.length ? DELAY_MINUTES[index] * 60 : 0);
            reply.report(LAST_TIME);
        }
    }

    @Override
    void tick(JsonObject task, Reply reply) {
        if (num(task, LAST_TIME) <= 0) {
            return;
        }
        set(task, LAST_TIME, num(task, LAST_TIME) - 1);
        if (num(task, LAST_TIME) == 0) {
            set(task, FAN, 0);
            set(task, LIGHT, 0);
            set(task, DELAY, 0);
            reply.report(FAN, LIGHT, DELAY);
        }
        reply.report(LAST_TIME);
    }

    @Override
    boolean working() {
        return num(tasks.get(""), FAN) > 0 || num(tasks.get(""), LIGHT) > 0;
    }
}
