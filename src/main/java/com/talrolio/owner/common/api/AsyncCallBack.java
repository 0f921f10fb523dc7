/*
 * Bridges one OkHttp request to a CallBack. Both a transport failure and a non-2xx reply end as
 * HTTP_IO_ERROR. A 2xx body goes through Gson into clazz, and the result of that parse decides
 * between success and HTTP_PARSER_ERROR. fail attaches the matching message text, so every error
 * carries both a code and a text.
 */
package com.talrolio.owner.common.api;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.talrolio.owner.Config;

import java.io.IOException;

/**
 * Parses a reply with Gson into the class it is given and hands it to the CallBack; a failed
 * request or an unreadable reply reaches the CallBack's onError with Config's error codes.
 */
public class AsyncCallBack<T> implements Callback {

    private final Gson gson = new Gson();

    private final Context context;

    private final CallBack<T> callback;

    private final Class<T> clazz;

    public AsyncCallBack(Context context, CallBack<T> callback, Class<T> clazz) {
        this.context = context;
        this.callback = callback;
        this.clazz = clazz;
    }

    public Gson getGson() {
        return gson;
    }

    /**
     * The tag is the Context given to the constructor.
     */
    public Object getTag() {
        return context;
    }

    public CallBack<T> getCallback() {
        return callback;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        fail(Config.HTTP_IO_ERROR);
    }

    @Override
    public void onResponse(Response response) throws IOException {
        // isSuccessful is true only for codes 200 to 299, so a 404 or 500 is reported as an IO
        // error and never parsed.
        if (!response.isSuccessful()) {
            fail(Config.HTTP_IO_ERROR);
            return;
        }
        T result;
        try {
            // Gson returns null for an empty body, so an empty 200 reply also ends as
            // HTTP_PARSER_ERROR, just like malformed JSON.
            result = gson.fromJson(response.body().string(), clazz);
        } catch (JsonParseException e) {
            result = null;
        }
        if (result == null) {
            fail(Config.HTTP_PARSER_ERROR);
        } else {
            callback.sendSuccessMessage(result);
        }
    }

    private void fail(int errorCode) {
        // The message is the entry that Config.HTTP_ERROR_LIST holds for the code.
        callback.sendFailMessage(errorCode, Config.HTTP_ERROR_LIST.get(errorCode));
    }
}
