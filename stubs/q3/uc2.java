/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package q3;

import android.os.RemoteException;

import r2.l_2;
import t2.UnifiedNativeAd;

/** The native ad loader's builder: collects the two listeners (options are taken and unused); B1 builds the loader. */
public class uc2 {
    private final String adUnitId;
    private w3_2 nativeListener;
    private ob2 adListener;

    uc2(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(w3_2 nativeListener) throws RemoteException {
        this.nativeListener = nativeListener;
    }

    public void a(d1_2 options) throws RemoteException {
    }

    public void b(ob2 adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public uc2 B1() throws RemoteException {
        if (l_2.remoteError) throw new RemoteException("loader not built");
        return this;
    }

    /** Called by the loader: hands over one stand-in ad, or tells the ad listener that none came. */
    public void load() {
        if (l_2.noFill) {
            if (adListener != null) adListener.listener.onAdFailedToLoad(3);
            return;
        }
        if (nativeListener != null) {
            nativeListener.listener.onUnifiedNativeAdLoaded(new UnifiedNativeAd("Sample ad for " + adUnitId, "Install"));
        }
        if (adListener != null) adListener.listener.onAdLoaded();
    }
}
