/*
 * Binds Post objects to the rows of a status list. getView takes a panel or label view from the
 * base adapter for hidden and read posts. Otherwise it fills a recycled row through a PostHolder:
 * the author line, the text with a colored top or bulletin label, the date, the floor number, the
 * avatar, the post's picture, the parent's picture and quote, and click listeners. Each listener
 * keeps this adapter to reach its activity, handler and list view. Images come from one
 * AsyncImageLoader: a cached bitmap is shown through a runnable posted on the handler, and a late
 * one is matched back to its row by a view tag made of the post id and the image address.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.model.Post;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.AsyncImageLoader;
import com.brasanix.lib.android.cache.DateFormatter;
import com.brasanix.lib.android.cache.TextFormatter;
import com.brasanix.lib.android.text.format.ResourceFormatter;
import com.brasanix.lib.android.ui.activity.MCLibCommunityBundleActivity;
import com.brasanix.lib.android.ui.activity.face.holder.PostHolder;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

/**
 * Extends StringListAdapter; the constructor fills that class's inflater and callback fields, and
 * getView reuses its panel and label views.
 */
public final class ReplyListAdapter extends StringListAdapter
{
  private final int typeOne = 1;
  private final int typeTwo = 2;
  private boolean hasNotice;
  /**
   * One loader per adapter; getView and loadImage request every avatar and picture through it.
   */
  public AsyncImageLoader imageCache;
  private int itemLayoutId = R.layout.mc_lib_status_list_row;
  /**
   * The list that getCount, getItem and getView read; setItems replaces it.
   */
  private List items;
  /**
   * The image callbacks search it with findViewWithTag to find the row a late bitmap belongs to.
   */
  ListView listView;
  /**
   * Runs the posted image, hide and fade runnables, and is handed to DownloadInfoDialog.
   */
  public Handler handler;
  /**
   * When true, each row shows its position, either as the topic starter or as a floor number.
   */
  private boolean showPosition;
  /**
   * Public and static, so changing it recolors every author fragment that any instance builds
   * afterwards.
   */
  public static String highlightColor = "#0066FF";
  /**
   * Holds the first item's video value when the adapter has a notice; NoticeClickListener shows
   * it.
   */
  String noticeText;
  /**
   * The listeners test its type with instanceof to choose which screen method to call.
   */
  final Activity activity;

