package com.cymefen.autoquery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.Server;

/**
 * The README's run command: starts the stand-in server, launches the manifest's MAIN/LAUNCHER
 * activity and prints what the screen shows. Not a test (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
public class RunAutoQuery {

	@Test
	public void run() throws Exception {
		Server.start();
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, launch).setup().get();
		for (int i = 0; i < 40; i++) { // the banner's first tick and the update check
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		System.out.println("== " + type.getName() + " ==");
		print(activity.getWindow().getDecorView(), "");
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("== dialog ==");
			print(dialog.getWindow().getDecorView(), "");
		}
	}

	private static void print(View view, String indent) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		String text = null;
		if (view instanceof TextView) {
			TextView textView = (TextView) view;
			CharSequence hint = textView.getHint();
			text = textView.getText().length() > 0 ? textView.getText().toString()
					: hint != null && hint.length() > 0 ? "(" + hint + ")" : null;
		} else if (view instanceof Spinner && ((Spinner) view).getSelectedItem() != null) {
			text = "[" + ((Spinner) view).getSelectedItem() + " ▾]";
		} else if (view.getContentDescription() != null) {
			text = "<" + view.getContentDescription() + ">";
		}
		if (text != null) {
			System.out.println(indent + view.getClass().getSimpleName() + ": " + text);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent);
			}
		}
	}
}
