/*
 * Placeholder layout for empty or loading states. It inflates empty_view_layout into itself, keeps
 * its progress bar, message text and refresh button, and offers show and hide calls for the bar
 * and the button. A tap on the refresh button goes to the RetryListener set through setListener,
 * if one is set.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dradaria.music.R;

public class EmptyViewLayout extends LinearLayout {
    private ProgressBar progressBar;
    private TextView emptyText;
    private Button refreshButton;
    private Context mContext;
    RetryListener listener ;
    /**
     * Both shorter constructors chain to the three-argument one, so every path inflates the
     * layout.
     */
    public EmptyViewLayout(Context context) {
        this(context, null);
    }
    
    public EmptyViewLayout(Context context,AttributeSet attrs){
        this(context, attrs, 0);
    }

    public EmptyViewLayout(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);

        mContext = context;
        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the inflated children are added directly to this layout.
        inflater.inflate(R.layout.empty_view_layout, this, true);
        initViews();
    }

    private void initViews() {

        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        emptyText = (TextView) findViewById(R.id.empty_text);
        refreshButton = (Button) findViewById(R.id.refresh_btn);
        // refresh_btn must exist in the layout, since this call has no null check.
        // refreshClickListener is already set here because field initializers run before this
        // constructor body.
        refreshButton.setOnClickListener(refreshClickListener);
    }
    
    public void setListener(RetryListener listener){
    	this.listener = listener;
    }
    
    public void setEmptyText(String str) {
        if(emptyText != null) {
            emptyText.setText(str);
        }
    }
    
    private OnClickListener refreshClickListener = new OnClickListener() {
        
        @Override
        public void onClick(View v) {
           // A tap with no listener set does nothing.
           if(listener != null) {
        	   listener.onRetry();
           }
        }
    };

    public void showProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // GONE also frees the bar's space in the layout, unlike INVISIBLE.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    public void showRefresh() {
        if (refreshButton != null)
            refreshButton.setVisibility(View.VISIBLE);
    }

    public void hideRefresh() {
        if (refreshButton != null)
            refreshButton.setVisibility(View.GONE);
    }
}
