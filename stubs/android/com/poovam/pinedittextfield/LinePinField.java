/*
 * Stand-in for LinePinField of the pin EditText library com.poovam.pinedittextfield, which no
 * registry here serves. A PinField (an AppCompatEditText, usable in XML) drawn as one underline
 * per field with the entered characters centred above their lines. Written from OTPActivity's use.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

public class LinePinField extends PinField {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LinePinField(Context context) {
        super(context);
        init();
    }

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LinePinField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The lines replace the EditText's own underline.
        setBackground(null);
        linePaint.setStyle(Paint.Style.STROKE);
        // Fixed at 2dp; the library sets it through its lineThickness attribute.
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int cell = Math.round(48 * getResources().getDisplayMetrics().density);
            int wanted = numberOfFields * cell + getPaddingLeft() + getPaddingRight();
            setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        CharSequence text = getText() == null ? "" : getText();
        if (getTransformationMethod() != null) {
            text = getTransformationMethod().getTransformation(text, this);
        }
        float left = getPaddingLeft();
        float cell = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) numberOfFields;
        // Fixed at a fifth of a cell; the library takes the spacing from distanceInBetween.
        float gap = cell * 0.2f;
        float lineY = getHeight() - getPaddingBottom() - linePaint.getStrokeWidth() / 2;

        TextPaint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = (getPaddingTop() + lineY) / 2 - (fm.ascent + fm.descent) / 2;

        for (int i = 0; i < numberOfFields; i++) {
            float x0 = left + i * cell + gap / 2;
            float x1 = x0 + cell - gap;
            // Filled fields and the next one to fill use the text colour, the rest the hint colour.
            linePaint.setColor(i <= text.length() ? getCurrentTextColor() : getCurrentHintTextColor());
            canvas.drawLine(x0, lineY, x1, lineY, linePaint);
            if (i < text.length()) {
                String c = String.valueOf(text.charAt(i));
                canvas.drawText(c, (x0 + x1) / 2 - textPaint.measureText(c) / 2, baseline, textPaint);
            }
        }
    }
}
