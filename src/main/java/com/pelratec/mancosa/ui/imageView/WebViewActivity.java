/*
 * Shows one web page inside the app. onCreate sets up the action bar, turns on the WebView
 * settings and a client whose page-start and page-finish callbacks show and hide the progress bar,
 * then loads the trimmed URL. The Up button and the back key share the webView field: Up always
 * leaves the screen, while back first steps through the pages visited. Everything in onCreate sits
 * in one try block, so a failure there leaves a blank screen rather than a crash.
 */
package com.pelratec.mancosa.ui.imageView;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.pelratec.mancosa.R;

/**
 * Shows the web page of the "redirectUrl" extra (terms and conditions, a document's link, the
 * graduation letter), with the "title" extra as the screen title when one is given. Links open in
 * the same view; back goes back through the pages it visited, then closes.
 */
public class WebViewActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate and stays null if that method's try block throws before the lookup,
     * which is why onKeyDown checks it for null.
     */
    private WebView webView;
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        try {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                String title = getIntent().getStringExtra("title");
                if (title != null && title.trim().length() > 0) {
                    getSupportActionBar().setTitle(title);
                }
            }
            webView = findViewById(R.id.webView);
            progressBar = findViewById(R.id.progressBar);

            WebSettings settings = webView.getSettings();
            // JavaScript and DOM storage let script-driven pages run; wide viewport with overview
            // mode fits a desktop-width page to the screen, and pinch zoom works without on-screen
            // zoom buttons.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);

            // Setting a WebViewClient keeps link clicks loading inside this view instead of
            // handing them to a browser; the overrides only show and hide the spinner around each
            // load.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    progressBar.setVisibility(View.GONE);
                }
            });

            String redirectUrl = getIntent().getStringExtra("redirectUrl");
            if (redirectUrl != null && redirectUrl.trim().length() > 0) {
                webView.loadUrl(redirectUrl.trim());
            } else {
                // With no URL nothing loads, so onPageFinished never fires to hide the spinner; it
                // is hidden here instead.
                progressBar.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up reports RESULT_OK to the caller and closes at once, without stepping back through
            // the web history.
            setResult(RESULT_OK);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView's own history first; only when no earlier page is left does the
        // default handling close the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
