// Replacement for the Wi-Fi smart-config library's BSSID helper (not served): "aa:bb:cc:dd:ee:ff" to its 6 bytes.
package convert;

public class BssidConverter {
    public static byte[] parseBssid(String bssid) {
        String[] parts = bssid.split(":");
        byte[] bytes = new byte[parts.length];
        for (int i = 0; i < parts.length; i++) {
            bytes[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        return bytes;
    }
}
