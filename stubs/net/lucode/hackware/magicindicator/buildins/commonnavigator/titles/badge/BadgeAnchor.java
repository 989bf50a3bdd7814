/* Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: written from the app's calls. */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Which edge of the title's content a badge rule measures from. */
public enum BadgeAnchor {
    CONTENT_RIGHT, CONTENT_TOP
}
