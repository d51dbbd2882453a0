/*
 * Runnable that calls refresh on ResourceHelper's static target each time it runs, on whatever
 * thread runs it.
 */
package com.norvivia;

/**
 * 调用 ResourceHelper 共享目标的刷新
 */
final class TargetRefreshTask implements Runnable {

	private ResourceHelper owner;

	TargetRefreshTask(ResourceHelper owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ResourceHelper.target.refresh();
	}
}
