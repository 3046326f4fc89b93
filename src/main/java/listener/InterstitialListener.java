package listener;

import android.content.Context;

import r2.AdListener;

/**
 * The first splash's interstitial listener; the screen acts on no ad event.
 */
public class InterstitialListener extends AdListener {
    /**
     * The context is not kept. No callback is overridden, so every ad event gets AdListener's own
     * handling.
     */
    public InterstitialListener(Context context) {
    }
}
