// Stand-in for the Wi-Fi smart-config library's task (not served; devices are hardware): sends the network over UDP and collects the devices that answer in time.
package smartconfig;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Every half second it sends one datagram to targetHost:devicePort: the SSID, the BSSID and the
 * password, each led by its length. A device that joined answers the sender with its BSSID
 * (6 bytes) and IPv4 address (4 bytes).
 */
public class DefaultConfigTask implements ConfigTask {
    /** Settings: a phone broadcasts on its Wi-Fi; the stand-in devices listen on this machine. */
    public static String targetHost = "127.0.0.1";
    public static int devicePort = 7001;
    public static long timeoutMillis = 30000;
    private static final int SEND_INTERVAL_MILLIS = 500;

    private final byte[] ssid;
    private final byte[] bssid;
    private final byte[] password;
    private boolean broadcast;
    private ResultListener listener;
    private volatile boolean interrupted;
    private volatile DatagramSocket socket;

    public DefaultConfigTask(byte[] ssid, byte[] bssid, byte[] password, Context context) {
        this.ssid = ssid;
        this.bssid = bssid;
        this.password = password;
    }

    @Override
    public void setBroadcast(boolean broadcast) {
        this.broadcast = broadcast;
    }

    @Override
    public void setResultListener(ResultListener listener) {
        this.listener = listener;
    }

    @Override
    public List<ConfigResult> executeForResults(int expectCount) {
        List<ConfigResult> results = new ArrayList<>();
        long end = System.currentTimeMillis() + timeoutMillis;
        try (DatagramSocket datagramSocket = new DatagramSocket()) {
            socket = datagramSocket;
            datagramSocket.setBroadcast(broadcast);
            datagramSocket.setSoTimeout(SEND_INTERVAL_MILLIS);
            byte[] message = message();
            InetAddress target = InetAddress.getByName(targetHost);
            byte[] answer = new byte[10];
            while (!interrupted && System.currentTimeMillis() < end && (expectCount <= 0 || results.size() < expectCount)) {
                datagramSocket.send(new DatagramPacket(message, message.length, target, devicePort));
                try {
                    DatagramPacket reply = new DatagramPacket(answer, answer.length);
                    datagramSocket.receive(reply);
                    if (reply.getLength() == answer.length) {
                        addResult(results, new ConfigResult(true, false, hex(Arrays.copyOf(answer, 6)),
                                InetAddress.getByAddress(Arrays.copyOfRange(answer, 6, 10))));
                    }
                } catch (SocketTimeoutException e) {
                    // nobody answered this round: send again
                }
            }
        } catch (IOException e) {
            // interrupt() closed the socket, or the network is gone
        }
        if (interrupted) {
            return Collections.singletonList(new ConfigResult(false, true, null, null));
        }
        if (results.isEmpty()) {
            results.add(new ConfigResult(false, false, null, null));
        }
        return results;
    }

    @Override
    public void interrupt() {
        interrupted = true;
        DatagramSocket current = socket;
        if (current != null) {
            current.close();
        }
    }

    private void addResult(List<ConfigResult> results, ConfigResult result) {
        for (ConfigResult known : results) {
            if (known.getBssid().equals(result.getBssid())) {
                return;
            }
        }
        results.add(result);
        if (listener != null) {
            listener.onResultAdded(result);
        }
    }

    private byte[] message() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : new byte[][]{ssid, bssid, password}) {
            out.write(part.length);
            out.write(part, 0, part.length);
        }
        return out.toByteArray();
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b & 0xff));
        }
        return text.toString();
    }
}