  public ReplyListAdapter(Activity activity, ListView listView, List items, StateListener callback, boolean showPosition, boolean hasNotice, Handler handler)
  {
    // The list is passed to the base adapter and also kept in items, which the overridden count
    // and item methods read.
    super(activity, R.layout.mc_lib_status_list_row, items);
    this.listView = listView;
    this.inflater = LayoutInflater.from(activity);
    this.activity = activity;
    this.items = items;
    this.callback = callback;
    this.showPosition = showPosition;
    this.hasNotice = hasNotice;
    this.handler = handler;
    this.imageCache = new AsyncImageLoader(activity);
  }
  /**
   * Writes a post's author line into the holder's name text, choosing by rank, then renders any
   * quoted parent into the holder's view and reply texts. Ranks 1 and 8 show the author alone
   * unless the type is positive, in which case the reply template joins the author and the
   * content. Ranks 0 and 2 always use that template. Ranks outside these four leave the name text
   * untouched.
   */
  private static void bindItemTitle(Context context, PostHolder holder, Post post) {
    if ((post.getRank() == 1) || (post.getRank() == 8)) {
      // The excerpt takes precedence over the author name; a null excerpt falls back to getAuthor.
      String author = post.getExcerpt();
      if (author == null) {
        author = post.getAuthor();
      }
      if (post.getType() > 0) {
        String[] args = new String[2];
        // Each argument is wrapped in a font tag, so Html.fromHtml colors it with highlightColor.
        args[0] = ("<font color=" + highlightColor + ">" + author + "</font>");
        args[1] = ("<font color=" + highlightColor + ">" + post.getContent() + "</font>");
        holder.getNameText().setText(Html.fromHtml(ResourceFormatter.formatString(R.string.mc_lib_who_reply_who, args, context)));
      }
      else {
        holder.getNameText().setText(Html.fromHtml("<font color=" + highlightColor + ">" + author + "</font>"));
      }
    }
    else if ((post.getRank() == 2) || (post.getRank() == 0)) {
      String author = post.getExcerpt();
      // For these ranks, content fills the second template slot, the same way it does for ranks 1
      // and 8 with a positive type.
      String likeCount = post.getContent();
      if (author == null) {
        author = post.getAuthor();
      }
      String[] args = new String[2];
      args[0] = ("<font color=" + highlightColor + ">" + author + "</font>");
      args[1] = ("<font color=" + highlightColor + ">" + likeCount + "</font>");
      holder.getNameText().setText(Html.fromHtml(ResourceFormatter.formatString(R.string.mc_lib_who_reply_who, args, context)));
    }
    // the quoted parent post is shown in the holder's secondary views
    if ((post.getParent() != null) && (post.getParent().getTitle() != null) && (!"".equals(post.getParent().getTitle())) && (holder.getViewText() != null) && (holder.getReplyText() != null)) {
      // A throwaway holder whose name text is this row's view text lets the recursive call write
      // the parent's author line there. The recursion goes on to a grandparent only if that fresh
      // holder reports view and reply texts.
      PostHolder parentHolder = new PostHolder();
      parentHolder.setNameText(holder.getViewText());
      bindItemTitle(context, parentHolder, post.getParent());
      // A parent flagged as essence shows the deleted-status string in place of its title;
      // otherwise its title is shown with smileys applied.
      if (post.getParent() != null)
        if (post.getParent().isEssence())
          holder.getReplyText().setText(R.string.mc_lib_status_deleted);
        else {
          CharSequence status = TextFormatter.applySmileys(post.getParent().getTitle(), context);
          holder.getReplyText().setText(status);
        }
      else
        holder.getReplyText().setText("");
    }
  }

  /**
   * Looks up each row view by id once, when the row is inflated, and stores it in the holder so
   * later bindings skip findViewById. The holder's names do not follow the view ids: for example,
   * the badge image is the main photo image and the top layout is the action button box.
   */
  private static void bindViews(PostHolder holder, View view) {
    holder.setInfoLayout((LinearLayout)view.findViewById(R.id.mcLibMicroblogBody));
    holder.setAvatarImage((ImageView)view.findViewById(R.id.mcLibUserPhoto));
    holder.setStatusText((TextView)view.findViewById(R.id.mcLibMainContent));
    holder.setDateText((TextView)view.findViewById(R.id.mcLibPublishTime));
    holder.setShareText((TextView)view.findViewById(R.id.mcLibReplyNum));
    holder.setNameText((TextView)view.findViewById(R.id.mcLibUserName));
    holder.setReplyText((TextView)view.findViewById(R.id.mcLibSourceName));
    holder.setFooterLayout((RelativeLayout)view.findViewById(R.id.mcLibReplyBox));
    holder.setViewText((TextView)view.findViewById(R.id.mcLibReferTitle));
    holder.setLikeText((TextView)view.findViewById(R.id.mcLibReferContent));
    holder.setMedalImage((ImageView)view.findViewById(R.id.mcLibMainPhotoIndicator));
    holder.setBadgeImage((ImageView)view.findViewById(R.id.mcLibMainPhotoImage));
    holder.setLevelImage((ImageView)view.findViewById(R.id.mcLibReplyPhotoImage));
    holder.setCoverImage((ImageView)view.findViewById(R.id.mcLibTopIndicator));
    holder.setFlagImage((ImageView)view.findViewById(R.id.mcLibBulletinIndicator));
    holder.setTopLayout((RelativeLayout)view.findViewById(R.id.mcLibActionBtnBox));
    holder.setSignImage((ImageView)view.findViewById(R.id.mcLibReplyBtn));
    holder.setBottomLayout((RelativeLayout)view.findViewById(R.id.mcLibReplyContainer));
    holder.setVipImage((ImageView)view.findViewById(R.id.mcLibShareStatusBtn));
    holder.setBodyLayout((RelativeLayout)view.findViewById(R.id.mcLibShareStatusContainer));
    holder.setGenderImage((ImageView)view.findViewById(R.id.mcLibReplyThreadBtn));
    holder.setReplyLayout((RelativeLayout)view.findViewById(R.id.mcLibReplyThreadContainer));
    holder.setRibbonImage((ImageView)view.findViewById(R.id.mcLibReviewSourceBtn));
    holder.setMoreLayout((RelativeLayout)view.findViewById(R.id.mcLibReviewSourceContainer));
    holder.setLoadingBar((ProgressBar)view.findViewById(R.id.mcLibMainPhotoProgressBar));
    holder.setUploadBar((ProgressBar)view.findViewById(R.id.mcLibReplyPhotoProgressBar));
    holder.setTagText((TextView)view.findViewById(R.id.mcLibFloorText));
  }

