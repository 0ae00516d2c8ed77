package com.pelratec.mancosa.ui.osa.updateModule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText for the digits of a one-time code: each character of the code gets its own cell with
 * a line under it, as many cells as the field's maximum length (android:maxLength, or a
 * LengthFilter set later). With no maximum, or one above 8 (a screen that reuses the box for a
 * password sets 20), it draws as a plain EditText. The text itself is kept as in any EditText.
 */
public class PinEntryEditText extends AppCompatEditText {
    private static final int MAX_CELLS = 8;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaintFilled = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float cellSpace;
    private float lineStroke;

    public PinEntryEditText(Context context) {
        super(context);
        init(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PinEntryEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        cellSpace = 8 * density;
        lineStroke = 2 * density;
        linePaint.setStrokeWidth(lineStroke);
        linePaint.setColor(0xFF9E9E9E);
        linePaintFilled.setStrokeWidth(lineStroke);
        linePaintFilled.setColor(getCurrentTextColor());
    }

    private int getCellCount() {
        InputFilter[] filters = getFilters();
        if (filters != null) {
            for (InputFilter filter : filters) {
                if (filter instanceof InputFilter.LengthFilter) {
                    return ((InputFilter.LengthFilter) filter).getMax();
                }
            }
        }
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cells = getCellCount();
        if (cells <= 0 || cells > MAX_CELLS) {
            super.onDraw(canvas);
            return;
        }
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float cellWidth = (availableWidth - cellSpace * (cells - 1)) / cells;
        if (cellWidth <= 0) {
            super.onDraw(canvas);
            return;
        }
        Editable text = getText();
        int textLength = text == null ? 0 : text.length();
        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        float bottom = getHeight() - getPaddingBottom();
        float baseline = bottom - lineStroke * 3;
        float[] widths = new float[Math.max(1, textLength)];
        if (textLength > 0) {
            textPaint.getTextWidths(text, 0, textLength, widths);
        }
        float startX = getPaddingLeft();
        for (int i = 0; i < cells; i++) {
            canvas.drawLine(startX, bottom, startX + cellWidth, bottom, i < textLength ? linePaintFilled : linePaint);
            if (i < textLength) {
                float middle = startX + cellWidth / 2;
                canvas.drawText(text, i, i + 1, middle - widths[i] / 2, baseline, textPaint);
            }
            startX += cellWidth + cellSpace;
        }
    }
}
