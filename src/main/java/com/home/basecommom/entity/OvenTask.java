/*
 * Mutable holder for the working state of one oven cavity on a device. It stores switches such as
 * start, pause, light and child lock, the cooking mode and settings, temperatures, timers, door
 * and water tank readings, an alarm code, message and error notifications, the firmware version
 * and an update result. Besides a no-arg constructor and a full-argument constructor, each field
 * has one getter and one setter. No method validates, converts or derives a value, so callers must
 * set every field they later read. toString renders every field as text.
 */
package com.home.basecommom.entity;

public class OvenTask {
    /**
     * Boxed Long, so an instance can be without an id; the no-arg constructor leaves it null.
     */
    private Long id;

    /**
     * Device serial and cavity are nullable strings, and nothing here checks their format or pairs
     * them up.
     */
    private String device_sn;//设备sn
    private String oven_cavity;//腔体
    /**
     * start and pause are independent booleans. Nothing here stops both from being true, so
     * callers decide how combinations are interpreted.
     */
    private boolean start;//开始工作烹饪工作
    private boolean pause;//是否暂停
    private boolean light;//灯
    private boolean child_lock;//童锁
    /**
     * These flags' accessors are getIsProbe/setIsProbe and getIsUnitC/setIsUnitC, not isProbe or
     * isUnitC.
     */
    private boolean isProbe;
    private boolean isUnitC;
    private int cookType;
    private String cookMode;
    /**
     * order_time and the other int time fields carry no unit and no conversion here; whatever
     * value a caller sets is stored as-is.
     */
    private int order_time;//定时需要的时间
    /**
     * Declared long, as is time_aligned, while the other time fields are int. The full constructor
     * takes both as long in their positions.
     */
    private long last_time;// 最后命令的时间
    /**
     * current_temp, cook_temp and probe_temp are plain ints. The isUnitC flag is stored
     * separately, and no method converts between temperature scales.
     */
    private int current_temp;// 当前腔体的温度
    private int cook_time;//烹饪需要的时间
    private int cook_temp;// 烹饪温度
    private int probe_temp;//烤温针温度
    private int function_id;// 当前的工作功能
    private int start_time;//开始时间
    private int end_time;// 完成时间
    private int total_time;// 总时间
    /**
     * Door and water tank fields are raw int codes; no constants or range checks here limit their
     * values.
     */
    private int door_status;//门的状态
    private int water_tank_status;//水箱状态
    private int water_tank_level;// 水箱的水剩余量
    private int mmol;
    private int work_total_time;//开始工作总时长
    private int liner_position;//内篮位置
    private String cook_name;
    private String extras;// 额外字段
    /**
     * alarm is an int code, while msg_notify and error_notify are nullable strings.
     */
    private int alarm;// 报警字段
    private long time_aligned;// 云端对时时间
    private String msg_notify;// 消息通知
    private String error_notify;  //  错误通知
    private String version;// 固件版本
    /**
     * The update result is a raw int; no method here interprets it.
     */
    private int mod_ota_ret;// ota 结果
    private int doneness;// 烘烤数据
    private int thickness;// 烘烤数据
    private boolean isPreheat;

    /**
     * Leaves numbers at 0, booleans false, and id and every string null until setters run.
     */
    public OvenTask() {
    }