  /**
   * Requests one picture. A bitmap the loader already has comes back at once and, for a non-zero
   * id, is shown by a ShowBitmapRunnable posted on the handler; otherwise ProgressImageCallback
   * places it when loading ends. The size string, cacheOnly and forceDownload pass straight to the
   * loader.
   */
  public final void loadImage(long id, String url, String size, ImageView imageView, ProgressBar progressBar, boolean cacheOnly, boolean forceDownload)
  {
    // String.valueOf turns a null url into the text "null".
    Bitmap bitmap = this.imageCache.loadBitmap(new StringBuilder(String.valueOf(url)).toString(), size, cacheOnly, forceDownload, new ProgressImageCallback(this, progressBar, id, imageView));
    // Each call in getView passes the post id, so a post with id 0 gets its picture only through
    // the callback.
    if (id != 0L)
      this.handler.post(new ShowBitmapRunnable(this, bitmap, progressBar, imageView));
  }

  /**
   * Posts a HideLayoutRunnable, so the layout is set to GONE on the handler's turn instead of at
   * once.
   */
  public final void hideLater(RelativeLayout layout)
  {
    this.handler.post(new HideLayoutRunnable(this, layout));
  }
     /**
      * Replaces the rows. With a notice and a non-empty list, the first post's video value becomes
      * the notice text; an empty list keeps the previous notice text.
      */
     public final void setItems(List items)
     {
       if ((this.hasNotice) && (!items.isEmpty()))
         this.noticeText = ((Post)items.get(0)).getVideo();
       this.items = items;
     }

     @Override
     public final int getCount()
     {
       return this.items.size();
     }

     @Override
     public final Object getItem(int position)
     {
       return this.items.get(position);
     }

