/*
 * Serializable holder for the fields of a device message, with plain getters and setters and a
 * toString for logging. Field names are in snake_case as they stand, so anything that maps this
 * class by field name sees those exact keys. Two Object fields carry untyped payloads.
 */
package com.home.basecommom.entity;

import java.io.Serializable;

public class SendMqttMess implements Serializable {

    private String device_id;
    private String device_mode;
    private String data_type;
    private String status;
    private String work_mode;
    private String work_name; //工作名称
    /**
     * Temperature is held as a String here, while def_temp is an int.
     */
    private String temp_c; // 摄氏度
    private String child_lock;
    /**
     * Because this is a primitive, an unset value reads as 0, not null, just like the other int
     * fields.
     */
    private int def_temp;  // 设定温度
    private int work_time;
    private int total_time;
    private int last_time;
    /**
     * The accessors are isPause() and setPause(). A bean-based mapper therefore sees a property
     * named "pause", while a field-based one such as Gson uses "isPause".
     */
    private boolean isPause;
    private int duration_time;
    /**
     * Untyped, so any structure can be carried. Its shape is decided by the caller that sets it.
     */
    private Object paramData;
    /**
     * Also untyped. toString prints it through its own toString, so readability depends on the
     * object passed in.
     */
    private Object cmd_data;

    public String getChild_lock() {
        return child_lock;
    }

    public int getLast_time() {
        return last_time;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public void setChild_lock(String child_lock) {
        this.child_lock = child_lock;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }


    public String getDevice_mode() {
        return device_mode;
    }

    public void setDevice_mode(String device_mode) {
        this.device_mode = device_mode;
    }

    public String getData_type() {
        return data_type;
    }

    public void setData_type(String data_type) {
        this.data_type = data_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getWork_mode() {
        return work_mode;
    }

    public void setWork_mode(String work_mode) {
        this.work_mode = work_mode;
    }

    public int getDef_temp() {
        return def_temp;
    }

    public void setDef_temp(int def_temp) {
        this.def_temp = def_temp;
    }

    public int getWork_time() {
        return work_time;
    }

    public void setWork_time(int work_time) {
        this.work_time = work_time;
    }

    public int getTotal_time() {
        return total_time;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public Object getParamData() {
        return paramData;
    }

    public void setParamData(Object paramData) {
        this.paramData = paramData;
    }


    public int getDuration_time() {
        return duration_time;
    }

    public void setDuration_time(int duration_time) {
        this.duration_time = duration_time;
    }

    public String getWork_name() {
        return work_name;
    }

    public void setWork_name(String work_name) {
        this.work_name = work_name;
    }

    public String getTemp_c() {
        return temp_c;
    }

    public void setTemp_c(String temp_c) {
        this.temp_c = temp_c;
    }

    public boolean isPause() {
        return isPause;
    }

    public void setPause(boolean isPause) {
        this.isPause = isPause;
    }

    public Object getCmd_data() {
        return cmd_data;
    }

    public void setCmd_data(Object cmd_data) {
        this.cmd_data = cmd_data;
    }

    /**
     * Lists every field except last_time and duration_time, so those two do not appear in logs
     * built from it.
     */
    @Override
    public String toString() {
        return "SendMqttMess{" +
                "device_id='" + device_id + '\'' +
                ", device_mode='" + device_mode + '\'' +
                ", data_type='" + data_type + '\'' +
                ", status='" + status + '\'' +
                ", work_mode='" + work_mode + '\'' +
                ", work_name='" + work_name + '\'' +
                ", temp_c='" + temp_c + '\'' +
                ", child_lock='" + child_lock + '\'' +
                ", def_temp=" + def_temp +
                ", work_time=" + work_time +
                ", total_time=" + total_time +
                ", isPause=" + isPause +
                ", paramData=" + paramData +
                ", cmd_data=" + cmd_data +
                '}';
    }
}
