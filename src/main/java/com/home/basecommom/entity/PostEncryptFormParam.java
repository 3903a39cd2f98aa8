/*
 * Sends an encrypted form POST through RxHttp. When the body is built, getRequestBody takes the
 * value of the "data" form field and encrypts it with XRsa's public key. It adds a URL-encoded
 * signature of the plaintext as the "sign" header, then replaces the field with the ciphertext
 * before the parent class builds the form body.
 */
package com.home.basecommom.entity;

import com.home.basecommom.utils.KeyStoreUtil;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.XRsa;

import okhttp3.RequestBody;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import rxhttp.wrapper.entity.KeyValuePair;

import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.IPart;
import rxhttp.wrapper.param.Method;

public class PostEncryptFormParam extends FormParam<PostEncryptFormParam> implements IPart<PostEncryptFormParam> {
    public PostEncryptFormParam(String url) {
        super(url, Method.POST);
    }

    @Override
    public RequestBody getRequestBody() {
        // Stays empty when the form has no "data" field, in which case an empty string is
        // encrypted and signed.
        String data = "";
        List<KeyValuePair> params= getBodyParam();
        for (int i=0;i<params.size();i++)
        {
            KeyValuePair p=params.get(i);
            // Only the first "data" field is used, and its value is turned into text with
            // toString.
            if (p.getKey().equals("data"))
            {
                data=p.getValue().toString();
                break;
            }
        }

        L.i("rxhttp","参数="+data);
        //加密请求参数
        String encryptParams= XRsa.get().publicEncrypt(data);
        //对message进行私钥签名
        try {
            // The signature is taken over the plaintext, not the ciphertext, using the key stored
            // under the alias "smart_arda".
            String sign= KeyStoreUtil.get().sign(data,"smart_arda");
            L.i("rxhttp","签名="+sign);
            // The signature is URL-encoded before it goes into the header; UTF-8 is a charset
            // every Java runtime must support, so the catch below is not expected to run.
            addHeader("sign", URLEncoder.encode(sign,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Every plaintext "data" field is removed first, so the form sent carries only the
        // ciphertext under that key.
        removeAllBody("data");
        add("data",encryptParams);//添加密文参数
        return super.getRequestBody();
    }
}
