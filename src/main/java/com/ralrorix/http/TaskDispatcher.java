/*
 * Marks each HttpTask as waiting (-1). It then either runs the task at once on the caller's
 * thread, or puts it on the least-loaded of MAX_QUEUES TaskQueues, whose workers execute it.
 */
package com.ralrorix.http;

import java.util.ArrayList;
import java.util.List;

/**
 * 负责HTTP连接任务对象的调度
 */
public final class TaskDispatcher {

	static final int MAX_QUEUES = 1;
	private boolean synchronous = false;
	private List queues = new ArrayList();

	/**
	 * 创建一个HTTP连接调度对象
	 */
	public TaskDispatcher() {
		fillQueues();
	}

	/**
	 * 根据已定义的最大队列数量填补队列数组
	 */
	private void fillQueues() {
		// The list is filled only while empty, with MAX_QUEUES queues; that is one queue as set
		// here.
		if (queues.size() <= 0) {
			final int offset = MAX_QUEUES - queues.size();
			for (int i = 0; i < offset; i++) {
				TaskQueue queue = new TaskQueue(this);
				queues.add(queue);
			}
		}
	}

	/**
	 * 调度一个HTTP连接任务对象
	 */
	public final void dispatch(final HttpTask task) {
		// enqueue waiting task
		task.setStatus(-1); // waiting
		// In synchronous mode the caller blocks until the task finishes.
		if (this.synchronous) {
			task.execute();
			return;
		}

		// search shortest queue
		TaskQueue shortestQueue = null;
		for (int i = 0, l = queues.size(); i < l; i++) {
			TaskQueue queue = (TaskQueue) queues.get(i);
			// Cancelled tasks are purged first so they don't count toward a queue's length. When
			// lengths are equal, the earlier queue wins.
			queue.removeCancelled();

			if (shortestQueue == null || queue.size() < shortestQueue.size())
				shortestQueue = queue;
		}

		// no queue is available for task
		if (shortestQueue == null)
			return;

		// put task on the shortest queue
		shortestQueue.offerTask(task);
	}
}
