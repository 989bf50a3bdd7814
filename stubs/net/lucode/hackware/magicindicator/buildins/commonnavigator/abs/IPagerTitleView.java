/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: written from the app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title (an android View) that follows the selection. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** While pages scroll: how much this title is selected, from 0 (not) to 1 (fully). */
    void onSelectionProgress(int index, int totalCount, float progress);
}
