package melletix.com.ipltrivia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Daily questions for the home page, split into quiz and opinion questions, with the player's
 * profile.
 */
public class QuizData {

    /**
     * Both lists start empty, so a reply without one of the keys gives an empty list.
     */
    @Expose
    @SerializedName("quiz_questions")
    private List<Question> quizQuestions = new ArrayList<Question>();
    @Expose
    @SerializedName("opinion_questions")
    private List<Question> opinionQuestions = new ArrayList<Question>();
    /**
     * The key is "User" with a capital U, as in UserResponse.
     */
    @Expose
    @SerializedName("User")
    private UserProfile userData;

    public QuizData() {
    }

    public List<Question> getQuizQuestions() {
        return quizQuestions;
    }

    public List<Question> getOpinionQuestions() {
        return opinionQuestions;
    }

    public UserProfile getUserData() {
        return userData;
    }
}
