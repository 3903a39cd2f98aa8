/*
 * Listens for system package broadcasts and, for the package added, removed or replaced action,
 * calls L.e with the tag "tag" and a fixed message; nothing else is done.
 */
package com.home.ihomepro.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.home.basecommom.utils.L;

/**
 * APK 安装广播服务
 */

public class InitApkBroadCastReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is compared from the constant side, so an intent with a null action matches
        // none of the three checks.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            L.e("tag", "-----------监听到系统广播添加------------------->");
        }
        if (Intent.ACTION_PACKAGE_REMOVED.equals( intent.getAction() )) {
            L.e("tag", "-----------监听到系统广播移除------------------->");
        }
        if (Intent.ACTION_PACKAGE_REPLACED.equals( intent.getAction() )) {
            L.e("tag", "-----------监听到系统广播替换------------------->");
        }
    }
}
