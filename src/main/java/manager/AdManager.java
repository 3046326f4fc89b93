/*
 * Fetches a JSON app list on a background thread and posts the result to the Listener on the main
 * thread. fetchList downloads the address. When the answer's status is true, it updates
 * AppConfig's links, caches the raw text under a key chosen by otherAd, and parses the data array
 * with parseApps. An I/O or JSON failure, or a false status, delivers null instead.
 */
package manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import config.AppConfig;
import model.AppItem;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the app lists from the list server off the main thread and hands them to the screen.
 */
public class AdManager {

    /** otherAd false carries the splash list, true the exit list; null when the fetch failed. */
    public interface Listener {
        void onAppsLoaded(ArrayList<AppItem> data, boolean otherAd);
    }

    /**
     * A list whose "status" is true sets the links and is cached under "splash_json" or
     * "exit_json", the keys that the screens read offline.
     */
    public <A extends Context & Listener> void fetchList(final A activity, final String address, final boolean otherAd) {
        // Bound to the main looper so that onAppsLoaded runs on the UI thread, where screens
        // change views.
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<AppItem> apps = null;
            try {
                String json = download(address);
                JSONObject answer = new JSONObject(json);
                if (answer.getBoolean("status")) {
                    // optString returns an empty string for a missing key, so an absent or empty
                    // link keeps the previous value.
                    if (!TextUtils.isEmpty(answer.optString("ac_link"))) {
                        AppConfig.acLink = answer.optString("ac_link");
                    }
                    if (!TextUtils.isEmpty(answer.optString("privacy_link"))) {
                        AppConfig.privacyLink = answer.optString("privacy_link");
                    }
                    // Caching happens before parsing. An answer with status true but a missing or
                    // malformed data array is still cached, while the listener gets null.
                    AppConfig.saveCachedJson(activity, otherAd ? "exit_json" : "splash_json", json);
                    apps = parseApps(answer.getJSONArray("data"));
                }
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
            // A final copy is needed for the lambda because apps is reassigned.
            final ArrayList<AppItem> data = apps;
            mainThread.post(() -> activity.onAppsLoaded(data, otherAd));
        }).start();
    }

    public ArrayList<AppItem> parseApps(JSONArray data) throws JSONException {
        ArrayList<AppItem> apps = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            JSONObject app = data.getJSONObject(i);
            // getString throws for a missing name or link, so one bad entry turns the whole list
            // into null.
            apps.add(new AppItem(app.getString("name"), app.getString("link")));
        }
        return apps;
    }

    public static String download(String address) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
            StringBuilder body = new StringBuilder();
            for (String line; (line = in.readLine()) != null; ) {
                body.append(line).append('\n');
            }
            return body.toString();
        } finally {
            connection.disconnect();
        }
    }
}
