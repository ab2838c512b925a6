/*
 * Draws a wheel of sectorCount pie sectors in alternating green and light yellow, each with an
 * icon, all turned by the angle field. spinTo picks a random number of turns plus an offset for
 * the requested sector and snaps the end to a sector boundary. It then runs a ValueAnimator whose
 * updates write angle, reduced to 0..359, and request redraws; when the animation ends, a
 * registered OnSpinEndListener is told. setSectorCount must be called with a non-zero count before
 * the first draw or spin, because both divide by it. The spinning flag is set by spinTo and
 * cleared only by stopSpinning.
 */
package com.dorrevik.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.dorrevik.util.ResourceIds;
import com.dorrevik.util.Util;

import java.util.ArrayList;
import java.util.List;

public class LotteryWheelLeaf extends View {

    private static final long animationDuration = 500;

    private Context context;

    private Paint greenPaint;
    private Paint lightYellowPaint;
    /**
     * Rotation in degrees added to every sector and icon position. onDraw also advances it, and
     * the animator and currentSector bring it back into 0..359.
     */
    private int angle;
    private int radius;
    private int sectorCount;
    /**
     * One icon per sector, by index. Icons are drawn only when the list size equals sectorCount.
     */
    private List<Bitmap> bitmaps;

    public LotteryWheelLeaf(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        radius=0;
        bitmaps =new ArrayList<Bitmap>();
        this.context=context;
        initPaints();
        this.angle=0;
        setClickable(true);
    }

    private LotteryWheelLeaf(Context context){
        this(context,null);
    }

    public LotteryWheelLeaf(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }

    private void initPaints(){
        this.greenPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        this.lightYellowPaint=new Paint(Paint.ANTI_ALIAS_FLAG);
        this.greenPaint.setColor(Color.rgb(135,204,142));
        this.lightYellowPaint.setColor(Color.rgb(253,240,178));
    }

    /**
     * Each AT_MOST side takes the 300 default passed through Util.dip2px. If neither side is
     * AT_MOST, the size from super.onMeasure stands.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec,heightMeasureSpec);
        int defaultH=Util.dip2px(context,defaultSize);
        int defaultW=Util.dip2px(context,defaultSize);

        final int modeWidth=MeasureSpec.getMode(widthMeasureSpec);
        final int w=MeasureSpec.getSize(widthMeasureSpec);
        final int modeHeight=MeasureSpec.getMode(heightMeasureSpec);
        final int h=MeasureSpec.getSize(heightMeasureSpec);

        if(modeWidth== MeasureSpec.AT_MOST&&modeHeight==MeasureSpec.AT_MOST){
            setMeasuredDimension(defaultW, defaultH);
        }else if(modeWidth==MeasureSpec.AT_MOST){
            setMeasuredDimension(defaultW,h);
        }else if(modeHeight==MeasureSpec.AT_MOST){
            setMeasuredDimension(w,defaultH);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int paddingLeft=getPaddingLeft();
        final int paddingRight=getPaddingRight();
        final int paddingTop=getPaddingTop();
        final int paddingBottom=getPaddingBottom();

        int w=getWidth()-paddingLeft-paddingRight;
        int h=getHeight()-paddingTop-paddingBottom;
        radius=Math.min(w,h)/2;

        // The wheel is the largest circle centred in the padded area.
        final int centerX=paddingLeft+w/2;
        final int centerY=paddingTop+h/2;
        RectF rectF=new RectF(centerX-radius,centerY-radius,centerX+radius,centerY+radius);
        // Arcs use Canvas angles, clockwise from three o'clock, and start one sector behind angle.
        int start=angle-(360/sectorCount);
        for(int i=0;i<sectorCount;i++){
            if(i%2==0){
                canvas.drawArc(rectF,start,360/sectorCount,true,greenPaint);
            }else{
                canvas.drawArc(rectF,start,360/sectorCount,true,lightYellowPaint);
            }
            start+=360/sectorCount;
        }

        // Each pass moves angle one sector per icon. When sectorCount divides 360, the loop leaves
        // angle exactly 360 larger (e.g. 6 × 60), so the next frame lands in the same place.
        for(int i=0;i<sectorCount;i++){
            drawSectorBitmap(centerX,centerY,radius,angle,i,canvas);
            angle=angle+360/sectorCount;
        }
        canvas.save();
    }


    /**
     * Centres the icon at 0.7 of the radius along the middle of the sector that starts at
     * startAngle, in a square whose half side is (radius/4) × 3/4. For example, radius 200 gives a
     * half side of 50 × 3/4 = 37, so a 74-pixel square 140 pixels from the centre. A null or
     * recycled bitmap is replaced by a default decoded from resources on each draw.
     */
    private void drawSectorBitmap(int x,int y,int radius,float startAngle,int index,Canvas canvas){

        int bitmapSize=radius/4;
        // The half sector is worked out in integer division before the float add, e.g. 7 sectors
        // give 25, not 25.7.
        float angle=(float)Math.toRadians(startAngle+(360/sectorCount)/2);
        float startX=(float)(x+(radius/2)*1.4*Math.cos(angle));
        float startY=(float)(y+(radius/2)*1.4*Math.sin(angle));

        RectF rectF=new RectF(startX-bitmapSize*3/4,startY-bitmapSize*3/4,startX+bitmapSize*3/4,startY+bitmapSize*3/4);

        if(bitmaps!=null&&bitmaps.size()==sectorCount){
            Bitmap bitmap= bitmaps.get(index);
            if(bitmap!=null&&!bitmap.isRecycled()){
                canvas.drawBitmap(bitmap,null,rectF,null);
            }else{
                Bitmap defaultBitmap=BitmapFactory.decodeResource(context.getResources(),ResourceIds.Drawable2.lotteryIconDefault);
                canvas.drawBitmap(defaultBitmap,null,rectF,null);
            }
        }
    }


