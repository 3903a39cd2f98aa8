// Stand-in for a device waiting for Wi-Fi smart config (not part of the app): on UDP at 127.0.0.1 it reads the network the app sends and answers as a device that joined it.
package standin.device;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Reads the SSID, the BSSID and the password, each led by its length, as smartconfig's task sends
 * them, and answers the sender with the device's own MAC (6 bytes) and its IPv4 address.
 */
public class SmartConfigResponder {
    private final DatagramSocket socket;
    private volatile String ssid;
    private volatile String password;
    /** The device's MAC as 12 hex digits, as the app sends it on: locally administered until set. */
    private volatile String mac = "02a0c0112233";

    private SmartConfigResponder() throws IOException {
        socket = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
    }

    /** Listens on a free port of 127.0.0.1 until stopped. */
    public static SmartConfigResponder start() throws IOException {
        SmartConfigResponder responder = new SmartConfigResponder();
        Thread thread = new Thread(responder::serve, "smart-config-device");
        thread.setDaemon(true);
        thread.start();
        return responder;
    }

    public int getPort() {
        return socket.getLocalPort();
    }

    /** The network it last joined: its name and password; null before the app sent one. */
    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void stop() {
        socket.close();
    }

    private void serve() {
        byte[] buffer = new byte[1024];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[][] parts = new byte[3][];
                int offset = packet.getOffset();
                for (int i = 0; i < parts.length; i++) {
                    int length = buffer[offset] & 0xff;
                    parts[i] = Arrays.copyOfRange(buffer, offset + 1, offset + 1 + length);
                    offset += 1 + length;
                }
                if (parts[1].length != 6) {
                    continue;
                }
                ssid = new String(parts[0], StandardCharsets.UTF_8);
                password = new String(parts[2], StandardCharsets.UTF_8);
                byte[] answer = new byte[10];
                for (int i = 0; i < 6; i++) {
                    answer[i] = (byte) Integer.parseInt(mac.substring(2 * i, 2 * i + 2), 16);
                }
                System.arraycopy(socket.getLocalAddress().getAddress(), 0, answer, 6, 4);
                socket.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
            } catch (IOException | RuntimeException e) {
                // closed by stop(), or a datagram that is not a network: wait for the next one
            }
        }
    }
}
