/* Stand-in for the JD address selector (chihane.jdaddressselector, a customised fork), which no registry serves: written from the app's calls. */
package chihane.jdaddressselector;

import android.widget.TextView;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

/**
 * Told when an address is picked down to the county (street null), and again when a street of
 * that county is picked. cancel and finish are the dialog's 取消 and 完成 buttons; the listener
 * may give finish its own click action.
 */
public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street, TextView cancel, TextView finish);
}
