package com.cymefen.a.ads;

final class HouseAdShowTask implements Runnable {
	final AdWebView owner;
	private final String page;

	HouseAdShowTask(AdWebView paramAdWebView, String page) {
		this.owner = paramAdWebView;
		this.page = page;
	}

	@Override
	public final void run() {
		this.owner.showPage(this.page);
	}
}
