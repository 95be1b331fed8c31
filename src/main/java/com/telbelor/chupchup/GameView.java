/*
 * Draws the board view: while loading it shows a fixed text, otherwise it hands the canvas to its
 * GameActivity, which also gets every touch on the view through setManager.
 */
package com.telbelor.chupchup;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class GameView extends View {

    // app reference
    GameActivity manager;
    Paint myPaint;
    private boolean showLoading;

    public GameView(Context context) {

        super(context);
        this.setClickable(true);
        myPaint = new Paint();
    }

    @Override
    protected void onDraw(Canvas c) {

        super.onDraw(c);

        if (showLoading) {
            c.drawText("Loading...", 100, 200, myPaint);
        } else {
            // setManager must have run before the first draw with loading hidden, since this
            // drawing goes through manager.
            manager.renderLevel(c);
        }
    }

    public void setManager(GameActivity _manager) {

        this.setOnTouchListener(_manager);
        this.manager = _manager;

    }

    public void showLoading() {

        myPaint.setColor(Color.WHITE);
        showLoading = true;

    }

    public void hideLoading() {

        myPaint.setColor(Color.BLACK);
        showLoading = false;

    }
}
