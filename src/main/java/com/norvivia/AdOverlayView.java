/*
 * A View that draws the activity's logs list as text lines over its normal content, using the
 * activity's backgroundColor as the text color.
 */
package com.norvivia;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

final class AdOverlayView extends View {

    private FullScreenAdActivity activity = null;

    AdOverlayView(FullScreenAdActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = new Paint(1);
        paint.setTextSize(18.0F);

        paint.setColor(this.activity.backgroundColor);//设置打印颜色
        for (int i = 0; i < this.activity.logs.size(); i++) {
            canvas.drawText((String) this.activity.logs.get(i), 3, paint.getTextSize()
                    + i * (paint.getTextSize() + 3), paint);
        }
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