    /**
     * Arguments are assigned in the fields' declaration order, so positional callers must supply
     * all of them in exactly that sequence. Swapping two adjacent ints, such as cook_time and
     * cook_temp, still compiles, and each value then lands in the other's field.
     */
    public OvenTask(Long id, String device_sn, String oven_cavity, boolean start, boolean pause,
                    boolean light, boolean child_lock, boolean isProbe, boolean isUnitC, int cookType, String cookMode,
                    int order_time, long last_time, int current_temp, int cook_time, int cook_temp,
                    int probe_temp, int function_id, int start_time, int end_time, int total_time,
                    int door_status, int water_tank_status, int water_tank_level, int mmol, int work_total_time,
                    int liner_position, String cook_name, String extras, int alarm, long time_aligned, String msg_notify,
                    String error_notify, String version, int mod_ota_ret, int doneness, int thickness, boolean isPreheat) {
        this.id = id;
        this.device_sn = device_sn;
        this.oven_cavity = oven_cavity;
        this.start = start;
        this.pause = pause;
        this.light = light;
        this.child_lock = child_lock;
        this.isProbe = isProbe;
        this.isUnitC = isUnitC;
        this.cookType = cookType;
        this.cookMode = cookMode;
        this.order_time = order_time;
        this.last_time = last_time;
        this.current_temp = current_temp;
        this.cook_time = cook_time;
        this.cook_temp = cook_temp;
        this.probe_temp = probe_temp;
        this.function_id = function_id;
        this.start_time = start_time;
        this.end_time = end_time;
        this.total_time = total_time;
        this.door_status = door_status;
        this.water_tank_status = water_tank_status;
        this.water_tank_level = water_tank_level;
        this.mmol = mmol;
        this.work_total_time = work_total_time;
        this.liner_position = liner_position;
        this.cook_name = cook_name;
        this.extras = extras;
        this.alarm = alarm;
        this.time_aligned = time_aligned;
        this.msg_notify = msg_notify;
        this.error_notify = error_notify;
        this.version = version;
        this.mod_ota_ret = mod_ota_ret;
        this.doneness = doneness;
        this.thickness = thickness;
        this.isPreheat = isPreheat;
    }

    public int getAlarm() {
        return alarm;
    }

    /**
     * Boolean getters here use the get prefix, as getChild_lock, getLight, getPause and getStart
     * do, so bean tools expecting is-prefixed names will not match them.
     */
    public boolean getChild_lock() {
        return child_lock;
    }

    public String getCookMode() {
        return cookMode;
    }

    public int getCookType() {
        return cookType;
    }

    public String getCook_name() {
        return cook_name;
    }

    public int getCook_temp() {
        return cook_temp;
    }

    public int getCook_time() {
        return cook_time;
    }

    public int getCurrent_temp() {
        return current_temp;
    }

    public String getDevice_sn() {
        return device_sn;
    }

    public int getDoneness() {
        return doneness;
    }

    public int getDoor_status() {
        return door_status;
    }

    public int getEnd_time() {
        return end_time;
    }

    public String getError_notify() {
        return error_notify;
    }

    public String getExtras() {
        return extras;
    }

    public int getFunction_id() {
        return function_id;
    }

    public Long getId() {
        return id;
    }

    public boolean getIsPreheat() {
        return isPreheat;
    }

    public boolean getIsProbe() {
        return isProbe;
    }

    public boolean getIsUnitC() {
        return isUnitC;
    }

    public long getLast_time() {
        return last_time;
    }

    public boolean getLight() {
        return light;
    }

    public int getLiner_position() {
        return liner_position;
    }

    public int getMmol() {
        return mmol;
    }

    public int getMod_ota_ret() {
        return mod_ota_ret;
    }

    public String getMsg_notify() {
        return msg_notify;
    }

    public int getOrder_time() {
        return order_time;
    }

    public String getOven_cavity() {
        return oven_cavity;
    }

    public boolean getPause() {
        return pause;
    }

    public int getProbe_temp() {
        return probe_temp;
    }

    public boolean getStart() {
        return start;
    }

    public int getStart_time() {
        return start_time;
    }

    public int getThickness() {
        return thickness;
    }

    public long getTime_aligned() {
        return time_aligned;
    }

    public int getTotal_time() {
        return total_time;
    }

    public String getVersion() {
        return version;
    }

    public int getWater_tank_level() {
        return water_tank_level;
    }

    public int getWater_tank_status() {
        return water_tank_status;
    }

    public int getWork_total_time() {
        return work_total_time;
    }

    public void setAlarm(int alarm) {
        this.alarm = alarm;
    }

    public void setChild_lock(boolean child_lock) {
        this.child_lock = child_lock;
    }

    public void setCookMode(String cookMode) {
        this.cookMode = cookMode;
    }

    public void setCookType(int cookType) {
        this.cookType = cookType;
    }

    public void setCook_name(String cook_name) {
        this.cook_name = cook_name;
    }

    public void setCook_temp(int cook_temp) {
        this.cook_temp = cook_temp;
    }

