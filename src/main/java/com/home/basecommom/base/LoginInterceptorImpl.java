/*
 * Declares a routing interceptor registered through the ARouter @Route annotation under path
 * "login" with priority 1; its init and process methods have empty bodies.
 */
package com.home.basecommom.base;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Route(path = "login", priority = 1)
public class LoginInterceptorImpl implements IInterceptor {
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
    }

    @Override
    public void init(Context context) {

    }
}
