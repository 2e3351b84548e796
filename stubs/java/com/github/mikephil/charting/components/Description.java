// Stand-in for MPAndroidChart (not served by the registry): the chart description (no text is set by the callers, so nothing is drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
