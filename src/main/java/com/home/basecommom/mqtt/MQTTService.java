/*
 * Runs an Android service that keeps one MQTT client connected to a broker, subscribes to
 * per-device topics, publishes messages and forwards arrivals to a registered callback. A
 * connectivity receiver and a main-looper handler drive connection: a network change schedules
 * message 1, which pings the broker host in a background task. A successful ping posts message 2,
 * which builds the client through init or reconnects it, then re-arms message 1 ten seconds later
 * while isConnect stays false. Connect listeners set isConnect, broadcast status intents and
 * subscribe the user topic, and the static oldTopic keeps the selected device topic so it is
 * resubscribed after a reconnect.
 */
package com.home.basecommom.mqtt;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.home.basecommom.R;
import com.home.basecommom.utils.IMEIUtil;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

import app.BaseApplication;
import util.MessageUtils;

public class MQTTService extends Service {

    public static final String TAG = MQTTService.class.getSimpleName();
    /**
     * Set by the connect listener and the client callback; the handler's retry loop keeps running
     * only while this is false.
     */
    public boolean isConnect;
    public static String host = "tcp://api.smart-home.example:9501";
    private String userName = "admin";
    private String passWord = "YOUR_MQTT_PASSWORD";
    private MqttAndroidClient client;
    private MqttConnectOptions conOpt;
    /**
     * Also used inside the last-will payload, so the broker can report which terminal dropped.
     */
    private String clientId = "android_" + IMEIUtil.getAndroidId();
    private IGetMessageCallBack IGetMessageCallBack;
    private NetPing netPing;
    /**
     * Message 1 runs a ping check and message 2 runs a connect attempt; both run on the main
     * thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    if (!isConnect) {
                        Log.i(TAG, "---------MyMqttService---ping网络---->");
                        // Clearing pending messages and cancelling any running ping keeps a single
                        // retry loop, so repeated triggers never stack parallel pings.
                        handler.removeCallbacksAndMessages(null);
                        if (netPing != null) {
                            if (!netPing.isCancelled())
                                netPing.cancel(true);
                        }
                        netPing = new NetPing();
                        netPing.execute(Uri.parse(host).getHost());
                        // Re-arms the check every 10 seconds; the loop ends when a message 1 fires
                        // after isConnect has become true.
                        handler.sendEmptyMessageDelayed(1, 10000);
                    }
                    break;
                case 2:
                    //网络连接正常，进行mqtt连接
                    handler.removeCallbacksAndMessages(null);
                    if (!isConnect) {
                        if (client == null)
                            init();
                        else {
                            doClientConnection();
                        }
                        // The connect call is asynchronous, so another check is scheduled; if the
                        // attempt fails, the ping cycle simply repeats.
                        handler.sendEmptyMessageDelayed(1, 10000);
                    }
                    break;
            }
        }
    };
    /**
     * Receives the result of each explicit connect call made in doClientConnection.
     */
    private IMqttActionListener iMqttActionListener = new IMqttActionListener() {
        @Override
        public void onSuccess(IMqttToken arg0) {
            isConnect = true;
            Log.i(TAG, "连接成功 ");
            Intent intent = new Intent("com.alsmai.ovenmain.mqtt_connect");
            sendBroadcast(intent);

            // Every successful connect subscribes the user topic again.
            submitUserTops();
        }

        @Override
        public void onFailure(IMqttToken arg0, Throwable arg1) {
            isConnect = false;
            Log.e(TAG, "-------mqtt和服务器连接失败----->");
            // init calls this with a null token but always with a non-null exception.
            arg1.printStackTrace();
        }
    };
    /**
     * connectComplete also reports reconnects made by automatic reconnect, with reconnect true;
     * because the session is clean the broker drops subscriptions, so both the user topic and the
     * saved device topic are subscribed again here.
     */
    private MqttCallback mqttCallback = new MqttCallbackExtended() {
        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            isConnect = true;
            submitUserTops();
            L.i("tag", "-------连接完成----connectComplete-----reconnect--->" + reconnect + "------serverURI-->" + serverURI);
            //重新订阅之前的主题（也是首次连接前选中的设备）
            if (!TextUtils.isEmpty(oldTopic))
                subscribe(oldTopic, 1);
        }

