/*
 * Ends a delete run: shows the given message in a short toast, reports RESULT_OK (-1) to the
 * caller, then closes the DeleteItems activity.
 */
package cn.dradaria.music;

import android.widget.Toast;

class DeleteCompleteRunnable
  implements Runnable
{
  final DeleteItems deleteItems;
  final String message;

  DeleteCompleteRunnable(DeleteItems deleteItems, String message)
  {
    this.deleteItems = deleteItems;
    this.message = message;
  }

  @Override
  public void run()
  {
    Toast.makeText(this.deleteItems, this.message, 0).show();
    this.deleteItems.setResult(-1);
    this.deleteItems.finish();
  }
}
