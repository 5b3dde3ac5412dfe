/*
 * Shows a hosted video player page in a WebView, built from the id passed in the intent, and
 * releases the bound view on destroy.
 */
package com.valvolin.fam.register.activity;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.valvolin.fam.R;
import com.valvolin.fam.register.base.BaseActivity;

/**
 * Plays the work's video: the player page of extra "vimeoId" in a WebView.
 */
public class VimeoPlayActivity extends BaseActivity {
    public static final String TAG = VimeoPlayActivity.class.getCanonicalName();

    @InjectView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vimeo_play);
        ButterKnife.inject(this);

        String vimeoId = getIntent().getStringExtra("vimeoId");
        // trim removes the leading space of the base literal. A missing extra leaves the text
        // "null" at the end of the URL.
        String url = (" https://api.video-host.example/video/" + vimeoId).trim();
        Log.d(TAG, "[onCreate:url  " + url);

        // the player page needs JavaScript; links stay in this WebView
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound WebView field after the activity is destroyed.
        ButterKnife.reset(this);
    }
}
