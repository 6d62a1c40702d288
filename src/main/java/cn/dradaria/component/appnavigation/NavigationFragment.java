/*
 * Shows one navigation page as a single image. newInstance stores the page index and image
 * resource in the fragment arguments. onCreate reads them back, using index 0 and resource -1 when
 * no arguments exist. onCreateView inflates the page layout and sets the image only when a
 * resource was given.
 */
package cn.dradaria.component.appnavigation;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.dradaria.music.R;

public class NavigationFragment extends Fragment {
	private int picResId;
	private int mIndex = 0;
	
	
	public static NavigationFragment newInstance(int index, int picRsId) {
		
		NavigationFragment fragment = new NavigationFragment();
		Bundle arguments = new Bundle();
		arguments.putInt("index", index);
		arguments.putInt("pic", picRsId);
		fragment.setArguments(arguments);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);

		Bundle arguments = getArguments();
		mIndex = arguments != null ? arguments.getInt("index") : 0;
		// -1 means no image; the base activity's getPicRes returns -1, and in that case
		// onCreateView leaves the image view as inflated.
		picResId = arguments != null ? arguments.getInt("pic") : -1;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.naviagtion_page, container, false);
		ImageView view = (ImageView) root.findViewById(R.id.naviagtion_pic);
		if (this.picResId != -1) {
			view.setImageResource(picResId);
		}

		return root;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


}
