/*
 * One shared Gson instance turns objects into JSON text and parses JSON back into a given Type.
 */
package com.home.basecommom.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/**
 * JSON to and from objects. Bad JSON gives null.
 */
public class GsonUtils {
    private static final Gson gson = new Gson();

    public static String objectToJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T jsonToObject(String json, Type type) {
        try {
            return gson.fromJson(json, type);
        } catch (JsonParseException e) {
            L.e("GsonUtils", "bad json: " + e.getMessage());
            return null;
        }
    }
}
