/*
 * Long-click handler for the bottom bar; both callbacks are empty, so long presses do nothing.
 */
package melletix.com.ipltrivia

import com.luseen.spacenavigation.SpaceOnLongClickListener

class SpaceLongClickListener : SpaceOnLongClickListener {
    override fun onItemLongClick(itemIndex: Int, itemName: String) {
    }

    override fun onCentreButtonLongClick() {
    }
}
