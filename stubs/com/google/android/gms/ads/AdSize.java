// Stand-in for the Google Mobile Ads SDK's AdSize (the SDK is not served by Maven Central and ad
// services are not rebuilt here). It holds only the size that MainActivity asks for.
package com.google.android.gms.ads;

public final class AdSize {

    /**
     * Carries no width or height, unlike the SDK's constant.
     */
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
