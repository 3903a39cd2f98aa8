package com.home.ovenmain.mvp.persenter;

import com.google.gson.reflect.TypeToken;
import com.home.basecommom.entity.ParamData;

/**
 * Gson type token for ParamData, used to parse OvenParam JSON content.
 */
class ParamDataTypeToken extends TypeToken<ParamData>{
    final StorageModeDialog owner;

    ParamDataTypeToken(StorageModeDialog owner) {
        this.owner = owner;
    }
}
