package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's GraphRequest, for the "me" request only. No Facebook server is
 * reached: the answer holds the asked-for fields of the profile that a test's own call set with
 * setTestMe; without one the request fails (null object), as it would without a signed-in user.
 * The answer is reported on the main thread.
 */
public class GraphRequest {

    /** Told the JSON answer of a request. */
    public interface GraphJSONObjectCallback {

        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static JSONObject testMe;

    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(GraphJSONObjectCallback callback) {
        this.callback = callback;
    }

    /** Test only: the profile that the "me" request answers with. */
    public static void setTestMe(JSONObject me) {
        testMe = me;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        final JSONObject answer = answer();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(answer, new GraphResponse(answer)));
    }

    /** The fields asked for (id and name by default) that the profile has. */
    private JSONObject answer() {
        if (testMe == null) {
            return null;
        }
        JSONObject answer = new JSONObject();
        for (String field : parameters.getString("fields", "id,name").split(",")) {
            try {
                answer.putOpt(field, testMe.opt(field));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        return answer;
    }
}
