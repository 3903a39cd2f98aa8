package com.home.ovenmain.mvp.persenter;

import com.google.gson.reflect.TypeToken;
import com.home.basecommom.entity.ParamData;

/**
 * Gson type token for ParamData, used to parse OvenParam JSON content.
 * Type token that Gson uses to parse one ParamData object.
 */
class ParamDataTypeToken extends TypeToken<ParamData>{
}
