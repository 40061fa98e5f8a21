/*
 * Opens the page whose address arrives in the intent's "link" extra inside a WebView with
 * JavaScript enabled, under a toolbar whose back arrow closes the screen. MyWebViewClient keeps
 * every navigation inside that WebView and shows a progress dialog from the start to the end of
 * each page load.
 */
package com.telrara.Activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telrara.R;

public class WebViewActivity extends AppCompatActivity {
    Toolbar mToolbar;
    RequestQueue requestQueue;
    ProgressDialog prDialog;
    String signaturelink;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_document);
        gettoolbar("Payment");
        // The caller must supply "link"; it is logged and then loaded unchanged.
        String link = getIntent().getStringExtra("link");
        Log.e("link",link);
        WebView myWebView = (WebView) findViewById(R.id.webview);
        myWebView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = myWebView.getSettings();
        // Lets page scripts open new windows without a user tap.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        myWebView.getSettings().setJavaScriptEnabled(true);
        // Follows the page's cache headers, so an expired payment page is fetched again.
        myWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        myWebView.loadUrl(link);
         requestQueue = Volley.newRequestQueue(this);
    }


    private void gettoolbar(String title) {
        // The toolbar is made the action bar so its home-as-up arrow appears, and its click
        // listener below closes the activity.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            setSupportActionBar(mToolbar);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        mToolbar.setTitle("Payment");
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps every link in this WebView instead of
            // handing it to an outside browser app.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new dialog is created for each page start, after the one of an earlier start, such
            // as a redirect, is closed. onPageFinished dismisses the one stored in prDialog.
            if (prDialog != null) {
                prDialog.dismiss();
            }
            prDialog = new ProgressDialog(WebViewActivity.this);
            prDialog.setMessage("Please wait ...");
            prDialog.show();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (prDialog != null) {
                prDialog.dismiss();
            }
        }
    }
}
