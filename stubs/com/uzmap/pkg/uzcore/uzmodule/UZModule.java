// Stand-in for the hybrid app engine's module base class, written from the module's calls only.
package com.uzmap.pkg.uzcore.uzmodule;

import android.content.Intent;

import com.uzmap.pkg.uzcore.UZWebView;

public class UZModule {

    private final UZWebView webView;

    public UZModule(UZWebView webView) {
        this.webView = webView;
    }

    /** Starts the intent from the Activity that shows the page. */
    public void startActivityForResult(Intent intent, int requestCode) {
        webView.getContext().startActivityForResult(intent, requestCode);
    }

    /** The engine hands the Activity's results on here; modules override it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
