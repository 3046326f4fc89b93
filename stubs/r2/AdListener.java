/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package r2;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }
}
