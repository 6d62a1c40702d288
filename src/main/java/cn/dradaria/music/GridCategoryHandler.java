/*
 * Handles GridCategoryActivity's queued UI work. Message 1 sets a grid cell's cover from the
 * activity's bitmap cache, message 0 refreshes the views and rebinds the current cursor, and
 * message 2 updates the action mode passed in obj. Other codes are ignored.
 */
package cn.dradaria.music;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.View;

class GridCategoryHandler extends Handler {
    
    final GridCategoryActivity activity;

    GridCategoryHandler(GridCategoryActivity gridcategoryactivity)
    {
        activity = gridcategoryactivity;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        switch(message.what)
        {
        default:
            break;

        case 1:
            View view = (View)message.obj;
            // The cell view carries two tags: an ItemInfo under R.id.item_text1 holding the image
            // path, and its GridCategoryViewHolder as the default tag.
            String imagePath = ((ItemInfo)view.getTag(R.id.item_text1)).imagePath;
            if(!TextUtils.isEmpty(imagePath))
            {
                Bitmap bitmap = (Bitmap)activity.bitmapCache.get(imagePath);
                // A cache miss shows the default album art, the same as an empty path does.
                if(bitmap == null)
                    ((GridCategoryViewHolder)view.getTag()).coverImage.setImageResource(R.drawable.ark_default_album);
                else
                    ((GridCategoryViewHolder)view.getTag()).coverImage.setImageBitmap(bitmap);
            } else
            {
                ((GridCategoryViewHolder)view.getTag()).coverImage.setImageResource(R.drawable.ark_default_album);
            }
            break;

        case 0:
            activity.refreshViews();
            activity.bindCursor(activity.mCursor);
            break;

        case 2:
            activity.updateActionMode((ActionMode)message.obj);
            break;
        }
    }
}
