// Stand-in for MagicIndicator (not served by the registry): type of the optional indicator (the caller returns null; none is drawn).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