        @Override
        public void connectionLost(Throwable cause) {
            isConnect = false;
            Log.i(TAG, "------------------连接已断开，请重连----1------>");
            sendBroadcast(new Intent("com.alsmai.ovenmain.mqtt_connectionLost"));
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) throws Exception {
            // Payload bytes are decoded with the platform default charset.
            String msg = new String(message.getPayload());
            L.i("tag", topic + "-------mqtt接收消息---->" + msg);
            // Messages are only logged when no callback has been registered yet.
            if (IGetMessageCallBack != null) {
                IGetMessageCallBack.setMessage(topic, msg);
            }
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
            // Reading the message from the token can throw, hence the try block around the log
            // call.
            if (token != null) {
                try {
                    Log.i(TAG, "-------发送成功-------deliveryComplete---------->" + token.getMessage().toString());
                } catch (MqttException e) {
                    e.printStackTrace();
                }
            }
        }
    };
    private ConnectionChangeReceiver changeReceiver;
    /**
     * Prefix put before device topics in publish, subscribe and unsubscribe, so "abc" is sent on
     * "device/abc".
     */
    private static String myTopic = "device" + "/";
    /**
     * Holds the bare device topic last requested, without the prefix; it is static, so it survives
     * across service instances.
     */
    public static String oldTopic = "";

    /**
     * Builds the client and options once; called from handler message 2 or from the receiver when
     * no client exists yet.
     */
    private void init() {
        Log.i("tag", "------------------MQTT服务-----------------------------------");
        // 服务器地址（协议+地址+端口号）
        String uri = host;
        client = new MqttAndroidClient(this, uri, clientId);
        // 设置MQTT监听并且接受消息

        client.setCallback(mqttCallback);
        conOpt = new MqttConnectOptions();

        // Automatic reconnect handles drops after the first connect, while the handler loop
        // handles the first connection.
        conOpt.setAutomaticReconnect(true);

        //设置断开连接后不需要保存会话信息
        conOpt.setCleanSession(true);
        // Connection timeout is 20 seconds and keep-alive is 10 seconds.
        conOpt.setConnectionTimeout(20);
        conOpt.setKeepAliveInterval(10);

        String message = "{\"terminal_uid\":\"" + clientId + "\"}";
        boolean doConnect = true;
        try {
            // The broker publishes this will, the terminal_uid JSON at QoS 0 and not retained, on
            // "device/<androidId>" if the client drops without disconnecting; if setting it
            // throws, the failure listener runs and no connect is tried.
            conOpt.setWill(myTopic + IMEIUtil.getAndroidId(), message.getBytes(), 0, false);
        } catch (Exception e) {
            Log.i(TAG, "Exception Occured", e);
            iMqttActionListener.onFailure(null, e);
            doConnect = false;
        }
        if (doConnect)
        {
            L.e("tag", "------------initMQTT--doClientConnection--->");
            doClientConnection();
        }
    }

    /**
     * Returns true when there is an active network that reports itself available;
     * doClientConnection uses this as a gate.
     */
    private boolean isConnectIsNormal() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        //获取当前活动的网络连接信息
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            String name = info.getTypeName();
            Log.i(TAG, "MQTT当前网络名称：" + name);
            return true;
        } else {
            Log.i(TAG, "MQTT 没有可用网络");
            return false;
        }
    }

    /**
     * Blocks while the system ping sends three packets, so it is only called from the NetPing
     * background task; returns the process exit status, where 0 means a reply came back, or -1 on
     * I/O error or interruption.
     */
    public int Ping(String ip) {
        Runtime runtime = Runtime.getRuntime();
        String line = null;
        Process process;
        try {
            Log.i(TAG, "--1111----------ping网络---->" + ip);
            process = runtime.exec("ping -c 3 -w 300 " + ip);
            // Waits for the process to finish before reading its output; the output is only logged
            // and the status alone decides the result.
            int status = process.waitFor();
            InputStream is = process.getInputStream();
            BufferedReader buffer = new BufferedReader(new InputStreamReader(is));
            StringBuffer stringBuffer = new StringBuffer();
            for (; (line = buffer.readLine()) != null; ) {
                stringBuffer.append(line);
            }
            Log.i(TAG, status + "<---status----------ping网络---->" + stringBuffer.toString());
            return status;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns true only when the client is connected and publish did not throw, otherwise shows a
     * message and returns false. Topics starting with "user/" go out as given, others get the
     * device prefix, e.g. "abc" becomes "device/abc"; all are sent at QoS 1, not retained.
     */
    public boolean publish(String subscribe_topic, String msg) {
        // Network state is checked before the client, so an offline device gets the network
        // message instead of the MQTT one.
        if (!Utils.isConnected()) {
            MessageUtils.show(BaseApplication.getContext().getString(R.string.txt_net_not_conn));
            return false;
        }
        String topic;
        Integer qos = 1;
        try {
            if (client != null && client.isConnected()) {
                if (subscribe_topic.startsWith("user/")) {
                    topic = subscribe_topic;
                    client.publish(topic, msg.getBytes(), qos.intValue(), false);//推送消息  Json形式
                } else {
                    topic = myTopic + subscribe_topic;
                    client.publish(topic, msg.getBytes(), qos.intValue(), false);//推送消息  Json形式
                }
                return true;
            } else
                MessageUtils.show(getString(R.string.txt_conn_mqtt_fail));
        } catch (MqttException e) {
            e.printStackTrace();
            MessageUtils.show(getString(R.string.txt_conn_mqtt_fail));
            return false;
        }
        return false;
    }

    public MQTTService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.i(getClass().getName(), "onBind");
        // A new binder is made on each bind; its getService returns this same service instance.
        return new CustomBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        L.i("Tag", "-------------mqtt服务创建-------------->");
        // Registered here and unregistered in onDestroy.
        changeReceiver = new ConnectionChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 the register call takes an export flag, so RECEIVER_EXPORTED is passed
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(changeReceiver, intentFilter, Context.RECEIVER_EXPORTED);

        } else {
            registerReceiver(changeReceiver, intentFilter);
        }
    }

    /**
     * When a network becomes available, resets the handler and schedules a ping check in 10
     * seconds, and builds the client at once if none exists.
     */
    class ConnectionChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isAvailable()) {
                    //网络连接正常在进行mqtt连接
                    handler.removeCallbacksAndMessages(null);
                    handler.sendEmptyMessageDelayed(1, 10000);
                    Log.i(TAG, "-------网络变化---------------------mqtt连接情况---->" + isConnect);
                    if (client == null)
                        init();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        L.e("tag", "------------MQTT销毁服务--------1------>");
        if (changeReceiver != null)
            unregisterReceiver(changeReceiver);
        // Stops the retry loop and the ping task first, so nothing reconnects while the client is
        // being torn down.
        handler.removeCallbacksAndMessages(null);
        if (netPing != null)
            netPing.cancel(true);
        try {
            if (client != null) {
                client.disconnect();
                // disconnect returns without waiting, and a 50 ms pause comes before the client's
                // resources are released and the field is cleared.
                Thread.sleep(50);
                client.unregisterResources();
                client = null;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        stopSelf();
        super.onDestroy();

    }

    public class CustomBinder extends Binder {
        public MQTTService getService() {
            return MQTTService.this;
        }
    }

    /**
     * Connects only when a client exists, it is not already connected and a network is available;
     * the outcome arrives later in iMqttActionListener.
     */
    public void doClientConnection() {
        if (client != null) {
            if (!client.isConnected() && isConnectIsNormal()) {
                try {
                    L.e("tag", conOpt + "-----------mqtt开始连接--------doClientConnection--------->" + iMqttActionListener);
                    client.connect(conOpt, null, iMqttActionListener);
                } catch (MqttException e) {
                    e.printStackTrace();
                    L.e("tag", "------连接失败了--mqtt-------------------------------->");
                }
            }
        }
    }

    public void setIGetMessageCallBack(IGetMessageCallBack IGetMessageCallBack) {
        this.IGetMessageCallBack = IGetMessageCallBack;
    }

    /**
     * Runs Ping off the main thread; onPostExecute runs on the main thread and posts message 2
     * only for status 0, leaving the already scheduled message 1 to retry on any other result.
     */
    private class NetPing extends AsyncTask<String, Handler, Integer> {
        @Override
        protected Integer doInBackground(String... strings) {
            return Ping(strings[0]);
        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            Log.i(TAG, "---isConnect-->" + isConnect + "-------------pingResult--->" + result);
            if (result == 0) {
                handler.sendEmptyMessage(2);
            }
        }
    }

    /**
     * 设置标准订阅主题
     */
    public void submitUserTops() {
        // Subscribes "user/<androidId>" at QoS 0; skipped silently when the client is not
        // connected.
        try {
            if (client != null && client.isConnected()) {
                client.subscribe("user" + "/" + IMEIUtil.getAndroidId(), 0, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        L.i("tag", "---------1111------------订阅成功--tops--->" + "user" + "/" + IMEIUtil.getAndroidId());
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        L.i("tag", "------订阅失败----------------------------------------->");
                    }
                });
            }
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Topics are used as given, without the device prefix, and nothing happens when not connected.
     */
    public void subscribe(String[] topics, int[] qos) {
        if (client != null && client.isConnected()) {
            try {
                L.e("tag", "----------订阅内容----------->" + topics.toString());
                client.subscribe(topics, qos);
            } catch (MqttException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes the current device subscription and clears oldTopic, so connectComplete no longer
     * resubscribes it, as TextUtils.isEmpty treats null as empty.
     */
    public void unSubscribe() {
        if (!TextUtils.isEmpty(oldTopic) && client != null) {
            try {
                L.i("tag", "------取消订阅----->" + oldTopic);
                IMqttToken token = client.unsubscribe(myTopic + oldTopic);
                oldTopic = null;
                if (token != null) {
                    L.i("tag", "----11--取消订阅后获取所有订阅内容---->" + Arrays.toString(token.getTopics()));
                }
            } catch (Exception e) {
                e.printStackTrace();
                L.i("tag", "------取消订阅---error-->" + e.getMessage());
            }
        }
    }

    /**
     * Switches the device subscription: when connected, it drops the previous topic if it differs,
     * subscribes "device/"+topic and records it. When not connected it only records the topic, and
     * connectComplete subscribes it later.
     */
    public void subscribe(String topic, int qos) {
        if (client != null && client.isConnected()) {
            try {
                if (!TextUtils.isEmpty(oldTopic) && !topic.equals(oldTopic)) {
                    L.i("tag", "----------取消订阅主题----------->" + oldTopic);
                    client.unsubscribe(myTopic + oldTopic);
                }
                L.i("tag", oldTopic + "------setTopics----订阅内容----------->" + topic);
                client.subscribe(myTopic + topic, qos, null, new IMqttActionListener() {
                    @Override
                    public void onSuccess(IMqttToken asyncActionToken) {
                        L.i("tag", "------订阅成功--tops--->" + topic);
                        // Success is announced app-wide with the bare topic in the device_sn
                        // extra.
                        Intent intent = new Intent("com.alsmai.smart_home.mqtt_subscribe");
                        intent.putExtra("device_sn", topic);
                        BaseApplication.getContext().sendBroadcast(intent);
                    }

                    @Override
                    public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                        L.i("tag", "------订阅失败----->");
                        // Retries after 10 seconds only if this topic is still the selected one,
                        // so choosing another device stops the retries.
                        handler.postDelayed(() -> {
                            if (topic.equals(oldTopic))
                                subscribe(topic, qos);
                        }, 10000);
                    }
                });
                // Recorded right away, before the asynchronous result, so the retry check above
                // compares against the latest selection.
                oldTopic = topic;
            } catch (MqttException e) {
                e.printStackTrace();
            }
        } else {
            oldTopic = topic;
        }
    }
}
