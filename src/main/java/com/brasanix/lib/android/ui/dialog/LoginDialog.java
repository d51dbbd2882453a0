/*
 * Builds a login dialog that either signs a known user in at once or shows a form with account,
 * password and two check boxes. onCreate reads the current user and the saved accounts from
 * UserServiceImpl, fills the views, and wires listeners from the same package that reach the
 * package-private fields directly. Progress and panel switches are posted through one Handler as
 * small Runnable classes. login shows progress and starts a LoginTask with the account, credential
 * and box states.
 */
package com.brasanix.lib.android.ui.dialog;

import com.brasanix.lib.android.R;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.api2.ConfigStore;
import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.cache.MagicActionStore;
import com.brasanix.android.app.ActivityRegistry;
import com.brasanix.android.model.UserProfile;
import com.brasanix.android.os.service.helper.ServiceHelper;
import com.brasanix.lib.android.appinfo.AppInfo;
import com.brasanix.lib.android.cache.ImageLoader;
import com.brasanix.lib.android.text.format.ResourceFormatter;

import java.util.List;

public final class LoginDialog extends Dialog {
	
	protected Button loginButton;
	
	protected Button cancelButton;

	AutoCompleteTextView accountInput;
	
	EditText passwordInput;
	
	CheckBox rememberBox;
	
	CheckBox autoLoginBox;
	
	TextView statusText;
	
	private TextView titleText;
	
	private TextView messageText;
	
	ImageView avatarImage;
	
	private ImageView appIcon;

	LinearLayout mainPanel;
	
	RelativeLayout historyPanel;
	
	ProgressBar progressBar;
	
	/**
	 * The Handler is created in the constructor, so posted runnables run on the looper of the
	 * thread that built the dialog. The show, hide and panel methods all post through it.
	 */
	Handler handler = new Handler();
	
	protected Class resultClass;
	
	protected boolean canceled;
	
	private final String passwordPlaceholder = "$%^ &*(";
	
	/**
	 * Text put in the password field when a saved account with points 1 is picked.
	 * LoginClickListener then sends savedToken in its place.
	 */
	String tokenPlaceholder = "(*& ^%$";
	
	/**
	 * FillFieldsRunnable sets this to the picked account's introduction.
	 */
	String savedToken;
	
	/**
	 * When true, onCreate shows the form even for a known user instead of logging in.
	 */
	boolean skipAutoLogin = true;
	
	protected Activity activity;
	
	public LoginDialog(Activity activity, boolean skipAutoLogin) {
        super(activity, R.style.mc_lib_dialog);
        this.activity = activity;
        this.skipAutoLogin = skipAutoLogin;
        resultClass = null;
        canceled = false;
        // Each new dialog resets the shared registry state to its default.
        ActivityRegistry.currentState = ActivityRegistry.defaultState;
    }
	
