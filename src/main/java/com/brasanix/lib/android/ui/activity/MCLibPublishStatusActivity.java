/*
 * Lets the user compose a status or a reply, optionally attach a camera or gallery image, and
 * queue it for publishing. onActivityResult saves the chosen image to a fixed cache file, scales
 * it into compressedImagePath and posts a preview. startSending sets uploadState to stateSending
 * and starts PublishUploadThread, and publishStatus and publishReply refuse to queue while that
 * state is set. A queued Post goes to MessageApi.cacheItem and MCLibUserPublishQueueService is
 * started, after which the temporary image files are deleted and the activity finishes.
 */
package com.brasanix.lib.android.ui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.api2.MessageApi;
import com.brasanix.android.api.SocialActionApiImpl;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.Post;
import com.brasanix.android.os.service.MCLibUserPublishQueueService;
import com.brasanix.android.util.PathUtil;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.callback.Refreshable;
import com.brasanix.lib.android.cache.ImageCache;
import com.brasanix.lib.android.cache.ImageLoader;
import com.brasanix.lib.android.text.format.ResourceFormatter;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

public class MCLibPublishStatusActivity extends
        com.brasanix.lib.android.ui.activity.MCLibUIBaseActivity implements Refreshable {

    /**
     * From the "statusRootId" extra, default -1; -1 makes a reply use statusReplyId as its forum
     * id.
     */
    long statusRootId;

    /**
     * From the "statusReplyId" extra, default 0; any value above 0 switches the title to the reply
     * text.
     */
    long statusReplyId;

    int boardId;

    private TextView titleText2;

    ImageButton cameraButton;

    ImageButton galleryButton;

    ImageButton videoButton;

    ImageButton musicButton;

    EditText contentEdit;

    ImageView photoView;

    ImageView previewImage;

    ImageView photoCancelView;

    TextView wordCountText;

    ProgressBar sendProgress;

    /**
     * Used here only to seed the remaining-words label, which therefore starts at 140.
     */
    int maxTextLength = 140;

    Handler handler = new Handler();

    RelativeLayout addPhotoLayout;

    RelativeLayout panelLayout;

    private LinearLayout emotionLayout;

    GridView emotionGrid;

    int sourceCamera = 1;

    int sourceGallery = 2;

    /**
     * Decides which branch onActivityResult takes; starts as sourceCamera and is compared against
     * these two constants only.
     */
    int pickSource = sourceCamera;

    private Button cancelButton;

    private Button sendButton;

    private Button atButton;

    private Button topicButton;

    private Button emojiButton;

    private Button locationButton;

    private Button voteButton;

    static void postResetViews(MCLibPublishStatusActivity activity) {
        // Static so helper classes outside this instance can queue the reset on the activity's
        // handler.
        activity.handler.post(new PublishResetViewsTask(activity));
    }

    final void showToast(final int messageResId) {
        handler.post(new PublishToastRunnable(this, messageResId));
    }

    final void setViewVisibility(final View view, final int visibility) {
        handler.post(new VisibilityRunnable(this, view, visibility));
    }

    static void publishStatus(MCLibPublishStatusActivity activity, String content,
            int queuePosition, int boardId, String imagePath) {
        // 正在发送时不重复提交
        if (activity.uploadState == activity.stateSending) {
            activity.showToast(R.string.mc_lib_image_uploading);
        } else {
            int userId = new UserServiceImpl(activity).getUserId();
            MessageApi messageApi = new SocialActionApiImpl(activity);
            Post post = new Post();
            // The Post setters carry the draft: replyCount gets the user id, title the text, rank
            // 1, lockLevel the board id and link the image path.
            post.setReplyCount(userId);
            post.setTitle(content);
            post.setRank(1);
            post.setLockLevel(boardId);
            post.setLink(imagePath);
            // The boolean from cacheItem alone decides the toast, whether the queue service
            // starts, and whether the screen closes.
            boolean queued = messageApi.cacheItem(queuePosition, post);
            int messageResId;
            if (queued) {
                activity.startService(new Intent(activity, MCLibUserPublishQueueService.class));
                messageResId = R.string.mc_lib_status_in_queue;
            } else {
                messageResId = R.string.mc_lib_pub_failed;
            }
            activity.showToast(messageResId);
            // After a successful queue the temporary images are deleted and the screen closes.
            // After a failure both stay, so the user can retry without losing the draft.
            if (queued) {
                activity.onFailure();
                activity.finish();
            }
        }
    }

    /**
     * Builds the same kind of Post as publishStatus but with rank 2, the replied-to id as type and
     * a forum id, and always queues at position -1.
     */
    static void publishReply(MCLibPublishStatusActivity activity, String content, int boardId,
            String imagePath) {
        // 正在发送时不重复提交
        if (activity.uploadState == activity.stateSending) {
            activity.showToast(R.string.mc_lib_image_uploading);
        } else {
            int userId = new UserServiceImpl(activity).getUserId();
            MessageApi messageApi = new SocialActionApiImpl(activity);
            Post post = new Post();
            post.setReplyCount(userId);
            post.setTitle(content);
            post.setRank(2);
            // Converts the long id through a string, so an id outside the int range, such as
            // 3000000000, throws NumberFormatException.
            post.setType(Integer.parseInt(String.valueOf(activity.statusReplyId)));
            post.setLockLevel(boardId);
            post.setLink(imagePath);
            // With no root id (-1) the reply attaches to statusReplyId; otherwise it attaches to
            // the root status.
            if (activity.statusRootId == -1L) {
                post.setForumId(activity.statusReplyId);
            } else {
                post.setForumId(activity.statusRootId);
            }
            boolean queued = messageApi.cacheItem(-1, post);
            int messageResId;
            if (queued) {
                activity.startService(new Intent(activity, MCLibUserPublishQueueService.class));
                messageResId = R.string.mc_lib_status_in_queue;
            } else {
                messageResId = R.string.mc_lib_pub_failed;
            }
            activity.showToast(messageResId);
            if (queued) {
                activity.onFailure();
                activity.finish();
            }
        }
    }

    static void postListUpdate(MCLibPublishStatusActivity activity, List list) {
        activity.handler.post(new PublishListUpdateTask(activity, list));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Bitmap bitmap = null;
        String imagePath = "";

        // In camera mode an existing cache file is used as is. Only when it is missing does the
        // code fall back to the bitmap in the result extras under "data" and save it.
        if (pickSource == sourceCamera) {
            imagePath = ImageCache.getCacheDir() + PathUtil.IMAGE_DIR + "_mob_camera_image_.jpg";
            File file = new File(imagePath);
            if (!file.exists()) {
                if (data == null || data.getExtras() == null) {
                    showToast(R.string.mc_lib_invalid_image_type);
                    return;
                }

                bitmap = (Bitmap) data.getExtras().get("data");

                boolean flag = PathUtil.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG,
                        "_mob_camera_image_.jpg", ImageCache.getCacheDir());
                if (!flag) {
                    showToast(R.string.mc_lib_invalid_image_type);
                    return;
                } else if (bitmap != null) {
                    // The bitmap is recycled only after a successful save, since the saved file is
                    // what the later steps read.
                    bitmap.recycle();
                }
            }
        } else if (pickSource == sourceGallery) {
            // A cancelled gallery pick returns before any file or preview changes.
            if (resultCode != Activity.RESULT_OK) {
                return;
            }

            Uri imageUri = data.getData();
            ContentResolver cr = this.getContentResolver();

            try {
                // A FileNotFoundException from the resolver ends with the invalid-image toast and
                // no preview.
                bitmap = BitmapFactory.decodeStream(cr.openInputStream(imageUri));
            } catch (FileNotFoundException e) {
                showToast(R.string.mc_lib_invalid_image_type);
                return;
            }

            imagePath = ImageCache.getCacheDir() + PathUtil.IMAGE_DIR
                    + "_mob_select_image_.jpg";
            boolean flag = PathUtil.saveBitmap(bitmap, Bitmap.CompressFormat.JPEG,
                    "_mob_select_image_.jpg", ImageCache.getCacheDir());
            if (!flag) {
                showToast(R.string.mc_lib_invalid_image_type);
                return;
            } else if (bitmap != null) {
                bitmap.recycle();
            }
        }

        // 将两种方式获取到的图片统一，并缩放，输出压缩后的path
        compressedImagePath = ImageLoader.scaleBitmapToFile(imagePath, 480,
                "_mob_compress_image.jpg", 3);
        // Both sources meet here: scaleBitmapToFile is passed the saved path, 480, the compressed
        // file name and 3. An empty or null result (which includes the case where imagePath stayed
        // "") counts as failure and triggers the temporary-file cleanup.
        if (compressedImagePath != null && !"".equals(compressedImagePath)) {
            handler.post(new ShowPreviewRunnable(this));
        } else {
            onFailure();
        }
    }

    /**
     * The three upload states are 100, 101 and 102; uploadState starts at stateIdle (100).
     */
    int stateIdle = 100;

    int stateSending = 101;

    int stateFailed = 102;

    int uploadState = stateIdle;

    int pendingCount2 = 0;

    String lastPath = "";

    @Override
    public final Handler getHandler() {
        return handler;
    }

    /**
     * Deletes the two fixed-name source files and the compressed file, skipping any that do not
     * exist. It is called on Back, after a successful queue and when compression fails.
     */
    final void onFailure() {
        File tempFile = new File(ImageCache.getCacheDir() + PathUtil.IMAGE_DIR
                + "_mob_camera_image_.jpg");
        File tmpFile = new File(ImageCache.getCacheDir() + PathUtil.IMAGE_DIR
                + "_mob_select_image_.jpg");
        if (tempFile.exists()) {
            tempFile.delete();
        }
        if (tmpFile.exists()) {
            tmpFile.delete();
        }

        if (compressedImagePath != null && !"".equals(compressedImagePath)) {
            File file = new File(compressedImagePath);
            if (file.exists()) {
                file.delete();
            }
        }
    }

    static void startSending(MCLibPublishStatusActivity activity) {
        // The state is set before the views change and the thread starts, so a publish call
        // arriving meanwhile already sees stateSending.
        activity.uploadState = activity.stateSending;
        activity.setViewVisibility(activity.sendProgress, View.VISIBLE);
        activity.setViewVisibility(activity.photoView, View.VISIBLE);
        activity.setViewVisibility(activity.photoCancelView, View.GONE);
        activity.handler.post(new SetPhotoBackgroundRunnable(activity));
        // The upload runs on its own thread; view changes above are posted to the handler rather
        // than made directly.
        new PublishUploadThread(activity).start();
    }

    static void postUpdateViews(MCLibPublishStatusActivity activity) {
        activity.handler.post(new ShowPanelRunnable(activity));
    }

    @Override
    public final void refresh() {
        // The shrink animation runs for 400 ms; PublishPanelAnimationListener receives its
        // callbacks.
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.mc_lib_shrink_to_middle);
        anim.setDuration(400);
        anim.setAnimationListener(new PublishPanelAnimationListener(this));
        // 显示动画
        panelLayout.startAnimation(anim);
    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mc_lib_publish_status);

        // 设置title文字
        updateTitle();

        // Binds the system-message views from the base class before initLoadingViews and the
        // lookups below.
        bindViews();

        initLoadingViews();

        Intent i = getIntent();
        // Defaults: root id -1, reply id 0 and board id -1 when the extras are missing.
        statusRootId = i.getLongExtra("statusRootId", -1);
        statusReplyId = i.getLongExtra("statusReplyId", 0);
        boardId = i.getIntExtra("boardId", -1);

        cancelButton = (Button) findViewById(R.id.mcLibBackBtn);
        sendButton = (Button) findViewById(R.id.mcLibPublishBtn);
        atButton = (Button) findViewById(R.id.mcLibLocalImageBtn);
        topicButton = (Button) findViewById(R.id.mcLibEmotionBtn);
        emojiButton = (Button) findViewById(R.id.mcLibCameraBtn);
        locationButton = (Button) findViewById(R.id.mcLibSyncBtn);

        // 下方实现了相册、获取图片、录像、获取音乐的按钮动作
        cameraButton = (ImageButton) findViewById(R.id.mcLibConfirmBtn);
        galleryButton = (ImageButton) findViewById(R.id.mcLibCancelBtn);
        videoButton = (ImageButton) findViewById(R.id.leftRotate);
        musicButton = (ImageButton) findViewById(R.id.rightRotate);

        previewImage = (ImageView) findViewById(R.id.mcLibPreviewImage);
        photoView = (ImageView) findViewById(R.id.mcLibPreviewSmallImage);
        photoCancelView = (ImageView) findViewById(R.id.mcLibDeleteImage);
        sendProgress = (ProgressBar) findViewById(R.id.mcLibUploadingProgressBar);
        addPhotoLayout = (RelativeLayout) findViewById(R.id.mcLibMaskLayer);
        contentEdit = (EditText) findViewById(R.id.mcLibContentEditText);
        wordCountText = (TextView) findViewById(R.id.mcLibWordsUpperLimit);
        titleText2 = (TextView) findViewById(R.id.mcLibPubTitle);
        // 下方实现投票按钮
        voteButton = (Button) findViewById(R.id.mcLibQuickRespBackBtn);

        panelLayout = (RelativeLayout) findViewById(R.id.mcLibQuickRespBox);
        emotionLayout = (LinearLayout) findViewById(R.id.mcLibQuickRespInnerBox);
        emotionGrid = (GridView) findViewById(R.id.mcLibEmotionGridView);

        // Only a reply id above 0 selects the reply title; 0 and negative ids give the publish
        // title.
        if (statusReplyId > 0) {
            titleText2.setText(R.string.mc_lib_title_reply);
        } else {
            titleText2.setText(R.string.mc_lib_title_publish);
        }
        // Shows the full limit at start, for example 140, before TextLengthWatcher reacts to
        // typing.
        wordCountText.setText(ResourceFormatter.formatString(
                R.string.mc_lib_words_left,
                new String[] { maxTextLength + "" }, this));

        addPhotoLayout.setOnClickListener(new NoOpClickListener(this));

        previewImage.setOnClickListener(new PublishPreviewImageClickListener(this));

        cameraButton.setOnClickListener(new PublishClickListener(this));

        galleryButton.setOnClickListener(new CameraCancelClickListener(this));

        videoButton.setOnClickListener(new RotateLeftClickListener(this));

        musicButton.setOnClickListener(new RotateRightClickListener(this));

        cancelButton.setOnClickListener(new CloseClickListener(this));

        sendButton.setOnClickListener(new SubmitClickListener(this));

        contentEdit.addTextChangedListener(new TextLengthWatcher(this));

        atButton.setOnClickListener(new PublishAtClickListener(this));

        emojiButton.setOnClickListener(new PublishEmojiClickListener(this));

        topicButton.setOnClickListener(new PublishTopicClickListener(this));

        locationButton.setOnClickListener(new BindSitesClickListener(this));

        photoCancelView.setOnClickListener(new ClearUploadClickListener(this));

        voteButton.setOnClickListener(new RefreshPublishClickListener(this));

        panelLayout.setOnClickListener(new PanelRefreshClickListener(this));

        emotionLayout.setOnClickListener(new EmotionNoOpClickListener(this));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back deletes the temporary images but still passes the key on, so default handling
        // continues.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onFailure();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Empty until an image has been compressed; every reader checks for both null and "".
     */
    String compressedImagePath = "";

    Bitmap cachedBitmap = null;

}
