/*
 * Adapts the navigation activity to the PointProvider interface: the dot count and both dot
 * drawable resources are read from the activity's own methods, so the dot strip can query them.
 */
package cn.dradaria.component.appnavigation;

class ActivityPointProvider implements PointProvider {
	final UserNaviagtionActivity activity;
	ActivityPointProvider(final UserNaviagtionActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.getPageCount();
	}
	

	@Override
	public int getSelectedPointRes() {
		return activity.getSelectedPointRes();
	}

	@Override
	public int getPointRes() {
		return activity.getPointRes();
	}
}
