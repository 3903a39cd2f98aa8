// Stand-in for a timer oven on MQTT (the app's OvenTimerTask fields): waits until end_time - cook_time, then counts cook_time down.
package standin.device;

import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.Set;

/**
 * E.g. new TimerOven("TIMER001", "a0140d").start("tcp://127.0.0.1:1883"). Start true with an
 * end_time (seconds of the day) still cook_time away is a reservation (cookType 3, last_time until
 * it starts), else work (cookType 1, last_time = cook_time, end_time set from now); the end sends
 * start false. It echoes a time calibration (cmd 39).
 */
public class TimerOven extends Device {
    static final int PAUSE = 2, COOK_TYPE = 6, COOK_TIME = 11, START_TIME = 17, END_TIME = 18;
    static final int DAY = 24 * 3600;

    public TimerOven(String sn, String mode) {
        super(sn, mode);
        field(START, "start", BOOL);
        field(PAUSE, "pause", BOOL);
        field(COOK_TYPE, "cookType", INT);
        field(LAST_TIME, "last_time", INT);
        field(COOK_TIME, "cook_time", INT);
        field(START_TIME, "start_time", INT);
        field(END_TIME, "end_time", INT);
        field(39, "calibrated_at", INT);
        newTask("");
    }

    @Override
    void changed(JsonObject task, Set<Integer> ids, JsonObject before, Reply reply) {
        if (!ids.contains(START)) {
            return;
        }
        if (!bool(task, START)) {
            end(task, reply);
            return;
        }
        int now = LocalTime.now().toSecondOfDay();
        int wait = num(task, END_TIME) == 0 ? 0 : Math.floorMod(num(task, END_TIME) - num(task, COOK_TIME) - now, DAY);
        set(task, COOK_TYPE, wait > 0 ? 3 : 1);
        set(task, LAST_TIME, wait > 0 ? wait : num(task, COOK_TIME));
        set(task, START_TIME, (now + wait) % DAY);
        set(task, END_TIME, (now + wait + num(task, COOK_TIME)) % DAY);
        reply.report(START, COOK_TYPE, COOK_TIME, START_TIME, END_TIME, LAST_TIME);
    }

    @Override
    void tick(JsonObject task, Reply reply) {
        if (!bool(task, START) || bool(task, PAUSE)) {
            return;
        }
        set(task, LAST_TIME, num(task, LAST_TIME) - 1);
        if (num(task, LAST_TIME) <= 0 && num(task, COOK_TYPE) == 3) {
            set(task, COOK_TYPE, 1);
            set(task, LAST_TIME, num(task, COOK_TIME));
        } else if (num(task, LAST_TIME) <= 0) {
            set(task, START, false);
            end(task, reply);
            return;
        }
        reply.report(COOK_TYPE, LAST_TIME);
    }

    void end(JsonObject task, Reply reply) {
        for (int id : new int[]{PAUSE, COOK_TYPE, LAST_TIME, COOK_TIME, START_TIME, END_TIME}) {
            reset(task, id);
        }
        reply.report(START, COOK_TYPE);
    }

    @Override
    boolean working() {
        return bool(tasks.get(""), START);
    }
}
