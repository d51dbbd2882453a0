package com.brasanix.lib.android.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Picks a photo from the gallery; onActivityResult copies it to the fixed selection file.
 */
final class PublishAtClickListener implements View.OnClickListener {
    final MCLibPublishStatusActivity owner;

    PublishAtClickListener(MCLibPublishStatusActivity activity) {
        owner = activity;
    }

    @Override
    public final void onClick(View view) {
        owner.pickSource = owner.sourceGallery;
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        owner.startActivityForResult(intent, 1);
    }
}
