/* Stand-in for the JD address selector (chihane.jdaddressselector, a customised fork), which no registry serves: written from the app's calls. */
package chihane.jdaddressselector;

/** Told when the dialog's current-location entry is tapped; gets the location text the dialog was made with. */
public interface OnPositioningClickedListener {
    void onPositioningClicked(String positionText);
}
