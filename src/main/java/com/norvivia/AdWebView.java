/*
 * A BrowserWebView for full-screen ads that updates the activity's clicked flag on touch. The flag
 * follows the browser's own touch result only when the click handler is a PassThroughAdView;
 * otherwise any touch counts as a click. Every event is consumed.
 */
package com.norvivia;

import android.content.Context;
import android.view.MotionEvent;

final class AdWebView extends BrowserWebView 
{

	private FullScreenAdActivity activity = null;

	AdWebView(FullScreenAdActivity activity, Context context,AdData adData) {
		super(context,null,adData,1);
		this.activity = activity;
	}
	
	@Override
    public final boolean onTouchEvent(MotionEvent event) {
		boolean b = super.onTouchEvent(event);
		if((this.activity.adData.click.getClass().getName()).equals(PassThroughAdView.class.getName())){
			this.activity.clicked = b;
		}else{
			this.activity.clicked = true;
		}
		return true;
    }
}
