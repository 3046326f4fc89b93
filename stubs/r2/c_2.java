/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package r2;

import android.content.Context;

import q3.uc2;

/** AdLoader: loading hands the built loader's listeners one native ad, or a failure under noFill. */
public class c_2 {
    private final uc2 builder;

    public c_2(Context context, uc2 builder) {
        this.builder = builder;
    }

    /**
     * Listeners run at once on the calling thread, unlike the SDK, which answers later on the main
     * thread.
     */
    public void a(d_2 request) {
        builder.load();
    }
}
