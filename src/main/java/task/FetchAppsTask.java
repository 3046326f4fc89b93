package task;

import android.content.Context;
import android.os.AsyncTask;

import codec.StringDecoder;
import config.AppConfig;
import manager.AdManager;

import java.io.IOException;
import java.net.URLEncoder;

/**
 * Run once, on the first online launch: asks the list server for the splash list with the app's
 * name and keeps the answer in the splash cache.
 */
public class FetchAppsTask extends AsyncTask<String, Void, Void> {
    private final Context context;

    public FetchAppsTask(Context context) {
        this.context = context;
    }

    @Override
    protected Void doInBackground(String... appName) {
        try {
            // This needs at least one argument. URLEncoder turns spaces into '+', so "Splash Exit"
            // becomes "Splash+Exit". If the settings file does not name the key, the string itself
            // is used as the address.
            String address = StringDecoder.decode("7A63BE8C8C0FC5ADB611EC58C51F7A6DC5A08077B6BE44B97BD84F3989D305454EE9DBA5687A19B1BBD2A5E3F78FEBAD")
                    + "?app=" + URLEncoder.encode(appName[0], "UTF-8");
            // The raw answer is cached without any check, even when its status is false.
            AppConfig.saveCachedJson(context, "splash_json", AdManager.download(address));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
