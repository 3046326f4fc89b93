/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package r2;

/** VideoOptions and its builder. */
public class q_2 {
    public static class a_2 {
        public q_2 a() {
            return new q_2();
        }
    }
}
