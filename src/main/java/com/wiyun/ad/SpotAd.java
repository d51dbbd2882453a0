/*
 * A full-screen ad activity that rebuilds a creative from its launch intent extras and shows it as
 * a video (resType 8) or a GIF (resType 9). The ad sits in a FrameLayout added on top of the
 * activity's content. Key and touch events on that root layout go to listener objects that are
 * handed this activity, so they share its fields: the closable and finished flags, the countdown
 * seconds and timer, and the views. showCountdown schedules CountdownTask on a one-second Timer,
 * and clearViews detaches the ad views. onPause always finishes the activity, so the ad closes
 * whenever it leaves the foreground.
 */
package com.wiyun.ad;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Timer;

public class SpotAd extends Activity {  
    
	/**
	 * The number of seconds the countdown starts from. showCountdown sets it before the timer is
	 * scheduled.
	 */
	int countdownSeconds;
	
	LinearLayout videoContainer;
	LinearLayout gifContainer;
	
	/*  texts looked up by key */
	final String openText = AdHelper.getText("spot_ad_open");
	final String downloadText = AdHelper.getText("spot_ad_download");
	final String repeatText = AdHelper.getText("spot_ad_repeat");
	final String continueText = AdHelper.getText("spot_ad_continue");
	final String countdownText = AdHelper.getText("spot_ad_countdown");
	
	/*  the root layout receives the key and touch events */
	FrameLayout rootLayout;
	
	/* gif View is a view for showing a gif */
	GifView gifView;
	
	/* video View is a view for showing a video */
	SurfaceView videoView;
	
	/**
	 * Set to true whenever either layout is built. onPause checks it.
	 */
	boolean closable;
	
	/**
	 * Reset to false whenever either layout is built.
	 */
	boolean finished;	
	
	TextView countdownView;
	Timer countdownTimer;
	MediaPlayer mediaPlayer;
	
	ImageView logoView;
	
	/**
	 * Set only in the GIF branch of onCreate; the video path keeps the activity in a local
	 * variable instead.
	 */
	Activity activity;

	/* converts dip to pixels */
	static int dipToPixels(int dip, Context context) {
		// applyDimension scales by the display density and the cast truncates. For example, 10 dip
		// at density 1.5 gives 15 pixels, while 3 dip at 1.5 gives 4.5 and therefore 4.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
	}
    
	final void showCountdown(boolean isVisible, int seconds, final Context context) {
		// Locks on the ServiceCallback class object, so starting and stopping the countdown is
		// serialized against any other code that synchronizes on that class.
		synchronized (ServiceCallback.class) {
			// A hidden request or a non-positive duration cancels any running timer and clears the
			// field instead of showing a view. For example, a GIF under one second gives 0 here.
			if (!isVisible || seconds <= 0) {
				if (countdownTimer != null) {
					countdownTimer.cancel();
					
					countdownTimer = null;
				}
			}
			else {	
				// A new view is added each time this branch runs. The timer is created only when
				// none exists, so a repeat call resets countdownSeconds but does not schedule a
				// second task.
				countdownView = new TextView(context);
				
				countdownSeconds = seconds;
				countdownView.setTextColor(Color.argb(0x7f, 0xff, 0xff, 0xff));
				countdownView.getPaint().setFakeBoldText(true);
				countdownView.setBackgroundColor(Color.BLACK);
				FrameLayout.LayoutParams countdownViewLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				countdownViewLp.gravity = (Gravity.BOTTOM | Gravity.LEFT);
				// rootLayout must already be built, by showFullscreenVideo or the GIF branch of
				// onCreate, because the view is added to it.
				rootLayout.addView(countdownView, countdownViewLp);
				
				if (countdownTimer == null) {
					countdownTimer = new Timer();
					countdownTimer.schedule(new CountdownTask(this), 0, 1000);
				}
			}
		}
	}
	
