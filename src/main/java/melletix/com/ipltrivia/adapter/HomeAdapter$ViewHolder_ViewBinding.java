/*
 * Wires every view field of HomeAdapter.ViewHolder to its view in an inflated item layout, and
 * later releases them. The constructor runs once per holder, reached from ButterKnife.bind in the
 * holder's constructor, and looks each id up under the given source view before assigning it to
 * the matching field. unbind reverses that by dropping the holder reference and nulling every
 * field. Both methods cover the same fields in the same order, so a field added to the holder
 * needs a line in each.
 */
package melletix.com.ipltrivia.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;

import melletix.com.ipltrivia.R;

public class HomeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, which is how a second unbind is detected.
   */
  private HomeAdapter.ViewHolder target;

  /**
   * Must run on the main thread. Each lookup searches the source view's tree for the id and casts
   * the view to the field's type. A missing id or a view of another type makes the lookup throw,
   * with the quoted field name in the message, so the item layout must contain every id listed
   * here.
   */
  @UiThread
  public HomeAdapter$ViewHolder_ViewBinding(HomeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivUserProfilePhoto = Utils.findRequiredViewAsType(source, R.id.ivUserProfilePhoto, "field 'ivUserProfilePhoto'", SimpleDraweeView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'userName'", TextView.class);
    target.userUniqueId = Utils.findRequiredViewAsType(source, R.id.userUniqueId, "field 'userUniqueId'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.textQsn = Utils.findRequiredViewAsType(source, R.id.textQsn, "field 'textQsn'", TextView.class);
    target.optionTitleA = Utils.findRequiredViewAsType(source, R.id.optionTitleA, "field 'optionTitleA'", TextView.class);
    target.optionValueA = Utils.findRequiredViewAsType(source, R.id.optionValueA, "field 'optionValueA'", TextView.class);
    target.optionAnswerA = Utils.findRequiredViewAsType(source, R.id.optionAnswerA, "field 'optionAnswerA'", TextView.class);
    target.optionA = Utils.findRequiredViewAsType(source, R.id.optionA, "field 'optionA'", RelativeLayout.class);
    target.optionTitleB = Utils.findRequiredViewAsType(source, R.id.optionTitleB, "field 'optionTitleB'", TextView.class);
    target.optionValueB = Utils.findRequiredViewAsType(source, R.id.optionValueB, "field 'optionValueB'", TextView.class);
    target.optionAnswerB = Utils.findRequiredViewAsType(source, R.id.optionAnswerB, "field 'optionAnswerB'", TextView.class);
    target.optionB = Utils.findRequiredViewAsType(source, R.id.optionB, "field 'optionB'", RelativeLayout.class);
    target.optionTitleC = Utils.findRequiredViewAsType(source, R.id.optionTitleC, "field 'optionTitleC'", TextView.class);
    target.optionValueC = Utils.findRequiredViewAsType(source, R.id.optionValueC, "field 'optionValueC'", TextView.class);
    target.optionAnswerC = Utils.findRequiredViewAsType(source, R.id.optionAnswerC, "field 'optionAnswerC'", TextView.class);
    target.optionC = Utils.findRequiredViewAsType(source, R.id.optionC, "field 'optionC'", RelativeLayout.class);
    target.optionTitleD = Utils.findRequiredViewAsType(source, R.id.optionTitleD, "field 'optionTitleD'", TextView.class);
    target.optionValueD = Utils.findRequiredViewAsType(source, R.id.optionValueD, "field 'optionValueD'", TextView.class);
    target.optionAnswerD = Utils.findRequiredViewAsType(source, R.id.optionAnswerD, "field 'optionAnswerD'", TextView.class);
    target.optionD = Utils.findRequiredViewAsType(source, R.id.optionD, "field 'optionD'", RelativeLayout.class);
    target.votesCountQuiz = Utils.findRequiredViewAsType(source, R.id.votesCountQuiz, "field 'votesCountQuiz'", TextView.class);
    target.timeQuiz = Utils.findRequiredViewAsType(source, R.id.timeQuiz, "field 'timeQuiz'", TextView.class);
    target.quizOptions = Utils.findRequiredViewAsType(source, R.id.quizOptions, "field 'quizOptions'", ConstraintLayout.class);
    // Fields declared as plain View are fetched with findRequiredView, which does no cast. These
    // are the dummy, background and ResultHeight views.
    target.dummyA = Utils.findRequiredView(source, R.id.dummyA, "field 'dummyA'");
    target.backgroundA = Utils.findRequiredView(source, R.id.backgroundA, "field 'backgroundA'");
    target.resultOptionA = Utils.findRequiredViewAsType(source, R.id.resultOptionA, "field 'resultOptionA'", TextView.class);
    target.rChosenA = Utils.findRequiredViewAsType(source, R.id.rChosenA, "field 'rChosenA'", TextView.class);
    target.rPercentageA = Utils.findRequiredViewAsType(source, R.id.rPercentageA, "field 'rPercentageA'", TextView.class);
    target.rOptionA = Utils.findRequiredViewAsType(source, R.id.rOptionA, "field 'rOptionA'", ConstraintLayout.class);
    target.dummyB = Utils.findRequiredView(source, R.id.dummyB, "field 'dummyB'");
    target.backgroundB = Utils.findRequiredView(source, R.id.backgroundB, "field 'backgroundB'");
    target.resultOptionB = Utils.findRequiredViewAsType(source, R.id.resultOptionB, "field 'resultOptionB'", TextView.class);
    target.rChosenB = Utils.findRequiredViewAsType(source, R.id.rChosenB, "field 'rChosenB'", TextView.class);
    target.rPercentageB = Utils.findRequiredViewAsType(source, R.id.rPercentageB, "field 'rPercentageB'", TextView.class);
    target.rOptionB = Utils.findRequiredViewAsType(source, R.id.rOptionB, "field 'rOptionB'", ConstraintLayout.class);
    target.dummyC = Utils.findRequiredView(source, R.id.dummyC, "field 'dummyC'");
    target.backgroundC = Utils.findRequiredView(source, R.id.backgroundC, "field 'backgroundC'");
    target.resultOptionC = Utils.findRequiredViewAsType(source, R.id.resultOptionC, "field 'resultOptionC'", TextView.class);
    target.rChosenC = Utils.findRequiredViewAsType(source, R.id.rChosenC, "field 'rChosenC'", TextView.class);
    target.rPercentageC = Utils.findRequiredViewAsType(source, R.id.rPercentageC, "field 'rPercentageC'", TextView.class);
    target.rOptionC = Utils.findRequiredViewAsType(source, R.id.rOptionC, "field 'rOptionC'", ConstraintLayout.class);
    target.dummyD = Utils.findRequiredView(source, R.id.dummyD, "field 'dummyD'");
    target.backgroundD = Utils.findRequiredView(source, R.id.backgroundD, "field 'backgroundD'");
    target.resultOptionD = Utils.findRequiredViewAsType(source, R.id.resultOptionD, "field 'resultOptionD'", TextView.class);
    target.rChosenD = Utils.findRequiredViewAsType(source, R.id.rChosenD, "field 'rChosenD'", TextView.class);
    target.rPercentageD = Utils.findRequiredViewAsType(source, R.id.rPercentageD, "field 'rPercentageD'", TextView.class);
    target.rOptionD = Utils.findRequiredViewAsType(source, R.id.rOptionD, "field 'rOptionD'", ConstraintLayout.class);
    target.votesCountOpinion = Utils.findRequiredViewAsType(source, R.id.votesCountOpinion, "field 'votesCountOpinion'", TextView.class);
    target.timeOpinion = Utils.findRequiredViewAsType(source, R.id.timeOpinion, "field 'timeOpinion'", TextView.class);
    target.opinionOptions = Utils.findRequiredViewAsType(source, R.id.opinionOptions, "field 'opinionOptions'", ConstraintLayout.class);
    // HomeAdapter later stores the holder itself as this view's tag and reads it back through this
    // field.
    target.ResultHeight = Utils.findRequiredView(source, R.id.ResultHeight, "field 'ResultHeight'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeAdapter.ViewHolder target = this.target;
    // Checking before clearing makes a repeated unbind fail with an exception rather than pass
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first, and the fields below are then nulled through the local copy.
    this.target = null;

    // Nulling each field drops the holder's references to the item views. Any later use of these
    // fields on this holder will meet null.
    target.ivUserProfilePhoto = null;
    target.userName = null;
    target.userUniqueId = null;
    target.time = null;
    target.textQsn = null;
    target.optionTitleA = null;
    target.optionValueA = null;
    target.optionAnswerA = null;
    target.optionA = null;
    target.optionTitleB = null;
    target.optionValueB = null;
    target.optionAnswerB = null;
    target.optionB = null;
    target.optionTitleC = null;
    target.optionValueC = null;
    target.optionAnswerC = null;
    target.optionC = null;
    target.optionTitleD = null;
    target.optionValueD = null;
    target.optionAnswerD = null;
    target.optionD = null;
    target.votesCountQuiz = null;
    target.timeQuiz = null;
    target.quizOptions = null;
    target.dummyA = null;
    target.backgroundA = null;
    target.resultOptionA = null;
    target.rChosenA = null;
    target.rPercentageA = null;
    target.rOptionA = null;
    target.dummyB = null;
    target.backgroundB = null;
    target.resultOptionB = null;
    target.rChosenB = null;
    target.rPercentageB = null;
    target.rOptionB = null;
    target.dummyC = null;
    target.backgroundC = null;
    target.resultOptionC = null;
    target.rChosenC = null;
    target.rPercentageC = null;
    target.rOptionC = null;
    target.dummyD = null;
    target.backgroundD = null;
    target.resultOptionD = null;
    target.rChosenD = null;
    target.rPercentageD = null;
    target.rOptionD = null;
    target.votesCountOpinion = null;
    target.timeOpinion = null;
    target.opinionOptions = null;
    target.ResultHeight = null;
  }
}
