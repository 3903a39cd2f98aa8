/*
 * Receives JPush callbacks and turns them into app actions. Custom messages and the registration
 * id go out as app broadcasts. A tapped notification is read from its JSON extras and routed by
 * ARouter to a screen chosen by the "page" key. Results of tag, alias and mobile-number operations
 * go first to the PushOperationDispatcher singleton and then to the base class. The remaining
 * callbacks only log.
 */
package com.home.basecommom.jpush;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CmdMessage;
import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageService;

import com.home.basecommom.utils.L;

import com.alibaba.android.arouter.launcher.ARouter;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageService extends JPushMessageService {
    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
        Log.e("PushMessageService", "[onMessage] " + customMessage);
        // The custom message text is rebroadcast under the "msg" extra, and setPackage limits
        // delivery to this app's own receivers.
        Intent intent = new Intent("com.jiguang.demo.message");
        intent.putExtra("msg", customMessage.message);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);

    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
        Log.e("PushMessageService", "[onNotifyMessageOpened] " + message);
        //获取扩展字段
        try {
            // If the extras are not valid JSON or lack "page", a JSONException is thrown and
            // caught below, so the tap opens nothing; an unknown page value also opens nothing.
            JSONObject jsonObject = new JSONObject(message.notificationExtras);
            String msg_type = jsonObject.getString("page");

            L.e("tag", "-----------扩展字段--msg_type->" + msg_type);
            // "system_notify_list" opens the message detail with the "msg_id" value; NEW_TASK is
            // needed because this runs outside an activity, and CLEAR_TOP brings an existing
            // instance forward.
            if (msg_type.equals("system_notify_list")) {
                String content = jsonObject.getString("msg_id");
                ARouter.getInstance().build("/main/smart_home/MsgInfoActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).withString("msg_id", content).navigation();
            } else if (msg_type.equals("invite_list")) {
                // The invite's "id" value is passed under the extra name "msg_id", so the invite
                // screen must read that key.
                String content = jsonObject.getString("id");
                ARouter.getInstance().build("/main/smart_home/InviteMemberInfoActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).withString("msg_id", content).navigation();
            } else if (msg_type.equals("device_notify_list")) {
                // Device notices open the message list filtered by msg_type "device_msg"; this
                // branch reads no id from the extras.
                ARouter.getInstance().build("/main/smart_home/MsgListActivity").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK).withString("msg_type", "device_msg").navigation();

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRegister(Context context, String registrationId) {
        Log.e("PushMessageService", "[onRegister] " + registrationId);
        // Uses the same action as onMessage, and receivers tell the two apart by the extra: "rid"
        // here, "msg" there.
        Intent intent = new Intent("com.jiguang.demo.message");
        intent.putExtra("rid", registrationId);
        context.sendBroadcast(intent);
    }

    @Override
    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
        // The dispatcher handles the result before the base class default runs; the three methods
        // below follow the same order.
        PushOperationDispatcher.getInstance().onTagResult(context, jPushMessage);
        super.onTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationDispatcher.getInstance().onCheckTagResult(context, jPushMessage);
        super.onCheckTagOperatorResult(context, jPushMessage);
    }

    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationDispatcher.getInstance().onAliasResult(context, jPushMessage);
        super.onAliasOperatorResult(context, jPushMessage);
    }

    @Override
    public void onMobileNumberOperatorResult(Context context, JPushMessage jPushMessage) {
        PushOperationDispatcher.getInstance().onMobileNumberResult(context, jPushMessage);
        super.onMobileNumberOperatorResult(context, jPushMessage);
    }

    @Override
    public void onConnected(Context context, boolean b) {
        Log.e("PushMessageService", "[onConnected] " + b);
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageService", "[onNotifyMessageArrived] " + notificationMessage);
    }

    @Override
    public void onNotifyMessageDismiss(Context context, NotificationMessage notificationMessage) {
        Log.e("PushMessageService", "[onNotifyMessageDismiss] " + notificationMessage);
    }

    @Override
    public void onMultiActionClicked(Context context, Intent intent) {
        Log.e("PushMessageService", "[onMultiActionClicked] 用户点击了通知栏按钮");
        // The action extra decides which button was pressed; a null value logs and returns early,
        // and every known value is only logged.
        String nActionExtra = intent.getExtras().getString("cn.jpush.android.NOTIFIACATION_ACTION_EXTRA");

        //开发者根据不同Action携带的extra字段来分配不同的动作。
        if (nActionExtra == null) {
            Log.d("PushMessageService", "ACTION_NOTIFICATION_CLICK_ACTION nActionExtra is null");
            return;
        }
        if (nActionExtra.equals("my_extra1")) {
            Log.e("PushMessageService", "[onMultiActionClicked] 用户点击通知栏按钮一");
        } else if (nActionExtra.equals("my_extra2")) {
            Log.e("PushMessageService", "[onMultiActionClicked] 用户点击通知栏按钮二");
        } else if (nActionExtra.equals("my_extra3")) {
            Log.e("PushMessageService", "[onMultiActionClicked] 用户点击通知栏按钮三");
        } else {
            Log.e("PushMessageService", "[onMultiActionClicked] 用户点击通知栏按钮未定义");
        }
    }

    @Override
    public void onCommandResult(Context context, CmdMessage cmdMessage) {
        Log.e("PushMessageService", "[onCommandResult] " + cmdMessage);
    }

    @Override
    public void onNotificationSettingsCheck(Context context, boolean isOn, int source) {
        // The base class handles the settings check first, then the state and source are logged.
        super.onNotificationSettingsCheck(context, isOn, source);
        Log.e("PushMessageService", "[onNotificationSettingsCheck] isOn:" + isOn + ",source:" + source);
    }
}
