/*
 * Keeps the user's profile, session and tour flags, sound setting and currency totals in the
 * app-private SharedPreferences file "ipltrivia". One Editor made in the constructor serves every
 * write method, and each calls commit, which writes synchronously on the calling thread. Coins,
 * gems and points are stored as a base plus a separate ToServer counter. The plain getters return
 * the sum of the two, the add methods grow only the counter, and setCoins, setGems, setPoints and
 * saveUser change only the base.
 */
package melletix.com.ipltrivia.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import melletix.com.ipltrivia.model.UserProfile;

public class UserPrefs {

    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;

    /**
     * CommitPrefEdits is suppressed because the editor is kept as a field and committed by each
     * method rather than right after edit().
     */
    @SuppressLint("CommitPrefEdits")
    public UserPrefs(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences(
                "ipltrivia", Context.MODE_PRIVATE
        );
        // Puts on this editor stay pending until the next commit from any method, which is why
        // each write path ends with commit.
        this.editor = this.prefs.edit();
    }

    /**
     * Boxed number and Boolean parameters here and in the other setters are unboxed by the put
     * calls, so null throws NullPointerException.
     */
    public void setCountDownInterval(Long countDownInterval) {
        this.editor.putLong("countDownInterval", countDownInterval);
        this.editor.commit();
    }

    public void setFollowedTopic(String followedTopic) {
        editor.putString("followedTopic",followedTopic);
        editor.commit();
    }

    public void setGems(Integer gems){
        editor.putInt("gems",gems);
        editor.commit();
    }


    public void setTopicsOngoing(String topicsOngoing) {
        editor.putString("topicsOngoing",topicsOngoing);
        editor.commit();
    }

    public void setPoints(Integer points){
        editor.putInt("points",points);
        editor.commit();
    }

    /**
     * Sets only the session flag; LOGGED_IN is written by saveUser.
     */
    public void startSession() {
        this.editor.putBoolean("session", true);
        this.editor.commit();
    }

    public void setSoundEffect(Boolean effect){
        this.editor.putBoolean("soundEffect", effect);
        this.editor.commit();
    }


    /**
     * Replaces the pending counter outright, unlike the add methods. The same holds for the gems
     * and points versions.
     */
    public void setToServerCoins(Integer coins){
        editor.putInt("ToServerCoins",coins);
        editor.commit();
    }

    public void setToServerGems(Integer gems){
        editor.putInt("ToServerGems",gems);
        editor.commit();
    }

    public void setToServerPoints(Integer points){
        editor.putInt("ToServerPoints",points);
        editor.commit();
    }

    public void setTopicsPlayed(String topicsPlayed) {
        editor.putString("topicsPlayed",topicsPlayed);
        editor.commit();
    }


    public void setTourIplTrivia(Boolean shown){
        this.editor.putBoolean("tourIPLTrivia", shown);
        this.editor.commit();
    }

    public void setTourQuizChallenge(Boolean shown){
        this.editor.putBoolean("tourQuizChallenge", shown);
        this.editor.commit();
    }

    public void setTourStartToPlay(Boolean shown){
        this.editor.putBoolean("tourStartToPlay", shown);
        this.editor.commit();
    }

    /**
     * Writes all these fields and both flags in one commit, marking the user logged in. Currencies
     * go into the base keys while ToServer counters stay, so 50 saved coins with 5 pending makes
     * getCoins return 55. A null social media handle is stored as "null" through the
     * concatenation.
     */
    public void saveUser(UserProfile user) {

        this.editor.putInt("id", user.getId());
        this.editor.putString("name", user.getName());
        this.editor.putString("mailid", user.getMailId());
        int coins = user.getCoins();
        int gems = user.getGems();
        int points = user.getPoints();
        this.editor.putInt("coins", coins);
        this.editor.putInt("gems", gems);
        this.editor.putInt("points", points);
        this.editor.putString("socialmediahandle", "" + user.getSocialMediaHandle());
        this.editor.putString("socialmediaid", user.getSocialMediaId());
        this.editor.putString("socilamediatype", user.getSocialMediaType());
        this.editor.putString("topicsCompleted", user.getTopicsCompleted());
        this.editor.putString("topicsOngoing", user.getTopicsOngoing());
        this.editor.putString("topicsPlayed", user.getTopicsPlayed());
        this.editor.putString("backgroundImage", user.getBackgroundImage());
        this.editor.putString("bio", user.getBio());
        this.editor.putString("createdAt", user.getCreatedAt());
        this.editor.putString("username", user.getUsername());
        this.editor.putString("profileImage", user.getProfileImage());
        this.editor.putString("status", user.getStatus());
        this.editor.putString("bookmark", user.getBookmark());
        editor.putString("followedTopic",user.getFollowedTopic());
        this.editor.putBoolean("LOGGED_IN", true);
        this.editor.putBoolean("session", true);
        this.editor.commit();
    }



    /**
     * Reads the counter, defaulting to 0, and writes back the sum: 3 pending plus 2 gives 5. The
     * int sum wraps on overflow.
     */
    public void addToServerCoins(Integer add) {
        int coins = prefs.getInt("ToServerCoins", 0);
        editor.putInt("ToServerCoins", coins + add);
        editor.commit();
    }

