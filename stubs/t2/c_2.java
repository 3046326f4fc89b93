/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package t2;

import r2.q_2;

/** NativeAdOptions and its builder (field e: the video options). */
public class c_2 {
    public static class a_2 {
        public q_2 e;

        public c_2 a() {
            return new c_2();
        }
    }
}
