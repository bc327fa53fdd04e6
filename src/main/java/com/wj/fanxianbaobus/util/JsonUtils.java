package com.wj.fanxianbaobus.util;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {

    /**
     * The array under key as a list of objects. A missing key gives an empty list.
     */
    public static List<JSONObject> getListFromFastJson(JSONObject obj, String key) {
        JSONArray array = obj.getJSONArray(key);
        if (array == null) {
            return new ArrayList<>();
        }
        return array.toJavaList(JSONObject.class);
    }
}
