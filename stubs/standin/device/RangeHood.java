// Stand-in for a range hood on MQTT (the app's VentilatorTask fields): fan, light, lock, mode, cleaning, and a delayed shutdown.
package standin.device;

import com.google.gson.JsonObject;

import java.util.Set;

/**
 * E.g. new RangeHood("HOOD0001", "a32201").start("tcp://127.0.0.1:1883"). A delay_shutdown sets
 * last_time, which counts down each second; at 0 fan and light go off. The hood reads the delay as
 * an index into close, 3, 5, 10, 15, 30 min, as the classic screen sends it, or, set up with
 * delayInFiveMinuteSteps(), as 5-minute steps, as the sliding, AC sliding and touch screens send it.
 * Set up with cleanAfter(seconds), it raises its cleaning reminder (clean_status 1) once its fan has
 * run that long, and counts again from 0 when the reminder is cleared.
 */
public class RangeHood extends Device {
    static final int CHILD_LOCK = 4, FAN = 33, DELAY = 34, CLEAN_STATUS = 36, LIGHT_COLOR = 37;
    static final int[] DELAY_MINUTES = {0, 3, 5, 10, 15, 30};
    private boolean delayInFiveMinuteSteps;
    private int cleanAfterSeconds;
    private int fanSeconds;

    public RangeHood(String sn, String mode) {
        super(sn, mode);
        field(LIGHT, "light_brightness", INT);
        field(CHILD_LOCK, "child_lock", BOOL);
        field(LAST_TIME, "last_time", INT);
        field(FAN, "fan_level", INT);
        field(DELAY, "delay_shutdown", INT);
        field(35, "mode", INT);
        field(CLEAN_STATUS, "clean_status", INT);
        field(LIGHT_COLOR, "light_color", INT);
        field(48, "stir_fry_countdown", INT);
        field(49, "exhaust_fume", INT);
        field(50, "top_heating", INT);
        field(51, "top_heating_countdown", INT);
        field(52, "cruise", INT);
        newTask("");
    }

    /** The hood reads delay_shutdown as a count of 5-minute steps. */
    public RangeHood delayInFiveMinuteSteps() {
        delayInFiveMinuteSteps = true;
        return this;
    }

    /** The hood raises its cleaning reminder after its fan has run this many seconds. */
    public RangeHood cleanAfter(int seconds) {
        cleanAfterSeconds = seconds;
        return this;
    }

    @Override
    void changed(JsonObject task, Set<Integer> ids, JsonObject before, Reply reply) {
        if (ids.contains(DELAY)) {
            int delay = num(task, DELAY);
            int minutes = delayInFiveMinuteSteps ? delay * 5 : delay > 0 && delay < DELAY_MINUTES.length ? DELAY_MINUTES[delay] : 0;
            set(task, LAST_TIME, Math.max(0, minutes) * 60);
            reply.report(LAST_TIME);
        }
        if (ids.contains(CLEAN_STATUS) && num(task, CLEAN_STATUS) == 0) {
            fanSeconds = 0;
        }
    }

    @Override
    void tick(JsonObject task, Reply reply) {
        if (cleanAfterSeconds > 0 && num(task, FAN) > 0 && ++fanSeconds >= cleanAfterSeconds && num(task, CLEAN_STATUS) == 0) {
            set(task, CLEAN_STATUS, 1);
            reply.report(CLEAN_STATUS);
        }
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
