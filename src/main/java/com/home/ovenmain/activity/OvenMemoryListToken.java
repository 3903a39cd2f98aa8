/*
 * Gson type token for a List of OvenMemoryData, used to parse the collection presets kept in an
 * oven task's extras.
 */
package com.home.ovenmain.activity;

import com.google.gson.reflect.TypeToken;
import com.home.ovenmain.entity.OvenMemoryData;

import java.util.List;

class OvenMemoryListToken extends TypeToken<List<OvenMemoryData>> {
    final ATouchOvenMainActivity activity;

    OvenMemoryListToken(ATouchOvenMainActivity aTouchOvenMainActivity) {
        this.activity = aTouchOvenMainActivity;
    }
}
