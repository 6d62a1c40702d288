/*
 * Forwards radio channels from the SDK's RadioManager to MediaPlaybackService by posting each one
 * as message 30 on its serviceHandler. Artist and public channels are therefore handled the same
 * way on that handler's thread, and radio lists are ignored.
 */
package cn.dradaria.music;

import android.os.Message;

import com.baidu.music.model.Channel;
import com.baidu.music.model.RadioList;
import com.baidu.music.onlinedata.RadioManager;

class ServiceRadioChannelListener
    implements RadioManager.RadioListener {
    
    final MediaPlaybackService service;

    ServiceRadioChannelListener(MediaPlaybackService mediaplaybackservice)
    {
        service = mediaplaybackservice;
    }

    @Override
    public void onGetArtistChannel(Channel channel)
    {
        Message message = service.serviceHandler.obtainMessage(30);
        message.obj = channel;
        service.serviceHandler.sendMessage(message);
    }

    @Override
    public void onGetPublicChannel(Channel channel)
    {
        Message message = service.serviceHandler.obtainMessage(30);
        message.obj = channel;
        service.serviceHandler.sendMessage(message);
    }

    @Override
    public void onGetRadioList(RadioList radiolist)
    {
    }
}
