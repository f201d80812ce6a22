/*
 * Shows a developer info screen whose clickable views either open a web page in a browser through
 * ACTION_VIEW intents or close the screen. Both the close view and the back key end the screen
 * through finishDelayed, which schedules finish() 10 ms later on a Handler instead of calling it
 * at once. ButterKnife binding in onCreate routes clicks on the five listed view ids to
 * onViewClicked.
 */
package melletix.com.ipltrivia.qanda;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import melletix.com.ipltrivia.R;

public class DeveloperActivity extends AppCompatActivity {

    // Closes the screen after a short delay
    public void finishDelayed() {

        // The Handler belongs to the calling thread's looper, so finish() runs on the main thread
        // once the 10 ms delay has passed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 10);

    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back handling is replaced by the delayed finish.
        finishDelayed();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_developer);
        // Binding must come after setContentView because it looks up the views in the layout that
        // was just inflated.
        ButterKnife.bind(this);
    }

    @OnClick({ R.id.close, R.id.textView5,R.id.twitter_button,R.id.google_button,R.id.facebook_button})
    public void onViewClicked(View view) {

        Intent intent;

        // Each of the four link ids starts its own browser intent, and the close id ends the
        // screen; any other id falls through and does nothing.
        switch (view.getId()) {
            case R.id.textView5:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.triviastudio.example"));
                startActivity(intent);


                break;
            case R.id.twitter_button:
                 intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://twitter.com/triviastudio"));
                startActivity(intent);
                break;
            case R.id.google_button:
                 intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://plus.google.com/100000000000000000000"));
                startActivity(intent);
                break;
            case R.id.facebook_button:
                 intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/triviastudio"));
                startActivity(intent);
                break;
            case R.id.close:
                finishDelayed();
                break;
        }
    }
}
