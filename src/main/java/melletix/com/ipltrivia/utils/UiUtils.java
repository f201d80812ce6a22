/*
 * Static helpers for the quiz screens: starting a quiz activity, slide and fade animations, tinted
 * and rescaled icon drawables, coloured snackbars, width and column arithmetic from dimension
 * resources, countdown text, and edits to comma-separated topic lists kept in UserPrefs. The
 * animation helpers all work on each view's single ViewPropertyAnimator, so a listener set by one
 * call stays on it until another call replaces or clears it. formatTimeLeft turns a date string
 * into millis through DateUtils.toMillis and then millisUntil. The topic updaters split, edit and
 * rejoin UserPrefs strings using the ", " separator.
 */
package melletix.com.ipltrivia.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.material.snackbar.Snackbar;

import androidx.core.content.ContextCompat;

import melletix.com.ipltrivia.QuizActivity;
import melletix.com.ipltrivia.QuizChallengeActivity;
import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.model.Topic;
import melletix.com.ipltrivia.retrofit.ResourceStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UiUtils {

    /**
     * Opens QuizChallengeActivity when isChallenging is true and QuizActivity otherwise, passing
     * the topic under "QuizTopicIntent". A null isChallenging throws NullPointerException when
     * unboxed.
     */
    public static void startQuiz(Activity context ,Boolean isChallenging,Topic topic){
        Intent intent;
        if(!isChallenging) {
            intent = new Intent(context, QuizActivity.class);
        }
        else
            intent = new Intent(context, QuizChallengeActivity.class);

        intent.putExtra("QuizTopicIntent", topic);
        context.startActivity(intent);
    }


    /**
     * Uppercases only the first character and leaves the rest unchanged, so "cricket" gives
     * "Cricket". An empty string makes substring(0, 1) throw StringIndexOutOfBoundsException.
     */
    public static String capitalize(String str)
    {
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Sets bottom-center gravity on the layout params of the view from getView(). Any params that are
     * not CoordinatorLayout.LayoutParams are cast to FrameLayout.LayoutParams, so a third type
     * throws ClassCastException.
     */
    private static void setSnackbarBottom(Snackbar snackbar)   {
        ViewGroup.LayoutParams params =  snackbar.getView().getLayoutParams();
        if( params instanceof CoordinatorLayout.LayoutParams) {
            ((CoordinatorLayout.LayoutParams)params).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        else {
            ((FrameLayout.LayoutParams)params).gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        }
        snackbar.getView().setLayoutParams(params);
    }

    /**
     * Slides right by the view's current width over 300 ms while fading to alpha 0. Visibility
     * becomes INVISIBLE when the animation ends.
     */
    public static void slideOutRight(final View view){
        // translationXBy adds to the current offset, so two calls without a reset move the view
        // two widths. INVISIBLE keeps the view's layout space.
        view.animate().translationXBy(view.getWidth()).alpha(0).setDuration(300).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.INVISIBLE);
                        view.requestLayout();
                    }
                });
    }

    /**
     * Moves down by the view's width over 600 ms, fading out, and hides the view
     * only when the animation ends. The move is relative, so a view that is already offset ends up
     * further down.
     */
    public static void slideOutDown(final View view){
        view.animate().translationYBy(view.getWidth()).alpha(0).setDuration(600).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.INVISIBLE);
                        view.requestLayout();
                    }
                });
    }

    /**
     * Same as slideOutDown, but moves down by height pixels from the current offset. The view is
     * left INVISIBLE with its layout space kept.
     */
    public static void slideOutDownBy(final View view,int height ){
        view.animate().translationYBy(height).alpha(0).setDuration(600).
                setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.INVISIBLE);
                        view.requestLayout();
                    }
                });
    }

    /**
     * Places the view one width to the left, shows it, then animates translation to 0 and alpha to
     * 1 over 300 ms. Before layout getWidth is 0, so only the fade shows; a view already at alpha
     * 1 only slides.
     */
    public static void slideInFromLeft(final View view) {

        view.setTranslationX(-view.getWidth());
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
        view.animate()
                .translationX(0)
                .alpha(1)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                        view.requestLayout();
                    }
                });
    }


    /**
     * Hides out with GONE at once, so it gives up its layout space. Then slides in from one width
     * to the left over 400 ms while fading it to alpha 1. The end listener sets both visibilities
     * again, so each view finishes in its final state.
     */
    public static void swapViewsLeft(final View in,final View out){
        out.setVisibility(View.GONE);
        out.requestLayout();
        in.setTranslationX(-in.getWidth());
        in.setVisibility(View.VISIBLE);
        in.requestLayout();
        in.animate()
                .translationX(0)
                .alpha(1)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        in.setVisibility(View.VISIBLE);
                        in.requestLayout();
                        out.setVisibility(View.GONE);
                        out.requestLayout();

                        in.setVisibility(View.VISIBLE);
                        in.requestLayout();
                    }
                });
    }


    /**
     * Mirror of swapViewsLeft: in starts one width to the right and slides left to 0, while out
     * becomes GONE at once and again at the end.
     */
    public static void swapViewsRight(final View in, final View out){

        in.setTranslationX(in.getWidth());
        out.setVisibility(View.GONE);
        out.requestLayout();
        in.setVisibility(View.VISIBLE);
        in.requestLayout();
        in.animate()
                .translationX(0)
                .alpha(1)
                .setDuration(400)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        out.setVisibility(View.GONE);
                        out.requestLayout();

                        in.setVisibility(View.VISIBLE);
                        in.requestLayout();
                    }
                });


    }

    /**
     * Shows the view at once, offset down by its own height, then slides it up to 0 and fades it
     * to alpha 1 over 600 ms. An unmeasured view has height 0, so only the fade runs.
     */
    public static void slideUpIn(final View view) {
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
        view.setTranslationY(view.getHeight());
        view.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                        view.requestLayout();
                    }
                });
    }

    /**
     * Like slideUpIn, but starts height pixels below the resting place instead of the view's own
     * height, so the offset does not depend on measurement.
     */
    public static void slideUpInBy(final View view,int height) {
        view.setVisibility(View.VISIBLE);
        view.requestLayout();
        view.setTranslationY(height);
        view.animate()
                .translationY(0)
                .alpha(1)
                .setDuration(600)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.VISIBLE);
                        view.requestLayout();
                    }
                });
    }

    /**
     * Screen width minus twice vsMargin and twice lMargin. Example: a 1080 px screen with vsMargin
     * 8 px and lMargin 16 px gives 1080 - (16 + 32) = 1032.
     */
    public static int getContentWidth(Context activity){
        return DisplayUtils.getScreenWidth((activity))
                - (activity.getResources().getDimensionPixelSize(R.dimen.vsMargin) * 2
                + activity.getResources().getDimensionPixelSize(R.dimen.lMargin) * 2);
    }

    /**
     * Returns a column width in pixels. The column count is the screen width in dp divided
     * by topicImageWidth in dp, and eight sMargins are subtracted before splitting. Example: 1080
     * px at density 3 is 360 dp; a 120 dp image gives 3 columns; with sMargin 8 px the result is
     * (1080 - 64) / 3 = 338 px. A screen narrower than one image gives 0 columns; the float
     * division then yields infinity, which casts to Integer.MAX_VALUE.
     */
    public static int getGridColumnWidth(Context activity) {
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        // Both the image width in dp and the quotient are truncated to int. So 360 dp over a 112.5
        // dp image divides by 112 and gives 3 columns.
        int columnCount = (int)(dpWidth / (int)(activity.getResources().getDimension(R.dimen.topicImageWidth) /
                        activity.getResources().getDisplayMetrics().density));
        int deviceWidth = DisplayUtils.getScreenWidth(activity);
        int deviceMargins = (activity.getResources().getDimensionPixelSize(R.dimen.sMargin)*6)
                        +(activity.getResources().getDimensionPixelSize(R.dimen.sMargin)*2);
        return (int)((float)(deviceWidth - deviceMargins) / (float)columnCount);
    }

    /**
     * Computes the column count the same way as getGridColumnWidth, so both agree on a device. A
     * screen narrower than one topic image in dp gives 0.
     */
    public static int getScreenColumnCount(Context activity){
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        float dpWidth = displayMetrics.widthPixels / displayMetrics.density;
        int columnCount = (int)(dpWidth / (int)(activity.getResources().getDimension(R.dimen.topicImageWidth) /
                activity.getResources().getDisplayMetrics().density));
        return columnCount;
    }

    /**
     * Uses the view Animation framework through startAnimation, separate from the animate()
     * property animator the other helpers use, so it leaves the view's properties unchanged.
     */
    public static void animateClick(View view,Context context){
        view.startAnimation(AnimationUtils.loadAnimation(context,R.anim.onclickanim));
    }

    public static String buildImageUrl(Context context,String imageCode){
        // imageCode is appended without URL encoding, so it must already be valid inside a query
        // string.
        return ResourceStrings.getBaseUrl(context) + "LoadImage.php?file=" + imageCode;
    }

    /**
     * Fades to alpha 0 over 300 ms, then sets INVISIBLE. It then removes its listener from the
     * view's shared animator so later animations on the view do not hide it again.
     */
    public static void fadeOutAndHide(final View view){
        view.animate()
                .setDuration(300)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        view.setVisibility(View.INVISIBLE);
                        view.animate().setListener(null);
                    }
                });
    }

    /**
     * Sets the view VISIBLE and fades it from alpha 0 to 1 over the given milliseconds.
     */
    public static void fadeIn(View view, int duration) {
        view.setAlpha(0);
        view.setVisibility(View.VISIBLE);
        // Clearing the listener first matters: a listener left by a slide-out helper would
        // otherwise set the view INVISIBLE when this fade ends.
        view.animate().setListener(null).alpha(1).setDuration(duration);
    }

    /**
     * Tints the drawable with colorRight, the counterpart of makeWrongDrawable's colorWrong.
     */
    public static Drawable tintSuccess(Drawable drawable, Context context) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource. The drawable is tinted in place and returned.
        drawable.mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.colorRight));
        return drawable;
    }

    /**
     * Tints the passed drawable with colorWrong and draws it at intrinsic size into an ARGB_8888
     * bitmap. That bitmap is scaled to a vsImage-sized square without filtering and wrapped in a
     * new BitmapDrawable. A drawable without an intrinsic size reports -1, which makes
     * createBitmap throw IllegalArgumentException. A non-square source is stretched, and the
     * passed drawable stays tinted.
     */
    public static Drawable makeWrongDrawable(Drawable drawable,Context context) {

        drawable.mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context,R.color.colorWrong));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        int newSize =  (int)context.getResources().getDimension(R.dimen.vsImage);

        mutableBitmap = Bitmap.createScaledBitmap(mutableBitmap,newSize,newSize,false);
        return new BitmapDrawable(context.getResources(),mutableBitmap);
    }

    /**
     * Same render-and-scale steps as makeWrongDrawable, using colorPoints instead.
     */
    public static Drawable makePointsDrawable(Drawable drawable,Context context) {

        drawable.mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context,R.color.colorPoints));
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        Bitmap mutableBitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(mutableBitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        int newSize = (int)context.getResources().getDimension(R.dimen.vsImage);

        mutableBitmap = Bitmap.createScaledBitmap(mutableBitmap,newSize,newSize,false);
        return new BitmapDrawable(context.getResources(),mutableBitmap);
    }

    /**
     * Shows a long snackbar at the bottom center, sized to its text, with a colorWrong background
     * and white text. The view from getView() must contain R.id.snackbar_text, or tv is null.
     */
    public static void showWrongSnackbar(View view, String text,Context context){

        Snackbar snackbar = Snackbar
                .make(view, text, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.RED);
        setSnackbarBottom(snackbar);
        View v = snackbar.getView();
        TextView tv= v.findViewById(R.id.snackbar_text);
        v.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        v.setBackgroundColor(ContextCompat.getColor(context,R.color.colorWrong));
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Same as showWrongSnackbar with a colorRight background, and with the same need for
     * R.id.snackbar_text in the snackbar view.
     */
    public static void showRightSnackbar(View view, String text,Context context){

        Snackbar snackbar = Snackbar
                .make(view, text, Snackbar.LENGTH_LONG);
        snackbar.setActionTextColor(Color.RED);
        setSnackbarBottom(snackbar);
        View v = snackbar.getView();
        TextView tv= v.findViewById(R.id.snackbar_text);
        v.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        v.setBackgroundColor(ContextCompat.getColor(context,R.color.colorRight));
        tv.setTextColor(Color.WHITE);
        snackbar.show();
    }


    /**
     * Parses time as "yyyy-MM-dd HH:mm:ss" and reports the largest non-zero unit until that moment
     * with the next one, picking singular or plural strings by whether a value is above 1. Example:
     * 90,061,000 ms is 1 day 1 h 1 min 1 s, which gives "1" + day + "1" + hour_left.
     */
    public static String formatTimeLeft(String time,Context context){
        Long endTimeInMillis;
        // The Long is passed to millisUntil as text. If it is null, the text "null" fails to parse
        // there, the end becomes the current time, and the result is time_end.
        endTimeInMillis = DateUtils.toMillis(time, "yyyy-MM-dd HH:mm:ss");
        long milliseconds = UiUtils.millisUntil(""+endTimeInMillis);
        // Parts are truncated, and a past end gives negative parts. Example: -65,000 ms gives
        // minutes -1 and seconds -5, clamped to 0 below; no branch matches, so time_end is
        // returned.
        long seconds = (milliseconds / 1000) % 60 ;
        long minutes = ((milliseconds / (1000*60)) % 60);
        long hours   = ((milliseconds / (1000*60*60)) % 24);
        long days = ((milliseconds / (1000*60*60)) / 24);
        if(seconds < 0)
            seconds = 0;
        // The first true test wins: days are checked before hours, and hours before minutes.
        // Example: 2 days 0 h fails the first four tests and hits days > 1, giving "2" + days +
        // "0" + hours_left. Under a minute left gives few_seconds.
        if(days > 1 && hours > 1)
            return "" + days + context.getString(R.string.days) + hours + context.getString(R.string.hours_left);
        else if(days > 1 && hours > 0)
            return "" + days + context.getString(R.string.days) + hours + context.getString(R.string.hour_left);
        else if(days > 0 && hours > 1)
            return "" + days + context.getString(R.string.day) + hours + context.getString(R.string.hours_left);
        else if(days > 0 && hours > 0)
            return "" + days + context.getString(R.string.day) + hours + context.getString(R.string.hour_left);
        else if(days > 1)
            return "" + days + context.getString(R.string.days) + hours + context.getString(R.string.hours_left);
        else if(days > 0)
            return "" + days + context.getString(R.string.day) + hours + context.getString(R.string.hours_left);
        else if(hours > 1 && minutes > 1)
            return "" + hours + context.getString(R.string.hours) + minutes + context.getString(R.string.minutes_left);
        else if(hours > 1 && minutes > 0)
            return "" + hours + context.getString(R.string.hours) + minutes + context.getString(R.string.minute_left);
        else if(hours > 0 && minutes > 1)
            return "" + hours + context.getString(R.string.hour) + minutes + context.getString(R.string.minutes_left);
        else if(hours > 0 && minutes > 0)
            return "" + hours + context.getString(R.string.hour) + minutes + context.getString(R.string.minute_left);
        else if(hours > 1)
            return "" + hours + context.getString(R.string.hours) + minutes + context.getString(R.string.minutes_left);
        else if(hours > 0)
            return "" + hours + context.getString(R.string.hour) + minutes + context.getString(R.string.minutes_left);
        else if(minutes > 1)
            return "" + minutes + context.getString(R.string.minutes_left);
        else if(minutes > 0)
            return "" + minutes + context.getString(R.string.minute_left);
        else if(seconds  > 0 )
            return context.getString(R.string.few_seconds);
        else
            return context.getString(R.string.time_end);
    }

    /**
     * Returns lastTime, read as decimal epoch milliseconds, minus the current time: positive for a
     * future moment, negative for a past one. Text that Long.parseLong rejects, including null,
     * sets the end to the current time, so the result is 0 or a few milliseconds below.
     */
    public static long millisUntil(String lastTime) {
        long diff;
        long endMillis,nowMillis;
        try {
            endMillis = Long.parseLong(lastTime);
        }
        catch (NumberFormatException e){
            endMillis = System.currentTimeMillis();
        }
        nowMillis = System.currentTimeMillis();
        diff = endMillis - nowMillis;
        return  diff;
    }

    /**
     * Adds topic to the completed list when isDone is true and removes it when false. This method
     * only ever adds to the played list.
     */
    public static void updateCompletedTopic(UserPrefs preference,String topic,boolean isDone){

        // Splitting on ", " matches the join format written below. A stored empty string splits to
        // a single empty element, which is kept and rejoined.
        List<String> myList = new ArrayList<String>(Arrays.asList(preference.getTopicsCompleted().split(", ")));
        if(!myList.contains(topic) && isDone)
            myList.add(topic);
        else if(myList.contains(topic) && !isDone)
            myList.remove(topic);
        // List.toString gives "[A, B, C]"; stripping brackets leaves "A, B, C", the format the
        // split expects. Every bracket is removed, including any inside a topic name.
        preference.setTopicsCompleted(myList.toString().replaceAll("[\\[\\]]", ""));

        myList = new ArrayList<String>(Arrays.asList(preference.getTopicsPlayed().split(", ")));
        if(!myList.contains(topic) && isDone)
            myList.add(topic);
        preference.setTopicsPlayed(myList.toString().replaceAll("[\\[\\]]",""));

    }

    /**
     * Same steps as updateCompletedTopic applied to the ongoing list, again adding to played when
     * isDone is true and never removing from it.
     */
    public static void updateOngoingTopic(UserPrefs preference,String topic,boolean isDone){

        List<String> myList = new ArrayList<String>(Arrays.asList(preference.getTopicsOngoing().split(", ")));
        if(!myList.contains(topic) && isDone)
            myList.add(topic);
        else if(myList.contains(topic) && !isDone)
            myList.remove(topic);
        preference.setTopicsOngoing(myList.toString().replaceAll("[\\[\\]]", ""));

        myList = new ArrayList<String>(Arrays.asList(preference.getTopicsPlayed().split(", ")));
        if(!myList.contains(topic) && isDone)
            myList.add(topic);
        preference.setTopicsPlayed(myList.toString().replaceAll("[\\[\\]]",""));
    }




}
