/*
 * Envelope for one command sent to a device. Plain getters and setters carry the data type, ids,
 * device mode, token and a typed command payload. The phone id and the "android" operating-system
 * string are filled in when the object is built, so every instance carries them unless a setter
 * overwrites them.
 */
package com.home.basecommom.entity;

import com.home.basecommom.utils.IMEIUtil;

public class OvenMqttSetData<T>{
    private String data_type;//数据类型
    private String id;
    private String device_id;//设备唯一id
    private String device_mode;
    private String token;//令牌
    /**
     * Evaluated once for each new instance when it is constructed, so the value comes from
     * IMEIUtil at creation time; setMobile_id replaces it afterwards.
     */
    private String mobile_id= IMEIUtil.getAndroidId();//手机ID
    private String os= "android";//安卓系统
    /**
     * The type parameter T lets one envelope class carry payloads of different shapes; getCmd_data
     * hands the stored reference back unchanged.
     */
    private T cmd_data;//执行命令的数据

    public T getCmd_data() {
        return cmd_data;
    }

    public String getData_type() {
        return data_type;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getDevice_mode() {
        return device_mode;
    }

    public String getId() {
        return id;
    }

    public String getMobile_id() {
        return mobile_id;
    }

    public String getOs() {
        return os;
    }

    public String getToken() {
        return token;
    }

    public void setCmd_data(T cmd_data) {
        this.cmd_data = cmd_data;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setDevice_mode(String device_mode) {
        this.device_mode = device_mode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMobile_id(String mobile_id) {
        this.mobile_id = mobile_id;
    }

    public void setOs(String os) {
        this.os = os;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
