/*
 * Declares the Retrofit endpoints the app posts to, each a relative PHP path resolved against the
 * base URL of the Retrofit instance that creates it. All but one send a form-encoded body built
 * from a string map, so callers choose both the field names and the values. Responses are
 * converted into the model types named in each return type. Each method returns a Call that has
 * not started, and the caller runs it with enqueue or execute.
 */
package melletix.com.ipltrivia.retrofit;

import melletix.com.ipltrivia.model.AppConfig;
import melletix.com.ipltrivia.model.Category;
import melletix.com.ipltrivia.model.CountResponse;
import melletix.com.ipltrivia.model.MarketCategory;
import melletix.com.ipltrivia.model.NewsFeedResponse;
import melletix.com.ipltrivia.model.Question;
import melletix.com.ipltrivia.model.QuizData;
import melletix.com.ipltrivia.model.QuizQuestion;
import melletix.com.ipltrivia.model.StatusResponse;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.model.UserResponse;
import melletix.com.ipltrivia.model.WatchedAdResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface ApiCall {

    /**
     * UserDataApi sends the action field here as "add" or "remove" along with the topic, category
     * and user ids.
     */
    @FormUrlEncoded
    @POST("FollowedTopics.php")
    Call<StatusResponse> FollowedTopics(@FieldMap Map<String, String> att);

    /**
     * Takes the pending gem, coin and point amounts, not totals; see
     * UserDataApi.updateGemsCoinsPoints.
     */
    @FormUrlEncoded
    @POST("Points.php")
    Call<StatusResponse> UpdateGemsCoinsPoints(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("UpdateUsername.php")
    Call<UserResponse> UpdateUsername(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("UserTopicsCompleted.php")
    Call<StatusResponse> UserTopicsCompleted(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("UserTopicsUpdate.php")
    Call<StatusResponse> UserTopicsUpdate(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("QandaSort.php")
    Call<List<QuizQuestion>> QuestionsList(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("QandaDailyNow.php")
    Call<List<Question>> QuizDayListNow(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("QandaDaily.php")
    Call<QuizData> QuizDayList(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("QandaMart.php")
    Call<List<MarketCategory>> QuizMartList(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("AddVotesCount.php")
    Call<StatusResponse> UpdateVotes(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("AddFeedback.php")
    Call<StatusResponse> SendFeedback(@FieldMap Map<String, String> att);

    /**
     * Returns a count, not a status, so a caller can test whether the name is already taken.
     */
    @FormUrlEncoded
    @POST("UsernameCheck.php")
    Call<CountResponse> UsernameCheck(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("BookmarksUpdate.php")
    Call<StatusResponse> UpdateBookmarks(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("WatchedAd.php")
    Call<WatchedAdResponse> WatchedAd(@FieldMap Map<String, String> att);

    /**
     * Same path as updateProfileApi below; this form sends profile text fields only.
     */
    @FormUrlEncoded
    @POST("UpdateProfile.php")
    Call<StatusResponse> updateProfileApiDet(@FieldMap Map<String, String> att);

    /**
     * Multipart form of the same request: the text fields go as parts from the map and the file
     * goes as its own part.
     */
    @Multipart
    @POST("UpdateProfile.php")
    Call<StatusResponse> updateProfileApi(@PartMap Map<String, RequestBody> param, @Part MultipartBody.Part file);

    @FormUrlEncoded
    @POST("IPLTrivia.php")
    Call<AppConfig> Qanda(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("Login.php")
    Call<UserResponse> UserLoginApi(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("IPLNewsFeed.php")
    Call<NewsFeedResponse> NewsFeed(@FieldMap Map<String, String> att);

    @FormUrlEncoded
    @POST("IPLCategory.php")
    Call<List<Category>> TopicList(@FieldMap Map<String, String> att);

    /**
     * A method named List does not hide the type List, because Java keeps method and type names
     * apart.
     */
    @FormUrlEncoded
    @POST("TopicSort.php")
    Call<List<Topic>> List(@FieldMap Map<String, String> att);

}
