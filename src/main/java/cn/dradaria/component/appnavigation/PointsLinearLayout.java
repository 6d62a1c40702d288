/*
 * Draws a horizontal strip of dot images that marks the current page. setProvider has to run
 * first, because it adds one ImageView for each page the provider counts, each showing the
 * unselected drawable. selectPoint then repaints every child: the selected index gets the selected
 * drawable and the rest get the plain one. Provider resources replace the built-in drawables only
 * when they pass a sign check.
 */
package cn.dradaria.component.appnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.dradaria.music.R;

public class PointsLinearLayout extends LinearLayout {
	private PointProvider provider;

	public PointsLinearLayout(Context context) {
		this(context, null);
	}

	public PointsLinearLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PointsLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * 选中
	 * 
	 * @param index
	 */
	public void selectPoint(int index) {
		int res_point = R.drawable.naviagtion_page;
		int res_point_now = R.drawable.naviagtion_page_now;

		// Negative provider values, such as the activity's default -1, keep the built-in
		// drawables.
		if (provider != null && provider.getPointRes() >= 0)
			res_point = provider.getPointRes();
		if (provider != null && provider.getSelectedPointRes() >= 0)
			res_point_now = provider.getSelectedPointRes();

		// Every child is cast to ImageView, so the layout should hold only the dots that
		// setProvider added. An index outside 0 to count-1 leaves every dot unselected.
		for (int i = 0; i < this.getChildCount(); i++) {
			ImageView image = (ImageView) this.getChildAt(i);

			if (index == i) {
				image.setImageResource(res_point_now);
			} else {
				image.setImageResource(res_point);
			}
		}
	}

	public void setProvider(PointProvider provider) {
		this.provider = provider;
		// With a null provider or a count of zero, no dots are added, but the provider is still
		// stored for selectPoint. Each call appends dots without removing existing ones.
		if (provider != null && provider.getCount() != 0) {
			
			this.setOrientation(HORIZONTAL);
			for (int i = 0; i < provider.getCount(); i++) {
				ImageView image = new ImageView(this.getContext());
				
				LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				// Margins are in raw pixels: 10 on the left and 10 on the right of each dot.
				params.setMargins(10, 0, 10, 0);
				params.gravity = Gravity.CENTER_VERTICAL;
				image.setLayoutParams(params);
				
				
				if (provider != null && provider.getPointRes() > 0) {
					image.setImageResource(provider.getPointRes());
				} else {
					image.setImageResource(R.drawable.naviagtion_page);
				}
				this.addView(image);
			}
			this.postInvalidate();
		}

	}

}
