/*
 * Static helpers for view animations: cancelling picks a fresh canceler on each call, one for API
 * level 8 and up and a legacy one below that.
 */
package com.tencent.mm.sdk.platformtools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.animation.Animation;

public class BackwardSupportUtil$AnimationHelper {
   public static void cancelAnimation(View view, Animation animation) {
      // Choose the implementation by API level
      if(Build.VERSION.SDK_INT >= 8) {
         (new ViewAnimationCanceler()).cancelAnimation(view, animation);
      } else {
         (new LegacyAnimationCanceler()).cancelAnimation(view, animation);
      }

   }

   /**
    * Passes the enter and exit animation resource ids straight to the activity, with no version
    * check.
    */
   public static void overridePendingTransition(Activity activity, int enterAnim, int exitAnim) {
      activity.overridePendingTransition(enterAnim, exitAnim);
   }
}
