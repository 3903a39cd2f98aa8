/*
 * Application start-up that turns off debug logging and then starts the third-party services, but
 * only when the stored "user_privacy" flag is true. Those services are push, page routing, the
 * shared HTTP client and crash logging. The HTTP client gives each request 30-second connect, read
 * and write timeouts and an HttpInterceptor. A param hook adds device-id and language headers to
 * each request. The class also keeps an app-wide UnReadMsg reference with a plain getter and
 * setter.
 */
package com.home.ihomepro;

import app.BaseApplication;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.home.basecommom.utils.IMEIUtil;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.SPUtils;
import com.home.ihomepro.entity.UnReadMsg;

import crash.CrashHandler;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;

import interceptor.HttpInterceptor;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.alibaba.android.arouter.launcher.ARouter;

import rxhttp.wrapper.param.Param;

public class MyApplication extends BaseApplication {
    public static boolean appReady = true;
    UnReadMsg unReadMsg;

    public UnReadMsg getUnReadMsg() {
        return unReadMsg;
    }

    public void setUnReadMsg(UnReadMsg unReadMsg) {
        this.unReadMsg = unReadMsg;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        L.isDebug=false;
        initThirdParty();
    }

    public void initThirdParty(){
        // The flag defaults to false, so until it has been stored as true nothing in the block
        // below runs.
        boolean isAccept= (Boolean) SPUtils.get("user_privacy",false);
        if (isAccept){
            //极光推送
            JPushInterface.setDebugMode(true);
            JCollectionAuth.setAuth(this,true);
            JPushInterface.init(this);
            //ARouter跳转页面
            ARouter.init(this);

            RxHttpPlugins.setDebug(false);
            RxHttpPlugins.init(new OkHttpClient.Builder()
                    .connectTimeout(30,TimeUnit.SECONDS)
                    .readTimeout(30,TimeUnit.SECONDS)
                    .writeTimeout(30,TimeUnit.SECONDS)
                    .addInterceptor(new HttpInterceptor()).build());
            // Runs on every request that RxHttpPlugins assembles, so each call carries these
            // headers.
            RxHttpPlugins.setOnParamAssembly(MyApplication::addRequestHeaders);
            CrashHandler.getInstance().init(BaseApplication.context,"alsmai_error_log_");
        }

    }

    //为每个请求添加设备ID和语言请求头
    private static Param addRequestHeaders(Param param) {
        // The sign header is only read here so it can be logged; it is not changed.
        Object mSign = param.getHeader("sign");
        L.i("rxhttp", "sign=" + mSign);
        // addHeader appends deviceid, while setHeader replaces any earlier Accept-Language with
        // the current locale's language code, for example "en" or "zh".
        param.addHeader("deviceid", IMEIUtil.getAndroidId());
        param.setHeader("Accept-Language", Locale.getDefault().getLanguage());
        return param;
    }
}
