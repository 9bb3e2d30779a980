// Stand-in for the ads SDK's MobileAds (the ads service is not rebuilt here): nothing to set up.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String applicationId) {
    }
}
