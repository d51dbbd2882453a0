/*
 * List adapter for user profile rows. getView chooses by item: hidden items get a panel view, read
 * items get a label view, and all others get a recycled row whose holder views are filled from the
 * profile and whose buttons get fresh listeners. Those listeners and runnables reach back into
 * this adapter's activity, handler and list view fields, and background request threads post their
 * results through the handler. Avatars come from an AsyncImageLoader whose callback finds the
 * views by URL tag.
 */
package com.brasanix.lib.android.ui.activity.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.api.UserService;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.cache.AsyncImageLoader;
import com.brasanix.lib.android.text.format.ResourceFormatter;
import com.brasanix.lib.android.ui.activity.face.holder.DownloadItemHolder;
import com.brasanix.lib.android.ui.callback.StateListener;

import java.util.List;

public final class UserListAdapter
extends StringListAdapter {

    /**
     * Row layout inflated for normal items; the same id goes to the superclass constructor.
     */
    private int layoutId = R.layout.mc_lib_user_list_row;
    /**
     * Package-visible so the listeners can start activities and show toasts with it.
     */
    final Activity activity;
    private List items;
    /**
     * Runnables posted here change views, so it must be a handler on the UI thread.
     */
    Handler handler;
    /**
     * ImageLoadCallback searches this list for the avatar view that carries a loaded URL.
     */
    ListView listView;
    /**
     * Read once in the constructor. A row whose user id equals it shows the 'myself' label and
     * skips the follow, friend and block states.
     */
    private int currentUserId;
    /**
     * When true, each row's chat and follow containers are set GONE.
     */
    private boolean compact;
    /**
     * Avatars requested in getView come back through ImageLoadCallback.
     */
    public AsyncImageLoader imageLoader;

    public UserListAdapter(Activity activity, ListView list,
                           List items, StateListener callback, Handler handler) {
        // The superclass gets the same row layout and list as this class.
        super(activity, R.layout.mc_lib_user_list_row, items);

        this.compact = false;

        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
        this.callback = callback;
        this.handler = handler;
        // The current user id is fetched only here, so this adapter keeps the id it saw at
        // construction.
        UserService userService = new UserServiceImpl(activity);
        this.currentUserId = userService.getUserId();
        this.listView = list;

        imageLoader = new AsyncImageLoader(activity);
    }

    // Variant that hides the chat and follow actions of each row.
    public UserListAdapter(Activity activity, ListView list,
                           List items, StateListener callback, Handler handler, byte compact) {
        super(activity, R.layout.mc_lib_user_list_row, items);
        // compact starts false and is set true at the end, whatever byte value is passed.
        this.compact = false;

        this.inflater = LayoutInflater.from(activity);
        this.activity = activity;
        this.items = items;
        this.callback = callback;
        this.handler = handler;
        UserService userService = new UserServiceImpl(activity);
        this.currentUserId = userService.getUserId();
        this.listView = list;

        imageLoader = new AsyncImageLoader(activity);
        this.compact = true;
    }

    /**
     * Looks up each child view of the row layout once and stores it in the holder, so reused rows
     * skip the lookups. getView relies on which slot holds which view: for example, setSourceText
     * takes mcLibUserAge and setRootLayout takes mcLibActionBtnBox.
     */
    private static void bindViews(View view, DownloadItemHolder holder) {
        holder.setTitleText((TextView) view
                .findViewById(R.id.mcLibUserName));
        holder.setAuthorText((TextView) view
                .findViewById(R.id.mcLibUserGender));
        holder.setSourceText((TextView) view
                .findViewById(R.id.mcLibUserAge));
        holder.setSizeText((TextView) view
                .findViewById(R.id.mcLibUserCity));
        holder.setIconImage((ImageView) view
                .findViewById(R.id.mcLibUserImage));
        holder.setEtaText((TextView) view.findViewById(R.id.mcLibFansNumText));
        holder.setSpeedText((TextView) view.findViewById(R.id.mcLibIsOnlineText));
        holder.setProgressText((TextView) view
                .findViewById(R.id.mcLibUserMoodText));
        holder.setPercentText((TextView) view
                .findViewById(R.id.mcLibIsFollowed));
        holder.setRootLayout((RelativeLayout) view
                .findViewById(R.id.mcLibActionBtnBox));
        holder.setPlayImage((ImageView) view
                .findViewById(R.id.mcLibChatBtn));
        holder.setTimeText((TextView) view.findViewById(R.id.mcLibChatBtnText));
        holder.setMenuLayout((RelativeLayout) view
                .findViewById(R.id.mcLibChatContainer));
        holder.setCoverImage((ImageView) view
                .findViewById(R.id.mcLibFollowBtn));
        holder.setHintText((TextView) view.findViewById(R.id.mcLibFollowBtnText));
        holder.setContentLayout((RelativeLayout) view
                .findViewById(R.id.mcLibFollowContainer));
        holder.setDeleteImage((ImageView) view
                .findViewById(R.id.mcLibVisitUserHomeBtn));
        holder.setErrorText((TextView) view.findViewById(R.id.mcLibVisitUserHomeBtnText));
        holder.setActionLayout((RelativeLayout) view
                .findViewById(R.id.mcLibVisitUserHomeContainer));
        holder.setStateImage((ImageView) view
                .findViewById(R.id.mcLibBlockUserBtn));
        holder.setTipText((TextView) view.findViewById(R.id.mcLibBlockUserBtnText));
        holder.setExtraLayout((RelativeLayout) view
                .findViewById(R.id.mcLibBlockUserContainer));
        holder.setCountText((TextView) view.findViewById(R.id.mcLibSourceName));
        holder.setFooterLayout((RelativeLayout) view
                .findViewById(R.id.mcLibSourceNameContainer));
    }

    /**
     * Posts the hide instead of doing it inline, so it runs later on the handler's thread.
     */
    public final void hideLayoutDelayed(RelativeLayout layout) {
        handler.post(new HideRowLayoutRunnable(this, layout));
    }

    /**
     * Only the list reference is replaced; nothing here tells the list view to redraw.
     */
    public final void setItems(List items) {
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Counts the list last given to the constructor or to setItems.
        return this.items.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public final View getView(final int position, View convertView,
                              ViewGroup parent) {
        // Each item is cast to UserProfile, so the list must hold only profiles.
        final UserProfile user = (UserProfile) items.get(position);
        Object object = user;


        if (user.isHidden()) {
            // The panel is built from the level plus one and the loaded flag; for example, level 2
            // asks for panel 3. This branch bypasses the holder path.
            object = getPanelView(user.getLevel() + 1, user.isLoaded());
        }
        else if (user.isRead()) {
            // Read items show only a label built from the caption.
            object = getLabelView(user.getCaption(), activity);
        }
        else {
            DownloadItemHolder holder = null;
            // A null convertView, or one whose tag holds no holder, gets a newly inflated row;
            // otherwise the tagged holder is reused and all its views are set again below.
            if (convertView == null) {
                convertView = inflater.inflate(layoutId, null);

                holder = new DownloadItemHolder();
                convertView.setTag(holder);

                this.bindViews(convertView, holder);
            }
            else {
                holder = (DownloadItemHolder) convertView.getTag();
            }
            if (holder == null) {
                convertView = inflater.inflate(layoutId, null);

                holder = new DownloadItemHolder();
                convertView.setTag(holder);

                this.bindViews(convertView, holder);
            }
            // Collapses the action box on every bind, so a recycled row never arrives expanded
            // from another user.
            holder.getRootLayout().setVisibility(View.GONE);

            if (compact) {
                holder.getMenuLayout().setVisibility(View.GONE);
                holder.getContentLayout().setVisibility(View.GONE);
            }
            holder.getTitleText().setText(user.getUserName());

            // Signature "0" shows female, "1" shows male, and anything else, including an empty
            // string, shows secret.
            if (user.getSignature().equals("0")) {
                holder.getAuthorText().setText(R.string.mc_lib_female);
            }
            else if (user.getSignature().equals("1")) {
                holder.getAuthorText().setText(R.string.mc_lib_male);
            }
            else {
                holder.getAuthorText().setText(R.string.mc_lib_secret);
            }

            // When the city is empty the source text is cleared, so a recycled view never shows
            // another user's city.
            if (user.getCity() != null && !"".equals(user.getCity())) {
                String[] paramArrayOfString = new String[1];
                paramArrayOfString[0] = user.getCity();
                // The city is the one argument of the years_old format string.
                holder.getSourceText().setText(ResourceFormatter.formatString(R.string.mc_lib_years_old, paramArrayOfString, activity));
            }
            else {
                holder.getSourceText().setText("");
            }

            holder.getSizeText().setText(user.getProvince());
            String[] paramArrayOfString1 = null;

            // An empty or null mood falls back to a default string, so the progress text always
            // has one argument.
            if (user.getSchool() != null && !"".equals(user.getSchool())) {
                paramArrayOfString1 = new String[1];
                paramArrayOfString1[0] = user.getSchool();
            }
            else {
                String[] paramArrayOfString2 = new String[1];
                paramArrayOfString2[0] = activity.getResources().getString(R.string.mc_lib_mood_empty);
                paramArrayOfString1 = paramArrayOfString2;
            }
            CharSequence localCharSequence2 = ResourceFormatter
                    .formatString(R.string.mc_lib_mood, paramArrayOfString1, activity);
            holder.getProgressText().setText(localCharSequence2);


            // getGender is turned into text by appending an empty string; for example, 25 becomes
            // "25", which fills the fans number string.
            String[] paramArrayOfString3 = new String[1];
            paramArrayOfString3[0] = user.getGender() + "";
            CharSequence localCharSequence3 = ResourceFormatter.formatString(R.string.mc_lib_fans_num,
                    paramArrayOfString3, activity);
            holder.getEtaText().setText(localCharSequence3);

            // The online flag alone chooses between the online and offline labels.
            holder.getSpeedText().setText(user.isOnline() ? R.string.mc_lib_user_online : R.string.mc_lib_user_offline);

            // For the signed-in user's own row only the 'myself' label is set; the follow, friend
            // and block states are skipped.
            if (currentUserId == user.getUserId()) {
                holder.getPercentText().setText(R.string.mc_lib_myself);
            } else {
                holder.getPercentText().setText(user.isFollowed() ? R.string.mc_lib_followed : R.string.mc_lib_not_follow);

                holder.getHintText().setText(user.isFollowed() ? R.string.mc_lib_cancel_follow : R.string.mc_lib_follow);
                holder.getTipText().setText(user.isBlocked() ? R.string.mc_lib_unblock : R.string.mc_lib_block);
                // A mutual follow overrides the follow label set just above.
                if (user.isVerified())
                    holder.getPercentText().setText(R.string.mc_lib_is_friend);

                // Follow image: button3 when followed and button2 when not, the same pair
                // FollowResultRunnable switches between.
                if (user.isFollowed()) {
                    holder.getCoverImage().setBackgroundResource(R.drawable.mc_lib_friends_popup_button3);
                }
                else {
                    holder.getCoverImage().setBackgroundResource(R.drawable.mc_lib_friends_popup_button2);
                }

                // Block image: button6 when blocked and button5 when not, matching what the block
                // and unblock result runnables set.
                if (user.isBlocked()) {
                    holder.getStateImage().setBackgroundResource(R.drawable.mc_lib_friends_popup_button6);
                }
                else {
                    holder.getStateImage().setBackgroundResource(R.drawable.mc_lib_friends_popup_button5);
                }
            }

            // The tag is the same string passed to loadBitmap, which is how ImageLoadCallback
            // later finds this view.
            holder.getIconImage().setTag(user.getIcon() + "");
            holder.getIconImage().setOnClickListener(new UserRowHomeClickListener(this, user));

            // When no bitmap comes back yet, the default face is shown until the callback, if it
            // runs, replaces it.
            Bitmap bm = imageLoader.loadBitmap(user.getIcon() + "", new ImageLoadCallback(this));

            if (bm == null) {
                holder.getIconImage().setBackgroundResource(R.drawable.mc_lib_face_u0);
            }
            else if (bm.isRecycled()) {
                holder.getIconImage().setBackgroundResource(R.drawable.mc_lib_face_u0);
            }
            else {
                holder.getIconImage().setBackgroundDrawable(new BitmapDrawable(bm));
            }
            // A zero age hides the source link. Any other value shows the website underlined after
            // the source label and opens the info dialog on click.
            if (user.getAge() == 0) {
                holder.getCountText().setVisibility(View.GONE);
            }
            else {
                holder.getCountText().setVisibility(View.VISIBLE);
                // Html.fromHtml renders the u tags as an underline around the label and website.
                holder.getCountText().setText(
                        Html.fromHtml("<u>" + activity.getResources().getString(R.string.mc_lib_source) + ": " + user.getWebsite() + "</u>"));
                holder.getCountText().setOnClickListener(new InfoDialogClickListener(this, user));
            }

            // Listeners are built again on every bind, so they hold this position's profile and
            // not one left from a recycled row.
            holder.getMenuLayout().setOnClickListener(new ChatRoomClickListener(this, user));
            // The follow listener gets the cover image and hint text, the views set to the follow
            // state above.
            holder.getContentLayout().setOnClickListener(new FollowClickListener(this, user, holder.getCoverImage(), holder.getHintText()));
            holder.getActionLayout().setOnClickListener(new UserRowHomeClickListener(this, user));
            // The block toggle gets the state image and tip text, the block button and its label.
            holder.getExtraLayout().setOnClickListener(new ToggleClickListener(this, user, holder.getStateImage(), holder.getTipText()));

            // A click anywhere else on the row toggles its action box.
            convertView.setOnClickListener(new ItemExpandClickListener( this, holder));
            object = convertView;
        }
        // Each branch puts a View in object, so the profile it started with is never returned.
        return (View) object;
    }

}
