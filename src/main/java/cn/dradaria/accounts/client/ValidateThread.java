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
		String json = null;

		try {
			json = RemoteValidate.buildRequest(username, checkType);
		} catch (Exception e) {
		}

		RemoteValidate.handleResponse(checkType, callback, json);
	}
}
