package com.home.basecommom.entity;

import com.home.basecommom.utils.KeyStoreUtil;
import com.home.basecommom.utils.L;
import com.home.basecommom.utils.XRsa;

import i6.e0_2;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

import o7.a_2;

import rxhttp.wrapper.param.c_2;
import rxhttp.wrapper.param.n_2;
import rxhttp.wrapper.param.p_2;

/**
 * POST form param that replaces the plain "data" field with an encrypted copy and adds a "sign"
 * header computed over the plaintext.
 */
public class PostEncryptFormParam extends c_2<PostEncryptFormParam> implements p_2<PostEncryptFormParam> {
    public PostEncryptFormParam(String url) {
        super(url, n_2.POST);
    }

    @Override
    public e0_2 getRequestBody() {
        String data = "";
        List<a_2> params= getBodyParam();
        for (int i=0;i<params.size();i++)
        {
            a_2 p=params.get(i);
            // Only the first "data" param counts. Without one, data stays empty.
            if (p.b().equals("data"))
            {
                data=p.c().toString();
                break;
            }
        }

        L.i("rxhttp","参数="+data);
        //加密请求参数
        String encryptParams= XRsa.get().publicEncrypt(data);
        //对message进行私钥签名
        try {
            String sign= KeyStoreUtil.get().sign(data,"smart_arda");
            L.i("rxhttp","签名="+sign);
            addHeader("sign", URLEncoder.encode(sign,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The plaintext is removed before adding the ciphertext, so the body carries only the
        // encrypted "data".
        removeAllBody("data");
        add("data",encryptParams);//添加密文参数
        return super.getRequestBody();
    }
}
