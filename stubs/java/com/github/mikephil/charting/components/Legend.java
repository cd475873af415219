// Stand-in for MPAndroidChart's Legend: only its on/off switch; this stand-in draws no legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
