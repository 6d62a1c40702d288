// Stands in for the device UI library's com.dradaria.nubiacharacterlistview.NubiaCharacterListView:
// a plain View that draws the letter index ("#", A-Z) top to bottom.
package com.dradaria.nubiacharacterlistview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class NubiaCharacterListView extends View {
    private static final String LETTERS = "#ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NubiaCharacterListView(Context context) {
        this(context, null);
    }

    public NubiaCharacterListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NubiaCharacterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPaint.setColor(Color.GRAY);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = LETTERS.length();
        float rowHeight = (float) getHeight() / count;
        mPaint.setTextSize(Math.min(rowHeight * 0.8f, getWidth()));
        float x = getWidth() / 2f;
        for (int i = 0; i < count; i++) {
            float y = rowHeight * i + (rowHeight - mPaint.ascent() - mPaint.descent()) / 2f;
            canvas.drawText(LETTERS, i, i + 1, x, y, mPaint);
        }
    }
}