	private void showLogoView(AdCreative creative, final Context context) {
		logoView = new ImageView(context);
		
		// Wraps creative.logoBitmap, which onCreate sets only when the logo file could be read.
		// The logo goes in the bottom-right corner, opposite the bottom-left countdown.
		BitmapDrawable logoDrawable = new BitmapDrawable(creative.logoBitmap);
		logoView.setBackgroundDrawable(logoDrawable);
		FrameLayout.LayoutParams logoViewLp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		logoViewLp.gravity = (Gravity.RIGHT | Gravity.BOTTOM);
		rootLayout.addView(logoView, logoViewLp);
		
	}
	
	/**
	 * Each view is removed from its parent, hidden, and its field nulled, so later calls skip it.
	 * gifContainer and rootLayout are not touched.
	 */
	protected final void clearViews() {
		if (countdownView != null) {
			((ViewGroup) countdownView.getParent()).removeView(countdownView);
			countdownView.setVisibility(View.GONE);
			countdownView = null;
		}
		if (gifView != null) {
			((ViewGroup) gifView.getParent()).removeView(gifView);
			gifView.setVisibility(View.GONE);
			gifView = null;
		}
		if (videoView != null) {
			((ViewGroup) videoView.getParent()).removeView(videoView);
			videoView.setVisibility(View.GONE);
			videoView = null;
		}
		if (logoView != null) {
			((ViewGroup) logoView.getParent()).removeView(logoView);
			logoView.setVisibility(View.GONE);
			logoView = null;
		}
		if (videoContainer != null) {
			videoContainer.removeAllViews();
			videoContainer = null;
		}
	}
	
     /** Show fullscreen video */
    protected final void showFullscreenVideo(final AdCreative creative, final Context context) {
    	// Any exception during setup runs clearViews, which detaches whatever views had already
    	// been added.
    	try {
			// The context must be an Activity; onCreate passes this.
			Activity activity = (Activity) context;
			
			// create the base
			rootLayout = new FrameLayout(activity);
			closable = true;
			finished = false;
			
			rootLayout.requestFocus();
			rootLayout.setFocusableInTouchMode(true);
			rootLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
			rootLayout.setOnKeyListener(new VideoKeyListener(this, activity));
			rootLayout.setOnTouchListener(new VideoTouchListener(this));
			if (ServiceCallback.getListener() != null)
			ServiceCallback.getListener();
			rootLayout.setFocusable(true);
			
			
			FrameLayout.LayoutParams rootLayoutLp = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
			rootLayoutLp.gravity = Gravity.CENTER;
			
			// addContentView places the root on top of any content the activity already has,
			// filling the parent.
			activity.addContentView(rootLayout, rootLayoutLp);      
			
			
			//add base
			LinearLayout container = new LinearLayout(activity);
			container.setOrientation(LinearLayout.VERTICAL);
			
			FrameLayout.LayoutParams ctnrLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			ctnrLP.gravity = Gravity.CENTER_HORIZONTAL;
			rootLayout.addView(container, ctnrLP);
			
			
			videoView = new SurfaceView (activity);
			SurfaceHolder holder = videoView.getHolder();
			holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
			
			LinearLayout.LayoutParams videoContainerLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			videoContainerLp.gravity = Gravity.CENTER;
			container.addView(videoView, videoContainerLp);
			
			showLogoView(creative, context);
			
		    // The surface callback is registered last, after the video view and logo exist. It is
		    // given the creative, context and activity, so its surface handling works with the
		    // views built here.
		    holder.addCallback(new VideoSurfaceCallback(this, creative, context, activity));
    	} 
    	catch (Exception e) {	    		
			 clearViews();	    	
    	}
    }
  
