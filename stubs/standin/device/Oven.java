// Stand-in for an oven on MQTT (the app's OvenTask fields): starts, waits out a reservation, preheats, counts down, ends.
package standin.device;

import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.Set;

/**
 * An oven, e.g. new Oven("OVEN0001", "a02202").start("tcp://127.0.0.1:1883"). Start true begins
 * a reservation (cookType 3) while order_time is set, else a preheat (2) when asked for, else work
 * (1); last_time counts down each second, the preheat raises current_temp to cook_temp, and the
 * end sends start false. Start false stops at once and clears the task as the app does. It starts
 * in Celsius and echoes a time calibration (cmd 39). A changed order_time of a reservation comes
 * as a time of day (seconds since midnight) from a plain oven's screen, or as a delay in seconds
 * from a touch, steam or two-cavity oven's (ordersAsDelay()).
 */
public class Oven extends Device {
    static final int PAUSE = 2, COOK_TYPE = 6, ORDER_TIME = 8, CURRENT_TEMP = 10, COOK_TIME = 11, COOK_TEMP = 12,
            FUNCTION = 14, EXTRAS = 15, COOK_NAME = 20, PREHEAT = 41;
    /** The fields that start false clears (as the app clears its row). */
    static final int[] CLEARED = {PAUSE, LIGHT, 4, COOK_TYPE, ORDER_TIME, LAST_TIME, CURRENT_TEMP, COOK_TIME, COOK_TEMP,
            FUNCTION, 17, 18, 19, COOK_NAME, EXTRAS, 21};
    static final int ROOM_TEMP = 25, DEGREES_PER_SECOND = 10, DAY = 24 * 3600;
    private boolean ordersAsDelay;

    public Oven(String sn, String mode) {
        this(sn, mode, "");
    }

    Oven(String sn, String mode, String... cavities) {
        super(sn, mode);
        field(START, "start", BOOL);
        field(PAUSE, "pause", BOOL);
        field(LIGHT, "light", BOOL);
        field(4, "child_lock", BOOL);
        field(5, "isUnitC", BOOL);
        field(COOK_TYPE, "cookType", INT);
        field(7, "cookMode", STR);
        field(ORDER_TIME, "order_time", INT);
        field(LAST_TIME, "last_time", INT);
        field(CURRENT_TEMP, "current_temp", INT);
        field(COOK_TIME, "cook_time", INT);
        field(COOK_TEMP, "cook_temp", INT);
        field(13, "isProbe", BOOL);
        field(FUNCTION, "function_id", INT);
        field(EXTRAS, "extras", STR);
        field(17, "start_time", INT);
        field(18, "end_time", INT);
        field(19, "total_time", INT);
        field(COOK_NAME, "cook_name", STR);
        field(21, "door_status", INT);
        field(22, "probe_temp", INT);
        field(39, "calibrated_at", INT);
        field(40, "alarm", INT);
        field(PREHEAT, "isPreheat", BOOL);
        field(57, "thickness", INT);
        field(58, "doneness", INT);
        for (String cavity : cavities) {
            set(newTask(cavity), 5, true);
        }
    }

    /** A touch, steam or two-cavity oven: its screen sends a reservation's changed order_time as a delay. */
    public Oven ordersAsDelay() {
        ordersAsDelay = true;
        return this;
    }

    @Override
    void changed(JsonObject task, Set<Integer> ids, JsonObject before, Reply reply) {
        if (ids.contains(START) && !bool(task, START)) {
            end(task, reply);
        } else if (ids.contains(START)) {
            int cookType = num(task, ORDER_TIME) > 0 ? 3 : bool(task, PREHEAT) || num(task, COOK_TYPE) == 2 ? 2 : 1;
            set(task, COOK_TYPE, cookType);
            set(task, LAST_TIME, cookType == 3 ? num(task, ORDER_TIME) : num(task, COOK_TIME));
            set(task, CURRENT_TEMP, ROOM_TEMP);
            reply.report(START, COOK_TYPE, COOK_TIME, COOK_TEMP, COOK_NAME, FUNCTION, EXTRAS, LAST_TIME, CURRENT_TEMP);
        } else if (ids.contains(ORDER_TIME) && num(task, COOK_TYPE) == 3) {
            int orderTime = num(task, ORDER_TIME);
            set(task, LAST_TIME, ordersAsDelay ? orderTime : Math.floorMod(orderTime - LocalTime.now().toSecondOfDay(), DAY));
            reply.report(LAST_TIME);
        } else if (ids.contains(COOK_TIME) && num(task, COOK_TYPE) == 1) {
            set(task, LAST_TIME, Math.max(0, num(task, LAST_TIME) + num(task, COOK_TIME) - num(before, COOK_TIME)));
            reply.report(LAST_TIME);
        }
    }

    @Override
    void tick(JsonObject task, Reply reply) {
        if (!bool(task, START) || bool(task, PAUSE)) {
            return;
        }
        int cookType = num(task, COOK_TYPE);
        if (cookType != 3 && num(task, CURRENT_TEMP) < num(task, COOK_TEMP)) {
            set(task, CURRENT_TEMP, Math.min(num(task, COOK_TEMP), num(task, CURRENT_TEMP) + DEGREES_PER_SECOND));
        }
        if (cookType == 2) {
            if (num(task, CURRENT_TEMP) >= num(task, COOK_TEMP)) {
                set(task, COOK_TYPE, 1);
            }
        } else {
            set(task, LAST_TIME, num(task, LAST_TIME) - 1);
            if (num(task, LAST_TIME) <= 0 && cookType == 3) {
                set(task, COOK_TYPE, bool(task, PREHEAT) ? 2 : 1);
                set(task, LAST_TIME, num(task, COOK_TIME));
            } else if (num(task, LAST_TIME) <= 0) {
                set(task, START, false);
                end(task, reply);
                return;
            }
        }
        reply.report(COOK_TYPE, LAST_TIME, CURRENT_TEMP);
    }

    void end(JsonObject task, Reply reply) {
        for (int id : CLEARED) {
            reset(task, id);
        }
        reply.report(START, COOK_TYPE);
    }

    @Override
    boolean working() {
        return tasks.values().stream().anyMatch(task -> bool(task, START));
    }
}
