/*
 * Shows a web page inside a guide step and wires a finish button to SyncButtonClickListener.
 * onCreate builds a query string from the device IMEI, the app key resource and the current user
 * id, then loads it into a WebView with JavaScript enabled. GuideSyncDownloadListener handles
 * downloads and SyncWebViewClient handles page loading. The Back key first steps back through the
 * WebView history and leaves the activity only when no history remains.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.Button;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.util.DeviceInfo;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.model.ClassRef;

/**
 * 快速引导类activity。
 */
public class MCLibGuideSyncActivity extends
        com.brasanix.lib.android.ui.activity.MCLibUIBaseActivity {

    protected ClassRef targetActivityClass;// 完成后将跳转到的activity

    private Handler handler = new Handler();

    @Override
    public final Handler getHandler() {
        return handler;
    }

    private Button actionButton3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mc_lib_guide_sync);

        // Read before updateTitle so the finish listener created below can use the destination.
        targetActivityClass = ((ClassRef) getIntent().getSerializableExtra(
                "goToActicityClass"));
        // 设置title文字
        updateTitle();
        actionButton3 = (Button) findViewById(R.id.mcLibFinishBtn);
        // Must run after setContentView, since it works on views in the inflated layout.
        initLoadingViews();

        actionButton3.setOnClickListener(new SyncButtonClickListener(this));

        UserService userService = new UserServiceImpl(this);
        // Produces, for example, imei=A&appKey=B&platType=1&isJson=false&userId=C; platType and
        // isJson are fixed, the other three values come from the device, the resources and the
        // user service.
        String param = "imei="
                + DeviceInfo.getImei(this)
                + "&appKey="
                + getResources().getString(R.string.mc_lib_bp_app_key)
                + "&platType=1&isJson=false&userId="
                + userService.getUserId();
        String url = "https://sdk.social-share.example/sharesdk/weibo/weiboList.do?"
                + param;
        webView = (WebView) findViewById(R.id.mcLibWebView);
        webView.getSettings().setJavaScriptEnabled(true);
        // Zoom stays supported while the built-in zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.setDownloadListener(new GuideSyncDownloadListener(this));
        webView.setWebViewClient(new SyncWebViewClient(this));
        webView.loadUrl(url);
    }

    /**
     * Assigned in onCreate, which onKeyDown relies on.
     */
    private WebView webView;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while the page has history; otherwise the default handling runs
        // and can close the activity.
        if ((webView.canGoBack() == true) && (keyCode == KeyEvent.KEYCODE_BACK)) {
            webView.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
