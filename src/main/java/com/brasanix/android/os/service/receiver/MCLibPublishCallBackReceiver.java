package com.brasanix.android.os.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brasanix.android.api.config.PathConfig;

/**
 * Shows a long toast for each publish result broadcast, with the text supplied by the PathConfig (title = success,
 * button text = failure, hint = publishing prohibited)
 * passed in.
 */
public class MCLibPublishCallBackReceiver extends BroadcastReceiver {

    private PathConfig messages;

    public MCLibPublishCallBackReceiver(PathConfig messages) {
        this.messages = messages;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String rs = intent.getStringExtra("rs");
        // Compares on the extra itself, so a broadcast without an "rs" extra makes this throw; any
        // value other than the two known results falls through to the failure message.
        if (rs.equals("publish_succ")) {
            Toast.makeText(context, messages.getTitle(), Toast.LENGTH_LONG).show();
        } else if (rs.equals("prohibitPublish")) {
            Toast.makeText(context, messages.getHint(),Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(context, messages.getButtonText(),Toast.LENGTH_LONG).show();
        }
    }

}
