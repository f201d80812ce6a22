/*
 * Binds MarketFragment's topicRV field to the RecyclerView with that id in the inflated view,
 * failing if it is missing; unbind clears the field and throws if called a second time.
 */
package melletix.com.ipltrivia.market;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import melletix.com.ipltrivia.R;

public class MarketFragment_ViewBinding implements Unbinder
{
    private MarketFragment target;

    public MarketFragment_ViewBinding(MarketFragment target, View source)
    {
        this.target = target;

        target.topicRV = Utils.findRequiredViewAsType(source, R.id.topicRV, "field 'topicRV'", RecyclerView.class);
    }

    @Override
    public void unbind()
    {
        MarketFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topicRV = null;
    }
}
