// Stand-in for the two-cavity "48" oven on MQTT: an oven whose cavity_left and cavity_right run apart (device_extend).
package standin.device;

/**
 * E.g. new Oven48("OVEN4801", "a0220m").start("tcp://127.0.0.1:1883"). A command's device_extend
 * picks the cavity; replies carry it, and a queried task carries its oven_cavity.
 */
public class Oven48 extends Oven {
    public Oven48(String sn, String mode) {
        super(sn, mode, "cavity_left", "cavity_right");
    }
}
