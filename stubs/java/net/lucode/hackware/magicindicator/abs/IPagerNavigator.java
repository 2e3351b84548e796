// Stand-in for MagicIndicator (not served by the registry): what a MagicIndicator forwards page events to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called by MagicIndicator.setNavigator: build the views. */
    void onAttachToMagicIndicator();
}
