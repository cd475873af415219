// Stand-in for MPAndroidChart's LineChart: a View that holds the LineData, axes, legend, description and marker the app gives it, draws each data set as a polyline and selects the value nearest a tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * The viewport always spans the whole axis range: this stand-in neither drags nor zooms, so
 * {@link #moveViewTo} has nothing to shift. The legend is held but not drawn.
 */
public class LineChart extends View {

    /**
     * Axis labels are always five evenly spaced values from the axis minimum to its maximum,
     * unlike MPAndroidChart, which takes the count from the axis's label count setting and rounds
     * the step to a readable interval.
     */
    private static final int LABEL_COUNT = 5;

    private LineData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private Description description = new Description();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private String noDataText = "No chart data available.";

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private boolean drawGridBackground;
    private boolean highlightPerDragEnabled = true;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float left;
    private float top;
    private float right;
    private float bottom;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(LineData data) {
        this.data = data;
        highlighted = null;
        notifyDataSetChanged();
    }

    public LineData getData() {
        return data;
    }

    /** Drops the data and any selection; the chart then shows the no-data text. */
    public void clear() {
        data = null;
        highlighted = null;
        invalidate();
    }

    /** Re-reads the data's bounds into the axes and redraws. */
    public void notifyDataSetChanged() {
        if (data != null) {
            xAxis.calculate(data.getXMin(), data.getXMax());
            axisLeft.calculate(data.getYMin(), data.getYMax());
            axisRight.calculate(data.getYMin(), data.getYMax());
        }
        invalidate();
    }

    public void moveViewTo(float xValue, float yValue, YAxis.AxisDependency axis) {
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Sets the plot area inside the axis labels; false when the view is too small for one. */
    private boolean calcContentRect() {
        boolean xLabelsBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        // The margins are fixed: 40dp beside an enabled axis and 8dp otherwise. MPAndroidChart
        // instead measures the label text and legend and adds any extra offsets, so here long
        // labels can run past the margin.
        left = dp(axisLeft.isEnabled() ? 40f : 8f);
        right = getWidth() - dp(axisRight.isEnabled() ? 40f : 8f);
        top = dp(xAxis.isEnabled() && !xLabelsBottom ? 40f : 8f);
        bottom = getHeight() - dp(xAxis.isEnabled() && xLabelsBottom ? 40f : 8f);
        return right > left && bottom > top;
    }

    private float toPixelX(float x) {
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum();
        return left + (x - min) / (max - min) * (right - left);
    }

    private float toPixelY(float y) {
        // Every data set is placed against the left axis's range, whatever axis the set depends
        // on. MPAndroidChart maps each set through the transformer of its own axis, so a set on a
        // right axis with a different range lands somewhere else here.
        float min = axisLeft.getAxisMinimum();
        float max = axisLeft.getAxisMaximum();
        return bottom - (y - min) / (max - min) * (bottom - top);
    }

    private String label(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextSize(dp(12f));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }

        boolean xLabelsBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        if (!calcContentRect()) {
            return;
        }

        if (drawGridBackground) {
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, linePaint);
        }
        drawYAxis(canvas, axisLeft, left, Paint.Align.RIGHT, left - dp(4f));
        drawYAxis(canvas, axisRight, right, Paint.Align.LEFT, right + dp(4f));
        drawXAxis(canvas, xLabelsBottom);

        for (int i = 0; i < data.getDataSetCount(); i++) {
            drawDataSet(canvas, data.getDataSetByIndex(i));
        }

        if (description.isEnabled() && description.getText() != null) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(description.getTextSize()));
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - dp(8f), getHeight() - dp(8f), textPaint);
        }

        if (marker != null && highlighted != null) {
            marker.draw(canvas, toPixelX(highlighted.getX()), toPixelY(highlighted.getY()));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) {
            return;
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        linePaint.setColor(Color.GRAY);
        if (axis.isDrawAxisLineEnabled()) {
            canvas.drawLine(lineX, top, lineX, bottom, linePaint);
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTextAlign(align);
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = min + (max - min) * i / (LABEL_COUNT - 1);
            float y = bottom - (bottom - top) * i / (LABEL_COUNT - 1);
            if (axis.isDrawGridLinesEnabled()) {
                linePaint.setColor(Color.LTGRAY);
                linePaint.setPathEffect(axis.getGridDashPathEffect());
                canvas.drawLine(left, y, right, y, linePaint);
                linePaint.setPathEffect(null);
            }
            canvas.drawText(label(axis, value), textX, y + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean labelsBottom) {
        if (!xAxis.isEnabled()) {
            return;
        }
        float lineY = labelsBottom ? bottom : top;
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(1f));
        linePaint.setColor(Color.GRAY);
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(left, lineY, right, lineY, linePaint);
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float textY = labelsBottom ? bottom + dp(4f) + textPaint.getTextSize() : top - dp(4f);
        float min = xAxis.getAxisMinimum();
        float max = xAxis.getAxisMaximum();
        for (int i = 0; i < LABEL_COUNT; i++) {
            float value = min + (max - min) * i / (LABEL_COUNT - 1);
            float x = left + (right - left) * i / (LABEL_COUNT - 1);
            if (xAxis.isDrawGridLinesEnabled()) {
                linePaint.setColor(Color.LTGRAY);
                linePaint.setPathEffect(xAxis.getGridDashPathEffect());
                canvas.drawLine(x, top, x, bottom, linePaint);
                linePaint.setPathEffect(null);
            }
            canvas.save();
            canvas.rotate(xAxis.getLabelRotationAngle(), x, textY);
            canvas.drawText(label(xAxis, value), x, textY, textPaint);
            canvas.restore();
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        int count = set.getEntryCount();
        if (count == 0) {
            return;
        }
        canvas.save();
        canvas.clipRect(left, top, right, bottom);
        // Entries are joined by straight segments only, with no fill, whereas MPAndroidChart can
        // also draw cubic or stepped lines and fill the area under them.
        Path path = new Path();
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            if (i == 0) {
                path.moveTo(toPixelX(e.getX()), toPixelY(e.getY()));
            } else {
                path.lineTo(toPixelX(e.getX()), toPixelY(e.getY()));
            }
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        linePaint.setColor(set.getColor());
        canvas.drawPath(path, linePaint);

        textPaint.setColor(set.getColor());
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < count; i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (set.isDrawCirclesEnabled()) {
                linePaint.setColor(set.getCircleColor());
                canvas.drawCircle(px, py, dp(set.getCircleRadius()), linePaint);
                if (set.isDrawCircleHoleEnabled()) {
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(px, py, dp(set.getCircleRadius()) / 2f, linePaint);
                }
            }
            if (set.isDrawValuesEnabled()) {
                // Point values are formatted with the left axis's formatter, unlike
                // MPAndroidChart, which uses the data set's own value formatter.
                canvas.drawText(label(axisLeft, e.getY()), px, py - dp(set.getCircleRadius() + 2f), textPaint);
            }
        }
        canvas.restore();
    }

    /**
     * A tap (or, with highlight-per-drag, a drag) selects the entry nearest the finger, within
     * 24dp; a tap that lands near none clears the selection.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_MOVE:
                if (highlightPerDragEnabled) {
                    select(event.getX(), event.getY(), false);
                }
                return true;
            case MotionEvent.ACTION_UP:
                select(event.getX(), event.getY(), true);
                performClick();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void select(float touchX, float touchY, boolean clearWhenNone) {
        if (!calcContentRect()) {
            return;
        }
        Entry nearest = null;
        int nearestSet = -1;
        // The search radius is 24dp, far smaller than MPAndroidChart's default maximum highlight
        // distance. A tap on the entry that is already selected keeps it selected here, while in
        // MPAndroidChart such a tap clears the selection.
        float nearestDistance = dp(24f);
        for (int i = 0; i < data.getDataSetCount(); i++) {
            ILineDataSet set = data.getDataSetByIndex(i);
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float distance = (float) Math.hypot(toPixelX(e.getX()) - touchX, toPixelY(e.getY()) - touchY);
                if (distance <= nearestDistance) {
                    nearest = e;
                    nearestSet = i;
                    nearestDistance = distance;
                }
            }
        }
        if (nearest == null) {
            if (clearWhenNone) {
                highlighted = null;
                if (selectionListener != null) {
                    selectionListener.onNothingSelected();
                }
                invalidate();
            }
            return;
        }
        highlighted = new Highlight(nearest.getX(), nearest.getY(), nearestSet);
        if (marker != null) {
            marker.refreshContent(nearest, highlighted);
        }
        if (selectionListener != null) {
            selectionListener.onValueSelected(nearest, highlighted);
        }
        invalidate();
    }
}