     @Override
     public final View getView(int position, View convertView, ViewGroup parent)
     {
       // position must be inside items, since get throws on an out-of-range index.
       Post post = (Post)this.items.get(position);

       PostHolder holder;
       // Hidden posts get a panel view from the base adapter, built from 1 + level and the loaded
       // flag. Read posts get a label view with their caption. Neither kind uses a PostHolder.
       if (post.isHidden()) {
         convertView = getPanelView(1 + post.getLevel(), post.isLoaded());
       }
       else {
         if (post.isRead()) {
           convertView = getLabelView(post.getCaption(), this.activity);
         }
         else {
           // The row is inflated without a parent, and the holder is attached as its tag so a
           // recycled row keeps its looked-up views.
           if (convertView == null) {
             convertView = this.inflater.inflate(this.itemLayoutId, null);
             holder = new PostHolder();
             convertView.setTag(holder);
             bindViews(holder, convertView);
           }
           else {
             holder = (PostHolder) convertView.getTag();
           }

           // A recycled view from the panel or label branch carries no PostHolder, so a fresh row
           // is inflated in its place.
           if (holder == null) {
             convertView = this.inflater.inflate(this.itemLayoutId, null);
             holder = new PostHolder();
             convertView.setTag(holder);
             bindViews(holder, convertView);
           }
           // Recycled image state is reset before binding: the default face is set, and the badge
           // and parent picture backgrounds are cleared.
           holder.getAvatarImage().setBackgroundResource(R.drawable.mc_lib_face_u0);

           holder.getBadgeImage().setBackgroundDrawable(null);
           holder.getLevelImage().setBackgroundDrawable(null);
           holder.getDateText().setText(DateFormatter.formatRelative(post.getSignature(), this.activity));
           // label stays empty unless the vote count is 1 (top) or 2 (bulletin). Only one can
           // match; its indicator is shown and the other is made invisible.
           String label = "";

           if (post.getVoteCount() == 1) {
             holder.getCoverImage().setVisibility(View.VISIBLE);
             label = getContext().getResources().getString(R.string.mc_lib_status_top_tag);
           }
           else {
             holder.getCoverImage().setVisibility(View.INVISIBLE);
           }

           if (post.getVoteCount() == 2) {
             holder.getFlagImage().setVisibility(View.VISIBLE);
             label = getContext().getResources().getString(R.string.mc_lib_status_bulletin_tag);
           }
           else {
             holder.getFlagImage().setVisibility(View.INVISIBLE);
           }

           // Ranks 12, 16, 17 and 18 show a templated sentence and no reply count; every other
           // rank shows the post text and its reply count.
           if ((post.getRank() != 12) && (post.getRank() != 18) && (post.getRank() != 17) && (post.getRank() != 16))
           {
             // A post flagged as essence shows the deleted-status string instead of its title.
             if (post.isEssence()) {
               holder.getLikeText().setText(R.string.mc_lib_status_deleted);
             }
             else {
               CharSequence content = TextFormatter.applySmileys(label + post.getTitle(), this.activity);
               Activity activity = this.activity;
               String highlighted = label;
               // color the leading label inside the formatted text
               if ((highlighted != null) && (!"".equals(highlighted))) {
                 SpannableStringBuilder spannable = new SpannableStringBuilder(content);
                 // Example: the label "[Top]" and the title "Hi" give "[Top]Hi"; indexOf finds 0,
                 // and the span covers positions 0 to 5.
                 int start = content.toString().indexOf(highlighted);
                 // 33 is the value of Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either
                 // edge of the label stays uncolored.
                 spannable.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.mc_lib_red)), start, start + highlighted.length(), 33);
                 content = spannable;
               }

               holder.getLikeText().setText(content);
             }
             holder.getShareText().setVisibility(View.VISIBLE);
             // Shows the replies string, a colon and the comment count, for example 3.
             holder.getShareText().setText(this.activity.getResources().getString(R.string.mc_lib_status_replies) + ": " + post.getCommentCount());
             // Runs after the text is set; it fills the name line and the parent's view and reply
             // texts.
             bindItemTitle(this.activity, holder, post);
           }
           else {
             // The share text is hidden here and made visible again in the other branch.
             holder.getShareText().setVisibility(View.GONE);

             Activity activity = this.activity;
             TextView nameText = holder.getNameText();
             TextView likeText = holder.getLikeText();
             // remark fills the second template slot for ranks 18 and 12.
             String author = post.getAuthor();
             String tag = post.getRemark();
             nameText.setText(Html.fromHtml("<font color=" + highlightColor + ">" + author + "</font>"));
             // Ranks 18 and 12 use their own templates with the author and the remark. Rank 17
             // replaces the name line with a mood title and shows the title text. Rank 16 uses the
             // photo-change template with the author alone.
             if (post.getRank() == 18)
               likeText.setText(Html.fromHtml(ResourceFormatter.formatString(R.string.mc_lib_app_using_content, new String[] { author, tag }, activity)));
             else if (post.getRank() == 12)
               likeText.setText(Html.fromHtml(ResourceFormatter.formatString(R.string.mc_lib_follow_content, new String[] { author, tag }, activity)));
             else if (post.getRank() == 17) {
               // Only the author inside the mood title template is colored.
               nameText.setText(Html.fromHtml(ResourceFormatter.formatString(R.string.mc_lib_update_mood_title, new String[] { "<font color=" + highlightColor + ">" + author + "</font>" }, activity)));
               likeText.setText(post.getTitle());
             }
             else if (post.getRank() == 16) {
               likeText.setText(Html.fromHtml(ResourceFormatter.formatString(R.string.mc_lib_change_photo_content, new String[] { author }, activity)));
             }
           }

