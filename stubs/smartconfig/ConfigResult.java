// Replacement for the Wi-Fi smart-config library's result (not served): one configured device, or a failed or cancelled run.
package smartconfig;

import java.net.InetAddress;

public class ConfigResult {
    private final boolean success;
    private final boolean cancelled;
    private final String bssid;
    private final InetAddress inetAddress;

    public ConfigResult(boolean success, boolean cancelled, String bssid, InetAddress inetAddress) {
        this.success = success;
        this.cancelled = cancelled;
        this.bssid = bssid;
        this.inetAddress = inetAddress;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    /** The device's BSSID, 12 lowercase hex digits. */
    public String getBssid() {
        return bssid;
    }

    public InetAddress getInetAddress() {
        return inetAddress;
    }

    @Override
    public String toString() {
        return "success=" + success + ", cancelled=" + cancelled + ", bssid=" + bssid + ", address=" + inetAddress;
    }
}
