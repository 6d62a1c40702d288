/*
 * Holds a username, check type and callback, and when run passes them to a fresh ValidateTask and
 * executes it.
 */
package cn.dradaria.accounts.client;

class ValidateThread implements Runnable {
	private String username;
	private CheckType checkType;
	private ValidateCallback callback;

	ValidateThread(String username, CheckType checkType,
			ValidateCallback callback) {
		this.username = username;
		this.checkType = checkType;
		this.callback = callback;
	}

	@Override
	public void run() {
		// A new task is built on every run, with an empty Void array as its arguments.
		new ValidateTask(this.username, this.checkType, this.callback)
				.execute(new Void[0]);
	}
}