           // Position 0 reads as the topic starter and position n as floor n; for example,
           // position 3 formats the floor string with "3".
           if (this.showPosition) {
             if (position == 0) {
               holder.getStatusText().setText(R.string.mc_lib_topic_starter);
             }
             else
             {
               String[] args = new String[1];
               args[0] = String.valueOf(position);
               holder.getStatusText().setText(ResourceFormatter.formatString(R.string.mc_lib_at_floor, args, this.activity));
             }
             holder.getStatusText().setVisibility(View.VISIBLE);
           }

           // Set on every binding, so a recycled row's avatar opens the current post's author.
           holder.getAvatarImage().setOnClickListener(new UserHomeClickListener(this, post));

           // The tag is the post id plus the avatar address. TagImageCallback looks the avatar up
           // by the same string, so a late image lands only while this row still shows this post.
           holder.getAvatarImage().setTag(String.valueOf(post.getPostId()) + post.getLocation());

           // A bitmap already cached is returned now; otherwise null comes back and the default
           // face stays until the callback runs.
           Bitmap avatar = this.imageCache.loadBitmap(new StringBuilder(String.valueOf(post.getLocation())).toString(), new TagImageCallback(this, post));
           if (avatar == null)
             holder.getAvatarImage().setBackgroundResource(R.drawable.mc_lib_face_u0);
           else if (avatar.isRecycled())
             holder.getAvatarImage().setBackgroundResource(R.drawable.mc_lib_face_u0);
           else {
             holder.getAvatarImage().setBackgroundDrawable(new BitmapDrawable(avatar));
           }
           // A recommend level of zero hides the source line. Any other value shows the audio
           // value, underlined after the source label, and a tap opens ProfileDialogClickListener.
           if (post.getRecommendLevel() == 0) {
             holder.getTagText().setVisibility(View.GONE);
           }
           else {
             holder.getTagText().setVisibility(View.VISIBLE);
             holder.getTagText().setText(Html.fromHtml("<u>" + this.activity.getResources().getString(R.string.mc_lib_source) + ": " + post.getAudio() + "</u>"));
             holder.getTagText().setOnClickListener(new ProfileDialogClickListener(this, post));
           }

           // A null or empty link, or an essence post, hides the post picture, its indicator and
           // its progress bar.
           if ((post.getLink() == null) || ("".equals(post.getLink())) || (post.isEssence())) {
             holder.getMedalImage().setVisibility(View.GONE);
             holder.getBadgeImage().setVisibility(View.GONE);
             holder.getLoadingBar().setVisibility(View.GONE);
           }
           else if ((this.activity instanceof MCLibCommunityBundleActivity)) {
             // Community bundle screens with status type 1 show no post picture; other status
             // types load it and show the indicator.
             if (((MCLibCommunityBundleActivity)this.activity).getStatusType().intValue() != 1) {
               holder.getMedalImage().setVisibility(View.VISIBLE);

               holder.getBadgeImage().setVisibility(View.VISIBLE);
               holder.getLoadingBar().setVisibility(View.VISIBLE);
               // The tag must match what ProgressImageCallback builds: the post id plus the
               // address passed to loadImage. For example, 42 and "a/b.jpg" give "42a/b.jpg".
               holder.getBadgeImage().setTag(String.valueOf(post.getPostId()) + post.getTag() + post.getLink());
               loadImage(post.getPostId(), post.getTag() + post.getLink(), "100x100", holder.getBadgeImage(), holder.getLoadingBar(), false, false);

               // Taps go to CommunityTopicClickListener with this post, which reuses the same
               // address.
               holder.getBadgeImage().setOnClickListener(new CommunityTopicClickListener(this, post));
             }
             else {
               holder.getBadgeImage().setVisibility(View.GONE);
               holder.getLoadingBar().setVisibility(View.GONE);
             }
           }
           else {
             // Screens other than the community bundle always show the picture and route taps to
             // StatusClickListener, which also handles the replies screen.
             holder.getBadgeImage().setVisibility(View.VISIBLE);
             holder.getLoadingBar().setVisibility(View.VISIBLE);
             holder.getBadgeImage().setTag(String.valueOf(post.getPostId()) + post.getTag() + post.getLink());
             loadImage(post.getPostId(), post.getTag() + post.getLink(), "100x100", holder.getBadgeImage(), holder.getLoadingBar(), false, false);

             holder.getBadgeImage().setOnClickListener(new StatusClickListener(this, post));
           }

