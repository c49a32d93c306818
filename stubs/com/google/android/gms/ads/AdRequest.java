// Stand-in for the Google Mobile Ads SDK's AdRequest (the SDK is not served by Maven Central and
// ad services are not rebuilt here). A request carries nothing, as MainActivity sets nothing on it.
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        /**
         * Builds an empty request; the SDK's builder also takes keywords and extras.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
