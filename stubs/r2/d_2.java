/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package r2;

/** AdRequest and its builder. */
public class d_2 {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
