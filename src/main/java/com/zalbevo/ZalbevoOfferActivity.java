package com.zalbevo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

public final class ZalbevoOfferActivity extends Activity
{
  private static OfferCallback host;
  static boolean marked;
  ProgressBar progressBar;
  RequestParams loader = null;
  private WebView webView = null; // 显示web
  private RelativeLayout layout = null; // 界面容器
  private final String dialUrl = "wtai://wp/mc;";
	private static Handler handler = new ToastHandler();
	
	static Activity activity;

  // 提示安装方式后启动系统安装器
  static void promptInstall(File file, DownloadTask task)
  {
    String tip = task.tipMessage;
    if (!task.status.equals("1"))
    {
      if ((tip == null) || (tip.trim().equals("")))
        if ((task.type != null) && (task.type.equals("注册")))
          tip = "温馨提示：请安装" + task.adName + "，然后注册以获得积分 ！";
        else
          tip = "温馨提示：请安装" + task.adName + "，然后体验30秒以获得积分！ ";
      showToast(tip);
    }
    Intent intent = new Intent();
    intent.setAction("android.intent.action.VIEW");
    intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
    activity.startActivity(intent);
  }

  static void showToast(String message)
  {
    Bundle bundle = new Bundle();
    bundle.putString("toast", message);
    Message msg = new Message();
    msg.setData(bundle);
    msg.what = 7;
    handler.sendMessageDelayed(msg, 0L);
  }
  
  static OfferCallback getInstance()
  {
    return host;
  }

  // 解析URL中"?"之后的参数
  static HashMap parseQueryParams(String url)
  {
    String[] pairs = url.substring(url.indexOf("?") + 1).split("&");
    HashMap params = new HashMap(20);
    for (String pair : pairs)
    {
      String[] keyValue = pair.split("=");
      if (keyValue.length == 1)
        params.put(keyValue[0], "");
      else
        params.put(keyValue[0], keyValue[1]);
    }
    return params;
  }

  static void setMarked()
  {
    marked = true;
  }
  
  final void showNetworkError()
  {
    TextView networkError = new TextView(activity);
    RelativeLayout.LayoutParams p1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    p1.addRule(RelativeLayout.CENTER_IN_PARENT);
    networkError.setText("网络连接失败，请查看网络设置!");
    layout.addView(networkError, p1);

    Button closeButton = new Button(activity);
    RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    p2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    closeButton.setText("  返  回  ");
    closeButton.setOnClickListener(new CloseClickListener(this));
    layout.addView(closeButton, p2);

    Button settingsButton = new Button(activity);
    RelativeLayout.LayoutParams p3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    p3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    p3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    settingsButton.setText("修改设置");
    settingsButton.setOnClickListener(new OfferClickListener(this));
    layout.addView(settingsButton, p3);
  }
  

  protected final void startIntent(Intent intent)
  {
    startActivity(intent);
  }
  
  static { firstRun = true; }

  private static boolean firstRun;
  private static int locationState;
  
  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    activity = this;
    if (locationState == 0)
    {
      locationState = 1;
      LocationThread locationThread = new LocationThread(activity);
      locationThread.start();
    }
    if (firstRun)
    {
      firstRun = false;
      if ((getPackageManager().checkPermission("android.permission.INTERNET", getPackageName()) != 0) || (getPackageManager().checkPermission("android.permission.READ_PHONE_STATE", getPackageName()) != 0) || (getPackageManager().checkPermission("android.permission.ACCESS_NETWORK_STATE", getPackageName()) != 0) || (getPackageManager().checkPermission("android.permission.READ_LOGS", getPackageName()) != 0) || (getPackageManager().checkPermission("android.permission.GET_TASKS", getPackageName()) != 0) || (getPackageManager().checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", getPackageName()) != 0))
      {
        showToast("Zalbevo SDK 提醒您：\nAndroidManifest.xml里面权限设置不全\n\n请您查看最新的文档!");
        finish();
        return;
      }
    }
    loader = RequestParams.getInstance(activity);
    Thread getOfferTask = new Thread(new OfferRefreshRunnable(this));
    getOfferTask.start();
    // 初始化Web窗口及布局
    layout = new RelativeLayout(activity);
    layout.setVisibility(View.VISIBLE);
    webView = new WebView(activity);
    ViewGroup.LayoutParams lpFill = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT); // 占满整个窗口
    layout.addView(webView, lpFill);

    // 创建进度条窗口
    progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleLarge);
    progressBar.setVisibility(View.VISIBLE);
    RelativeLayout.LayoutParams lpWc = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);// 居中显示
    lpWc.addRule(RelativeLayout.CENTER_IN_PARENT);
    progressBar.setLayoutParams(lpWc);
    layout.addView(progressBar);
    setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // webview 初始化
    WebSettings webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true);
    webSettings.setAllowFileAccess(true);
    webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
    webView.setFocusable(true);
    webView.clearCache(true);
    webView.setWebViewClient(new OfferWebViewClient(this));
    webView.setDownloadListener(new DownloadStartListener(this));

    OfferActions.clearWebViewCache(webView);
    loader.loadUrlInWebView(webView, activity);
    host = new OfferCallbackAdapter(this);
  }

  @Override
  protected final void onDestroy()
  {
    super.onDestroy();
    try
    {
      if (webView != null)
      {
        webView.clearCache(true);
        webView.destroyDrawingCache();
        webView.destroy();
      }
    }
    catch (Exception ignored)
    {
    }
  }

  @Override
  protected final void onRestart()
  {
    super.onRestart();
    if (!ZalbevoOfferHelpService.toastOffers.isEmpty())
    {
      Iterator iterator = ZalbevoOfferHelpService.toastOffers.iterator();
      while (iterator.hasNext())
      {
        DownloadTask task = (DownloadTask)iterator.next();
        if (!task.status.equals("1"))
        {
          if (task.state == 0)
          {
            String tip = task.downloadTip;
            if ((tip == null) || (tip.trim().equals("")))
              if ((task.type == null) || (!task.type.equals("注册")))
                tip = "温馨提示：" + task.adName + "试用未完成，请点击" + task.adName + "继续体验30秒以获得积分 ！";
              else
                tip = "温馨提示：" + task.adName + "试用未完成，请点击" + task.adName + "注册以获得积分！ ";
            Toast.makeText(this, tip, Toast.LENGTH_LONG).show();
          }
          if (task.state == 1)
          {
            task.state = 2;
            Toast.makeText(this, task.adName + "加分成功！", Toast.LENGTH_LONG).show();
          }
        }
      }
    }
    OfferActions.clearWebViewCache(webView);
    loader.loadUrlInWebView(webView, activity);
  }

  @Override
  protected final void onResume()
  {
    super.onResume();
    WebView.enablePlatformNotifications();
  }

  @Override
  protected final void onStop()
  {
    super.onStop();
    WebView.disablePlatformNotifications();
  }}