    public void onCreate(Bundle savedInstanceState) {         
        super.onCreate(savedInstanceState);      
        
        // Window features must be requested before any content is added, so the title is removed
        // and full screen is set before either layout is built.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, 
        		WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
	    Intent intent = this.getIntent();
	    
	   	final AdCreative creative = new AdCreative();
	   	
	   	// Every extra is read from getExtras() without a null check, so the activity must be
	   	// started with an extras bundle.
	   	final String logoUrl = intent.getExtras().getString("logoURL");
    	final String clickMime = intent.getExtras().getString("clickMime");
    	final String mainResUrl = intent.getExtras().getString("mainResURL");
    	final String clickUrl = intent.getExtras().getString("clickURL");
    	final int resType = intent.getExtras().getInt("resType");
    	final String resId = intent.getExtras().getString("resId");
	   	final String notifyUrl = intent.getExtras().getString("notifyUrl");
	   	final String planId = intent.getExtras().getString("planId");
	   	final String id  = intent.getExtras().getString("id");
	   	final String random = intent.getExtras().getString("random");

	   	//get the logo image file
        if (!TextUtils.isEmpty(logoUrl)) {
        	// The logo file is named by the MD5 hex of its URL inside the resource directory. If
        	// reading it yields null, logoBitmap stays unset.
        	File logoFile = new File(com.wiyun.common.util.CommonUtil.getResourceDir(), com.wiyun.common.crypto.Md5Util.md5Hex(logoUrl));
        	byte[] logoBytes = com.wiyun.common.util.CommonUtil.readFile(logoFile);
        	if (logoBytes != null) {
        		creative.logoBitmap = AdHelper.decodeBitmap(logoBytes, logoBytes.length); 
        	}
        }
        
        creative.resId =  resId;
        creative.logoUrl = logoUrl;
	   	creative.clickMime = clickMime;
	   	creative.mainResUrl = mainResUrl;
	    creative.clickUrl = clickUrl;
	    creative.resType =  resType;
	    creative.notifyUrl = notifyUrl;
	    creative.planId = planId;
	    creative.id = id;
	    creative.random = random;
	   	
		// resType selects the presentation: 8 shows a video and 9 a GIF. Any other value builds no
		// ad view at all.
		switch(creative.resType) {
			case 8:
				showFullscreenVideo(creative, this);
				break;
			case 9:
				try {
					activity = (Activity) this;
					
					// create the base
					closable = true;
					finished = false;
					rootLayout = new FrameLayout(this);
					rootLayout.requestFocus();
					rootLayout.setFocusableInTouchMode(true);
					rootLayout.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
					rootLayout.setOnKeyListener(new GifKeyListener(this));
					rootLayout.setOnTouchListener(new GifTouchListener(this));
					if (ServiceCallback.getListener() != null)
						ServiceCallback.getListener();
					rootLayout.setFocusable(true);
					
					
					FrameLayout.LayoutParams rootLayoutLp = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
					rootLayoutLp.gravity = Gravity.CENTER;
					
					activity.addContentView(rootLayout, rootLayoutLp);      
					
					//add base
					gifContainer = new LinearLayout(this);
					gifContainer.setOrientation(LinearLayout.VERTICAL);
					
					FrameLayout.LayoutParams ctnrLP = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					ctnrLP.gravity = Gravity.CENTER;
					rootLayout.addView(gifContainer, ctnrLP);
					
					 // The GIF bytes come from a file in the resource directory named "spot_ad"
					 // followed by the MD5 hex of mainResUrl.
					 byte[] gifBytes = FileHelper.readBytes(new File(com.wiyun.common.util.CommonUtil.getResourceDir(), "spot_ad" + com.wiyun.common.crypto.Md5Util.md5Hex(creative.mainResUrl)));
		        	 gifView  = new GifView(activity);
		        	 gifView.setGifData(gifBytes);
					
		        	 LinearLayout.LayoutParams gifContainerLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		        	 gifContainerLp.gravity = Gravity.CENTER;
		        	 gifContainer.addView(gifView, gifContainerLp);
		        	 
				   	 // The countdown length is the decoder's duration divided by 1000 with integer
				   	 // division. For example, 4500 gives 4 seconds, and anything under 1000 gives
				   	 // 0, which cancels instead of showing.
				   	 showCountdown(true, gifView.getDecoder().getDuration() / 1000, this);

		        	 showLogoView(creative, this);
		        	 
			        gifView.setOnClickListener(new GifClickListener(this));
			        
				} 
		    	catch (Exception e) {     		
		    		// the gif could not be shown
		    	}
				break;
			default:
	    }     
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
      
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        
        	if (closable == true) {
        		if (ServiceCallback.getListener() != null)
        			ServiceCallback.getListener();
        	}
 
        	// finish runs on every pause whatever closable holds, so the ad activity never
        	// outlives leaving the foreground.
        	finish();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
    }
}
