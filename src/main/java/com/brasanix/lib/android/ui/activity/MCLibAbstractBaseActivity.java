/*
 * Base activity that keeps ActivityRegistry in step with the lifecycle and listens for publish
 * callbacks. onCreate registers the instance and onDestroy removes it, while onResume and onPause
 * set the static ActivityRegistry.resumed flag that every subclass shares. onStart creates the
 * publish receiver once, registers it on every start and then calls the subclass's loadData before
 * super.onStart. onStop unregisters whichever receiver fields are non-null.
 */
package com.brasanix.lib.android.ui.activity;

import android.app.Activity;
import android.content.IntentFilter;
import android.os.Bundle;

import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.os.service.receiver.MCLibPublishCallBackReceiver;
import com.brasanix.lib.android.ui.activity.receiver.MCLibMsgNotificationReceiver;
import com.brasanix.lib.android.ui.helper.PublishLabels;

public abstract class MCLibAbstractBaseActivity extends Activity {
    protected MCLibPublishCallBackReceiver publishCallBackReceiver;
    protected MCLibMsgNotificationReceiver msgNotificationReceiver;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRegistry.register(this);
    }
    
    @Override
    protected void onDestroy() {
        ActivityRegistry.unregister(this);
        super.onDestroy();
    }
    
    @Override
    protected void onPause() {
        // resumed is one static flag, so it only reflects the latest pause or resume of any
        // subclass instance, not this activity alone.
        ActivityRegistry.resumed = false;
        super.onPause();
    }
    
    @Override
    protected void onResume() {
        ActivityRegistry.resumed = true;
        super.onResume();
    }
    
    protected abstract void loadData();

	@Override
	protected void onStart() {
	    // create  a broadcast receiver to receive the publish service's callback
	    if (publishCallBackReceiver == null) {
	    	publishCallBackReceiver = new MCLibPublishCallBackReceiver(new PublishLabels(this));
		}

	    IntentFilter publishCallBackFilter = new IntentFilter(); 
	    publishCallBackFilter.addAction("com.brasanix.service.publish.msg");
	    // Registration is repeated on every onStart and balanced by the unregister in onStop, so a
	    // stopped and restarted activity holds exactly one registration.
	    registerReceiver(publishCallBackReceiver, publishCallBackFilter);
		
		// loadData runs each time the activity becomes visible, after the receiver is in place, so
		// subclasses reload when the user comes back from another screen.
		loadData();
		
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Remove the receivers
		if(publishCallBackReceiver != null){
			unregisterReceiver(publishCallBackReceiver);
		}
    
		if(msgNotificationReceiver != null){
			unregisterReceiver(msgNotificationReceiver);
		}
    }
}
