/*
 * A concurrent FIFO of HttpTasks that starts a QueueWorker thread whenever a task is added and no
 * worker is set. The worker clears that field once it has drained the queue.
 */
package com.ralrorix.http;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 一个HTTP连接队列, 可自动执行已加入的HTTP连接对象
 */
final class TaskQueue extends ConcurrentLinkedQueue {
	final TaskDispatcher dispatcher;
	Thread worker;
	/**
	 * Used only to give each queue a distinct name in toString.
	 */
	private int hashSeed;

	/**
	 * 创建一个HTTP连接队列
	 * 
	 */
	public TaskQueue(TaskDispatcher dispatcher) {
		super();
		hashSeed = new Random().nextInt();
		this.dispatcher = dispatcher;
	}

	/**
	 * 移除所有已被取消的HTTP连接
	 */
	public final void removeCancelled() {
		// Drops tasks with status -3, which both cancel and a failed execute set.
		final Iterator itr = iterator();

		while (itr.hasNext()) {
			final HttpTask task = (HttpTask) itr.next();

			if (task.getStatus() == -3)
				itr.remove(); // remove canceled task
		}
	}

	/**
	 * 添加一个HTTP连接
	 * 
	 * @param task
	 *            HTTP连接对象
	 * @return 是否添加成功
	 */
	public final boolean offerTask(HttpTask task) {
		// super.add is called here so the overridden add below is not entered again.
		final boolean ret = super.add(task);

		// appoint a worker to execute offered task
		if (ret && worker == null) {
			worker = new QueueWorker(this);
			worker.start();
		}

		return ret;
	}

	/**
	 * 覆盖父类方法, 允许队列自动执行队首之HTTP连接对象
	 * 
	 * @param object
	 *            添加的HTTP连接对象
	 * @return 是否添加成功
	 */
	public final boolean add(Object object) {
		// Routes plain add calls through offerTask, so they also start a worker.
		HttpTask task = (HttpTask) object;
		return offerTask(task);
	}

	/**
	 * 输出队列名称
	 * 
	 * @return 队列名称
	 */
	public final String toString() {
		return "HttpConnectionQueue@" + hashSeed;
	}
}
