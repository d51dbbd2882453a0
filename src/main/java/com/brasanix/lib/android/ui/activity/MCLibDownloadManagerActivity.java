package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import com.brasanix.android.os.service.MCLibDownloadMonitorService;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.adapter.DownloadListAdapter;
import com.brasanix.lib.android.ui.activity.receiver.MCLibUpdateDownloadStatusReceiver;

import java.util.List;

/**
 * Shows the download list and listens for status broadcasts from the download monitor service.
 */
public class MCLibDownloadManagerActivity extends MCLibUIBaseActivity {
	List downloadList; 
	List pendingList; 
	List completedList;
	ListView listView;
	DownloadListAdapter downloadAdapter;
	Handler handler = new Handler();
	
    private Button clearButton;
    MCLibUpdateDownloadStatusReceiver downloadReceiver;
    
    static void postListUpdate(MCLibDownloadManagerActivity activity) {
        activity.handler.post(new DownloadAdapterSetupTask(activity));
    }
	
    /**
     * @return the reference to the handler
     */
    @Override
    public final Handler getHandler() {
        return this.handler;
    }
    
	/** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_lib_download_manager);
        updateTitle();
        bindViews();

        //enable the download thread
    	Intent downloadIntent = new Intent(this, MCLibDownloadMonitorService.class);
    	// The monitor service is started when the screen is created so downloads keep running and
    	// report status.
    	this.startService(downloadIntent);
        
        // list view
        listView = (ListView) findViewById(R.id.mcLibBundledListView);
        listView.setDivider(null);
        
        // navigation button bar
        this.clearButton = (Button) findViewById(R.id.mcLibBackBtn);
        this.clearButton.setOnClickListener(new DownloadManagerBackListener(this));
        
        // navigation tabs
        initTabs(103);

        // Refresh the activity 
        new DownloadLoadThread(this).start();
    }
    
    @Override
	protected void onStart() {
	    // create  a broadcast receiver to receive the download service's callback
	    if (downloadReceiver == null) {
	    	// onStart may run before the load thread creates the adapter; the adapter is bound
	    	// to the receiver when it is built.
	    	downloadReceiver = new MCLibUpdateDownloadStatusReceiver(downloadAdapter);
		}
	    
	    IntentFilter downloadCallBackFilter = new IntentFilter(); 
	    downloadCallBackFilter.addAction("com.brasanix.service.download.msg");
	    // Registered on every start and unregistered in onStop, keeping the calls paired.
	    registerReceiver(downloadReceiver, downloadCallBackFilter);
		
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		// Remove the receiver
		if(downloadReceiver != null){
			unregisterReceiver(downloadReceiver);
		}
    }
}
