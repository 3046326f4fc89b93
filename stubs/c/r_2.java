/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package c;

/** Preconditions: the not-null check. */
public class r_2 {
    public static <T> T b(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }
}
