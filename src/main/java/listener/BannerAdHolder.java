/*
 * Ad listener that switches between the native ad card and the app's own banner views. A loaded ad
 * shows the card and hides the banner layout, image and name, and a failed load does the reverse.
 */
package listener;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import r2.AdListener;

/**
 * Shows the native ad's card when an ad comes, and the app's own banner when none does.
 */
public class BannerAdHolder extends AdListener {
    private final CardView adCard;
    private final View[] ownBanner;

    public BannerAdHolder(Activity activity, CardView adCard, ImageView adBanner, TextView appName, LinearLayout bannerLayout) {
        this.adCard = adCard;
        // The activity argument is not kept; only these three views are switched as a group.
        this.ownBanner = new View[]{bannerLayout, adBanner, appName};
    }

    @Override
    public void onAdLoaded() {
        show(true);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        show(false);
    }

    private void show(boolean ad) {
        adCard.setVisibility(ad ? View.VISIBLE : View.GONE);
        for (View view : ownBanner) {
            view.setVisibility(ad ? View.GONE : View.VISIBLE);
        }
    }
}
