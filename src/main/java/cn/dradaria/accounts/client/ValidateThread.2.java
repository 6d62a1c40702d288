package cn.dradaria.accounts.client;

class ValidateThread extends Thread {
	private String username;

	private RemoteValidate.CheckType checkType;

	private ValidateCallback callback;

	public ValidateThread(String username, RemoteValidate.CheckType checkType,
			ValidateCallback callback) {
		this.username = username;
		this.checkType = checkType;
		this.callback = callback;
	}

	@Override
	public void run() {
		// Each run builds a new task from the stored arguments. run() returns as soon as execute()
		// does.
		new ValidateTask(this.username, this.checkType, this.callback)
				.execute(new Void[0]);
	}

}
