/*
 * Sends user state changes to the server in the background and mirrors them in UserPrefs only when
 * the response body reports success. Each method builds or receives a form field map, enqueues the
 * matching ApiCall request, and on failure only prints the stack trace, leaving local data as it
 * was. updateGemsCoinsPoints sends the pending gem, coin and point amounts and lowers them by what
 * was sent once the server accepts them. The two topic sync methods take a field map from the
 * caller and read the topic id back out of it on success.
 */
package melletix.com.ipltrivia.retrofit;

import android.app.Activity;
import android.app.Dialog;

import melletix.com.ipltrivia.model.StatusResponse;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.utils.UiUtils;
import melletix.com.ipltrivia.utils.UserPrefs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserDataApi {


    /**
     * When follow is true the topic is followed, otherwise it is unfollowed. The local list changes
     * only after the server reports success.
     */
    public static void updateFollowedTopic(Activity context, Topic followedTopic, boolean follow, Dialog progress) {

        UserPrefs prefs = new UserPrefs(context);
        Map<String, String> params = new HashMap<>();
        params.put(ResourceStrings.getFollowTokenKey(context), ResourceStrings.getApiToken(context));
        params.put(ResourceStrings.getFollowCategoryIdKey(context), followedTopic.getCategoryId() + "");
        params.put(ResourceStrings.getTopicIdKey(context), followedTopic.getId() + "");
        params.put(ResourceStrings.getFollowTopicNameKey(context), followedTopic.getTopicName() + "");
        params.put(ResourceStrings.getFollowUserIdKey(context), prefs.getId() + "");
        // The server tells following from unfollowing only by this field.
        params.put(ResourceStrings.getFollowActionKey(context), follow ? "add" : "remove");

        ApiServiceFactory.getApiCall(context).FollowedTopics(params).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                StatusResponse res = response.body();
                if (res != null && res.isSuccess()) {
                    // Followed topic ids are stored locally as a ", "-separated list
                    List<String> fromDisk = new ArrayList<>(Arrays.asList(prefs.getFollowedTopic().split(", ")));
                    // Adds only when absent and following, removes only when present and
                    // unfollowing, so repeated calls never duplicate an id.
                    if (!fromDisk.contains(followedTopic.getId() + "") && follow)
                        fromDisk.add(followedTopic.getId() + "");
                    else if (fromDisk.contains(followedTopic.getId() + "") && !follow)
                        fromDisk.remove(followedTopic.getId() + "");
                    // List.toString gives "[3, 7, 9]", and stripping the brackets yields "3, 7,
                    // 9", the same ", "-separated form that is split above.
                    String reformatted = fromDisk.toString().replaceAll("[\\[\\]]", "");
                    prefs.setFollowedTopic(reformatted);
                }
                // The dialog is dismissed whether or not the server reported success.
                if (progress != null)
                    progress.dismiss();
            }

            @Override
            public void onFailure(Call<StatusResponse> call, Throwable t) {
                // The local followed list is unchanged here, but the dialog is still dismissed.
                t.printStackTrace();
                if (progress != null)
                    progress.dismiss();
            }
        });
    }

    /**
     * Does nothing when context is null or when all three pending amounts are zero.
     */
    public static void updateGemsCoinsPoints(Activity context) {
        if (context != null) {
            UserPrefs prefs = new UserPrefs(context);
            if (!(prefs.getToServerGems() == 0 && prefs.getToServerPoints() == 0 && prefs.getToServerCoins() == 0)) {
                // The amounts are captured before the request, so the success handler subtracts
                // exactly what was sent even if more was added meanwhile.
                final int gems = prefs.getToServerGems(), coins = prefs.getToServerCoins(), points = prefs.getToServerPoints();
                Map<String, String> params = new HashMap<>();
                params.put(ResourceStrings.getPointsTokenKey(context), ResourceStrings.getApiToken(context));
                params.put(ResourceStrings.getGemsKey(context), gems + "");
                params.put(ResourceStrings.getCoinsKey(context), coins + "");
                params.put(ResourceStrings.getPointsKey(context), points + "");
                params.put(ResourceStrings.getPointsUserIdKey(context), prefs.getId() + "");
                ApiServiceFactory.getApiCall(context).UpdateGemsCoinsPoints(params).enqueue(new Callback<StatusResponse>() {
                    @Override
                    public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                        StatusResponse res = response.body();
                        if (res != null && res.isSuccess()) {
                            // The server accepted the sent amounts: they move into the stored
                            // totals, and what was earned since stays pending
                            prefs.setGems(prefs.getGems() - prefs.getToServerGems() + gems);
                            prefs.setCoins(prefs.getCoins() - prefs.getToServerCoins() + coins);
                            prefs.setPoints(prefs.getPoints() - prefs.getToServerPoints() + points);
                            // Pending amounts are lowered only after the totals are stored, and
                            // only on success. After a failure they stay for the next call to send
                            // again.
                            prefs.addToServerGems(-gems);
                            prefs.addToServerCoins(-coins);
                            prefs.addToServerPoints(-points);
                        }
                    }

                    @Override
                    public void onFailure(Call<StatusResponse> call, Throwable t) {
                        t.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Sends the caller's map unchanged; on success it marks the topic completed locally.
     */
    public static void syncCompletedTopics(Activity context, HashMap<String, String> params) {
        if (context != null) {
            UserPrefs prefs = new UserPrefs(context);
            ApiServiceFactory.getApiCall(context).UserTopicsCompleted(params).enqueue(new Callback<StatusResponse>() {
                @Override
                public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                    StatusResponse res = response.body();
                    if (res != null && res.isSuccess()) {
                        // The topic id is read under the literal key "topicId", so the caller's
                        // map must use that exact name.
                        UiUtils.updateCompletedTopic(prefs, params.get("topicId"), true);
                    }
                }

                @Override
                public void onFailure(Call<StatusResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }

    /**
     * Sends the caller's map unchanged; on success it marks the topic ongoing locally.
     */
    public static void syncTopicUpdates(Activity context, HashMap<String, String> params) {
        if (context != null) {
            UserPrefs prefs = new UserPrefs(context);
            ApiServiceFactory.getApiCall(context).UserTopicsUpdate(params).enqueue(new Callback<StatusResponse>() {
                @Override
                public void onResponse(Call<StatusResponse> call, Response<StatusResponse> response) {
                    StatusResponse res = response.body();
                    if (res != null && res.isSuccess()) {
                        // Unlike syncCompletedTopics, the topic id is read under the key from
                        // ResourceStrings, so the caller must fill the map with that key.
                        UiUtils.updateOngoingTopic(prefs, params.get(ResourceStrings.getTopicIdKey(context)), true);
                    }
                }

                @Override
                public void onFailure(Call<StatusResponse> call, Throwable t) {
                    t.printStackTrace();
                }
            });
        }
    }
}
