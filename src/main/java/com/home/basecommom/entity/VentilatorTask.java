/*
 * Plain holder for one device's state: a nullable Long id, a device_sn string, a set of int
 * settings, a boolean child_lock, a long update_time, and the strings msg_notify, error_notify and
 * version alongside an int mod_ota_ret. Values arrive either all at once through the 21-argument
 * constructor or one by one through setters after the no-argument constructor. Several field
 * names, such as device_sn, child_lock, version, msg_notify, error_notify and mod_ota_ret, match
 * StoveTask's properties in StoveTaskDao.
 */
package com.home.basecommom.entity;

public class VentilatorTask {

    private Long id;
    private String device_sn;
    private int fan_level; // 风力等级
    private int light_brightness; // 亮度等级
    private int delay_shutdown; // 延迟关机
    private int mode;
    private int total_work_time;  // 总工作时间
    private long update_time;  // 更新时间
    private boolean child_lock;
    private int last_time;
    private int clean_status; // 烟机洗涤状态
    private int light_color; // 照明灯光模式
    /**
     * The fields from stir_fry_countdown through cruise are public, so callers can change them
     * directly as well as through their setters.
     */
    public int stir_fry_countdown;// 炒菜倒计时
    public int exhaust_fume; // 排气模式
    public int top_heating; // 顶部加热
    public int top_heating_countdown; // 顶部加热 倒计时
    public int cruise; // 巡航提醒

    private String msg_notify;
    private int mod_ota_ret;

    public String getMsg_notify() {
        return msg_notify;
    }

    public void setMsg_notify(String msg_notify) {
        this.msg_notify = msg_notify;
    }

    public int getMod_ota_ret() {
        return mod_ota_ret;
    }

    public void setMod_ota_ret(int mod_ota_ret) {
        this.mod_ota_ret = mod_ota_ret;
    }

    public String getError_notify() {
        return error_notify;
    }

    public void setError_notify(String error_notify) {
        this.error_notify = error_notify;
    }

    /**
     * Declared after the methods that use them, which Java allows because declaration order within
     * a class does not limit access from methods.
     */
    private String error_notify;
    private String version;

    public int getFan_level() {
        return fan_level;
    }

    public int getStir_fry_countdown() {
        return stir_fry_countdown;
    }

    public void setStir_fry_countdown(int stir_fry_countdown) {
        this.stir_fry_countdown = stir_fry_countdown;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setFan_level(int fan_level) {
        this.fan_level = fan_level;
    }

    public int getLight_brightness() {
        return light_brightness;
    }

    public void setLight_brightness(int light_brightness) {
        this.light_brightness = light_brightness;
    }

    public int getDelay_shutdown() {
        return delay_shutdown;
    }

    public void setDelay_shutdown(int delay_shutdown) {
        this.delay_shutdown = delay_shutdown;
    }

    public int getExhaust_fume() {
        return exhaust_fume;
    }

    public void setExhaust_fume(int exhaust_fume) {
        this.exhaust_fume = exhaust_fume;
    }

    public int getTop_heating() {
        return top_heating;
    }

    public void setTop_heating(int top_heating) {
        this.top_heating = top_heating;
    }

    public int getTop_heating_countdown() {
        return top_heating_countdown;
    }

    public void setTop_heating_countdown(int top_heating_countdown) {
        this.top_heating_countdown = top_heating_countdown;
    }

    public int getCruise() {
        return cruise;
    }

    public void setCruise(int cruise) {
        this.cruise = cruise;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getTotal_work_time() {
        return total_work_time;
    }

    public void setTotal_work_time(int total_work_time) {
        this.total_work_time = total_work_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public boolean getChild_lock() {
        return child_lock;
    }

    public void setChild_lock(boolean child_lock) {
        this.child_lock = child_lock;
    }

    public int getLast_time() {
        return last_time;
    }

    public void setLast_time(int last_time) {
        this.last_time = last_time;
    }

    public int getClean_status() {
        return clean_status;
    }

    public void setClean_status(int clean_status) {
        this.clean_status = clean_status;
    }

    public int getLight_color() {
        return light_color;
    }

    public void setLight_color(int light_color) {
        this.light_color = light_color;
    }

    /**
     * Parameters follow the field declaration order up to cruise, then take msg_notify,
     * error_notify, version and mod_ota_ret, whereas in the declarations mod_ota_ret comes before
     * error_notify and version. Since the three strings share a type, passing them in the wrong
     * order still compiles but stores each value in the wrong field.
     */
    public VentilatorTask(Long id, String device_sn, int fan_level, int light_brightness, int delay_shutdown, int mode, int total_work_time, long update_time, boolean child_lock, int last_time, int clean_status, int light_color, int stir_fry_countdown, int exhaust_fume, int top_heating, int top_heating_countdown, int cruise, String msg_notify, String error_notify, String version,int mod_ota_ret) {
        this.id = id;
        this.device_sn = device_sn;
        this.fan_level = fan_level;
        this.light_brightness = light_brightness;
        this.delay_shutdown = delay_shutdown;
        this.mode = mode;
        this.total_work_time = total_work_time;
        this.update_time = update_time;
        this.child_lock = child_lock;
        this.last_time = last_time;
        this.clean_status = clean_status;
        this.light_color = light_color;
        this.stir_fry_countdown = stir_fry_countdown;
        this.exhaust_fume = exhaust_fume;
        this.top_heating = top_heating;
        this.top_heating_countdown = top_heating_countdown;
        this.cruise = cruise;
        this.msg_notify=msg_notify;
        this.error_notify=error_notify;
        this.version = version;
        this.mod_ota_ret=mod_ota_ret;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    /**
     * Leaves every int at 0, child_lock false, update_time 0, and id and the strings null until
     * setters run.
     */
    public VentilatorTask() {
    }

    @Override
    public String toString() {
        return "VentilatorTask{" +
                "id=" + id +
                ", device_sn='" + device_sn + '\'' +
                ", fan_level=" + fan_level +
                ", light_brightness=" + light_brightness +
                ", delay_shutdown=" + delay_shutdown +
                ", mode=" + mode +
                ", total_work_time=" + total_work_time +
                ", update_time=" + update_time +
                ", child_lock=" + child_lock +
                ", last_time=" + last_time +
                ", clean_status=" + clean_status +
                ", light_color=" + light_color +
                '}';
    }
}
