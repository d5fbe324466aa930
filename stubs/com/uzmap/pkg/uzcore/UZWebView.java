// Stand-in for the hybrid app engine's web view, written from the module's calls only:
// it holds the Activity that shows the page.
package com.uzmap.pkg.uzcore;

import android.app.Activity;

public class UZWebView {

    private final Activity activity;

    public UZWebView(Activity activity) {
        this.activity = activity;
    }

    public Activity getContext() {
        return activity;
    }
}
