// Stand-in for the Google Mobile Ads SDK's AdView. That SDK is not served by Maven Central and ad
// services are not rebuilt here, so this view serves no ad. Like an AdView whose ad has not
// loaded, it is an empty view group and so takes no room on the screen.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    /**
     * Size and unit id are dropped here, while the SDK's AdView keeps them.
     */
    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Serves no ad: there is no ad service behind this stand-in. */
    public void loadAd(AdRequest adRequest) {
    }

    public void destroy() {
    }
}
