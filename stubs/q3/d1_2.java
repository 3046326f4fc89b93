/* Stand-in for the Google Mobile Ads SDK (not served here): plain, no network, nothing drawn. */
package q3;

import t2.c_2;

/** Wraps the native ad options. */
public class d1_2 {
    public d1_2(c_2 options) {
    }
}
