// Stand-in for the Google Mobile Ads service, which is not served to this build: it keeps only
// what MainActivity and its layout use and serves no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A banner's place in the layout. It keeps the request, the listener and whether it is paused or
 * destroyed, and shows nothing.
 */
public class AdView extends View {
    private AdRequest request;
    private AdListener listener;
    private boolean paused;
    private boolean destroyed;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the request, unlike the library, which fetches and shows an ad.
     */
    public void loadAd(AdRequest request) {
        this.request = request;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }
}
