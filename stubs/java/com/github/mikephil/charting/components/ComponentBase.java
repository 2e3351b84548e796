// Stand-in for MPAndroidChart (not served by the registry): common on/off switch and text size (dp) of chart parts.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    private boolean enabled = true;
    private float textSize = 10f;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }

    public boolean isEnabled() { return enabled; }

    /** In dp, clamped to 6..24 like the library. */
    public void setTextSize(float size) { textSize = Math.max(6f, Math.min(24f, size)); }

    public float getTextSize() { return textSize; }
}
