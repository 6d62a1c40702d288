/*
 * A chart card that shows up to four song titles of a top list, with rank icons and one album
 * image. bind stores the type and name and calls requestTopList, which either asks the static
 * TopListManager for the list or, when it is already cached, posts message 1. postTopList also
 * posts message 1, carrying a result list. handleMessage stores that list in a static cache keyed
 * by title and posts message 0, which fills the card from the cache. Every constructor calls
 * initStatics to create the shared engine, manager and cache. After clearStatics, requests do
 * nothing and messages are ignored until initStatics runs again. Clicking the card opens
 * TopActivity; the play-all button plays the cached list.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.music.TopActivity;
import cn.dradaria.music.imagemanager.ImageLoader;
import cn.dradaria.music.util.MusicLog;
import cn.dradaria.music.util.MusicUtils;

import com.baidu.java.HashMap;
import com.baidu.music.model.Music;
import com.baidu.music.onlinedata.OnlineManagerEngine;
import com.baidu.music.onlinedata.TopListManager;
import com.baidu.music.onlinedata.TopListManager.TopListListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TopListItemView extends RelativeLayout implements Handler.Callback, View.OnClickListener {
    
    private static final String TAG = "TopListItemFragment";

    String mType = "";
    
    private String mTitle = "";

	private TextView mText1;

	private TextView mText2;

	private TextView song3Text;

	private TextView song4Text;

	private ImageView number1Image;

	private ImageView number2Image;

	private ImageView number3Image;
	
	private ImageView number4Image;
	
	private ImageView albumImage;

	/**
	 * Guards the swap of mType and mTitle in bind and the posting in postTopList.
	 */
	Object mLock = new Object();
	
	private ImageView playAllButton;
	
	private LinearLayout topFragmentLayout;

	public TopListItemView(Context context) {
        this(context, null);
    }

    public TopListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.toplist_item_fragment, this, true);
        mContext = context;
        // The handler runs on the looper of the thread that constructs the view, so handleMessage
        // updates views there.
        mHandler = new Handler(this);
        initStatics(context);
        findViews();
    }
    
	@Override
	protected void onDetachedFromWindow() {
	    super.onDetachedFromWindow();
	    // Drops queued messages so the detached card is not updated afterwards.
	    mHandler.removeCallbacksAndMessages(null);
	}
	
	private ImageLoader imageLoader;
	
	private static TopListManager topListManager;
		
	/**
	 * Shared by all instances and keyed by title alone, so lists with the same name share one
	 * entry.
	 */
	private static HashMap topListCache ;
	
	public  static OnlineManagerEngine engine = null;
    
    protected Context mContext;
	
	private Handler mHandler;

	private final TopListManager.TopListListener topListListener = new TopListCallback(this);
	
	/**
	 * Used for lists with fewer than four songs. It fills row number and reveals its rank icon;
	 * numbers outside 0..3 are ignored.
	 */
	private void setSongTitle(int number, String title) {
		
		switch(number){
		case 0:
			setTextIfPresent(mText1, title);
			number1Image.setVisibility(View.VISIBLE);
			break;
		case 1:
			setTextIfPresent(mText2, title);
			number2Image.setVisibility(View.VISIBLE);		
			break;
		case 2:
			setTextIfPresent(song3Text, title);
			number3Image.setVisibility(View.VISIBLE);
			break;
		case 3:
			setTextIfPresent(song4Text, title);
			number4Image.setVisibility(View.VISIBLE);			
			break;
		}

	}
	
    private void setTextIfPresent(TextView view, String text) {
        if (view != null && text != null) {
            view.setText(text);
        }
    }
    
    public void bind(String type, String name, ImageLoader imageLoader2) {
    	// Empty arguments are ignored, and so is rebinding the same pair, which avoids a repeated
    	// request or redraw.
    	if(TextUtils.isEmpty(type) || TextUtils.isEmpty(name)) {
    		return;
    	}
        if ((name.equals(mTitle)) && (type.equals(mType))) {
            return;
        }
        	
        // Pending messages for the previous list are dropped while switching.
        synchronized (mLock){
            // Messages still queued for the previous binding are dropped before the new title and
            // type take effect.
            mHandler.removeCallbacksAndMessages(null);
            mType = type;
            mTitle = name;
        }

        this.imageLoader = imageLoader2;
        
        requestTopList();
    }
    
    final void onError(int errorNo, String errorMsg) {
    }
    
    private void requestTopList() {
        if (TextUtils.isEmpty(mTitle) || TextUtils.isEmpty(mType)) {
            return;
        }
        // Does nothing while topListManager is null, for example after clearStatics.
        if (topListManager != null && topListCache.get(mTitle) == null) {         
        	topListManager.getTopListAsync(mContext, mType, 1, 20, topListListener);
        }else if( topListManager != null ){
        	// Already cached: go through the store step, which then redraws from the cache
        	mHandler.sendEmptyMessage(1);
        }
    }
    
 	/**
 	 * Creates each static only when it is missing, using the application context.
 	 */
 	public static void initStatics(Context context) {
		if(topListCache == null) {
			topListCache = new HashMap();
		}
		if (engine == null) {
			engine = OnlineManagerEngine.getInstance(context.getApplicationContext());
		}
		if (topListManager == null) {
			topListManager = engine.getTopListManager(context.getApplicationContext()); 
		}
	}
 	
 	/**
 	 * A null list is dropped, and version is not used.
 	 */
 	void postTopList(List musiclist, int version) {
        if (musiclist != null) {
            synchronized (mLock) {
                Message msg = mHandler.obtainMessage(1, musiclist);
                mHandler.sendMessage(msg);
            }
        }
    }

    public static void clearStatics() {
		topListManager = null;
		engine = null;
		topListCache = null;
	}
    
	// what 0: show the cached list; what 1: cache the list in obj, then show it
	@Override
	public boolean handleMessage(Message msg) {
		boolean handled = false;
        if (topListCache != null) {
            if (msg.what == 0) {
                // The cache is read by the current mTitle, so this always shows the list of the
                // latest binding.
                List musiclist = (List) topListCache.get(mTitle);
                if (musiclist != null) {
                    if (musiclist.size() >= 4) {
    					setTextIfPresent(mText1, ((Music) musiclist.get(0)).mTitle);
    					setTextIfPresent(mText2, ((Music) musiclist.get(1)).mTitle);
    					setTextIfPresent(song3Text, ((Music) musiclist.get(2)).mTitle);
    					setTextIfPresent(song4Text, ((Music) musiclist.get(3)).mTitle);
    					showNumberIcons();
                        int i = 0;
                        // Album art comes from the first song that has any picture URL. If none
                        // has one, i reaches the list size and the default image is shown.
                        while (i < musiclist.size() && !loadAlbumImage((Music) musiclist.get(i))) {
                            i++;
                        }
    					if( i == musiclist.size()){
    						albumImage.setImageResource(R.drawable.ark_default_album_image);
    						
    					}
                    } else {
                        // With fewer than four songs, only the rows that exist are filled. The
                        // album scan runs once, on the first item; for example, 3 songs fill rows
                        // 0 to 2 and leave the fourth row as the layout sets it.
                        int item = 0;
                        for (item = 0; item < musiclist.size(); item++) {
                            if (item == 0) {
                                int i = 0;
                                while (i < musiclist.size() && !loadAlbumImage((Music) musiclist.get(i))) {
                                    i++;
                                }
                                if (i == musiclist.size()) {
                                    albumImage.setImageResource(R.drawable.ark_default_album_image);

                                }
                            }
                            setSongTitle(item, ((Music) musiclist.get(item)).mTitle);
                        }
                    }
                }
                handled = true;
            } else if (msg.what == 1) {
                List musiclist = (List) msg.obj;

                if (musiclist != null) {
                    // A message with no list, as requestTopList sends, skips the store and only
                    // triggers the redraw.
                    topListCache.put(mTitle, musiclist);
                }
                // Removing any queued redraw first collapses repeated stores into a single message
                // 0.
                mHandler.removeMessages(0);
                mHandler.sendEmptyMessage(0);
            }
        }
		// Only message 0 reports handled; message 1 returns false.
		return handled;
	}
	
	/**
	 * Returns false when there is no loader or the song has no picture URL, so the caller moves on
	 * to the next song. URLs are tried in the order big, small, huge, premium.
	 */
	private boolean loadAlbumImage(Music mp) {
    	if(imageLoader == null){
    		return false;
    	}
		String url = "";
        if (!TextUtils.isEmpty(mp.mPicBig)) {
            url = mp.mPicBig;
        } else if (!TextUtils.isEmpty(mp.mPicSmall)) {
            url = mp.mPicSmall;
        } else if (!TextUtils.isEmpty(mp.mPicHuge)) {
            url = mp.mPicHuge;
        } else if (!TextUtils.isEmpty(mp.mPicPremium)) {
            url = mp.mPicPremium;
        } else {
        	return false;
        }
 
    	// Cancels the load already bound to albumImage before starting this one.
    	ImageLoader.cancelTask(albumImage);
        imageLoader.loadImage(url, albumImage);
        return true;
    }
	
	 private void findViews(){
		 albumImage = ((ImageView)findViewById(R.id.topimage));
		 mText1 =  ((TextView)findViewById(R.id.topsong1));
		 mText2 = ((TextView)findViewById(R.id.topsong2));
		 song3Text =  ((TextView)findViewById(R.id.topsong3));
		 song4Text =  ((TextView)findViewById(R.id.topsong4));
		 number1Image = ((ImageView)findViewById(R.id.number1));
		 number2Image = ((ImageView)findViewById(R.id.number2));
		 number3Image = ((ImageView)findViewById(R.id.number3));
		 number4Image = ((ImageView)findViewById(R.id.number4));
		 playAllButton = ( ImageView )findViewById(R.id.playall);
		 // The play button and the whole card both send their clicks to onClick, which tells them
		 // apart by id.
		 playAllButton.setOnClickListener(TopListItemView.this);
		 topFragmentLayout = (LinearLayout)findViewById(R.id.topfragmentlayout);
		 topFragmentLayout.setOnClickListener(TopListItemView.this);
	 }

	private void showNumberIcons() {
		number1Image.setVisibility(View.VISIBLE);
		number2Image.setVisibility(View.VISIBLE);
		number3Image.setVisibility(View.VISIBLE);
		number4Image.setVisibility(View.VISIBLE);
	}

	  @Override
      public void onClick(View view) {
          switch (view.getId()) {
              case R.id.topfragmentlayout:
                  MusicLog.d(TAG, "onChildClick topfragmentlayout ");
                  openTopActivity();
                  break;
              case R.id.playall:
            	  // Plays only when a list is cached under the current title, starting at index 0.
            	  // Nothing plays if getSongIds returns null.
            	  if (topListCache != null && (topListCache == null || topListCache.get(mTitle) != null)) {
  					MusicLog.d(TAG, "onChildClick playall" );
  					ArrayList<Music> playlist = new ArrayList<Music>();
  					playlist.addAll((Collection)topListCache.get(mTitle));
  					long[] list = MusicUtils.getSongIds(mContext, playlist);
  					if (list != null) {
  						MusicUtils.playAll(mContext, list, 0);
  					}
            	  }
             	  break;
              default:
              	break;
          }
	    }
	  
	  private void openTopActivity(){
		  Intent intent = new Intent();
          intent.setClass(mContext, TopActivity.class);
          // The extras carry the current binding, so TopActivity opens the same list.
          intent.putExtra("type", mType);
          intent.putExtra("name", mTitle);
          mContext.startActivity(intent);
	  }
	
}
