package cn.dradaria.music;

import android.content.DialogInterface;

class DeleteConfirmListener
  implements DialogInterface.OnClickListener
{
  final DeleteItems deleteItems;

  DeleteConfirmListener(DeleteItems deleteItems)
  {
    this.deleteItems = deleteItems;
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which)
  {
    // The confirm dialog is always dismissed, without its listener, so the activity stays open.
    // Progress and the worker thread start only when there are ids to delete, and the worker's
    // result closes the activity; an empty selection closes it at once.
    this.deleteItems.dialog.setOnDismissListener(null);
    this.deleteItems.dialog.dismiss();
    if ((this.deleteItems.itemIds != null) && (this.deleteItems.itemIds.length != 0))
    {
      this.deleteItems.showProgressDialog();
      // The maximum equals the item count, so progress values count items processed.
      this.deleteItems.progressDialog.setMax(this.deleteItems.itemIds.length);
      new Thread(new CheckBoxLooperRunnable(this)).start();
    }
    else
    {
      this.deleteItems.finish();
    }
  }
}