    public void setCook_time(int cook_time) {
        this.cook_time = cook_time;
    }

    public void setCurrent_temp(int current_temp) {
        this.current_temp = current_temp;
    }

    public void setDevice_sn(String device_sn) {
        this.device_sn = device_sn;
    }

    public void setDoneness(int doneness) {
        this.doneness = doneness;
    }

    public void setDoor_status(int door_status) {
        this.door_status = door_status;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public void setError_notify(String error_notify) {
        this.error_notify = error_notify;
    }

    public void setExtras(String extras) {
        this.extras = extras;
    }

    public void setFunction_id(int function_id) {
        this.function_id = function_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsPreheat(boolean isPreheat) {
        this.isPreheat = isPreheat;
    }

    /**
     * The parameter is named probe, so the assignment needs no this prefix to reach the isProbe
     * field.
     */
    public void setIsProbe(boolean probe) {
        isProbe = probe;
    }

    public void setIsUnitC(boolean isUnitC) {
        this.isUnitC = isUnitC;
    }

    public void setLast_time(long last_time) {
        this.last_time = last_time;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public void setLiner_position(int liner_position) {
        this.liner_position = liner_position;
    }

    public void setMmol(int mmol) {
        this.mmol = mmol;
    }

    public void setMod_ota_ret(int mod_ota_ret) {
        this.mod_ota_ret = mod_ota_ret;
    }

    public void setMsg_notify(String msg_notify) {
        this.msg_notify = msg_notify;
    }

    public void setOrder_time(int order_time) {
        this.order_time = order_time;
    }

    public void setOven_cavity(String oven_cavity) {
        this.oven_cavity = oven_cavity;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }

    public void setProbe_temp(int probe_temp) {
        this.probe_temp = probe_temp;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public void setThickness(int thickness) {
        this.thickness = thickness;
    }

    public void setTime_aligned(long time_aligned) {
        this.time_aligned = time_aligned;
    }

    public void setTotal_time(int total_time) {
        this.total_time = total_time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWater_tank_level(int water_tank_level) {
        this.water_tank_level = water_tank_level;
    }

    public void setWater_tank_status(int water_tank_status) {
        this.water_tank_status = water_tank_status;
    }

    public void setWork_total_time(int work_total_time) {
        this.work_total_time = work_total_time;
    }

    @Override
    public String toString() {
        // String fields appear in single quotes, and a null string prints as the text null. For
        // example, a null cook_name shows as cook_name='null', which looks the same as the literal
        // string "null".
        return "OvenTask{" +
                "id=" + id +
                ", device_sn='" + device_sn + '\'' +
                ", oven_cavity='" + oven_cavity + '\'' +
                ", start=" + start +
                ", pause=" + pause +
                ", light=" + light +
                ", child_lock=" + child_lock +
                ", isProbe=" + isProbe +
                ", isUnitC=" + isUnitC +
                ", cookType=" + cookType +
                ", cookMode='" + cookMode + '\'' +
                ", order_time=" + order_time +
                ", last_time=" + last_time +
                ", current_temp=" + current_temp +
                ", cook_time=" + cook_time +
                ", cook_temp=" + cook_temp +
                ", probe_temp=" + probe_temp +
                ", function_id=" + function_id +
                ", start_time=" + start_time +
                ", end_time=" + end_time +
                ", total_time=" + total_time +
                ", door_status=" + door_status +
                ", water_tank_status=" + water_tank_status +
                ", water_tank_level=" + water_tank_level +
                ", mmol=" + mmol +
                ", work_total_time=" + work_total_time +
                ", liner_position=" + liner_position +
                ", cook_name='" + cook_name + '\'' +
                ", extras='" + extras + '\'' +
                ", alarm=" + alarm +
                ", time_aligned=" + time_aligned +
                ", msg_notify='" + msg_notify + '\'' +
                ", error_notify='" + error_notify + '\'' +
                ", version='" + version + '\'' +
                ", mod_ota_ret=" + mod_ota_ret +
                ", doneness=" + doneness +
                ", thickness=" + thickness +
                ", isPreheat=" + isPreheat +
                '}';
    }
}
