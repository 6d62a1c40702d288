/*
 * Footer row for a list's load-more entry. All constructors end in the three-argument one, which
 * inflates the footer layout into this LinearLayout and then finds its text view.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.music.R;

/**
 * 加载更多的View
 * 
 */
public class LoadMoreView extends LinearLayout {
    private Context mContext;
    private TextView moreText;

    public LoadMoreView(Context context) {
        this(context, null);
    }

    public LoadMoreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the layout's views become children of this view, which
        // lets initViews find text_more right afterwards.
        mInflater.inflate(R.layout.load_more_footview, this, true);
        initViews();
    }

    private void initViews() {
        moreText = (TextView) findViewById(R.id.text_more);
    }
}
