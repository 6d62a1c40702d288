/*
 * Asks the user to confirm deleting the item ids given in the intent, then shows the progress of
 * the deletion. onCreate reads the "description" and "items" extras and shows a confirmation
 * dialog that cannot be cancelled; its positive button text includes the number of items. Results
 * come in through the ResultListener callbacks and are posted to a Handler, to
 * DeleteCompleteRunnable for the final result and to ProgressRunnable for each code. Dismissing
 * either dialog finishes the activity.
 */
package cn.dradaria.music;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import cn.dradaria.music.base.BaseActivity;
import cn.dradaria.music.cache.ResultListener;
import cn.dradaria.music.util.DialogFactory;

import com.dradaria.nubiadialog.NubiaAlertDialog;

public class DeleteItems extends BaseActivity implements DialogInterface.OnDismissListener, ResultListener
{
  
   NubiaAlertDialog dialog;
   CheckBox selectAllBox;
   long[] itemIds;
   ProgressDialog progressDialog;
   private View mView;
   private Handler mHandler;
   
   private DialogInterface.OnClickListener confirmListener = new DeleteConfirmListener(this);

   /**
    * Style 1 is the horizontal bar. It cannot be cancelled, and its dismissal finishes the
    * activity.
    */
   final void showProgressDialog()
   {
      this.progressDialog = new ProgressDialog(this);
      this.progressDialog.setProgressStyle(1);
      this.progressDialog.setTitle(R.string.delete_item);
      this.progressDialog.setIcon(android.R.drawable.ic_delete);
      // Determinate mode, so the bar shows the values that ProgressRunnable reports rather than an
      // endless animation.
      this.progressDialog.setIndeterminate(false);
      this.progressDialog.setCancelable(false);
      this.progressDialog.setOnDismissListener(this);
      this.progressDialog.show();
   }

   @Override
   public void onResult(String paramString)
   {
      // mHandler is created in onCreate on the UI thread, so posting to it moves the completion
      // work onto that thread whatever thread calls back; onCreate must have run first.
      this.mHandler.post(new DeleteCompleteRunnable(this, paramString));
   }

   @Override
   public void onCode(int paramInt)
   {
      // Each progress code is handed to ProgressRunnable on the UI thread in the same way.
      this.mHandler.post(new ProgressRunnable(this, paramInt));
   }

   @Override
   public void finish()
   {
      super.finish();
      overridePendingTransition(0, 0);
   }

   @Override
   public void onCreate(Bundle paramBundle)
   {
      super.onCreate(paramBundle);
      setVolumeControlStream(AudioManager.STREAM_MUSIC);
      LayoutInflater localLayoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      mView = localLayoutInflater.inflate(R.layout.deleteitem, null, false);
      selectAllBox = (CheckBox)mView.findViewById(R.id.selectcheckoutbox);
      mHandler = new Handler();
      Bundle localBundle = getIntent().getExtras();
      // The intent must carry these extras; without "items" the button label below fails on the
      // null array length.
      String str = localBundle.getString("description");
      this.itemIds = localBundle.getLongArray("items");
      // The button label is formatted with the number of ids, for example 3 ids give the
      // delete_confirm_button_text string filled with 3.
      this.dialog = DialogFactory.createDialogBuilder(this).setTitle(R.string.delete_item).setMessage(str).setView(mView).setPositiveButton(String.format(getResources().getString(R.string.delete_confirm_button_text), this.itemIds.length),confirmListener).setCancelable(false).setNegativeButton(R.string.cancel, new DeleteCancelListener(this)).create();
      this.dialog.setOnDismissListener(this);
      this.dialog.show();
   }

   @Override
   protected void onDestroy()
   {
      super.onDestroy();
      // Dismissing here fires onDismiss, which calls finish on the activity that is already being
      // destroyed.
      if ((this.dialog != null) && (this.dialog.isShowing()))
         this.dialog.dismiss();
      if ((this.progressDialog != null) && (this.progressDialog.isShowing()))
         this.progressDialog.dismiss();
   }

   @Override
   public void onDismiss(DialogInterface paramDialogInterface)
   {
      finish();
   }
}
