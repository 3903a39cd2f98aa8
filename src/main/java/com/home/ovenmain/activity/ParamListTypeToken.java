package com.home.ovenmain.activity;

import com.google.gson.reflect.TypeToken;
import com.home.basecommom.entity.ParamData;

import java.util.List;

/**
 * Named subclass lets Gson read the collected List of ParamData.
 * A named subclass keeps List<ParamData> for Gson despite type erasure.
 */
class ParamListTypeToken extends TypeToken<List<ParamData>> {
}
