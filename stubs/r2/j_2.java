/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package r2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** InterstitialAd: loads on the main looper, as the SDK answers later; show only tells the listener. */
public class j_2 {
    private boolean loaded;
    private AdListener listener;

    public j_2(Context context) {
    }

    public void a(String adUnitId) {
    }

    public void a(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This loads even when no ad unit ID was set, whereas the SDK throws.
     */
    public void a(d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            loaded = !l_2.noFill;
            if (listener == null) return;
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(3);
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (loaded && listener != null) listener.onAdOpened();
    }
}
