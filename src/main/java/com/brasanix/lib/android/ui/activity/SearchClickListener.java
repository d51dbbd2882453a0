/*
 * Starts a search from the text in searchInput. A non-empty keyword is stored on the activity, the
 * soft keyboard is hidden, and dataListener reloads from page 1. An empty field posts
 * EmptyInputToast instead.
 */
package com.brasanix.lib.android.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchClickListener implements View.OnClickListener {

    final MCLibUserBundleActivity activity;


    SearchClickListener(MCLibUserBundleActivity userBundleActivity) {
        this.activity = userBundleActivity;
    }

    @Override
    public void onClick(View view) {
        String keyword = this.activity.searchInput.getText().toString();
        if ((keyword != null) && (!"".equals(keyword))) {
            this.activity.keyword = keyword;
            InputMethodManager imm = (InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.activity.searchInput.getWindowToken(), 0);
            // List types 100 and 101 go through useSearchListType before the reload starts,
            // because the reload reads listType.
            if ((this.activity.listType == 100) || (this.activity.listType == 101)) {
                MCLibUserBundleActivity.useSearchListType(this.activity);
            }

            this.activity.dataListener.onStateChanged(1, false);
        } else {
            this.activity.handler.post(new EmptyInputToast(this));
        }
    }
}
