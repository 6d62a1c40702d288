/*
 * A ListView with pull-up-to-refresh at its bottom: a layout inflated from listview_head is added
 * as a footer and hidden by a negative top padding equal to its measured height. onScroll records
 * whether the last data row is visible and whether the rows overflow the view. When refresh is
 * enabled, onTouchEvent follows an upward drag through DONE, PULL_To_REFRESH and
 * RELEASE_To_REFRESH, revealing the footer by a third of the drag distance. Releasing past the
 * threshold enters REFRESHING and calls the listener's onComplete. The owner must then call
 * onRefreshComplete to hide the footer again; updateHeaderState applies each state to the arrow,
 * spinner and tip text.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.music.util.MusicLog;

public class ScrollRefreshListView extends ListView implements AbsListView.OnScrollListener {
    
    /**
     * Values held in state; updateHeaderState maps each of them to the footer's look.
     */
    private static final int RELEASE_To_REFRESH = 0;
    private static final int PULL_To_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int DONE = 3;
    private static final int LOADING = 4;
    private static final int NO_MORE_DATA = 5;
    
    private static final String TAG = "ScrollRefreshListView";
    
    /**
     * Although named as a header, this layout is added with addFooterView in init.
     */
    private LinearLayout headerLayout;
    private ProgressBar progressBar;
    private ImageView arrowImageView;
    private TextView tipsTextView;
    private RotateAnimation flipAnimation;
    private RotateAnimation reverseFlipAnimation;
    private View dividerView;
    
    /**
     * Measured once in init. It is both the hidden offset and the pull threshold: the drag
     * distance divided by 3 must reach it.
     */
    private int headerHeight;
    private int headerWidth;
    
    private int headerCount = 0;
    private int footerCount = 0;
    
    /**
     * Both counts exclude header and footer views. They are equal when the last data row is on
     * screen, which is the condition for starting a pull.
     */
    private int lastVisiblePosition;
    private int totalCount;
    /**
     * Estimated as the first child's height times the data row count, so every row is treated as
     * that tall.
     */
    private boolean contentOverflows = false;
    
    private int state;
    private boolean isReleased;
    
    private String releaseText;
    private String pullText;
    private String lastUpdatedText;
    private String refreshDataFormat;
    private String refreshingText;
    
    private Callback refreshListener;
    private LayoutInflater layoutInflater;
    private boolean isPulling;
    /**
     * Y position where the current pull began; drag distance is pullStartY minus the current Y,
     * positive when the finger moves up.
     */
    private int pullStartY;
    
    /**
     * Starts false in init; setOnRefreshListener turns it on.
     */
    private boolean refreshEnabled;
    private String noMoreDataText = null;

    public ScrollRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public ScrollRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Measures the inflated, unattached footer so its natural height is known before layout.
     * Without layout params it uses MATCH_PARENT by WRAP_CONTENT. The first argument 0 is an
     * UNSPECIFIED spec, so no parent width constrains it. A positive fixed height is used exactly;
     * anything else is measured unconstrained.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int lpHeight = params.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Does not change state itself; each caller sets state first and then calls this to sync the
     * views.
     */
    private void updateHeaderState() {
        switch (state) {
            case RELEASE_To_REFRESH:
                progressBar.clearAnimation();
                progressBar.setVisibility(View.GONE);
                arrowImageView.setVisibility(View.VISIBLE);
                tipsTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.startAnimation(flipAnimation);
                tipsTextView.setText(releaseText);
                break;
            case PULL_To_REFRESH:
                MusicLog.d("MyListView alex", "PULL_To_REFRESH");
                progressBar.clearAnimation();
                progressBar.setVisibility(View.GONE);
                tipsTextView.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.VISIBLE);
                // isReleased is set only on the PULL to RELEASE step, so the reverse flip plays
                // only when the drag falls back below the threshold, not on first entry into PULL.
                if (isReleased) {
                    isReleased = false;
                    arrowImageView.clearAnimation();
                    arrowImageView.startAnimation(reverseFlipAnimation);
                    tipsTextView.setText(pullText);
                } else {
                    tipsTextView.setText(pullText);
                }
                break;
            case REFRESHING:
                Log.v(TAG, "REFRESHING...");
                // Zero top padding shows the whole footer while the refresh runs.
                headerLayout.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImageView.clearAnimation();
                arrowImageView.setVisibility(View.GONE);
                tipsTextView.setText(refreshingText);
                break;
            case DONE:
                Log.v(TAG, "DONE");
                // A top padding of minus the measured height pushes the content out of view,
                // hiding the footer again.
                headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.clearAnimation();
                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.z_arrow_up);
                tipsTextView.setText(pullText);
                break;
            // Padding is left as it is, so this text is visible only if the footer is already
            // showing.
            case NO_MORE_DATA:
                progressBar.clearAnimation();
                progressBar.setVisibility(View.GONE);
                arrowImageView.clearAnimation();
                arrowImageView.setImageResource(R.drawable.z_arrow_up);
                dividerView.setVisibility(View.VISIBLE);
                tipsTextView.setText(noMoreDataText);
                break;
            default:
                break;
        }
    }
    
    /**
     * Order matters here: the footer is measured before its height is used, and it is added before
     * getFooterViewsCount is read. That makes footerCount include it, so onScroll subtracts it.
     * Headers added after construction are not counted.
     */
    private void init(Context context) {
        layoutInflater = LayoutInflater.from(context);
        headerLayout = (LinearLayout) layoutInflater.inflate(R.layout.listview_head, null);
        
        arrowImageView = (ImageView) headerLayout.findViewById(R.id.head_arrowImageView);
        arrowImageView.setMinimumWidth(70);
        arrowImageView.setMinimumHeight(50);
        progressBar = (ProgressBar) headerLayout.findViewById(R.id.head_progressBar);
        tipsTextView = (TextView) headerLayout.findViewById(R.id.head_tipsTextView);
        dividerView = (View) headerLayout.findViewById(R.id.line);        

        measureView(headerLayout);
        headerHeight = headerLayout.getMeasuredHeight();
        headerWidth = headerLayout.getMeasuredWidth();

        // The footer starts hidden, matching the initial DONE state.
        headerLayout.setPadding(0, -1 * headerHeight, 0, 0);
        headerLayout.invalidate();

        Log.v(TAG, "width:" + headerWidth + " height:" + headerHeight);
        // The pull-to-refresh view sits at the bottom of the list
        addFooterView(headerLayout, null, false);
        setOnScrollListener(this);

        releaseText = context.getString(R.string.release_to_refresh);
        pullText = context.getString(R.string.pull_to_refresh);
        refreshingText = context.getString(R.string.refreshing);
        lastUpdatedText = context.getString(R.string.last_updated);
        refreshDataFormat = context.getString(R.string.refresh_data_format);

        // Both rotations pivot on the arrow's centre. setFillAfter keeps the arrow at its end
        // angle after the animation.
        flipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        flipAnimation.setInterpolator(new LinearInterpolator());
        flipAnimation.setDuration(250);
        flipAnimation.setFillAfter(true);

        reverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        reverseFlipAnimation.setInterpolator(new LinearInterpolator());
        reverseFlipAnimation.setDuration(200);
        reverseFlipAnimation.setFillAfter(true);

        state = DONE;
        refreshEnabled = false;
        // Snapshotted once; onScroll relies on these values and does not re-read them.
        headerCount = getHeaderViewsCount();
        footerCount = getFooterViewsCount();
        
        MusicLog.d("MyListView", "mHeaderviewsCount = " + headerCount + ",mFooterviewsCount = " + footerCount);
        
        noMoreDataText = context.getString(R.string.no_more_data);
    }

    /**
     * Only notifies the listener; state stays REFRESHING, and touches cannot change it, until
     * onRefreshComplete is called.
     */
    private void refresh() {
        if (refreshListener != null) {
        	refreshListener.onComplete();
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    /**
     * Setting a listener also enables pulling; a later setRefreshEnabled(false) turns it off
     * again.
     */
    public void setOnRefreshListener(Callback refreshListener) {
        this.refreshListener = refreshListener;
        refreshEnabled = true;
    }

    /**
     * Moving to DONE re-hides the footer through its negative padding.
     */
    public void onRefreshComplete() {
        MusicLog.d("ScrollRefreshListView", "onRefreshComplete");
    	state = DONE;
        updateHeaderState();
    }
    
    /**
     * NO_MORE_DATA persists through later touches, because the move, up and cancel branches act
     * only on DONE, PULL_To_REFRESH and RELEASE_To_REFRESH. It lasts until onRefreshComplete.
     */
    public void showNoMoreData() {
    	state = NO_MORE_DATA;
    	updateHeaderState();
    }
    
    @Override
    public void onGlobalLayout() {
        super.onGlobalLayout();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example with the footer on screen: first 5, visible 6, total 11, one footer gives
        // lastVisiblePosition 10 and totalCount 10, so the last row counts as visible.
        lastVisiblePosition = firstVisibleItem + visibleItemCount - headerCount - footerCount;
        totalCount = totalItemCount - headerCount - footerCount;
        MusicLog.d("MyListView ", "onScroll " + firstVisibleItem + "," + visibleItemCount + "," + totalItemCount);
        MusicLog.d("MyListView", "onScroll childCount = " + totalCount);
        // Skipped when there are no data rows or no child yet, leaving contentOverflows at its
        // previous value.
        if (totalCount > 0 && view.getChildAt(0) != null) {
			int childHeight = view.getChildAt(0).getHeight() * totalCount;
			if(childHeight >= view.getHeight()) {
			    contentOverflows = true;
			}else{
			    contentOverflows = false;
			}
		} 
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no child views, each event is consumed here and never reaches ListView's own
        // scrolling.
        if (getChildCount() <= 0) {
	           MusicLog.d("MyListView alex", "getChildCount = " + getChildCount());
	        return true;
        }
        if (refreshEnabled) {
            switch (event.getAction()) {
	            case MotionEvent.ACTION_DOWN: {
	           		  MusicLog.d("MyListView alex", "ACTION_DOWN");
	                // A pull can begin on touch-down only at the bottom of a list taller than the
	                // view; otherwise a later move may still start it.
	                if (lastVisiblePosition == totalCount && contentOverflows) {
		                if (!isPulling) {
		                    isPulling = true;
		                    pullStartY = (int) event.getY();
		             	}
                    }
		            break;
	            }
	            case MotionEvent.ACTION_MOVE: {
	            	  if(!contentOverflows) {
	            		  MusicLog.d("MyListView alex", "ACTION_MOVE 1");
	            		  break;
	            	  }
	           		  
	                int rawY = (int) event.getY();
	                // Starts the pull on the first move that finds the last row visible, for drags
	                // that begin above the bottom.
	                if (!isPulling && lastVisiblePosition <= totalCount) {
		                if (lastVisiblePosition == totalCount) {
		                    isPulling = true;
		                    pullStartY = rawY;
	                    }
                    }
	                if (state == REFRESHING || !isPulling) {
	                    break;
	                }
	                if (state == LOADING) {
	                	break;
	                }
	                if (state == RELEASE_To_REFRESH) {
		                // With no headers, lastVisiblePosition - 1 is the adapter position of the
		                // last data row.
		                setSelection(lastVisiblePosition - 1);
		                // Example with headerHeight 60: a drag of 150 gives 50, below 60, so the
		                // state drops back to PULL. A drag of 0 or less ends the pull.
		                if ((pullStartY - rawY) / 3 < headerHeight && pullStartY - rawY > 0) {
		                    state = PULL_To_REFRESH;
		                    updateHeaderState();
		                } else if (pullStartY - rawY <= 0) {
		                	state = DONE;
		                	updateHeaderState();
		                } else {
		                	MusicLog.d("MyListView ", "ACTION_MOVE 12");
		                }
	                }
	                if (state == PULL_To_REFRESH) {
		                setSelection(lastVisiblePosition - 1);
		                // A drag of 180 gives 180/3 = 60 ≥ 60, so this switches to RELEASE and
		                // marks isReleased for the reverse flip.
		                if ((pullStartY - rawY) / 3 >= headerHeight) {
		                    state = RELEASE_To_REFRESH;
		                    isReleased = true;
		                    updateHeaderState();
		                } else if (pullStartY - rawY <= 0) {
		                    state = DONE;
		                    updateHeaderState();
		                }
	                }
	                // This runs after the PULL check, so a move that starts from DONE reaches at
	                // most PULL in this event and can reach RELEASE only on the next move.
	                if (state == DONE) {
		            	  if(pullStartY - rawY > 0) {
		            	      state = PULL_To_REFRESH;
		            		  updateHeaderState();
		            	  }
	                }
	                if (state == PULL_To_REFRESH) {
	                    // The footer is revealed by a third of the drag: 150 gives -60 + 50 = -10.
	                    // The RELEASE formula below is the same, giving 0 at 180 and 20 at 240.
	                    headerLayout.setPadding(0, -1 * headerHeight + (pullStartY - rawY) / 3, 0, 0);
	                }
	                if (state == RELEASE_To_REFRESH) {
	                    headerLayout.setPadding(0, (pullStartY - rawY) / 3 - headerHeight, 0, 0);
	                }

	                break;
	            }
	            case MotionEvent.ACTION_UP: {
	            	// Releasing below the threshold hides the footer again; releasing past it
	            	// starts the refresh.
	            	if (state != REFRESHING && state != LOADING) {
	            		if (state == PULL_To_REFRESH) {
	            			state = DONE;
	            			updateHeaderState();
	            		}
	            		if (state == RELEASE_To_REFRESH) {
	            			state = REFRESHING;
	            			updateHeaderState();
	            			refresh();
	            		}
	            	}
	            	// Clearing both flags makes the next gesture record a new start point.
	            	isPulling = false;
	            	isReleased = false;		
	            	break;
	            }
	            case MotionEvent.ACTION_CANCEL: {
	            	// A cancelled gesture abandons any partial pull and hides the footer.
	            	if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH) {
	            		state = DONE;
	            		updateHeaderState();
	            	}
	            	isPulling = false;
	            	isReleased = false;
	            	break;
	            }
	            default:
	              break;
	            }
            }
        // Events are always passed on, so the list keeps scrolling normally during a pull.
        return super.onTouchEvent(event);
    }
 }
