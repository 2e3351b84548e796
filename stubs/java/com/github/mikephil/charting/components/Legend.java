// Stand-in for MPAndroidChart (not served by the registry): the legend switch (the callers disable it; this stand-in draws no legend).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
