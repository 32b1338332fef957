package com.braletra.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.braletra.R;

/**
 * Shows the page given as the extra "url".
 */
public class WebviewActivity extends AppBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must hold R.id.web_view, or findViewById returns null and the next call
        // throws.
        setContentView(R.layout.activity_webview);
        WebView webView = findViewById(R.id.web_view);
        // Links open inside this screen rather than in the browser.
        webView.setWebViewClient(new WebViewClient());
        // Without a "url" extra this passes null to loadUrl.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
