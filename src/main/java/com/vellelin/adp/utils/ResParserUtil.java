/*
 * Turns JSON text into model objects with Gson, either as a bare value or array, or as the data
 * part of a BaseResModel response. Every method builds its own Gson that writes long values as
 * JSON strings. Parse failures are caught and printed, never thrown. The object methods return
 * null and the list methods return whatever list they have built so far.
 */
package com.vellelin.adp.utils;

import com.vellelin.adp.base.BaseResModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.LongSerializationPolicy;

import java.util.ArrayList;
import java.util.List;

public class ResParserUtil {

    public static <T> List<T> parseLocalJson(String resStr, Class<T> clazz) {

        GsonBuilder gsonBuilder = new GsonBuilder();
        // Long fields are written as JSON strings whenever this Gson serializes, which includes
        // the re-serialization of response data below.
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = gsonBuilder.create();
        List<T> response = new ArrayList<>();
        try {
            JsonParser parser = new JsonParser();
            // The input must be a top-level JSON array. Anything else throws, and the catch
            // returns the empty list. If an element fails midway, the elements already added are
            // kept.
            JsonArray array = parser.parse(resStr).getAsJsonArray();
            for (final JsonElement element : array) {
                response.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }

    public static BaseResModel getResModel(String resStr) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = gsonBuilder.create();
        try {
            // A body that cannot be parsed as a BaseResModel is caught and yields null.
            return gson.fromJson(resStr, BaseResModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T getLocalModel(String resStr, Class<T> clazz) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = gsonBuilder.create();
        try {
            return gson.fromJson(resStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> T parseObjRes(String resStr, Class<T> clazz) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = gsonBuilder.create();
        try {
            BaseResModel resModel = gson.fromJson(resStr, BaseResModel.class);
            // Only code 200 is accepted. A null or empty resStr makes Gson return null, and the
            // resulting NullPointerException is caught, so the method returns null.
            if (resModel.getCode() != 200) return null;
            if (resModel.getData() == null) return null;
            // The data field has no fixed type, so it is turned back into JSON and then parsed
            // again as clazz.
            String objStr = gson.toJson(resModel.getData());
            if (StringUtils.isBlank(objStr)) return null;
            return gson.fromJson(objStr, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static <T> List<T> parseRes(String resStr, Class<T> clazz) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLongSerializationPolicy(LongSerializationPolicy.STRING);
        Gson gson = gsonBuilder.create();
        List<T> response = new ArrayList<>();
        try {
            BaseResModel resModel = gson.fromJson(resStr, BaseResModel.class);
            // A non-200 code or missing data returns the still-empty list instead of null, so
            // callers can always iterate the result.
            if (resModel.getCode() != 200) return response;
            if (resModel.getData() == null) return response;
            String dataStr = gson.toJson(resModel.getData());
            if (StringUtils.isBlank(dataStr)) return response;
            JsonParser parser = new JsonParser();
            // The data must be a JSON array. A single object throws, and the catch returns the
            // list as built so far.
            JsonArray array = parser.parse(dataStr).getAsJsonArray();
            for (final JsonElement element : array) {
                response.add(gson.fromJson(element, clazz));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }
}
