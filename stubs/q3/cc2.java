/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package q3;

/** An inner part of the native ad loader; the stand-in needs nothing of it. */
public class cc2 {
}
