/*
 * Holds a fixed set of five preset modes, each with a code and two flags, listed in MODES so that
 * a code indexes its own mode.
 */
package app.state;

public class Mode
{
    public static final Mode MODE_0 = new Mode(0, true, false);
    public static final Mode MODE_1 = new Mode(1, true, true);
    public static final Mode MODE_2 = new Mode(2, false, false);
    public static final Mode MODE_3 = new Mode(3, true, false);
    public static final Mode MODE_4 = new Mode(4, true, false);
    public static final Mode[] MODES = {
        MODE_0, MODE_1, MODE_2, MODE_3, MODE_4
    };
    public final int code;
    public final boolean active;
    public final boolean flagged;

    /**
     * The constructor is protected, so subclasses may add instances beyond the five presets.
     */
    protected Mode(int code, boolean active, boolean flagged)
    {
        this.code = code;
        this.active = active;
        this.flagged = flagged;
    }
}
