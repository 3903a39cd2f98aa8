// Replacement for the Wi-Fi smart-config library's Wi-Fi helper (not served): the phone's Wi-Fi state, SSID and addresses.
package wifi;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

public class WifiUtils {
    public static boolean isWifiConnected(WifiManager wifiManager) {
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        return wifiManager.isWifiEnabled() && wifiInfo != null && wifiInfo.getNetworkId() != -1;
    }

    /** The network name without the quotes Android puts around a UTF-8 SSID. */
    public static String getSsid(WifiInfo wifiInfo) {
        String ssid = wifiInfo.getSSID();
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    /**
     * The SSID's own bytes: a quoted SSID is UTF-8 text, an unquoted one is given in hex; the
     * fallback when Android does not know the SSID.
     */
    public static byte[] getSsidBytes(WifiInfo wifiInfo, byte[] fallback) {
        String ssid = wifiInfo.getSSID();
        if (ssid == null) {
            return fallback;
        }
        if (ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1).getBytes(StandardCharsets.UTF_8);
        }
        if (ssid.isEmpty() || ssid.length() % 2 != 0 || !ssid.matches("[0-9a-fA-F]+")) {
            return fallback;
        }
        byte[] bytes = new byte[ssid.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(ssid.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static boolean is5GHz(int frequency) {
        return frequency > 4900 && frequency < 5900;
    }

    /** WifiInfo's IPv4 address, whose lowest byte is the first. */
    public static InetAddress toInetAddress(int ipAddress) {
        byte[] bytes = {(byte) ipAddress, (byte) (ipAddress >> 8), (byte) (ipAddress >> 16), (byte) (ipAddress >> 24)};
        try {
            return InetAddress.getByAddress(bytes);
        } catch (UnknownHostException e) {
            return null;
        }
    }

    /** The first IPv4 address of an active network interface other than loopback. */
    public static InetAddress getLocalAddress() {
        return findAddress(Inet4Address.class);
    }

    /** The first IPv6 address of an active network interface other than loopback. */
    public static InetAddress getFallbackAddress() {
        return findAddress(Inet6Address.class);
    }

    private static InetAddress findAddress(Class<? extends InetAddress> type) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!networkInterface.isUp() || networkInterface.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (type.isInstance(address)) {
                        return address;
                    }
                }
            }
        } catch (SocketException e) {
            return null;
        }
        return null;
    }
}
