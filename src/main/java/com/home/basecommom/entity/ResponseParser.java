/*
 * Turns an OkHttp response from the app's own server into the typed payload T for RxHttp, or into
 * a ParseException. onParse reads the body once and parses it as a generic Response envelope so it
 * can branch on code. For code 1 it wraps the JSON in a new OkHttp response, so the inherited
 * convert can deserialize it as Response<mType>. When the envelope carries a sign, the data field
 * is first decrypted through KeyStoreUtil and checked with XRsa.verify, and the plain form
 * replaces it before that rebuild. Codes -1 and 0 also trigger app-wide side effects before the
 * exception is thrown.
 */
package com.home.basecommom.entity;

import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.home.basecommom.R;
import com.home.basecommom.utils.ActivityManager;
import com.home.basecommom.utils.GsonUtils;
import com.home.basecommom.utils.KeyStoreUtil;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.SPUtils;
import com.home.basecommom.utils.XRsa;

import app.BaseApplication;

import com.alibaba.android.arouter.launcher.ARouter;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.lang.reflect.Type;

import rxhttp.wrapper.parse.AbstractParser;

import rxhttp.wrapper.exception.ParseException;

/**
 * 描述：自定义解析器
 */
public class ResponseParser<T> extends AbstractParser<T> {

    //协议层的解析由框架实现，我们只需实现属于我们自己服务器的协议即可
    protected ResponseParser() {
    }

    /**
     * The type is the payload type T; the superclass keeps it as mType, which onParse wraps as
     * Response<mType> when converting.
     */
    public ResponseParser(Type type) {
        super(type);
    }

    /**
     * Parses the body once as Response<Object> to read code, sign and msg. Code 1 returns the
     * data. Code -1 opens the login page, and code 0 with a msg ending in "#100001" ends the
     * process. Every other case ends in ParseException carrying the server code and msg.
     */
    @Override
    public T onParse(okhttp3.Response response) throws IOException {

        // The content type is captured before string() consumes the body, which can be read only
        // once; both rebuilt responses reuse it.
        MediaType mediaType = response.body().contentType();
        String body = response.body().string();  //获取服务器返回的Json
        Response<Object> object = null;

        try {
            //将返回的Json数据解析为Response对象
            Type typeToken = new TypeToken<Response<Object>>() {
            }.getType();
            // Any body that cannot be parsed becomes ParseException with code "0" and the
            // parsing-error text.
            object = (Response) new Gson().fromJson(body, typeToken);
        } catch (Exception e) {
            e.printStackTrace();
            throw new ParseException("0", BaseApplication.getContext().getString(R.string.txt_data_parsing_error), response);
        }

        // An empty string is the fallback result when the converted data is null and mType is not
        // String.
        Object data = "";
        
        if (object != null && object.getCode() == 1) {//请求成功
            // A non-empty sign means data holds an encrypted string. It is decrypted under the
            // "smart_arda" alias, the plaintext is verified against sign, and only then is it
            // parsed back into a JSON tree.
            if(!TextUtils.isEmpty(object.getSign())){
                String decrypt = KeyStoreUtil.get().decrypt(object.getData().toString(), "smart_arda");
                // A failed decryption and a failed verification both raise ParseException with
                // code 1 and a localized message, so callers tell them apart only by the message
                // text.
                if(TextUtils.isEmpty(decrypt)){
                    throw new ParseException(String.valueOf(object.getCode()), BaseApplication.getContext().getString(R.string.txt_decrypt_error), response);
                }
                L.i("---解密------>"+decrypt);
                boolean verify = XRsa.get().verify(decrypt, object.getSign());
                
                L.i("---校验------>"+verify);
                if(!verify){
                    throw new ParseException(String.valueOf(object.getCode()), BaseApplication.getContext().getString(R.string.txt_sign_error), response);
                }
                // Replacing the ciphertext with the parsed tree lets the envelope be reserialized
                // as ordinary JSON for convert.
                object.setData(GsonUtils.jsonToObject(decrypt, Object.class));
                
                ResponseBody rb = ResponseBody.create(GsonUtils.objectToJson(object), mediaType);

                okhttp3.Response httpResponse = response.newBuilder().body(rb).build();

                // convert reads the rebuilt body with mType's own generic type. For example, mType
                // List<Foo> yields Response<List<Foo>>, which the first Gson pass on
                // Response<Object> cannot produce.
                Response<T> decryptObject = (Response<T>) convert(httpResponse, TypeToken.getParameterized(Response.class, mType).getType());
                Object responseData = decryptObject.getData();

                // For String requests with no data, msg becomes the result, so a call that returns
                // only a message still yields a value.
                if (responseData == null && mType == String.class) {//如果 mType 等于 String.class,就将请求结果返回
                    responseData = decryptObject.getMsg();
                }

                if (responseData != null) {
                    data = responseData;
                }

                if (object.getCode() != 1) {
                    throw new ParseException(String.valueOf(decryptObject.getCode()), decryptObject.getMsg(), httpResponse);
                }
                return (T) data;
            }else{
                // For unsigned responses, the already-read body string is wrapped in a new
                // ResponseBody because the original stream has been consumed.
                ResponseBody rb = ResponseBody.create(body, mediaType);

                okhttp3.Response httpResponse = response.newBuilder().body(rb).build();

                Response<T> decryptObject = (Response<T>) convert(httpResponse, TypeToken.getParameterized(Response.class, mType).getType());
                Object responseData = decryptObject.getData();

                if (responseData == null && mType == String.class) {//如果 mType 等于 String.class,就将请求结果返回
                    responseData = decryptObject.getMsg();
                }

                if (responseData != null) {
                    data = responseData;
                }

                if (object.getCode() != 1) {
                    throw new ParseException(String.valueOf(decryptObject.getCode()), decryptObject.getMsg(), httpResponse);
                }
                return (T) data;
            }
        } else if (object != null && object.getCode() == -1) {
            // For code -1, this closes the top activity, resumes push, drops the stored token and
            // routes to the login page. Execution then falls through to the final throw, so the
            // caller still receives an error.
            ActivityManager.getInstance().killTopActivity();
            JPushInterface.resumePush(BaseApplication.getContext());
            SPUtils.remove("token");
            ARouter.getInstance().build("/main/smart_home/LoginActivity").navigation();
        } else if (object != null && object.getCode() == 0 && object.getMsg().endsWith("#100001")){
            SPUtils.put("android_id","");
            android.os.Process.killProcess(android.os.Process.myPid());
        }

        // Any code other than 1 ends here with the server's code and msg.
        throw new ParseException(String.valueOf(object.getCode()), object.getMsg(), response);
    }
}
