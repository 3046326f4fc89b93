/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package q3;

import r2.AdListener;

/** Wraps the ad listener. */
public class ob2 {
    final AdListener listener;

    public ob2(AdListener listener) {
        this.listener = listener;
    }
}
