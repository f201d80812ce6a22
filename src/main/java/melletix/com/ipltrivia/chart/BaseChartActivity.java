package melletix.com.ipltrivia.chart;

import android.graphics.Typeface;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chart screens: the typefaces for chart values and for entry labels.
 */
public class BaseChartActivity extends AppCompatActivity {

    protected Typeface valueTypeface = Typeface.DEFAULT;
    protected Typeface labelTypeface = Typeface.DEFAULT_BOLD;
}