    public final void setBitmaps(List<Bitmap> bmps){
        bitmaps=bmps;
        invalidate();
    }

    /**
     * The sector index for which spinTo adds no offset beyond whole turns. Any count other than 4,
     * 6, 8 or 10 maps to 0.
     */
    private int getSectorOffset(){
        int sectorOffset;
        if(sectorCount==4){
            sectorOffset=2;
        }else if(sectorCount==6){
            sectorOffset=3;
        }else if(sectorCount==8){
            sectorOffset=5;
        }else if(sectorCount==10){
            sectorOffset=6;
        }else{
            sectorOffset=0;
        }
        return sectorOffset;
    }

    /**
     * 用来标记是否正在抽奖转动
     * */
    private boolean spinning=false;

    /**
     * Stays true after the animation ends, until stopSpinning is called.
     */
    public final boolean isSpinning(){
        return spinning;
    }

    /**
     * 结束转动
     */
    public final void stopSpinning(){
        spinning =false;
    }

    /**
     * 转盘旋转到某个扇区
     * @param sector 目标扇区,小于0时随机停止
     */
    public final void spinTo(int sector){
        spinning=true;
        angle=0;

        int deltaSector;
        // (int)(12 × random) is 0..11, giving 4..15 turns.
        int spinCount=(int)(12*Math.random())+4;  //单次旋转圈数随机在4~15之间
        if(sector<0){
            // A negative sector stops at a random offset of 0..359 degrees, which is later snapped
            // to a sector boundary.
            deltaSector=(int)(360*Math.random());
        }else if(sector==getSectorOffset()){
            deltaSector=0;
        }else if(sector>getSectorOffset()){
        //位于0和最后一个扇区之间需要做处理
            deltaSector=(sector-getSectorOffset())*(360/ sectorCount);
            spinCount--;
            deltaSector=360-deltaSector;
        }else{
            // For example, 6 sectors and sector 1 give (3 − 1) × 60 = 120.
            deltaSector=(getSectorOffset()-sector)*(360/ sectorCount);
        }

        int rotation=spinCount*360+deltaSector;  //旋转总角度
        // deltaSector is below 360 in every branch, so deltaSector/360 is 0 and the spin takes 500
        // ms per turn.
        long rotationDuration=(deltaSector/360+spinCount)*animationDuration;  //旋转总时间
        int currentAngle=angle+rotation;
        // Snaps to the next sector boundary past the total. With 6 sectors and 10 turns plus 240,
        // currentAngle 3840 gives 3840 % 360 = 240 and 240 % 60 = 0, so finalAngle is 3900.
        int deltaAngle=currentAngle%360%(360/ sectorCount);
        int finalAngle=currentAngle-deltaAngle+360/ sectorCount;
        //扇区数为4的倍数时,停止角度再回退半个扇区
        if(sectorCount %4==0){
            finalAngle=finalAngle-360/ sectorCount /2;
        }
        // angle was reset to 0 above, so every spin animates from 0.
        angleAnimator=ValueAnimator.ofInt(angle,finalAngle);
        angleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        angleAnimator.setDuration(rotationDuration);
        angleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value=(Integer)animation.getAnimatedValue();
                // Java's % keeps the sign of the dividend, so adding 360 and reducing again maps
                // e.g. −30 to 330.
                value=(value%360+360)%360;
                angle=value;
                ViewCompat.postInvalidateOnAnimation(LotteryWheelLeaf.this);
            }
        });

        angleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // currentSector reduces angle into 0..359 before the listener runs. The listener
                // receives no sector.
                if(listener!=null){
                    currentSector();
                    listener.onSpinEnd();
                }
            }
        });
        angleAnimator.start();

    }

    private OnSpinEndListener listener;

    private ValueAnimator angleAnimator;

    public final void setListener(OnSpinEndListener listener){
        this.listener=listener;
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
        // A spin still running is dropped with the view: its end is not reported.
        if(angleAnimator!=null){
            angleAnimator.removeAllListeners();
            angleAnimator.cancel();
        }
    }

    /**
     * Same reduction as the animator update, e.g. 725 becomes 5, followed by a redraw on the next
     * animation frame.
     */
    private void setAngle(int angle){
        this.angle=(angle%360+360)%360;
        ViewCompat.postInvalidateOnAnimation(this);
    }

    /**
     * Does not redraw. The count is used from the next onDraw or spinTo.
     */
    public final void setSectorCount(int count){
        sectorCount=count;
    }

    /**
     * Maps angle to a sector index counted the other way round from sectorOffset = sectorCount /
     * 2. With 6 sectors, angle 200 is raw sector 3 and gives 0, and angle 250 is raw sector 4 and
     * gives 6 − 4 + 3 = 5.
     */
    private int currentSector(){
        angle=(angle%360+360)%360;
        int sector=angle/(360/ sectorCount);
        int targetSector;
        int sectorOffset=sectorCount /2;
        if(sector>=0&&sector<=sectorCount /2){
            targetSector=sectorOffset-sector;
        }else{
            targetSector=sectorCount -sector+sectorOffset;
        }
        return targetSector;
    }

    /**
     * Same mapping as currentSector, applied to a raw sector index. With 6 sectors, index 1 gives
     * 2 and index 5 gives 4.
     */
    private int sectorFor(int sector){
        int targetSector;
        int sectorOffset=sectorCount /2;
        if(sector>=0&&sector<=sectorCount /2){
            targetSector=sectorOffset-sector;
        }else
            targetSector=sectorCount -sector+sectorOffset;
        return targetSector;
    }

    /**
     * Does not redraw. The new angle shows at the next onDraw.
     */
    public final void resetAngle(){
        angle=0;
    }

    /**
     * Default side for AT_MOST measurement, passed through Util.dip2px.
     */
    private final int defaultSize=300;

    public interface OnSpinEndListener{
        public void onSpinEnd();
    }
}
