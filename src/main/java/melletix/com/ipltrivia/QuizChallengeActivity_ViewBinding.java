/*
 * Looks up each view the quiz challenge screen uses in a source view tree and stores it in the
 * activity's fields. It also wires three image views (fifty-fifty, timer, answer) to the
 * activity's one onViewClicked handler. unbind reverses this by clearing every field and detaching
 * those listeners. The constructor must run before the activity reads the fields, and unbind may
 * run only once.
 */
package melletix.com.ipltrivia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.widget.RelativeLayoutHeight;

public class QuizChallengeActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as already cleared.
     */
    private QuizChallengeActivity target;

    /**
     * These three fields keep the clickable views so unbind can still remove their listeners after
     * the activity fields are nulled.
     */
    private View fiftyFiftyView;

    private View timerView;

    private View answerView;

    public QuizChallengeActivity_ViewBinding(final QuizChallengeActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails if the id is absent or the view has the wrong type, and the
        // quoted text names the field in that failure.
        target.imgBackground = Utils.findRequiredViewAsType(source, R.id.imgBackground, "field 'imgBackground'", ImageView.class);
        target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", TextView.class);
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        target.circleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'circleView'", CircleProgressView.class);
        target.textQsn = Utils.findRequiredViewAsType(source, R.id.textQsn, "field 'textQsn'", TextView.class);
        target.optionsList = Utils.findRequiredViewAsType(source, R.id.optionsList, "field 'optionsList'", RecyclerView.class);
        target.dummy = Utils.findRequiredView(source, R.id.dummy, "field 'dummy'");
        target.qsnCount = Utils.findRequiredViewAsType(source, R.id.qsnCount, "field 'qsnCount'", TextView.class);
        target.typeOfQsn = Utils.findRequiredViewAsType(source, R.id.typeOfQsn, "field 'typeOfQsn'", TextView.class);
        target.imageQsn = Utils.findRequiredViewAsType(source, R.id.imageQsn, "field 'imageQsn'", ImageView.class);
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayoutHeight.class);
        // The lookup and the cast are separate steps so the untyped view stays in view for the
        // listener and the saved field, and view is reused for each of the three buttons.
        view = Utils.findRequiredView(source, R.id.q_fifty_fifty, "field 'qFiftyFifty' and method 'onViewClicked'");
        target.qFiftyFifty = Utils.castView(view, R.id.q_fifty_fifty, "field 'qFiftyFifty'", ImageView.class);
        fiftyFiftyView = view;
        // The debouncing listener drops rapid repeat taps. Each button passes the clicked view to
        // the same onViewClicked, so one handler serves all three.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q_timer, "field 'qTimer' and method 'onViewClicked'");
        target.qTimer = Utils.castView(view, R.id.q_timer, "field 'qTimer'", ImageView.class);
        timerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.q_answer, "field 'qAnswer' and method 'onViewClicked'");
        target.qAnswer = Utils.castView(view, R.id.q_answer, "field 'qAnswer'", ImageView.class);
        answerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gemsIcon = Utils.findRequiredViewAsType(source, R.id.gemsIcon, "field 'gemsIcon'", ImageView.class);
        target.gems = Utils.findRequiredViewAsType(source, R.id.gems, "field 'gems'", TextView.class);
        target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.pointsIcon, "field 'pointsIcon'", ImageView.class);
        target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying target to a local, then nulling the field, makes a second unbind throw instead
        // of clearing fields twice.
        QuizChallengeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBackground = null;
        target.header = null;
        target.view = null;
        target.circleView = null;
        target.textQsn = null;
        target.optionsList = null;
        target.dummy = null;
        target.qsnCount = null;
        target.typeOfQsn = null;
        target.imageQsn = null;
        target.relativeLayout = null;
        target.qFiftyFifty = null;
        target.qTimer = null;
        target.qAnswer = null;
        target.gemsIcon = null;
        target.gems = null;
        target.pointsIcon = null;
        target.points = null;

        // Listeners are removed through the saved views, because the matching activity fields were
        // set to null just above.
        fiftyFiftyView.setOnClickListener(null);
        fiftyFiftyView = null;
        timerView.setOnClickListener(null);
        timerView = null;
        answerView.setOnClickListener(null);
        answerView = null;
    }
}
