package melletix.com.ipltrivia.news;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.c.b_2;
import butterknife.c.c_2;

import melletix.com.ipltrivia.R;
import melletix.com.ipltrivia.widget.DiagonalLayout;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  private View leftButtonView;

  private View rightButtonView;

  /**
   * Each button is stored both as a field and in leftButtonView or rightButtonView. That way its
   * click listener can be removed after the fields are cleared.
   */
  public NewsFragment_ViewBinding(final NewsFragment target, View source) {
    this.target = target;

    View view;
    view = c_2.b(source, R.id.leftButton, "field 'leftButton' and method 'onViewClicked'");
    target.leftButton = c_2.a(view, R.id.leftButton, "field 'leftButton'", DiagonalLayout.class);
    leftButtonView = view;
    // Clicks on either button go to the same onViewClicked, which branches on the view id.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    view = c_2.b(source, R.id.rightButton, "field 'rightButton' and method 'onViewClicked'");
    target.rightButton = c_2.a(view, R.id.rightButton, "field 'rightButton'", DiagonalLayout.class);
    rightButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onViewClicked(v);
      }
    });
    target.constraint = c_2.c(source, R.id.constraint, "field 'constraint'", ConstraintLayout.class);
    target.leftButtonText = c_2.c(source, R.id.leftButtonText, "field 'leftButtonText'", TextView.class);
    target.rightButtonText = c_2.c(source, R.id.rightButtonText, "field 'rightButtonText'", TextView.class);
    target.quizRV = c_2.c(source, R.id.quizRV, "field 'quizRV'", RecyclerView.class);
    target.opinionRV = c_2.c(source, R.id.opinionRV, "field 'opinionRV'", RecyclerView.class);
    target.quizViewDummy = c_2.b(source, R.id.quizViewDummy, "field 'quizViewDummy'");
    target.opinionViewDummy = c_2.b(source, R.id.opinionViewDummy, "field 'opinionViewDummy'");
  }

  @Override
  public void a() {
    NewsFragment target = this.target;
    // Clearing is single-use. Because target is nulled first, a second call throws instead of
    // acting on a released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after teardown.
    target.leftButton = null;
    target.rightButton = null;
    target.constraint = null;
    target.leftButtonText = null;
    target.rightButtonText = null;
    target.quizRV = null;
    target.opinionRV = null;
    target.quizViewDummy = null;
    target.opinionViewDummy = null;

    // Detaching the listeners drops the views' references back to the fragment.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    rightButtonView.setOnClickListener(null);
    rightButtonView = null;
  }
}
