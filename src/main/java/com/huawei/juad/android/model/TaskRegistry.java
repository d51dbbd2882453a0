/*
 * Keeps one process-wide map of download tasks that callers read and change directly through the
 * returned reference.
 */
package com.huawei.juad.android.model;

import java.util.HashMap;

public final class TaskRegistry {
	private static HashMap tasks = new HashMap();
	
	public static HashMap getTasks() {
		return TaskRegistry.tasks;
	}
}
