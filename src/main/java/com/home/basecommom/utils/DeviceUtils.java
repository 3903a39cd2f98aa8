/*
 * Resets one device's stored state in the local database. It loads the oven rows either per cavity
 * or as one row by serial, sets their run fields to zero, and clears the range-hood row's levels
 * and timers. Each row is written back through the database manager.
 */
package com.home.basecommom.utils;

import com.home.basecommom.entity.OvenTask;
import com.home.basecommom.entity.VentilatorTask;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.BaseApplication;
import app.database.DatabaseManager;

/**
 * Device state kept on the phone.
 */
public class DeviceUtils {

    /**
     * An offline device runs nothing: the stored run state of its oven tasks and range-hood task
     * (when it has them) goes back to idle.
     */
    public static void deviceDPRest(String sn) {
        DatabaseManager databaseManager = DatabaseManager.getInstance(BaseApplication.getContext());
        // A two-cavity oven keeps one row per cavity under the one serial.
        OvenTask left = databaseManager.getOvenTaskByCavity(sn, "cavity_left");
        OvenTask right = databaseManager.getOvenTaskByCavity(sn, "cavity_right");
        // If either cavity row exists, both go into the list, with a missing one as null. Only
        // when neither exists is the single row read by serial, and that row may also be null.
        List<OvenTask> ovenTasks = left != null || right != null ? Arrays.asList(left, right)
                : Collections.singletonList(databaseManager.getOvenTask(sn));
        for (OvenTask ovenTask : ovenTasks) {
            // Null rows are skipped, so a device with no oven data is passed over.
            if (ovenTask == null) {
                continue;
            }
            ovenTask.setPause(false);
            ovenTask.setCookType(0);
            ovenTask.setOrder_time(0);
            ovenTask.setLast_time(0);
            ovenTask.setCurrent_temp(0);
            ovenTask.setCook_time(0);
            ovenTask.setCook_temp(0);
            ovenTask.setFunction_id(0);
            ovenTask.setStart_time(0);
            ovenTask.setEnd_time(0);
            ovenTask.setTotal_time(0);
            databaseManager.updateOvenTask(ovenTask);
        }
        VentilatorTask ventilatorTask = databaseManager.getVentilatorTask(sn);
        // A device with no range-hood row is left as it is.
        if (ventilatorTask != null) {
            ventilatorTask.setFan_level(0);
            ventilatorTask.setLight_brightness(0);
            ventilatorTask.setDelay_shutdown(0);
            ventilatorTask.setLast_time(0);
            databaseManager.updateVentilatorTask(ventilatorTask);
        }
    }
}
