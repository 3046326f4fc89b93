package config;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import model.AppItem;

import java.util.ArrayList;

/**
 * The lists and links shared by the splash and exit screens, and the cache of the fetched lists,
 * kept in the app's preferences beside the "gm" flag.
 */
public class AppConfig {
    /**
     * These are static, so they live as long as the process and are shared by every screen. The
     * tests reset them before each run.
     */
    public static ArrayList<AppItem> splashApps = new ArrayList<>();
    public static ArrayList<AppItem> exitApps = new ArrayList<>();
    public static String acLink = "";
    public static String privacyLink = "";

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There is no active network info when no network is up, and that counts as offline.
        return info != null && info.isConnected();
    }

    public static String loadCachedJson(Context context, String key) {
        // When nothing is cached the result is "", never null.
        return prefs(context).getString(key, "");
    }

    public static void saveCachedJson(Context context, String key, String json) {
        prefs(context).edit().putString(key, json).apply();
    }

    private static SharedPreferences prefs(Context context) {
        // The preferences file is named after the package. apply() writes in the background, but
        // the new value can be read at once.
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }
}
