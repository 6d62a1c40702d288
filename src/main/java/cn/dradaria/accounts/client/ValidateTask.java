/*
 * AsyncTask that runs one remote check. doInBackground sends the request through
 * RemoteValidate.buildRequest off the main thread. onPostExecute passes the reply to
 * handleResponse on the main thread, so the callback methods run there.
 */
package cn.dradaria.accounts.client;

import android.os.AsyncTask;

class ValidateTask extends AsyncTask<Void, Void, String> {
  private String target;
  private CheckType checkType;
  private ValidateCallback callback;

  public ValidateTask(String param, CheckType checkType, ValidateCallback callback) {
    this.target = param;
    this.checkType = checkType;
    this.callback = callback;
  }

  protected String queryServer(final Void... params) {
    String json = null;
    // Any exception from the request leaves json null, and handleResponse ignores a null reply.
    try {
      json = RemoteValidate.buildRequest(target, checkType);
    } catch (Exception e) {
    }
    return json;
  }

  @Override
  protected String doInBackground(final Void... params) {
    return queryServer(params);
  }

  protected void handleResult(String result) {
    RemoteValidate.handleResponse(checkType, callback, result);
  }

  @Override
  protected void onPostExecute(String result) {
    handleResult(result);
  }
}
