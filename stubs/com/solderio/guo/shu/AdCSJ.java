package com.solderio.guo.shu;

import android.app.Activity;

/**
 * Stand-in for the CSJ ad service, which no registry here serves. It shows no ad.
 */
public class AdCSJ {
    public AdCSJ(Activity activity) {
    }

    public void useCSJAd() {
    }
}
