/*
 * Serializes the parameter map to JSON with Gson, creating a new Gson instance on each call.
 */
package com.vellelin.adp.network.http;

import com.google.gson.Gson;

import java.util.Map;

// json类格式请求参数构造器, 实现接口
public class JsonParamBuilder implements IParamBuilder {

    @Override
    public String getJsonParams(Map<String, Object> map) {

        return new Gson().toJson(map);
    }

}
