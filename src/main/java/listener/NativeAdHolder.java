/*
 * Listener given to a native ad loader. For each ad it inflates a fresh ad layout, copies the ad's
 * headline and call-to-action text into it, and swaps it into the container.
 */
package listener;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvemex.mobile.tracker.number.location.truecall.numbertracker.R;

import t2.UnifiedNativeAd;

/**
 * Fills the native ad container with the ad's headline and call to action when an ad arrives.
 */
public class NativeAdHolder implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    private final Activity activity;
    private final LinearLayout container;

    public NativeAdHolder(Activity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        // attachToRoot is false, so the view is filled before it is added below.
        View adView = activity.getLayoutInflater().inflate(R.layout.s_native_ad, container, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.getHeadline());
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(ad.getCallToAction());
        // Clearing first makes a later ad replace the earlier one instead of stacking under it.
        container.removeAllViews();
        container.addView(adView);
    }
}
