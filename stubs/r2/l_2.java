/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package r2;

import android.content.Context;

/** MobileAds. Every load fills unless a test sets noFill; a test sets remoteError to make building the native ad loader fail. */
public class l_2 {
    public static boolean initialized;
    public static boolean noFill;
    public static boolean remoteError;

    public static void a(Context context) {
        initialized = true;
    }
}
