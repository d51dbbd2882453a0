/*
 * Sets up a guide screen that shows the current user's account name, offers a three-choice spinner
 * and two text fields, and wires a submit button. onCreate reads the current user from
 * UserServiceImpl and a ClassRef from the "goToActicityClass" intent extra. It then binds the
 * views, fills the spinner and preselects an entry from the user's signature. The static checks
 * return 0 for accepted input and an error string resource id otherwise. The post helpers send
 * toasts and progress changes through the activity's Handler, so callers on other threads can use
 * them.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasanix.android.api.UserServiceImpl;
import com.brasanix.android.model.UserProfile;
import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.model.ClassRef;
import com.brasanix.lib.android.cache.InputValidator;
import com.brasanix.lib.android.text.format.ResourceFormatter;

/**
 * 快速引导类activity。
 */
public class MCLibGuideBasicActivity extends
        com.brasanix.lib.android.ui.activity.MCLibUIBaseActivity {

    /**
     * Null when the intent carries no "goToActicityClass" extra.
     */
    protected ClassRef targetActivityClass;// 完成后将跳转到的activity

    private TextView tipView;

    protected EditText userNameInput;

    protected EditText passwordInput;

    private Spinner typeSpinner;

    /**
     * Created while the activity is constructed, so posted runnables run on that thread's looper,
     * normally the main thread where views may be touched.
     */
    private Handler handler = new Handler();

    protected Button submitButton;

    protected UserProfile currentUser;
    
    /**
     * Length is checked before character rules, so null, "a" (length 1) or a 13-character name all
     * give the length tip, and InputValidator is never reached for them.
     */
    protected static int getNameErrorResId(String name) {
        int resId = 0;
        if (name == null || name.length() < 2 || name.length() > 12) {
            resId = R.string.mc_lib_nick_name_length_tip;
        } else if (!InputValidator.isValidName(name)) {
            resId = R.string.mc_lib_nick_name_invalid_tip;
        }
        // Stays 0 only when the length is within 2 to 12 and InputValidator accepts the name.
        return resId;
    }

    /**
     * Returns 0 for a legal email, otherwise the error string resource id.
     */
    protected static int getPwdErrorResId(String pwd) {
        // The value is checked with the email rule, not with any password rule.
        if (InputValidator.isValidEmail(pwd)) {
            return 0;
        } else {
            return R.string.mc_lib_email_invalid_tip;
        }
    }

    protected final void showMessage(final int messageResId) {
        // Posting instead of showing directly keeps the toast on the handler's thread even when a
        // background worker calls this.
        handler.post(new GuideToastRunnable(this, messageResId));
    }

    @Override
    public final Handler getHandler() {
        return handler;
    }

    protected final void onFailure() {
        // Only posts the runnable; the work it does on the progress bar happens later on the
        // handler's thread.
        handler.post(new ShowProgressBarRunnable(this));
    }

    protected final void showProgress() {
        // Posted like onFailure, so ordering follows the handler queue rather than the call order
        // of other threads.
        handler.post(new HideProgressBarRunnable(this));
    }

    /**
     * Package-visible so helper runnables in this package can reach the progress bar.
     */
    ProgressBar progressBar3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mc_lib_guide_basic);

        // 设置title文字
        updateTitle();

        UserServiceImpl userService = new UserServiceImpl(this);
        currentUser = userService.getCurrentUser();
        // A serializable extra of another type makes this cast throw ClassCastException.
        targetActivityClass = ((ClassRef) getIntent().getSerializableExtra("goToActicityClass"));
        tipView = (TextView) findViewById(R.id.mcLibUserAccount);
        userNameInput = (EditText) findViewById(R.id.mcLibUserNickNameField);
        passwordInput = (EditText) findViewById(R.id.mcLibUserEmailField);
        typeSpinner = (Spinner) findViewById(R.id.mcLibGenderSpinner);
        submitButton = (Button) findViewById(R.id.mcLibNextStep);
        progressBar3 = (ProgressBar) findViewById(R.id.mcLibProgressBar);

        // Dereferences currentUser, so getCurrentUser must have returned a user before this screen
        // opens.
        tipView.setText(ResourceFormatter.formatString(R.string.mc_lib_user_id,
                new String[] { currentUser.getUserName() }, this));

        // The order of the adds fixes the spinner positions: 0 is mc_lib_male, 1 is mc_lib_female
        // and 2 is mc_lib_secret.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item);
        adapter.add(getResources().getString(R.string.mc_lib_male));
        adapter.add(getResources().getString(R.string.mc_lib_female));
        adapter.add(getResources().getString(R.string.mc_lib_secret));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(adapter);

        typeSpinner.setOnItemSelectedListener(new SpinnerSelectListener(this));

        // Signature "0" selects position 1 and "1" selects position 0. Any other value, including
        // null (safe because equals is called on the literal), selects position 2.
        if ("0".equals(currentUser.getSignature())) {
            typeSpinner.setSelection(1, true);
        } else if ("1".equals(currentUser.getSignature())) {
            typeSpinner.setSelection(0, true);
        } else {
            typeSpinner.setSelection(2, true);
        }

        submitButton.setOnClickListener(new ButtonClickListener(this));

    }

}
