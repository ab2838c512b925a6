/*
 * Draws a six-sector wheel on a SurfaceView from its own render thread. surfaceCreated sets up the
 * paint, the colours and the drawing bounds, then starts the thread. run draws a frame at most
 * every 50 ms, each time advancing rotation by spinSpeed and, while decelerating, lowering
 * spinSpeed by 1 until it reaches 0. surfaceDestroyed clears running and joins the thread.
 * startSpin and startDeceleration set the speed and braking that the loop consumes, and running
 * and rotation are volatile because the calling thread and the render thread both write them.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class LotteryWheelView extends SurfaceView implements SurfaceHolder.Callback,Runnable {

    private SurfaceHolder holder;
    private Thread thread;
    private Paint paint;
    private Canvas canvas;
    private final int sectorCount=6;
    private final int colorA=0xff87cc8e;
    private final int colorB=0xfffcefb1;
    private volatile boolean running;
    /**
     * Diameter of the drawn circle: the smaller measured side minus a 45-pixel margin on each
     * side.
     */
    private int diameter;
    /**
     * Half the smaller measured side, which is the centre coordinate of the circle drawn in
     * bounds, not its radius. For example, a 600-pixel side gives diameter 510, bounds 45..555 and
     * centre 300.
     */
    private int radius;
    private RectF bounds;
    private volatile float rotation=0;
    private List<Bitmap> iconBitmaps=new ArrayList<Bitmap>();
    private List<Bitmap> bitmaps;
    /**
     * Degrees added to rotation per frame. Braking takes 1 off it each frame.
     */
    private double spinSpeed;
    private boolean decelerating;
    private List<Integer> sectorColors;

    public LotteryWheelView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        bounds=new RectF();
        holder=getHolder();
        holder.addCallback(this);
        holder.setFormat(PixelFormat.TRANSLUCENT);
        setFocusable(true);
        setFocusableInTouchMode(true);
        this.setKeepScreenOn(true);
    }

    private LotteryWheelView(Context context){
        this(context,null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int d = Math.min(getMeasuredWidth(), getMeasuredHeight());
        diameter=d-45-45;
        radius=d/2;
        // The view keeps its measured size. Only the derived circle sizes change here.
        setMeasuredDimension(getMeasuredWidth(),getMeasuredHeight());
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.paint=new Paint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        initSectorColors();
        // Insets the circle by the same 45-pixel margin used in onMeasure, inside a square that
        // starts at the view's origin.
        bounds=new RectF(0+45,0+45,diameter+45,diameter+45);
        // running must be true before the thread starts or the loop exits at once.
        // surfaceDestroyed clears it and waits for the loop to stop after the current frame, so
        // no frame is drawn on a destroyed surface and a new surface starts the only thread.
        running=true;
        thread=new Thread(this);
        thread.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        running=false;
        try{
            thread.join();
        }catch (InterruptedException e){
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        // 50 ms per frame caps the loop at about 20 frames per second. Faster frames sleep for the
        // rest of the interval.
        int limitInterval=50;

        while(running){
            long startTime=System.currentTimeMillis();
            try{
                // lockCanvas returns null while the surface is unavailable. Only a canvas that was
                // locked is posted in finally: the last frame's is cleared first, in case
                // lockCanvas throws.
                canvas=null;
                canvas=holder.lockCanvas();
                if(canvas!=null){
                    float start=rotation;
                    float sweep=360/sectorCount;
                    for(int i=0;i<sectorCount;i++){
                        paint.setColor(sectorColors.get(i));
                        canvas.drawArc(bounds,start,sweep,true,paint);
                        start+=sweep;
                    }

                    // Speed is applied before it is lowered, so braking from speed v covers about
                    // v(v+1)/2 degrees.
                    rotation+=spinSpeed;
                    if(decelerating){
                        spinSpeed-=1;
                    }

                    if(spinSpeed<=0){
                        spinSpeed=0;
                        decelerating=false;
                    }


                    float currentAngle=(rotation+90)%360;
                    float sectorStart=0;
                    float sectorEnd=0;

                    // With 6 sectors, i = 0 tests (300, 660) and i = 1 tests (240, 540). So any
                    // currentAngle above 300 logs 0, and one just above 240 up to 300 logs 1.
                    for(int i=0;i<sectorCount;i++){
                        sectorStart=360-((i+1)*(360/sectorCount));
                        sectorEnd=360+sectorStart-((360/sectorCount)*i);
                            if(currentAngle>sectorStart&&currentAngle<sectorEnd){
                                Log.d("TAG",String.valueOf(i));
                                break;
                            }
                    }
                }

            }catch(Exception e){
                // Any exception ends only the current frame. The loop goes on, and finally still
                // posts a locked canvas.
                e.printStackTrace();
            }finally {
                if(canvas!=null)
                    holder.unlockCanvasAndPost(canvas);

            }

            long endTime=System.currentTimeMillis();
            if((endTime-startTime)<limitInterval){
                try{
                    Thread.sleep(limitInterval-(endTime-startTime));
                }catch (InterruptedException e){
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Draws, advances and logs one frame in the same way as the body of run's loop, on whichever
     * thread calls it.
     */
    private void drawFrame(){
        try{
            canvas=null;
            canvas=holder.lockCanvas();
            if(canvas!=null){
                float start=rotation;
                float sweep=360/sectorCount;
                for(int i=0;i<sectorCount;i++){
                    paint.setColor(sectorColors.get(i));
                    canvas.drawArc(bounds,start,sweep,true,paint);
                    start+=sweep;
                }

                rotation+=spinSpeed;
                if(decelerating){
                    spinSpeed-=1;
                }

                if(spinSpeed<=0){
                    spinSpeed=0;
                    decelerating=false;
                }


                float currentAngle=(rotation+90)%360;
                float sectorStart=0;
                float sectorEnd=0;

                for(int i=0;i<sectorCount;i++){
                    sectorStart=360-((i+1)*(360/sectorCount));
                    sectorEnd=360+sectorStart-((360/sectorCount)*i);
                    if(currentAngle>sectorStart&&currentAngle<sectorEnd){
                        Log.d("TAG",String.valueOf(i));
                        break;
                    }
                }
            }

        }catch(Exception e){
            e.printStackTrace();
        }finally {
            if(canvas!=null)
                holder.unlockCanvasAndPost(canvas);

        }
    }

    /**
     * Runs the loop's sector test for a given rotation.
     */
    private void logSelectedSector(float rotation){
        float currentAngle=(rotation+90)%360;
        float sectorStart=0;
        float sectorEnd=0;

        for(int i=0;i<sectorCount;i++){
            sectorStart=360-((i+1)*(360/sectorCount));
            sectorEnd=360+sectorStart-((360/sectorCount)*i);
            if(currentAngle>sectorStart&&currentAngle<sectorEnd){
                Log.d("TAG",String.valueOf(i));
                break;
            }
        }
    }

    private void initPaint(){
        paint=new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    /**
     * Adds one colorA/colorB pair for every two sectors, giving six opaque ARGB colours A, B, A,
     * B, A, B indexed by sector.
     */
    private void initSectorColors(){
        sectorColors=new ArrayList<Integer>();
        for(int i=0;i<sectorCount/2;i++){
            sectorColors.add(colorA);
            sectorColors.add(colorB);
        }
    }

    /**
     * Centres a square icon of side diameter/6 three quarters of the way out along the middle of
     * the sector that starts at sectorStart, using radius as the centre coordinate. For example,
     * diameter 510 gives an 85-pixel icon 255 × 0.75 = 191.25 pixels out. It draws on the canvas
     * field, so a canvas must be locked at the time.
     */
    private void drawIcon(float sectorStart,int sector){
        int w=diameter/6;
        int h=w;
        float angle=(float)(Math.PI/180*(((360/sectorCount)/2)+sectorStart));
        int targetX=(int)(radius+diameter/2*0.75*Math.cos(angle));
        int targetY=(int)(radius+diameter/2*0.75*Math.sin(angle));

        Rect iconRect=new Rect(targetX-w/2,targetY-h/2,targetX+w/2,targetY+h/2);
        canvas.drawBitmap(iconBitmaps.get(sector),null,iconRect,paint);
    }

    private boolean isSpinning(){
        if(spinSpeed!=0){
            return true;
        }
        return false;
    }

    /**
     * Picks a speed so that braking from rotation 0 covers four full turns plus a distance within
     * the target sector's 60-degree span. Solving v(v+1)/2 = D gives v = (√(1 + 8D) − 1)/2, with D
     * from targetStart + 1440 to targetStart + 60 + 1440. For target 0, targetStart is 270 − 60 =
     * 210, so v falls between about 56.95 and 57.98. The wheel keeps that speed until
     * startDeceleration.
     */
    private void startSpin(int targetSector){
        int sectorAngle=(360/sectorCount);
        // 270 is straight up in Canvas arc angles.
        float targetStart=270-(sectorAngle*(targetSector+1));

        float spinDistanceLower=(float)(Math.sqrt(1+targetStart*4*2+360*4*2)-1)/2;
        float spinDistanceUpper=(float)(Math.sqrt(1+(sectorAngle+targetStart+360*4)*4*2)-1)/2;
        spinSpeed=(float)(Math.random()*(spinDistanceUpper-spinDistanceLower)+spinDistanceLower);
        decelerating=false;
    }

    /**
     * Braking always starts from rotation 0, the point that startSpin's speed is computed from.
     */
    private void startDeceleration(){
        rotation=0;
        decelerating=true;
    }

    private boolean isDecelerating(){
        return decelerating;
    }

    private void setIconBitmaps(List<Bitmap> bitmaps){
        this.iconBitmaps=bitmaps;
    }

    OnSpinStopListener listener;

    public interface OnSpinStopListener{
        public void onSpinStop();
    }
    private void setListener(OnSpinStopListener listener){
        this.listener=listener;
    }


}
