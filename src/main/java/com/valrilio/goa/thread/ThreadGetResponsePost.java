/*
 * Sends one POST on AsyncTask's background executor. It then hands the answer text, or null on an
 * I/O failure, to a Handler on the main thread as a message with what 0.
 */
package com.valrilio.goa.thread;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** POSTs a JSON payload; the handler gets the answer's text as msg.obj, null when it fails. */
public class ThreadGetResponsePost extends AsyncTask<Void, Void, String> {
    private final Handler handler;
    private final String url;
    private final String payload;

    public ThreadGetResponsePost(Activity activity, Handler handler, String url, String payload) {
        this.handler = handler;
        this.url = url;
        this.payload = payload;
    }

    @Override
    protected String doInBackground(Void... voids) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            // Enabling output makes HttpURLConnection send a POST, because no method is set
            // explicitly.
            connection.setDoOutput(true);
            connection.getOutputStream().write(payload.getBytes(StandardCharsets.UTF_8));
            // Reading the body also throws IOException for HTTP error statuses, so an error status
            // ends as null too.
            return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            Log.e("ThreadGetResponsePost", "request to " + url + " failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // The message is sent even when response is null, so the receiver must handle null.
        handler.obtainMessage(0, response).sendToTarget();
    }
}
