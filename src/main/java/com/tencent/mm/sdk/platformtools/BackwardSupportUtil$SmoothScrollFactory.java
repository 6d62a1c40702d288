/*
 * Static helpers that scroll a ListView, creating a fresh scroller on each call, chosen by whether
 * the device runs API level 8 or later.
 */
package com.tencent.mm.sdk.platformtools;

import android.os.Build;
import android.widget.ListView;

public class BackwardSupportUtil$SmoothScrollFactory {
   public static void scrollTo(ListView listView, int position) {
      // Choose the implementation by API level
      if(Build.VERSION.SDK_INT >= 8) {
         (new ListViewSmoothScroller()).doScroll(listView, position);
      } else {
         (new LegacyListViewScroller()).doScroll(listView, position);
      }

   }

   /**
    * Uses the same API split as scrollTo, but calls the doScroll overload that takes no position.
    */
   public static void scrollToTop(ListView listView) {
      if(Build.VERSION.SDK_INT >= 8) {
         (new ListViewSmoothScroller()).doScroll(listView);
      } else {
         (new LegacyListViewScroller()).doScroll(listView);
      }

   }
}
