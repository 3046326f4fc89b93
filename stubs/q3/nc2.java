/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package q3;

/** Holds the shared ad client (j.b). */
public class nc2 {
    public static final nc2 j = new nc2();
    public final cc2 b = new cc2();
}
