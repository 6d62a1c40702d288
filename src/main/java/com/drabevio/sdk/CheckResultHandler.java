/*
 * Receives the version-check result on the thread that created the checker and turns it into UI:
 * message 1 means the server answered, and message 2 means the request failed.
 */
package com.drabevio.sdk;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.dradaria.music.R;

import com.drabevio.sdk.util.Logger;

    class CheckResultHandler extends Handler {
        final UpdateChecker checker;

        CheckResultHandler(UpdateChecker checker) {
            super();
            this.checker = checker;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The wait dialog is closed for every message, before the finishing check, so it also
            // closes when the activity is finishing.
            checker.dismissProgressDialog();
            if (!checker.mActivity.isFinishing()) {
                switch (msg.what) {
                    case 1:
                        Logger.debug("upgrade/CheckVersion","isVersionUpdate:" + checker.isUpdateAvailable());
                        if (checker.isUpdateAvailable()) {
                            checker.showUpdateDialog();
                        } else {
                            // Toasts appear only for checks the user started; automatic checks
                            // stay silent when there is nothing new or the network failed.
                            if (checker.manual) {
                                Toast.makeText(checker.mContext, checker.mContext.getString(R.string.update_version_alreadyrefresh), Toast.LENGTH_SHORT).show();
                            }
                        }
                        break;
                    case 2:
                        if (checker.manual) {
                            Toast.makeText(checker.mContext, checker.mContext.getString(R.string.update_version_net_error), Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
            }
        }
    }
