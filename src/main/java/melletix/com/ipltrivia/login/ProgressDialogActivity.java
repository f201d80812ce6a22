package melletix.com.ipltrivia.login;

import android.app.ProgressDialog;

import androidx.appcompat.app.AppCompatActivity;

import melletix.com.ipltrivia.R;

/**
 * Base activity that can show and dismiss an indeterminate loading dialog.
 * The dialog is dismissed when the activity stops.
 */

public class ProgressDialogActivity extends AppCompatActivity
{
    public ProgressDialog progressDialog;

    public void dismissProgress()
    {
        // Does nothing when no dialog has been created yet or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    /**
     * The dialog is created on the first call and reused; later calls only show it again.
     */
    public void showProgress()
    {
        if (progressDialog == null)
        {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
        }

        progressDialog.show();
    }

    @Override
    public void onStop()
    {
        super.onStop();

        dismissProgress();
    }
}
