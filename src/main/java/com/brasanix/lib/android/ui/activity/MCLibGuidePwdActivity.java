/*
 * Binds a guide screen with two password entry fields and a finish button, and reads the
 * destination ClassRef from the "goToActicityClass" intent extra. Toasts and progress updates are
 * posted to the activity's Handler, while PwdButtonClickListener, which receives this activity,
 * does the submit handling.
 */
package com.brasanix.lib.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.brasanix.lib.android.R;
import com.brasanix.lib.android.ui.activity.model.ClassRef;

/**
 * 快速引导类activity。
 */
public class MCLibGuidePwdActivity extends com.brasanix.lib.android.ui.activity.MCLibUIBaseActivity {

    /**
     * 完成后将跳转到的activity
     */
    protected ClassRef targetActivityClass;

    protected EditText userNameInput;

    protected EditText passwordInput;

    private Handler handler = new Handler();

    protected Button submitButton;

    protected final void showMessage(final int messageResId) {
        // Posting lets background code request a toast that still runs on the handler's thread.
        handler.post(new PwdToastRunnable(this, messageResId));
    }

    @Override
    public final Handler getHandler() {
        return handler;
    }

    protected final void onFailure() {
        // Only queues the runnable; its effect on progressBar4 happens later on the handler's
        // thread.
        handler.post(new ShowPwdProgressRunnable(this));
    }

    protected final void showProgress() {
        handler.post(new HidePwdProgressRunnable(this));
    }

    ProgressBar progressBar4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mc_lib_guide_pwd);

        // Read before updateTitle and the view lookups, so listeners created below can already see
        // it.
        targetActivityClass = ((ClassRef) getIntent().getSerializableExtra(
                "goToActicityClass"));

        // 设置title文字
        updateTitle();

        // userNameInput is bound to the password field and passwordInput to the confirmation
        // field, whatever their names suggest.
        userNameInput = (EditText) findViewById(R.id.mcLibUserPasswordField);
        passwordInput = (EditText) findViewById(R.id.mcLibConfirmPwdField);
        submitButton = (Button) findViewById(R.id.mcLibFinishBtn);
        progressBar4 = (ProgressBar) findViewById(R.id.mcLibProgressBar);
        submitButton.setOnClickListener(new PwdButtonClickListener(this));
    }
}
