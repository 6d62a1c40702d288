package cn.dradaria.music;

import android.os.Bundle;
import android.os.Handler;

import cn.dradaria.music.base.BaseActivity;

/**
 * Shown while the music provider is not answering yet: ScanningProgressHandler checks every 3
 * seconds and closes this screen with RESULT_OK once it answers, or at once when no storage is
 * mounted.
 */
public class ScanningProgress extends BaseActivity {

    private Handler mHandler = new ScanningProgressHandler(this);

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.scanning);
        setResult(RESULT_CANCELED);
        mHandler.sendMessage(mHandler.obtainMessage(0));
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
