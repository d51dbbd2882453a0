/*
 * Runs the update request off the main thread and copies the reply into UpdateChecker's static
 * fields before reporting back on the main thread. doInBackground posts the three integers as id,
 * v and p, and stores the raw body in checker.response. It then parses that body. onPostExecute
 * picks the callback from that stored body alone.
 */
package com.cymefen.update;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

final class UpdateCheckTask extends AsyncTask<Integer, Object, String> {

  final UpdateChecker checker;

  UpdateCheckTask(UpdateChecker checker) {
    this.checker = checker;
  }

  @Override
  protected final void onPreExecute() {

  }

  @Override
  protected final void onProgressUpdate(Object... unused) {

  }

  @Override
  protected final void onPostExecute(String unused) {
    // Any non-empty body leads to onUpdateAvailable, even one that is not valid JSON or one whose
    // UPDATE value is 0.
    if (!this.checker.response.equals("")) {
      checker.listener.onUpdateAvailable();
    } else {
      checker.listener.onNoUpdate();
    }
  }

  @Override
  protected final String doInBackground(Integer... params) {
    List<NameValuePair> paras = new ArrayList<NameValuePair>();
    // Expects at least three parameters in the order id, current version, p; with fewer, the array
    // access throws.
    paras.add(new BasicNameValuePair("id", params[0].toString()));
    paras.add(new BasicNameValuePair("v", params[1].toString()));
    paras.add(new BasicNameValuePair("p", params[2].toString()));
    this.checker.response = UpdateChecker.postParams(paras);
    if (!this.checker.response.equals("")) {
      JSONObject object = UpdateChecker.parseResponse(this.checker.response);
      // The static fields change only when parsing succeeds. Missing keys become 0 for the numbers
      // and an empty string for the text fields.
      if (object != null) {
        UpdateChecker.updateFlag = object.optInt("UPDATE");
        UpdateChecker.description = object.optString("DESC", "");
        UpdateChecker.size = object.optLong("SIZE");
        UpdateChecker.url = object.optString("URL");
        UpdateChecker.latestVersion = object.optInt("V");
      }
    }
    return this.checker.response;
  }
}
