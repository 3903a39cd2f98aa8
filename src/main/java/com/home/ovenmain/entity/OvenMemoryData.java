/*
 * Holds one stored program: the function id, name, cooking temperature and cooking time come from
 * the reply, and ovenParam is attached later through setOvenParam.
 */
package com.home.ovenmain.entity;

import com.home.basecommom.entity.OvenParam;

/**
 * One stored program the oven reports in OvenTask.extras; ovenParam is the matching local row.
 */
public class OvenMemoryData {
    private int function_id;
    private String name;
    private int cook_temp;
    private int cook_time;
    /**
     * Being transient, default Java and Gson serialisation skip it, so it stays null until
     * setOvenParam is called.
     */
    private transient OvenParam ovenParam;

    public int getFunction_id() {
        return function_id;
    }

    public String getName() {
        return name;
    }

    public int getCook_temp() {
        return cook_temp;
    }

    public int getCook_time() {
        return cook_time;
    }

    public OvenParam getOvenParam() {
        return ovenParam;
    }

    public void setOvenParam(OvenParam ovenParam) {
        this.ovenParam = ovenParam;
    }
}
