/*
 * Shows a paged list of replies to a status or, in comment mode, comments on an object given by
 * the "objectId" and "type" extras. onCreate asks dataLoader for page 1, and each onStateChanged
 * call starts a ReplyLoadThread. deliverReplies sends message 1 to the RepliesHandler when no
 * adapter exists and message 2 when one does, then posts ShowListRunnable. initAdapter and
 * updateAdapter install a list either by building a new ReplyListAdapter or by replacing the items
 * of the existing one. Back, reply, reload and header-refresh actions go to the listener classes
 * built with this activity.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.Post;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.adapter.ReplyListAdapter;
import com.brasanix.lib.android.ui.activity.click.ClickForwarder;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

public class MCLibStatusRepliesActivity extends
        com.brasanix.lib.android.ui.activity.MCLibUIBaseActivity implements StateListener {

    ListView repliesList;

    ReplyListAdapter repliesAdapter;

    /**
     * Holds the same list reference last given to the adapter.
     */
    List repliesData;

    /**
     * Starts from the "id" extra (default 0); in comment mode page 1 replaces it with the first
     * comment's post id.
     */
    long statusId;

    boolean commentMode;

    private String objectId;

    private String objectType;

    RelativeLayout headerLayout;

    static void initAdapter(MCLibStatusRepliesActivity activity, Object data) {
        // The adapter receives this activity's handler and commentMode, so both must be set before
        // the first list arrives.
        activity.repliesAdapter = new ReplyListAdapter(activity, activity.repliesList,
                (List) data, activity, true, activity.commentMode, activity.handler);
        activity.repliesList.setAdapter(activity.repliesAdapter);
        activity.repliesData = (List) data;
    }

    static void deliverReplies(MCLibStatusRepliesActivity activity, List list) {
        // 首次加载时创建适配器，否则更新已有数据
        if (activity.repliesAdapter == null) {
            Message message = activity.handler.obtainMessage(1, list);
            activity.handler.sendMessage(message);
        } else {
            Message message = activity.handler.obtainMessage(2, list);
            activity.handler.sendMessage(message);
        }
        // Enqueued after the message on the same handler, so the list is installed before
        // ShowListRunnable runs.
        activity.handler.post(new ShowListRunnable(activity));
    }

    static void updateAdapter(MCLibStatusRepliesActivity activity, Object data) {
        activity.repliesAdapter.setItems((List) data);
        // Calls both notifications after replacing the items, so the list view reloads its rows
        // from the new data.
        activity.repliesAdapter.notifyDataSetInvalidated();
        activity.repliesAdapter.notifyDataSetChanged();
        activity.repliesData = (List) data;
    }

    static void clearAdapter(MCLibStatusRepliesActivity activity) {
        // After this, the next deliverReplies sends message 1 and a fresh adapter is built.
        activity.repliesAdapter = null;
    }

    public final List loadReplies(int currentPage, int pageSize) {
        MessageApi socialActionClient = new SocialActionApiImpl(this);
        int currentUserId = new UserServiceImpl(this).getUserId();
        List tmpRepliesData;
        if (commentMode) {
            // Comment mode fetches by object id and type, while normal mode fetches by statusId.
            // For example, page 1 of comments with two entries sets statusId to the first entry's
            // post id.
            tmpRepliesData = socialActionClient.fetchComments(currentUserId, objectId, objectType,
                    currentPage, pageSize);
            if (currentPage == 1 && !tmpRepliesData.isEmpty()) {
                statusId = ((Post) tmpRepliesData.get(0)).getPostId();
            }
        } else {
            tmpRepliesData = socialActionClient.fetchReplies(currentUserId, statusId, currentPage,
                    pageSize);
        }
        return tmpRepliesData;
    }

    @Override
    public final void onStateChanged(int currentPage, boolean refreshingFlag) {
        // Each call starts a separate thread for the requested page and refresh flag.
        new ReplyLoadThread(this, currentPage, refreshingFlag).start();
    }

    /**
     * Field initializers run before onCreate, so dataLoader and handler already exist when
     * onCreate requests page 1.
     */
    StateListener dataLoader = new RepliesPageListener(this);

    Handler handler = new RepliesHandler(this);

    public final void showMessage(String messageStr) {
        handler.post(new ShowRepliesRunnable(this, messageStr));
    }

    @Override
    public final Handler getHandler() {
        return handler;
    }

    public final void onFailure() {
        // The shrink uses an accelerating interpolator; FadeAnimationListener reacts to its
        // progress.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.mc_lib_shrink_to_middle);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setAnimationListener(new FadeAnimationListener(this));
        refreshIcon.startAnimation(anim);
    }

    ProgressBar loadingBar;

    ImageView refreshIcon;

    private TextView titleText3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mc_lib_status_replies_bundle);

        // 设置title文字
        updateTitle();

        bindViews();

        // commentMode is read first because objectId and objectType are read only when it is true
        // and stay null otherwise.
        commentMode = this.getIntent().getBooleanExtra("isCommentList", false);
        if (commentMode) {
            objectId = this.getIntent().getStringExtra("objectId");
            objectType = this.getIntent().getStringExtra("type");
        }

        statusId = this.getIntent().getLongExtra("id", 0);
        repliesList = (ListView) findViewById(R.id.mcLibBundledListView);

        replyButton = (Button) findViewById(R.id.mcLibReplyTopicBtn);
        backButton = (Button) findViewById(R.id.mcLibBackBtn);
        refreshButton = (ImageButton) findViewById(R.id.mcLibRefreshReplyHistoryBtn);
        headerLayout = (RelativeLayout) findViewById(R.id.mcLibPreviewImageBox);
        loadingBar = (ProgressBar) findViewById(R.id.mcLibPreviewProgressBar);
        refreshIcon = (ImageView) findViewById(R.id.mcLibPreviewImage);
        titleText3 = (TextView) findViewById(R.id.mcLibReplyHistoryTitle);

        headerLayout.setOnClickListener(new RefreshClickListener(this));
        if (commentMode) {
            titleText3.setText(R.string.mc_lib_status_comment_thread);
        }

        initLoadingViews();

        repliesList.setOnItemClickListener(new ClickForwarder());
        // scrollListener is a field initializer, so it is set by the time this runs.
        repliesList.setOnScrollListener(scrollListener);

        replyButton.setOnClickListener(new ReplyClickListener(this));

        backButton.setOnClickListener(new FinishClickListener(this));

        refreshButton.setOnClickListener(new ReloadClickListener(this));

        // Starts the first load for page 1 with refreshing off, after all listeners and views are
        // bound.
        dataLoader.onStateChanged(1, false);

        this.initTabs(100);

    }

    protected AbsListView.OnScrollListener scrollListener = new RepliesScrollListener(this);

    public Button replyButton;

    public Button backButton;

    public ImageButton refreshButton;

}
