/*
 * Describes one oven function: an id, a function type, a name, and default, minimum and maximum
 * values for temperature and time. It also holds Fahrenheit temperature values, tz_temp and three
 * string flags that default to "N". An object is built through one of three constructors and then
 * adjusted with setters. No method checks that a default lies between its minimum and maximum.
 */
package com.home.ihomepro.entity;

/**
 * 烤箱的参数
 */
public class OvenDataParam {
    private int id;
    private int function_type;
    private String name;
    private int def_temp;
    private int maxTemp;
    private int minTemp;
    private int minTime;
    private int maxTime;
    private int def_time;
    /**
     * The Fahrenheit values are set by no constructor and are not derived from maxTemp, minTemp or
     * def_temp. They stay 0 until setMaxTempF, setMinTempF or setDef_tempF is called.
     */
    private int maxTempF;
    private int minTempF;
    private int def_tempF;
    /**
     * tz_temp also has no constructor parameter, so it defaults to 0.
     */
    private int tz_temp;
    /**
     * The three flag fields start as "N" and mode as "", so their getters return a non-null string
     * unless a setter stores null.
     */
    private String is_support_probe="N"; //支持探针
    private String is_preheat="N";
    private String is_hide_preheat="N";
    private String mode = "";

    /**
     * 是否支持探针
     * @return
     */
    public String getIs_support_probe() {
        return is_support_probe;
    }

    public int getDef_temp() {
        return def_temp;
    }

    public int getDef_tempF() {
        return def_tempF;
    }

    public int getDef_time() {
        return def_time;
    }

    public int getFunction_type() {
        return function_type;
    }

    public int getId() {
        return id;
    }

    public String getIs_hide_preheat() {
        return is_hide_preheat;
    }

    public String getIs_preheat() {
        return is_preheat;
    }

    public int getMaxTemp() {
        return maxTemp;
    }

    public int getMaxTempF() {
        return maxTempF;
    }

    public int getMinTempF() {
        return minTempF;
    }

    public int getMaxTime() {
        return maxTime;
    }

    public int getMinTemp() {
        return minTemp;
    }

    public int getMinTime() {
        return minTime;
    }

    public String getMode() {
        return mode;
    }

    public String getName() {
        return name;
    }

    public int getTz_temp() {
        return tz_temp;
    }

    /**
     * 是否支持探针
     * @param is_support_probe
     */
    public void setIs_support_probe(String is_support_probe) {
        this.is_support_probe = is_support_probe;
    }

    public void setDef_temp(int def_temp) {
        this.def_temp = def_temp;
    }

    public void setDef_tempF(int def_tempF) {
        this.def_tempF = def_tempF;
    }

    public void setDef_time(int def_time) {
        this.def_time = def_time;
    }

    public void setFunction_type(int function_type) {
        this.function_type = function_type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_hide_preheat(String is_hide_preheat) {
        this.is_hide_preheat = is_hide_preheat;
    }

    public void setIs_preheat(String is_preheat) {
        this.is_preheat = is_preheat;
    }

    public void setMaxTemp(int maxTemp) {
        this.maxTemp = maxTemp;
    }

    public void setMaxTempF(int maxTempF) {
        this.maxTempF = maxTempF;
    }

    public void setMinTempF(int minTempF) {
        this.minTempF = minTempF;
    }

    public void setMaxTime(int maxTime) {
        this.maxTime = maxTime;
    }

    public void setMinTemp(int minTemp) {
        this.minTemp = minTemp;
    }

    public void setMinTime(int minTime) {
        this.minTime = minTime;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTz_temp(int tz_temp) {
        this.tz_temp = tz_temp;
    }

    /**
     * The parameter order differs between temperature and time: maxTemp comes before minTemp, but
     * minTime comes before maxTime. For example, (1, 2, "x", 180, 230, 50, 1, 120, 30) stores
     * def_temp 180, maxTemp 230, minTemp 50, minTime 1, maxTime 120 and def_time 30.
     */
    public OvenDataParam(int id, int function_type, String name, int def_temp, int maxTemp, int minTemp, int minTime, int maxTime, int def_time) {
        this.id = id;
        this.function_type = function_type;
        this.name = name;
        this.def_temp = def_temp;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.def_time = def_time;
    }

    /**
     * Sets the same fields as the nine-argument constructor, then overrides is_support_probe;
     * passing null here replaces the "N" default with null.
     */
    public OvenDataParam(int id, int function_type, String name, int def_temp, int maxTemp, int minTemp, int minTime, int maxTime, int def_time, String is_support_probe) {
        this.id = id;
        this.function_type = function_type;
        this.name = name;
        this.def_temp = def_temp;
        this.maxTemp = maxTemp;
        this.minTemp = minTemp;
        this.minTime = minTime;
        this.maxTime = maxTime;
        this.def_time = def_time;
        this.is_support_probe = is_support_probe;
    }

    /**
     * Leaves every int at 0, name null and the string flags at their defaults.
     */
    public OvenDataParam() {
    }

}
