package com.norvivia;

/**
 * 调用 ResourceHelper 共享目标的刷新
 */
final class RefreshTask2 implements Runnable {

	private ResourceHelper owner;

	RefreshTask2(ResourceHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Refreshes the static ResourceHelper.target; nothing on owner is used.
		ResourceHelper.target.refresh();
	}
}