    public void addToServerGems(Integer add) {
        int gems =prefs.getInt("ToServerGems", 0);
        editor.putInt("ToServerGems", gems + add);
        editor.commit();
    }

    public void addToServerPoints(Integer add) {
        int points = prefs.getInt("ToServerPoints", 0);
        editor.putInt("ToServerPoints", points + add);
        editor.commit();
    }



    /**
     * Removes every key in the file, including tour flags and sound setting. Later reads return
     * the getters' defaults, such as 20 coins and gems and logged out.
     */
    public void clear() {
        editor.clear();
        editor.commit();
    }

    public String getBookmark() {
        return prefs.getString("bookmark", "");
    }

    /**
     * Without a saved base this returns 20 plus any pending coins.
     */
    public Integer getCoins() {
        int coins = prefs.getInt("coins", 20);
        return coins + getToServerCoins();
    }

    public String getTopicsCompleted() {
        return prefs.getString("topicsCompleted", "");
    }

    public String getFollowedTopic(){
        return prefs.getString("followedTopic", "");
    }

    public Integer getGems() {
        int gems = prefs.getInt("gems", 20);
        return gems + getToServerGems();
    }

    /**
     * Returns "2" when no language_id is stored.
     */
    public String getLanguageId() {
        return this.prefs.getString("language_id", "2");
    }

    public Boolean isLoggedIn() {
        return Boolean.valueOf(this.prefs.getBoolean("LOGGED_IN", false));
    }

    /**
     * Builds a fresh UserProfile from stored keys, with defaults such as id 0 and name "Guest" for
     * keys never saved. Its currencies come from the summing getters, so they include pending
     * ToServer counters, not the stored base alone.
     */
    public UserProfile getUser(){

        UserProfile user = new UserProfile();

        user.setId(this.prefs.getInt("id", 0));
        user.setName(this.prefs.getString("name", "Guest"));
        user.setMailId(this.prefs.getString("mailid", ""));

        int coins = getCoins();
        int gems = getGems();
        int points = getPoints();
        user.setCoins(coins);
        user.setGems(gems);
        user.setPoints(points);

        user.setSocialMediaHandle(this.prefs.getString("socialmediahandle", ""));
        user.setSocialMediaId(this.prefs.getString("socialmediaid", ""));
        user.setSocialMediaType(this.prefs.getString("socilamediatype", ""));

        user.setTopicsCompleted(this.prefs.getString("topicsCompleted", ""));
        user.setTopicsOngoing(this.prefs.getString("topicsOngoing", ""));
        user.setTopicsPlayed(this.prefs.getString("topicsPlayed", ""));
        user.setBackgroundImage(this.prefs.getString("backgroundImage", ""));
        user.setProfileImage(this.prefs.getString("profileImage", ""));
        user.setBio(this.prefs.getString("bio", "Hey, I am a beginner in IPL Trivia"));
        user.setCreatedAt(this.prefs.getString("createdAt", ""));
        user.setUsername(this.prefs.getString("username", ""));
        user.setStatus(this.prefs.getString("status", ""));
        user.setBookmark(this.prefs.getString("bookmark", ""));
        user.setFollowedTopic(this.prefs.getString("followedTopic", ""));
        return user;
    }

    public String getTopicsOngoing() {
        return prefs.getString("topicsOngoing","");
    }

    public Integer getPoints() {
        int points = prefs.getInt("points", 0);
        return points + getToServerPoints();
    }

    /**
     * True after startSession or saveUser until clear runs.
     */
    public Boolean isSessionActive() {
        return prefs.getBoolean("session", false);
    }

    /**
     * Sound effects are on unless stored otherwise.
     */
    public Boolean isSoundEffect(){
        return prefs.getBoolean("soundEffect", true);
    }

    public Integer getToServerCoins() {
        int coins = prefs.getInt("ToServerCoins", 0);
        return coins ;
    }

    public Integer getToServerGems() {
        int gems = prefs.getInt("ToServerGems", 0);
        return gems ;
    }

    public Integer getToServerPoints() {
        int points = prefs.getInt("ToServerPoints", 0);
        return  points;
    }

    public String getTopicsPlayed() {
        return prefs.getString("topicsPlayed", "");
    }



    /**
     * Each tour flag reads false until its setter stores true.
     */
    public Boolean isTourIplTrivia(){
        return prefs.getBoolean("tourIPLTrivia",false);
    }

    public Boolean isTourQuizChallenge(){
        return prefs.getBoolean("tourQuizChallenge",false);
    }

    public Boolean isTourStartToPlay(){
        return prefs.getBoolean("tourStartToPlay",false);
    }


    public Integer getId() {
        return prefs.getInt("id",0);
    }

    /**
     * Writes the base only; pending ToServerCoins is unchanged, so getCoins still adds it.
     */
    public void setCoins(Integer coins) {
        editor.putInt("coins",coins);
        editor.commit();
    }

    public void setTopicsCompleted(String topicsCompleted) {
        editor.putString("topicsCompleted",topicsCompleted);
        editor.commit();
    }






}
