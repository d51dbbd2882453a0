/*
 * Runs a TaskQueue's tasks one by one on its own thread. When the queue is empty it clears
 * queue.worker, so the next offerTask starts a fresh worker.
 */
package com.ralrorix.http;

/**
 * 工人线程以执行HTTP连接队列中的所有HTTP连接对象
 */
final class QueueWorker extends Thread {
	final TaskQueue queue;

	QueueWorker(TaskQueue queue) {
		super();
		this.queue = queue;
	}

	public final void run() {
		// execute tasks from queue
		while (true) {
			HttpTask task = (HttpTask) queue.peek();
			if (task == null)
				break;

			// only execute tasks that are still waiting
			if (task.getStatus() == -1)
				task.execute();

			// The task is removed only after execute returns, so a running task still counts in
			// the queue length the dispatcher compares.
			queue.remove(task);
		}

		// reset worker to GC
		queue.worker = null;
	}
}