	/**
	 * Returns true only when an active network exists and reports itself available; no active
	 * network gives false.
	 */
	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return info != null && info.isAvailable();
	}

	public final void stopLoginService() {
	    ServiceHelper.stopService(activity);
    }
	
	public final void showMessage(int res) {
		handler.post(new HintFadeRunnable(this, res));
	}
	
	/**
	 * Progress is posted before the task starts, so it comes first on the handler's queue, ahead
	 * of anything the task posts through the same handler later.
	 */
	public final void login(String pass, String s1, boolean flag, boolean flag1) {
		showProgress();
		LoginTask loginTask = new LoginTask(this, pass, s1, flag, flag1);
		loginTask.start();
    }
	
    public final void showProgress() {
    	handler.post(new ShowProgressRunnable(this));
    }

    public final void hideProgress() {
    	handler.post(new HideProgressRunnable(this));
    }
    
    protected final void showMainPanel() {
    	handler.post(new ShowMainPanelRunnable(this));
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mc_lib_dialog_reg_login);
        
        String s = activity.getResources().getString(R.string.mc_lib_bp_app_key);
        MagicActionStore.getInstance(activity).setBpAppKey(s);
        ConfigStore userService = new UserServiceImpl(getContext());
        UserProfile profile = userService.getCurrentUser();
        // flag (isAutoSync) drives the remember box and the stored-password placeholder. flag1
        // (isFirstLogin) drives automatic login and the auto login box. flag2 copies
        // skipAutoLogin.
        boolean flag = userService.isAutoSync();
        boolean flag1 = userService.isFirstLogin();
        boolean flag2 = skipAutoLogin;
        historyPanel = (RelativeLayout) findViewById(R.id.login_history_panel);
        mainPanel = (LinearLayout) findViewById(R.id.main_panel);
        titleText = (TextView) findViewById(R.id.app_title_text);
        messageText = (TextView) findViewById(R.id.login_history_message);
        appIcon = (ImageView) findViewById(R.id.app_icon);
        String s1 = AppInfo.getAppName(getContext());
        // The title and the message both insert the app name into a string resource.
        titleText.setText(ResourceFormatter.formatString(R.string.mc_lib_login_reg_title, new String[]{
            s1
        }, getContext()));
        messageText.setText(ResourceFormatter.formatString(R.string.mc_lib_login_community, new String[]{
            s1
        }, getContext()));
        appIcon.setBackgroundDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
        appIcon.setOnClickListener(new DismissClickListener(this));
        // A known user logs in right away unless auto login is skipped
        if (profile == null || profile.getUserId() <= 0 || !flag1 || flag2) {
        	showMainPanel();
        } else {
        	handler.post(new ShowHistoryPanelRunnable(this));
            // login only posts ShowProgressRunnable here, so the views looked up below are not
            // touched by this call. The stored introduction goes in as the credential with both
            // boxes on.
            login(profile.getUserName(), profile.getIntroduction(), true, true);
        }

        statusText = (TextView) findViewById(R.id.status_text);
        avatarImage = (ImageView) findViewById(R.id.login_avatar_img);
        // The avatar loads for any current profile, whether or not automatic login runs.
        if (profile != null) {
        	ImageLoader.displayImage(avatarImage, profile.getIcon(), getContext(), handler);
        }

        accountInput = (AutoCompleteTextView) findViewById(R.id.nickName_input);
        // This setText happens before the text watcher is added below, so the first value does not
        // fill or clear the password.
        if (profile != null && profile.getUserName() != null) {
        	accountInput.setText(profile.getUserName());
        }

        List accountList = new UserServiceImpl(getContext()).getAccountList();
        // One list feeds both the drop-down, which AccountListRunnable attaches 10 ms later, and
        // the watcher, which is attached at once.
        handler.postDelayed(new AccountListRunnable(this, accountList), 10L);
        accountInput.addTextChangedListener(new AccountTextWatcher(this, accountList));
        passwordInput = (EditText) findViewById(R.id.birthday_input);

        // The stored-password placeholder goes in only when the user has a non-empty introduction
        // and flag is set. LoginClickListener later swaps it for that introduction.
        if (profile != null 
        		&& profile.getIntroduction() != null 
        		&& !"".equals(profile.getIntroduction()) 
        		&& flag) {
        	passwordInput.setText("$%^ &*(");
        }

        rememberBox = (CheckBox) findViewById(R.id.remember_checkbox);
        // The starting states are set before the listeners, so they are not linked. For example,
        // isAutoSync false with isFirstLogin true shows remember off and auto login on.
        rememberBox.setChecked(flag);
        // The remember box gets AutoLoginCheckListener and the auto login box gets
        // RememberCheckListener. Together they make auto login on turn remember on, and remember
        // off turn auto login off.
        rememberBox.setOnCheckedChangeListener(new AutoLoginCheckListener(this));

        autoLoginBox = (CheckBox) findViewById(R.id.enabled_checkbox);
        autoLoginBox.setChecked(flag1);
        autoLoginBox.setOnCheckedChangeListener(new RememberCheckListener(this));

        loginButton = (Button) findViewById(R.id.login_btn);
        loginButton.setOnClickListener(new LoginClickListener(this));
        cancelButton = (Button) findViewById(R.id.longin_btn);
        cancelButton.setOnClickListener(new ActionClickListener(this));

        progressBar = (ProgressBar) findViewById(R.id.action_progress);
    }
    
}