           // The parent's picture is shown only for a parent with a non-empty link that is not
           // flagged as essence.
           if ((post.getParent() == null) || (post.getParent().getLink() == null) || ("".equals(post.getParent().getLink())) || (post.getParent().isEssence()))
           {
             holder.getLevelImage().setVisibility(View.GONE);
             holder.getLevelImage().setVisibility(View.GONE);
             holder.getUploadBar().setVisibility(View.GONE);
           }
           else {
             // The placeholder icon shows until the parent picture arrives and replaces it.
             holder.getLevelImage().setBackgroundResource(R.drawable.mc_lib_saying_icon1);

             holder.getLevelImage().setVisibility(View.VISIBLE);
             holder.getUploadBar().setVisibility(View.VISIBLE);
             // The tag uses this post's id, not the parent's, plus the parent's address, matching
             // the id passed to loadImage below.
             holder.getLevelImage().setTag(String.valueOf(post.getPostId()) + post.getParent().getTag() + post.getParent().getLink());

             loadImage(post.getPostId(), post.getParent().getTag() + post.getParent().getLink(), "100x100", holder.getLevelImage(), holder.getUploadBar(), false, false);

             holder.getLevelImage().setOnClickListener(new ReplyClickListener(this, post));
           }

           // The quote line is visible only for a parent with a non-empty title, the same test
           // bindItemTitle applies before filling it.
           if ((post.getParent() == null) || (post.getParent().getTitle() == null) || ("".equals(post.getParent().getTitle())))
           {
             holder.getReplyText().setVisibility(View.GONE);
           }
           else
           {
             holder.getReplyText().setVisibility(View.VISIBLE);
           }
           // Every binding starts with the action box closed; ReplyItemClickListener opens and
           // closes it.
           holder.getTopLayout().setVisibility(View.GONE);
           // The action buttons get fresh listeners for this post on every binding, because the
           // row may be recycled.
           holder.getBottomLayout().setOnClickListener(new PublishStatusClickListener(this, post));

           holder.getBodyLayout().setOnClickListener(new ShareAppClickListener(this, post));

           holder.getReplyLayout().setOnClickListener(new StatusRepliesClickListener(this, post));

           // The notice button takes precedence: with a notice, every row shows it; otherwise only
           // rank 8 posts get a button, which opens their video.
           if (this.hasNotice) {
             holder.getMoreLayout().setVisibility(View.VISIBLE);
             holder.getMoreLayout().setOnClickListener(new NoticeClickListener(this));
           }
           else if (post.getRank() == 8) {
             holder.getMoreLayout().setVisibility(View.VISIBLE);
             holder.getMoreLayout().setOnClickListener(new DialogClickListener(this, post));
           }
           else {
             holder.getMoreLayout().setVisibility(View.GONE);
           }
           // The row itself gets the rank-based tap handler, together with this holder so that it
           // can toggle this row's action box.
           convertView.setOnClickListener(new ReplyItemClickListener(this, post, holder));
         }
       }

       // Returns the panel, label or bound row view, whichever branch produced it.
       return convertView;
     }
   }
