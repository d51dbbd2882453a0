/*
 * Lists stored records through a TopicListAdapter. onCreate binds the list view, the back button
 * and the tab bar. Both onCreate and onResume call loadSessions, which reads the records again and
 * replaces the adapter. The plain handler is handed to the adapter and returned by getHandler.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.ListView;

import com.brasanix.android.api.DownloadRecordDaoImpl;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.adapter.TopicListAdapter;
import com.brasanix.lib.android.ui.activity.click.ClickForwarder;

import java.util.List;

public class MCLibChatSessionListActivity extends MCLibUIBaseActivity {
    private ListView sessionListView;
    private List sessionList;
    private Button newSessionButton;
    
    private Handler handler = new Handler();
    
    private TopicListAdapter sessionAdapter;
    
    /**
     * Reloads the session list.
     */
    private void loadSessions() {
        // Reads the records synchronously on the calling UI thread.
        sessionList = new DownloadRecordDaoImpl(this).getRecords();
        
        // A new adapter is built on every reload, so scroll position and any adapter state are
        // reset each time.
        sessionAdapter = new TopicListAdapter(this, sessionListView, sessionList, handler);
        
        sessionListView.setAdapter(sessionAdapter);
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mc_lib_chat_session_list);
        updateTitle();
        bindViews();
        
        sessionListView = (ListView) findViewById(R.id.mcLibBundledListView);
        sessionListView.setOnItemClickListener(new ClickForwarder());
        
        this.newSessionButton = (Button) findViewById(R.id.mcLibBackBtn);
        this.newSessionButton.setOnClickListener(new ChatSessionListBackListener(this));

        initProfileViews();
        initTabs(104);
        
        this.loadSessions();
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        
        // onResume also runs right after onCreate on first display, so the records are read again
        // each time the screen comes to the foreground.
        this.loadSessions();
    }
}
