/*
 * Twelve fixed phases pair a plain entry with an alternate one, forming an ordered sequence used
 * through isBefore and next.
 */
package app.state;

public class Phase {
    public static final Phase PHASE_0 = new Phase(0, false);
    public static final Phase PHASE_0_ALT = new Phase(1, true);
    public static final Phase PHASE_1 = new Phase(2, false);
    public static final Phase PHASE_1_ALT = new Phase(3, true);
    public static final Phase PHASE_2 = new Phase(4, false);
    public static final Phase PHASE_2_ALT = new Phase(5, true);
    public static final Phase PHASE_3 = new Phase(6, false);
    public static final Phase PHASE_3_ALT = new Phase(7, true);
    public static final Phase PHASE_4 = new Phase(8, false);
    public static final Phase PHASE_4_ALT = new Phase(9, true);
    public static final Phase PHASE_5 = new Phase(10, false);
    public static final Phase PHASE_5_ALT = new Phase(10, true);
    /**
     * The index of each plain phase equals its level (0, 2, 4, 6, 8, 10), which next() relies on
     * to find its alternate partner at level + 1.
     */
    public static final Phase[] PHASES = {
        PHASE_0, PHASE_0_ALT, PHASE_1, PHASE_1_ALT, PHASE_2, PHASE_2_ALT,
        PHASE_3, PHASE_3_ALT, PHASE_4, PHASE_4_ALT, PHASE_5, PHASE_5_ALT
    };
    public final int level;
    public final boolean alternate;

    private Phase(int level, boolean alternate)
    {
        this.level = level;
        this.alternate = alternate;
    }

    public boolean isBefore(Phase other)
    {
        int thisLevel = level;
        int otherLevel = other.level;

        // A lower level always counts as before; an equal level counts only when this phase is
        // plain or is PHASE_4_ALT. Example: PHASE_5 before PHASE_5_ALT, both level 10, gives true,
        // but the reverse gives false.
        return (thisLevel < otherLevel) || ((!alternate || PHASE_4_ALT == this) && (thisLevel == otherLevel));
    }

    /**
     * A plain phase returns the entry right after it, its alternate partner: PHASE_2 at level 4
     * gives PHASES[5], PHASE_2_ALT. An alternate phase returns itself.
     */
    public Phase next()
    {
        if (!alternate)
        {
            return PHASES[level + 1];
        }
        return this;
    }
}
