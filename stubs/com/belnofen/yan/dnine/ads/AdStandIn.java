// Stand-in for the ad service: leaves both containers empty.
package com.belnofen.yan.dnine.ads;

import android.view.ViewGroup;
import android.widget.FrameLayout;

public class AdStandIn {
    public static void show(FrameLayout adContainer, ViewGroup banner) {
        if (adContainer != null) adContainer.removeAllViews();
        if (banner != null) banner.removeAllViews();
    }
}
