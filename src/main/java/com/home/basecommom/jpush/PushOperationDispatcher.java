/*
 * One shared instance, built when the class loads, receives the results of JPush tag, alias and
 * mobile-number operations. Each handler passes a line to L.e made of the handler name and the
 * message.
 */
package com.home.basecommom.jpush;

import android.content.Context;

import cn.jpush.android.api.JPushMessage;

import com.home.basecommom.utils.L;

/**
 * Receives the results of JPush tag, alias and mobile-number operations. The app starts none of
 * these operations, so a result is only logged.
 */
public class PushOperationDispatcher {
    private static final PushOperationDispatcher INSTANCE = new PushOperationDispatcher();

    /**
     * Private, so getInstance is the only way to reach the dispatcher and every caller shares the
     * one object.
     */
    private PushOperationDispatcher() {
    }

    public static PushOperationDispatcher getInstance() {
        return INSTANCE;
    }

    public void onTagResult(Context context, JPushMessage message) {
        // String concatenation calls the message's toString, and a null message prints as null
        // instead of throwing.
        L.e("PushOperationDispatcher", "[onTagResult] " + message);
    }

    public void onCheckTagResult(Context context, JPushMessage message) {
        L.e("PushOperationDispatcher", "[onCheckTagResult] " + message);
    }

    public void onAliasResult(Context context, JPushMessage message) {
        L.e("PushOperationDispatcher", "[onAliasResult] " + message);
    }

    public void onMobileNumberResult(Context context, JPushMessage message) {
        L.e("PushOperationDispatcher", "[onMobileNumberResult] " + message);
    }
}
