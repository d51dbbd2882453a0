// Stand-in for the obfuscated Cordova activity base (no served package has these names): a plain
// activity over one web view, with only the members that its subclasses call.
package org.apache.cordova;

import android.app.Activity;

public class DroidGap extends Activity implements org.apache.cordova.a.a {
	/** The activity's web view, made by b(). */
	public m b_3;

	/** Makes the web view and shows it as the content. */
	public void b() {
		b_3 = new m(this);
		setContentView(b_3);
	}

	/** Sets the web view's initial scale, in percent. */
	public void a(int scale) {
		b_3.setInitialScale(scale);
	}
}
