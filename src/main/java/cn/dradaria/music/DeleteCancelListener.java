/*
 * Cancel handler for the delete dialog: dismisses it, then closes the activity without setting a
 * result, so the caller gets the default cancelled result.
 */
package cn.dradaria.music;

import android.content.DialogInterface;

class DeleteCancelListener
  implements DialogInterface.OnClickListener
{
  final DeleteItems deleteItems;

  DeleteCancelListener(DeleteItems deleteItems)
  {
    this.deleteItems = deleteItems;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    this.deleteItems.dialog.dismiss();
    this.deleteItems.finish();
  }
}
