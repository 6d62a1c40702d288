package cn.dradaria.component.appnavigation;

/**
 * Supplies the dot count and drawables. A negative drawable value selects the built-in one.
 */
public interface PointProvider {
	
	/**
	 * 导航小圆点的数量
	 * @return
	 */
	public int getCount();
	
	/**
	 * 选中的导航小圆点样式
	 * @return
	 */
	public int getSelectedPointRes();
	
	/**
	 * 未选中的导航小圆点样式
	 * @return
	 */
	public int getPointRes();

}
