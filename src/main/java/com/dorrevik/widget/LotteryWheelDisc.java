/*
 * Draws a red disc with twelve dots spaced evenly on a ring 10 dp inside its edge, alternating
 * white and yellow, and can make them blink. onDraw works out the size and centre on every pass
 * and starts the alternation from the highlighted flag. startBlinking posts a runnable on the
 * view's own message queue that flips that flag and invalidates every interval milliseconds, so
 * each redraw swaps the two colours. onDetachedFromWindow removes that runnable.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dorrevik.util.Util;

/**
 * 活动轮盘外部刻度盘
 */
public class LotteryWheelDisc extends View {

    private Context context;
    private int centerX;
    private int centerY;
    private int radius;
    private Paint redPaint;
    private Paint whitePaint;
    private Paint yellowPaint;
    /**
     * Colour of the first dot drawn. The other dots alternate from it, and each blink tick flips
     * it.
     */
    private boolean highlighted=false;
    /**
     * Delay in milliseconds between blink ticks, read again on every tick.
     */
    private int interval=500;
    private int dotCount=12;
    /**
     * Canvas of the latest onDraw pass. drawDots draws on it, so it only has a usable target while
     * onDraw is running.
     */
    private Canvas canvas;
    private Runnable blinker;

    private LotteryWheelDisc(Context context){
        this(context, null);
    }

    public LotteryWheelDisc(Context context, AttributeSet attributeSet){
        this(context, attributeSet, 0);
    }

    public LotteryWheelDisc(Context context, AttributeSet attributeSet, int defStyle){
        super(context,attributeSet,defStyle);
        this.context=context;
        initPaints();
    }

    private void initPaints(){
        redPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        whitePaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        yellowPaint=new Paint(Paint.ANTI_ALIAS_FLAG);

        redPaint.setColor(Color.rgb(241,74,67));
        whitePaint.setColor(Color.rgb(255,255,255));
        yellowPaint.setColor(Color.rgb(248,210,12));
    }

    /**
     * Each AT_MOST side becomes 300 pixels. When neither side is AT_MOST, the size set by
     * super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int modeWidth=MeasureSpec.getMode(widthMeasureSpec);
        final int w=MeasureSpec.getSize(widthMeasureSpec);
        final int modeHeight=MeasureSpec.getMode(heightMeasureSpec);
        final int h=MeasureSpec.getSize(heightMeasureSpec);

        if(modeWidth==MeasureSpec.AT_MOST&&modeHeight==MeasureSpec.AT_MOST){
            setMeasuredDimension(300,300);
        }else if(modeWidth==MeasureSpec.AT_MOST){
            setMeasuredDimension(300,h);
        }else if(modeHeight==MeasureSpec.AT_MOST){
            setMeasuredDimension(w,300);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.canvas=canvas;
        final int paddingLeft=getPaddingLeft();
        final int paddingRight=getPaddingRight();
        final int paddingTop=getPaddingTop();
        final int paddingBottom=getPaddingBottom();

        // The diameter excludes padding but the centre is the middle of the whole view, e.g. a
        // 400×300 view with no padding gives radius 150 at (200, 150).
        int diameter=Math.min(getWidth()-paddingLeft-paddingRight,getHeight()-paddingTop-paddingBottom);
        radius=diameter/2;
        centerX=getWidth()/2;
        centerY=getHeight()/2;

        canvas.drawCircle(centerX,centerY,radius,redPaint);
        boolean dotHighlighted=highlighted;
        int r=radius- Util.dip2px(context,10);
        // With 12 dots the step is 30 degrees.
        int dotIntervalAngle=360/dotCount;
        // i runs from 0 through 360 inclusive, so the dot at 0 degrees is drawn twice. Twelve
        // flips lie between the two passes, so both get the same colour.
        for(int i=0;i<=360;i+=dotIntervalAngle){
            // sin feeds x and cos feeds y, so i = 0 puts a dot straight below the centre and i =
            // 90 puts one to its right.
            int dx=(int)(r*Math.sin(i*Math.PI/180))+centerX;
            int dy=(int)(r*Math.cos(i*Math.PI/180))+centerY;

            if(dotHighlighted){
                this.canvas.drawCircle(dx,dy,Util.dip2px(context,4),yellowPaint);
            }else{
                this.canvas.drawCircle(dx,dy,Util.dip2px(context,4),whitePaint);
            }

            if(dotHighlighted){
                dotHighlighted=false;
            }else{
                dotHighlighted=true;
            }
        }
    }


    /**
     * Same loop as onDraw, with the parameter as the starting colour. It needs the canvas, radius
     * and centre left by an onDraw pass.
     */
    private void drawDots(boolean highlighted){
        int r=radius- Util.dip2px(context,10);
        int dotIntervalAngle=360/dotCount;
        for(int i=0;i<=360;i+=dotIntervalAngle){
            int dx=(int)(r*Math.sin(i*Math.PI/180))+centerX;
            int dy=(int)(r*Math.cos(i*Math.PI/180))+centerY;
            if(highlighted){
                canvas.drawCircle(dx,dy,Util.dip2px(context,4),yellowPaint);
            }else{
                canvas.drawCircle(dx,dy,Util.dip2px(context,4),whitePaint);
            }
            if(highlighted){
                highlighted=false;
            }else{
                highlighted=true;
            }
        }
    }

    public final void startBlinking(){
        // The runnable reposts itself until the view is detached; a new call replaces the chain
        // of the last one.
        removeCallbacks(blinker);
        postDelayed(blinker=new Runnable() {
            @Override
            public void run() {
                // Flipping the starting colour swaps every dot's colour on the redraw that
                // invalidate schedules.
                highlighted=!highlighted;
                invalidate();
                postDelayed(this,interval);
            }
        }, interval);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(blinker);
    }

    /**
     * Takes effect at the next tick, since the runnable reads the field each time it reposts.
     */
    public final void setInterval(int interval){
        this.interval=interval;
    }

}
