/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package q3;

import t2.UnifiedNativeAd;

/** Wraps the native-ad-loaded listener. */
public class w3_2 {
    final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener;

    public w3_2(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
