// Stand-in for the HTTP framework's caller (served by no registry): POSTs the fields with OkHttp off the main
// thread and hands the answer to the listener on the main looper.
package com.android.frame.http;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    public void doCall(String url, RequestParams params, final HttpListener listener, final int what) {
        Request request = new Request.Builder().url(url).post(body(params)).build();
        final Handler main = new Handler(Looper.getMainLooper());
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(main, listener, what, false, String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (ResponseBody body = response.body()) {
                    String text = body.string();
                    boolean ok = response.isSuccessful();
                    deliver(main, listener, what, ok, ok ? text : response.code() + " " + response.message());
                }
            }
        });
    }

    private static RequestBody body(RequestParams params) {
        if (params.values.values().stream().noneMatch(value -> value instanceof File)) {
            FormBody.Builder form = new FormBody.Builder();
            params.values.forEach((key, value) -> form.add(key, (String) value));
            return form.build();
        }
        MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> field : params.values.entrySet()) {
            if (field.getValue() instanceof File) {
                File file = (File) field.getValue();
                multipart.addFormDataPart(field.getKey(), file.getName(), RequestBody.create(OCTET_STREAM, file));
            } else {
                multipart.addFormDataPart(field.getKey(), (String) field.getValue());
            }
        }
        return multipart.build();
    }

    private static void deliver(Handler main, final HttpListener listener, final int what, final boolean ok,
                                final String text) {
        main.post(() -> {
            if (ok) {
                listener.onSucceed(what, text);
            } else {
                listener.onFailed(what, text);
            }
        });
    }
}
