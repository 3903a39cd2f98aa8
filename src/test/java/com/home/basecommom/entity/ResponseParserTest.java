package com.home.basecommom.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.home.basecommom.utils.ApiConstants;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.KeyStoreUtil;
import com.home.basecommom.utils.MyMD5Util;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.XRsa;
import com.home.ihomepro.MyApplication;
import com.home.ihomepro.entity.AppConfigData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Map;

import api.ApiException;
import host.StandIns;
import http.HttpRequest;
import rxhttp.wrapper.exception.ParseException;
import standin.backend.BackendServer;

/**
 * ResponseParser's branches on replies of the backend stand-in, after the phone activated itself
 * the way StartActivity does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class ResponseParserTest {
    private StandIns standIns;
    private BackendServer backend;
    private MyApplication application;

    @Before
    public void setUp() throws Exception {
        standIns = StandIns.start();
        backend = standIns.backend;
        application = (MyApplication) RuntimeEnvironment.getApplication();
        // The privacy notice accepted: routing and HTTP start with their request headers.
        SPUtils.put("user_privacy", true);
        application.initThirdParty();

        KeyStoreUtil.get().generateKey(application, "smart_arda");
        Map<String, Object> params = ApiConstants.getCommParam();
        Map<String, Object> data = ApiConstants.getParam();
        data.put("key", KeyStoreUtil.get().getPublicKey("smart_arda"));
        params.put("data", data);
        HttpRequest.postForm("app/active")
                .addHeader("sign", MyMD5Util.MD5(XRsa.publicKeyStr + params.get("ts")))
                .add("data", XRsa.get().publicEncrypt(GsonUtils.objectToJson(params)))
                .asResponse(String.class).blockingFirst();
    }

    @After
    public void tearDown() throws Exception {
        standIns.stop();
    }

    @Test
    public void signedEncryptedDataIsDecryptedIntoTheAskedType() {
        AppConfigData config = HttpRequest.postEncryptForm("app/getAppConfig")
                .add("data", GsonUtils.objectToJson(ApiConstants.getCommParam()))
                .asResponse(AppConfigData.class).blockingFirst();

        assertEquals(backend.getBaseUrl() + "h5/privacy", config.getPrivacy_url());
        assertEquals(Integer.valueOf(1), config.getApp_update().getVersion_code());
    }

    @Test
    public void staleTokenIsDroppedAndOpensLogin() {
        SPUtils.put("token", "stale-token");

        Throwable error = HttpRequest.postEncryptForm("member/getMemberInfo")
                .add("data", GsonUtils.objectToJson(ApiConstants.getCommParam()))
                .asResponse(String.class).materialize().blockingFirst().getError();

        assertTrue(error instanceof ParseException);
        assertEquals("-1", ((ParseException) error).getErrorCode());
        assertEquals("", SPUtils.get("token", ""));
        assertEquals("com.home.ihomepro.activity.LoginActivity", shadowOf(application).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherCodeCarriesTheServerMessage() {
        Throwable error = HttpRequest.postEncryptForm("app/noSuchApi")
                .add("data", GsonUtils.objectToJson(ApiConstants.getCommParam()))
                .asResponse(String.class).materialize().blockingFirst().getError();

        assertTrue(error instanceof ParseException);
        assertEquals("0", ((ParseException) error).getErrorCode());
        assertEquals("unknown api: app/noSuchApi", new ApiException(error).getErrorMsg());
    }
}
