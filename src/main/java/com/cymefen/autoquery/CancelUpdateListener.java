/*
 * Reports a false result to the owning UpdateChecker's callback whenever its dialog button is
 * clicked, whatever the dialog or button.
 */
package com.cymefen.autoquery;

import android.content.DialogInterface;

final class CancelUpdateListener implements DialogInterface.OnClickListener {

  final UpdateChecker owner;

  CancelUpdateListener(UpdateChecker owner) {
    this.owner = owner;
  }
  
  @Override
  public final void onClick(final DialogInterface dialog, final int which) {
    this.owner.callback.onCheckResult(false);
  }
}
