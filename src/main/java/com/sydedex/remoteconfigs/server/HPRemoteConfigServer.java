/*
 * Each fetchConfig call starts a new thread that posts the app key, checks the HTTP status and
 * then the reply's code, and reports to ServerCallback. A success carries the parsed data; a
 * failure carries a code and a detail text.
 */
package com.sydedex.remoteconfigs.server;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the remote config of one app key off the main thread. The request is a JSON POST
 * {"appKey": ...}; the reply is {"code": 0, "data": {"config": {...}, "analytics": {...}}}, any
 * other code with a "message" being a failure. The callback runs on the fetch thread.
 */
public class HPRemoteConfigServer {

    public interface ServerCallback {

        /**
         * configCode is the reply's code, which is 0 on success.
         */
        void onSuccessResponseConfig(long configCode, HPRemoteConfigResponseInfo remoteConfigResponseInfo);

        /**
         * configCode is the HTTP status for a non-200 reply, the reply's own code when it is not
         * 0, or -1 for any exception, whose toString() is the detail.
         */
        void onFailResopnseConfig(long configCode, String errorDetail);
    }

    public void fetchConfig(Context context, final String url, final String appKey, final ServerCallback callback) {
        new Thread() {
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    // 10 s to connect and 10 s for each read; going over either throws, and that
                    // is reported with code -1.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    // Closing the stream ends the request body before the status is read.
                    try (OutputStream os = connection.getOutputStream()) {
                        os.write(new JSONObject().put("appKey", appKey).toString().getBytes(StandardCharsets.UTF_8));
                    }
                    int httpCode = connection.getResponseCode();
                    // For example, a 404 gives code 404 and the detail "HTTP 404".
                    if (httpCode != HttpURLConnection.HTTP_OK) {
                        callback.onFailResopnseConfig(httpCode, "HTTP " + httpCode);
                        return;
                    }
                    JSONObject reply = new JSONObject(readAll(connection.getInputStream()));
                    // getLong throws when "code" is missing, so such a reply fails with -1.
                    long code = reply.getLong("code");
                    if (code == 0) {
                        // A missing "data" object throws here and is also reported as -1.
                        callback.onSuccessResponseConfig(code, new HPRemoteConfigResponseInfo(reply.getJSONObject("data")));
                    } else {
                        // optString gives "" when no message is sent.
                        callback.onFailResopnseConfig(code, reply.optString("message"));
                    }
                } catch (Exception e) {
                    callback.onFailResopnseConfig(-1, e.toString());
                }
            }
        }.start();
    }

    private static String readAll(InputStream in) throws java.io.IOException {
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Reads until read returns -1 at end of stream; each chunk is at most 4096 bytes.
            for (int n; (n = is.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // The bytes are decoded only once, at the end, so UTF-8 characters split across chunks
            // stay whole.
            return out.toString("UTF-8");
        }
    }
}
