package melletix.com.ipltrivia.launcher;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import melletix.com.ipltrivia.MainActivity;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.topics.TopicAllActivity;
import melletix.com.ipltrivia.utils.UiUtils;

/**
 * Starts a quiz the player cannot pay for yet: MainActivity offers a rewarded ad for the missing
 * gems (play) or coins (challenge) and starts the quiz once the reward is in.
 */
public class QuizLauncher {

    /**
     * Shows the text in a success snackbar over the activity's content.
     */
    public static void showMessage(Activity activity, String message) {
        UiUtils.showRightSnackbar(activity.findViewById(android.R.id.content), message, activity);
    }

    /**
     * Hands the topic back to MainActivity (request 100, INTENT_TYPE 101), which then offers the
     * ad. "PLay type" is true for gems, false for coins.
     */
    public static void launchFromTopics(TopicAllActivity activity, Topic topic, boolean gems, Dialog dialog) {
        dialog.dismiss();
        Intent data = new Intent();
        data.putExtra("INTENT_TYPE", 101);
        data.putExtra("topic", topic);
        data.putExtra("PLay type", gems);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

    /**
     * Offers the ad straight away; the quiz starts after the reward.
     */
    public static void launchFromMain(MainActivity activity, Topic topic, boolean gems, Dialog dialog) {
        dialog.dismiss();
        activity.startPurchase(topic, gems ? "gems" : "coins");
    }
}
