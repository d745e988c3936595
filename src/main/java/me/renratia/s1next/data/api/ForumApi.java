/*
 * Wraps OkHttp for the forum. get and post build a request on the base URL, and call runs it
 * blocking inside a Single on the I/O scheduler. getJson and list turn bodies into JSON and models
 * for the repositories. The base URL is read when a Single is built, so a changed setting applies
 * to requests built afterwards.
 */
package me.renratia.s1next.data.api;

import android.content.Context;
import android.net.Uri;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import me.renratia.s1next.data.repository.SettingsRepository;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The one client of the forum's server. Every call runs on the I/O scheduler against the base
 * address of the settings; an answer other than 2xx fails with the server's error message.
 */
public final class ForumApi {
    private final OkHttpClient client = new OkHttpClient();
    private final SettingsRepository settings;

    public ForumApi(SettingsRepository settings) {
        this.settings = settings;
    }

    public static String avatarUrl(Context context, String uid) {
        // Builds its own SettingsRepository from the context because this method is static and has
        // no instance; the uid is percent-encoded.
        return new SettingsRepository(context).getBaseUrl() + "avatar?uid=" + Uri.encode(uid);
    }

    /**
     * Each object of a JSON array, made into a model.
     */
    public static <T> List<T> list(JSONArray array, Function<JSONObject, T> model) throws Exception {
        List<T> list = new ArrayList<>();
        // An empty array gives an empty list. The first element that is not an object, or that the
        // model rejects, fails the whole call.
        for (int i = 0; i < array.length(); i++) {
            list.add(model.apply(array.getJSONObject(i)));
        }
        return list;
    }

    public String getBaseUrl() {
        return settings.getBaseUrl();
    }

    public Single<JSONObject> getJson(String path) {
        return get(path).map(JSONObject::new);
    }

    public Single<String> get(String path) {
        return call(new Request.Builder().url(getBaseUrl() + path).build());
    }

    public Single<String> post(String path, FormBody form) {
        return call(new Request.Builder().url(getBaseUrl() + path).post(form).build());
    }

    private Single<String> call(Request request) {
        // fromCallable defers the request until subscription, and every new subscription sends it
        // again.
        return Single.fromCallable(() -> {
            try (Response response = client.newCall(request).execute()) {
                String body = response.body().string();
                if (!response.isSuccessful()) {
                    // A JSON error body yields its "error" field, or an empty string if that field
                    // is absent; for example, a 404 with {"error":"gone"} becomes "HTTP 404:
                    // gone". Any other body is quoted whole.
                    String error = body.startsWith("{") ? new JSONObject(body).optString("error") : body;
                    throw new IOException("HTTP " + response.code() + ": " + error);
                }
                return body;
            }
        }).subscribeOn(Schedulers.io());
    }
}
