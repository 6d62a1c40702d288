/*
 * Moves the delete progress dialog to the value captured when this runnable was built.
 */
package cn.dradaria.music;

class ProgressRunnable
  implements Runnable
{
  final DeleteItems deleteItems;
  final int progress;

  ProgressRunnable(DeleteItems deleteItems, int progress)
  {
    this.deleteItems = deleteItems;
    this.progress = progress;
  }

  @Override
  public void run()
  {
    this.deleteItems.progressDialog.setProgress(this.progress);
  }
}
