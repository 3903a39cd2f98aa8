/*
 * Captures List<ParamData> so Gson can deserialize collection JSON.
 */
package com.home.ovenmain.mvp.persenter;

import com.google.gson.reflect.TypeToken;
import com.home.basecommom.entity.ParamData;

import java.util.List;

class ParamListTypeToken extends TypeToken<List<ParamData>>{
}
