package com.lordalia.xiaoy.moduler.Utils;

/**
 * Interface used when registering to listen to the tasks
 * 
 */
public interface TaskListener {

	/**
	 * Returns whether the task has been cancelled.
	 * 
	 * @return <code>true</code> if the task has been cancelled;
	 *         <code>false</code> otherwise.
	 */
	public boolean isCancelled();

	/**
	 * Called to report the current progress of the task.
	 * 
	 * @param message
	 *            a message describing the current progress state;
	 * @param total
	 *            the task completion.
	 */
	public void onProgress(String message, long total);
}
