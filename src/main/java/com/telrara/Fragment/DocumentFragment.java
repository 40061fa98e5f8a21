/*
 * Shows the page at the URL passed as the "signaturelink" argument inside a WebView, with the
 * dashboard title set to "Documents" and JavaScript enabled. The inner WebViewClient keeps
 * followed links in the same view and shows a progress dialog while each page loads. onDestroyView
 * closes any dialog still open when the view goes away.
 */
package com.telrara.Fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.telrara.Activity.DashboardActivity;
import com.telrara.R;

/**
 * DocumentFragment is shown to view documents
 */

public class DocumentFragment extends Fragment {
    RequestQueue requestQueue;
    /**
     * Shared by the web client callbacks and onDestroyView; it holds the dialog of the most recent
     * page start.
     */
    ProgressDialog prDialog;
    /**
     * Stays null when no arguments bundle is given or the bundle lacks the "signaturelink" key.
     */
    String signaturelink;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_document, container, false);
        ((DashboardActivity)getActivity()).setActionBarTitle("Documents");

        Bundle bundle = getArguments();
        if(bundle!=null){
            signaturelink = bundle.getString("signaturelink");
        }

        WebView webview = (WebView)view.findViewById(R.id.webview);
        webview.setWebViewClient(new DocumentFragment.MyWebViewClient());

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webview.getSettings().setJavaScriptEnabled(true);
        // LOAD_DEFAULT follows the page's cache headers, so a stale signing page is fetched again.
        webview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);

        webview.loadUrl(signaturelink);

        requestQueue = Volley.newRequestQueue(getActivity());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closing it here keeps the dialog from outliving the view when the user leaves while a
        // page is still loading.
        if (prDialog != null) {
            prDialog.dismiss();
        }
    }

    //for handling web view page navigation
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL into the same view and returning true keeps each followed link
            // inside this WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A new dialog is created on each page start, after the one of an earlier start is
            // closed, and is dismissed in onPageFinished or when the fragment is left.
            if (prDialog != null) {
                prDialog.dismiss();
            }
            prDialog = new ProgressDialog(getActivity());
            prDialog .setMessage("Please wait ...");
            prDialog .show();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A redirect can start a new page before this runs, and onPageStarted has already
            // closed the older dialog by then, so only the latest one is dismissed here.
            if (prDialog != null) {
                prDialog.dismiss();
            }
        }
    }
}
