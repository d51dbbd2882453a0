// Stand-in for the Youmi ads SDK (net.youmi.android), which no registry serves: the listener that
// its banner calls when an ad is received.
package net.youmi.android;

public interface b {
	void a();
}
