/*
 * Full-screen page that loads the privacy policy from a web address into a WebView, with a back
 * icon that leaves the screen.
 */
package jallavan.hdvideoprojector.videoprojector.Activities;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import jallavan.hdvideoprojector.videoprojector.R;

public class pro_PrivacyPolicy  extends BaseActitivty {
    public ImageView backButton;
    public WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_privacy_policy);


        backButton = findViewById(R.id.imgback);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        webView = findViewById(R.id.webview);
        // Overview mode combined with a wide viewport zooms out so the page width fits the screen.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        webView.setWebViewClient(new PolicyWebViewClient());


        // Pinch zoom stays on; only the on-screen zoom buttons are hidden.
        webView.getSettings().setDisplayZoomControls(false);
        webView.loadUrl("https://policy.example/privacy/");
    }

    /**
     * Returning false from shouldOverrideUrlLoading keeps link navigation inside this WebView
     * instead of handing URLs to another app.
     */
    public class PolicyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        // Passes straight to the superclass, and the back icon routes through here as well.
        super.onBackPressed();
    }
}
