package melletix.com.ipltrivia;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import at.grabner.circleprogress.CircleProgressView;

/**
 * Text-only quiz screen: it holds the views that QuizActivityText_ViewBinding fills. Nothing
 * starts it.
 */
public class QuizActivityText {

    ImageView imgBackground;
    TextView header;
    View view;
    CircleProgressView circleView;
    TextView textQsn;
    RecyclerView optionsList;
    View dummy;
    ConstraintLayout subParent;
    TextView qsnCount;
    TextView typeOfQsn;
}
