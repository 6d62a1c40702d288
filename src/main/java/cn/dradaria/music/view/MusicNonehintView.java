/*
 * Placeholder shown when a list is empty: it inflates a layout holding a tip text and an action
 * button, and both texts can come from XML styled attributes. Button taps go through this view's
 * onClick to the listener passed to setOnClickListener. setTipTextRes and hideActionButton change
 * the view at run time.
 */
package cn.dradaria.music.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dradaria.music.R;
import cn.dradaria.music.Styleables;

/**
 * 当列表为空时的View
 * 
 */
public class MusicNonehintView extends LinearLayout implements
        View.OnClickListener {
    private TextView tipText;
    private Button actionButton;
    private OnClickListener clickListener = null;

    public MusicNonehintView(Context context) {
        this(context, null);
    }

    public MusicNonehintView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MusicNonehintView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.music_none_hint_view, this, true);
        tipText = (TextView) this.findViewById(R.id.scan_tip);
        actionButton = (Button) this.findViewById(R.id.scan);
        // Index 1 of the styleable holds the tip text and index 0 the button text; a missing
        // attribute leaves the text from the layout unchanged.
        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.Nonehint);
        if (a != null) {
            String tipContent = a
                    .getString(1);
            String buttonContent = a
                    .getString(0);
            if (tipContent != null) {
                tipText.setText(tipContent);
            }
            if (buttonContent != null) {
                actionButton.setText(buttonContent);
            }
            a.recycle();
        }
        // The button reports to this view, and onClick forwards the tap to the stored listener, so
        // that listener fires only for the button.
        actionButton.setOnClickListener(this);
    }

    public void setTipTextRes(int resid) {
        if (tipText != null) {
            tipText.setText(resid);
        }
    }

    public void hideActionButton() {
        if (actionButton != null) {
            // GONE also frees the button's space in the layout, unlike INVISIBLE.
            actionButton.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // The button view, not this view, is passed to the listener; with no listener set the tap
        // is ignored.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    /**
     * 设置按钮点击时回调的监听
     * 
     * @param l
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        // Overridden so the listener is kept for the button instead of making the whole view
        // clickable.
        clickListener = l;
    }

}
