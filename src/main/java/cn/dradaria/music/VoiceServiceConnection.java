/*
 * While bound, gives the voice recognition list activity a playback service interface, converted
 * from the binder by the stub's asInterface. It sets that reference to null on disconnect, so
 * callers must check for null before using it.
 */
package cn.dradaria.music;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class VoiceServiceConnection implements ServiceConnection {

	 final VoiceRecognizeListActivity activity;

	VoiceServiceConnection(VoiceRecognizeListActivity paramRecognition)
	{
		this.activity = paramRecognition;

	}
	public void onServiceConnected(ComponentName classname, IBinder obj)
	{
	    this.activity.playerService = MediaPlaybackServiceStub.asInterface(obj);
	}

	public void onServiceDisconnected(ComponentName classname)
	{
	    this.activity.playerService = null;
	}
}
