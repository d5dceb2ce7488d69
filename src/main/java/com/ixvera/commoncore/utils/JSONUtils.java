package com.ixvera.commoncore.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JSONUtils {

    /** Returns null for empty or unparseable input. */
    public static <T> T jsonString2Bean(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return JSON.parseObject(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    /** Returns an empty list for empty or unparseable input. */
    public static <T> List<T> jsonString2Beans(String json, Class<T> clazz) {
        if (json == null || json.trim().isEmpty()) {
            return new ArrayList<>();
        }
        try {
            List<T> list = JSON.parseArray(json, clazz);
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    public static String toJsonString(Object object) {
        return JSON.toJSONString(object);
    }

    /** Value of a top-level key as text; "" when the key is missing or the input is not a JSON object. */
    public static String getNoteJson(String json, String key) {
        if (json == null || json.trim().isEmpty()) {
            return "";
        }
        try {
            JSONObject object = JSON.parseObject(json);
            String value = object == null ? null : object.getString(key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
