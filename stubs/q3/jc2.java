/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package q3;

import android.content.Context;

/** Makes the native ad loader's builder for an ad unit. */
public class jc2 {
    private final String adUnitId;

    public jc2(cc2 client, Context context, String adUnitId, t9 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public uc2 a(Context context, boolean unused) {
        return new uc2(adUnitId);
    }
}
