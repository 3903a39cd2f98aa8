// Replacement for the Wi-Fi smart-config library's byte helper (not served): text to the bytes sent to a device.
package convert;

import java.nio.charset.StandardCharsets;

public class ByteConverter {
    public static byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
