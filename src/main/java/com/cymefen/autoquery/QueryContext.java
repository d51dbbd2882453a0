/*
 * Runs query pages in a WebView that belongs to the AutoQuery activity. The constructor configures
 * the view and attaches a handler, the WebView clients and a JavaScript bridge named demo. Each
 * query either loads a URL directly or clears the view and hands the request to a background
 * thread. Every load first shows a cancellable spinner, stored in progressDialog, which goBack
 * dismisses. The static helpers let other classes show an error alert or render an HTML string
 * into the view.
 */
package com.cymefen.autoquery;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Handler;
import android.webkit.WebSettings;
import android.webkit.WebView;

public final class QueryContext {
    AutoQuery activity;
    Handler handler;
    ProgressDialog progressDialog;
    WebView webView;
    
    public QueryContext(AutoQuery activity, WebView webView, boolean flag) {
        this.activity = activity;
        this.webView = webView;
        handler = new ResultHandler(this);

        WebSettings ws = this.webView.getSettings();
        ws.setAllowFileAccess(true);
        ws.setJavaScriptEnabled(true);
        ws.setSupportZoom(true);
        // When flag is true the built-in zoom controls are added; when it is false the initial
        // scale is fixed at 100 percent.
        if(flag) {
        	ws.setBuiltInZoomControls(true);
	    } else {
	        ws.setSupportZoom(true);
	        this.webView.setInitialScale(100);
	    }
        this.webView.setWebViewClient(new AppWebViewClient(this));
        this.webView.setWebChromeClient(new WebViewChromeClient(this));
        // Page scripts reach the bridge as window.demo; the back button that ResultParser adds
        // calls window.demo.back().
        this.webView.addJavascriptInterface(new OwnerHolder(this), "demo");        
    }

    static void showErrorDialog(QueryContext owner, String message) {
        // The alert shows the given message followed by a newline and a fixed resource text, with
        // an OK button.
        new AlertDialog.Builder(owner.activity).setTitle(R.string.net_err_title)
                .setMessage(new StringBuilder(String.valueOf(message)).append("\n").append(owner.activity.getString(R.string.net_err_info))
                .toString()).setPositiveButton(android.R.string.ok, new NoOpOwnerListener(owner)).show();
    }

    static void loadHtml(QueryContext owner, String html) {
        owner.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    static void loadHtmlPage(QueryContext owner, String html) {
        owner.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    public final boolean goBack() {
        this.webView.stopLoading();
        // Loading always stops, but the method returns true only when a visible spinner was
        // dismissed, so a caller can treat the back press as handled.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            return true;
        }
        return false;
    }

    
    public final void loadUrl(String url) {
        showProgress();
        webView.loadUrl(url);
        webView.requestFocus();
    }
    
    public final void loadPlateQuery(QueryEngine engine) {
        // Mode 0 loads the engine's plain URL. Otherwise, submit mode 1 loads a built GET URL, and
        // any other submit mode is run on a PostQueryThread.
        if (engine.getModeFlag() == 0) {
            loadUrl(engine.getUrl());
        } else {
            if (engine.getSubmitMode() == 1) {
                loadUrl(engine.buildQueryUrl());
            } else {
                showProgress();
                // History and the current view are cleared so that the page of an earlier query
                // does not stay visible while the thread works.
                webView.clearHistory();
                webView.clearView();

                new PostQueryThread(this,engine).start();
            }
        }
    }

    public final void loadCityQuery(QueryRequest request) {
        // Routes like loadPlateQuery: mode 0 loads the stored URL, kind 1 loads the URL from
        // buildGetUrl, and any other kind goes to a QueryThread after the view is cleared.
        if (request.getModeFlag() == 0) {
            loadUrl(request.getUrl());
        } else {
            if (request.getKind() == 1) {
                loadUrl(request.buildGetUrl());
            } else {
                showProgress();
                webView.clearHistory();
                webView.clearView();
                new QueryThread(this, request).start();
            }
        }
    }

    private void showProgress() {
        // The old spinner is cancelled first, so only one is ever referenced. The last two
        // arguments make the new spinner indeterminate and cancellable.
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        progressDialog = ProgressDialog.show(activity,
                activity.getString(R.string.app_name),
                activity.getString(R.string.progress_dialog_message), 
                true, 
                true);
    }
}
