package com.albenix.gangwantechlibrary.component.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonUtil {
    private static final Gson gson = new Gson();

    /**
     * Takes a Class or a TypeToken's type, so lists come back typed.
     */
    public static <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
