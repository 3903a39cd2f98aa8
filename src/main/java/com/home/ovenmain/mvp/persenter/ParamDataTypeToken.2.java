package com.home.ovenmain.mvp.persenter;

import com.google.gson.reflect.TypeToken;
import com.home.basecommom.entity.ParamData;

/**
 * Type token that Gson uses to parse one ParamData object.
 */
class ParamDataTypeToken extends TypeToken<ParamData>{
}
