/*
 * Wraps the parameters in a PostData envelope with a single command, posts it as JSON through a
 * shared OkHttpClient, and turns the outcome into a JsonEntity. OkHttp's callbacks run on its own
 * threads, so deliver re-posts each result to a main-looper Handler. A malformed URL fails before
 * any network work but still arrives through deliver.
 */
package com.albenix.gangwantechlibrary.component.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.albenix.gangwantechlibrary.component.PostData;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Collections;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts one command as a PostData body and hands the answer to the processor on the main thread.
 * Every failure (no connection, an HTTP error, an unreadable answer) arrives as a failed
 * JsonEntity with a message.
 */
public class HttpUtil {
    /**
     * The account that the shorter post overload uses.
     */
    private static final String DEFAULT_ACCOUNT_ID = "10010001";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final Gson gson = new Gson();

    public static void post(Context context, String url, String serviceId, Object params, JsonProcessor processor) {
        post(context, url, DEFAULT_ACCOUNT_ID, serviceId, params, processor);
    }

    public static void post(Context context, String url, String accountId, String serviceId, Object params, final JsonProcessor processor) {
        PostData postData = new PostData();
        // The count matches the single command in the list.
        postData.setCmdnums("1");
        postData.setCommands(Collections.singletonList(new PostData.CommandsBean(accountId, serviceId, params)));
        Request request;
        try {
            request = new Request.Builder().url(url).post(RequestBody.create(JSON, gson.toJson(postData))).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            deliver(processor, new JsonEntity(false, "无效的服务地址: " + url, null));
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(processor, new JsonEntity(false, "网络连接失败: " + e.getMessage(), null));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read before the status check, and string() also closes it.
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    deliver(processor, new JsonEntity(false, "服务器错误: " + response.code(), null));
                    return;
                }
                deliver(processor, parse(body));
            }
        });
    }

    private static JsonEntity parse(String body) {
        try {
            JsonObject object = JsonParser.parseString(body).getAsJsonObject();
            JsonElement data = object.get("data");
            // A string data comes back unquoted, and an array or object as its JSON text:
            // "data":"ok" gives ok, "data":[{"a":1}] gives [{"a":1}], and a missing or null data
            // gives null.
            String dataText = data == null || data.isJsonNull() ? null
                    : data.isJsonPrimitive() ? data.getAsString() : data.toString();
            JsonElement message = object.get("message");
            // A missing success field makes get return null and the call throw, which the catch
            // turns into the parse failure.
            return new JsonEntity(object.get("success").getAsBoolean(),
                    message == null || message.isJsonNull() ? "" : message.getAsString(), dataText);
        } catch (RuntimeException e) {
            return new JsonEntity(false, "无法解析服务器的应答", null);
        }
    }

    private static void deliver(final JsonProcessor processor, final JsonEntity entity) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // This runs on the main thread, so the processor may touch views.
                processor.process(entity);
            }
        });
    }
}
