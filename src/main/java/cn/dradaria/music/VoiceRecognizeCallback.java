/*
 * Receives voice song recognition events and drives the recognition screen. Errors and empty
 * results show a toast and stop recognition, a found song goes to the activity, and the
 * recognizing state swaps in the scan animation.
 */
package cn.dradaria.music;

import com.baidu.music.voice.recongnize.SongRecognitionResult;
import com.baidu.music.voice.recongnize.VoiceRecongnizeManager;
import cn.dradaria.music.util.MusicLog;

class VoiceRecognizeCallback
  implements VoiceRecongnizeManager.VoiceRecongnizeListener
{
  final VoiceRecognizeActivity activity;

  VoiceRecognizeCallback(VoiceRecognizeActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onError(int errorCode)
  {
    MusicLog.debug("ccx", "onError -- errorCode -- " + errorCode);
    // Codes without a case get no toast, but recognition is still stopped below.
    switch (errorCode)
    {
    case -1:
      this.activity.showToast(R.string.voice_error_network_disconnect);
      break;
    case 1:
      this.activity.showToast(R.string.voice_error_network_internal);
      break;
    case 2:
      this.activity.showToast(R.string.voice_network_timeout);
      break;
    case 9:
      this.activity.showToast(R.string.voice_error_pid);
      break;
    case 10:
      this.activity.showToast(R.string.voice_other_error);
      break;
    default:
      break;
    }
    this.activity.stopRecognize();
  }

  @Override
  public void onFinished(SongRecognitionResult result)
  {
    // A result whose song id is 0 is handled the same as no result.
    if ((result != null) && (0L != result.songId.longValue()))
    {
      MusicLog.debug("ccx", "onFinished -- songId -- " + result.songId);
      MusicLog.debug("ccx", "onFinished -- title -- " + result.title);
      MusicLog.debug("ccx", "onFinished -- artist -- " + result.artist);
      MusicLog.debug("ccx", "onFinished -- album -- " + result.album);
      this.activity.onRecognized(result);
    }
    else
    {
      MusicLog.debug("ccx", "onFinished -- result is null");
      this.activity.showToast(R.string.voice_no_result);
      this.activity.stopRecognize();
    }
  }

  @Override
  public void onRecongnizing()
  {
    MusicLog.debug("ccx", "onRecongnizing");
    this.activity.hasResult = true;
    this.activity.recognizeButton.setText(R.string.now_recognize);
    this.activity.recognizeToast.setText(R.string.click_stop_recognize);
    // The scan view and album info layout may be null, so each is checked; visibility 0 shows the
    // scanner and 8 hides the album info.
    if (this.activity.scanView != null)
    {
      MusicLog.debug("ccx", "mVoiceScanView.setVisibility --- VISIBLE");
      this.activity.scanView.setVisibility(0);
      this.activity.scanView.startScan();
    }
    if (this.activity.albumInfoLayout != null)
      this.activity.albumInfoLayout.setVisibility(8);
  }
}
