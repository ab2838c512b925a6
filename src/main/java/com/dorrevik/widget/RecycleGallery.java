/*
 * A Gallery that pushes each child back and shifts it towards the centre in proportion to its
 * distance from the gallery's centre. Up to API level ICE_CREAM_SANDWICH_MR1 this goes through
 * static child transformations, which also fade the children. On later levels, drawChild
 * concatenates the same camera translation onto the canvas around each child, without the fade.
 * getNormalizedOffset supplies the distance, clamped to −1..1, for both paths.
 */
package com.dorrevik.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

/**
 * RecycleGallery Widget.
 */

public class RecycleGallery extends Gallery {
    /**
     * Shared by drawChild and transformChild, which save and restore the camera around each use.
     * matrix receives the result, so both are reused from child to child on the drawing thread.
     */
    Camera camera=new Camera();
    Matrix matrix=new Matrix();

    public RecycleGallery(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        // Enabling static transformations makes the framework call getChildStaticTransformation
        // for each child.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            setStaticTransformationsEnabled(true);
    }

    public RecycleGallery(Context context,AttributeSet attrs){
        super(context, attrs);
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            setStaticTransformationsEnabled(true);
    }

    private RecycleGallery(Context context){
        super(context);
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
            setStaticTransformationsEnabled(true);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    protected boolean getChildStaticTransformation(View child, Transformation t) {
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
            t.clear();
            t.setTransformationType(Transformation.TYPE_MATRIX);

            float normalizedOffset=getNormalizedOffset(child);
            applyCameraTransform(child,t,normalizedOffset);
            return true;
        }
        // Returning false leaves children untransformed here on later levels, where drawChild
        // applies the effect instead.
        return false;
    }

    private int getCenterX(){
        int width=getWidth()-getPaddingLeft()-getPaddingRight();
        int centerX=width>>1;
        return getPaddingLeft()+centerX;
    }

    private static int getViewCenterX(View view){
        return view.getLeft()+(view.getWidth()>>1);
    }

    private float getNormalizedOffset(View child){
        int centerX=getCenterX();
        int childCenterX=getViewCenterX(child);
        // For example, centre 360 and a child centre of 540 give 0.5. centerX is an absolute
        // coordinate that includes the left padding.
        float offset=1.0f*(childCenterX-centerX)/centerX;
        return Math.max(Math.min(offset,1.0f),-1.0f);
    }

    /**
     * Writes into the Transformation's own matrix, pivoting about the child's own centre at half
     * its measured size. For example, offset 0.5 moves the child 25 units left and 100 deeper, and
     * sets alpha to 1 − 0.5/3 ≈ 0.83.
     */
    private static void applyCameraTransform(View child,Transformation t,float normalizedOffset){
        Camera c=new Camera();
        c.save();
        final Matrix matrix=t.getMatrix();
        final int height=child.getMeasuredHeight()>>1;
        final int width=child.getMeasuredWidth()>>1;
        c.translate(-normalizedOffset*50,0,Math.abs(normalizedOffset)*200);
        c.getMatrix(matrix);
        matrix.preTranslate(-width,-height);
        matrix.postTranslate(width,height);
        c.restore();

        t.setAlpha(1-Math.abs(normalizedOffset)/3);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1){
            return super.drawChild(canvas,child,drawingTime);
        }else {
            float normalizedOffset=getNormalizedOffset(child);
            // The canvas here is in gallery coordinates, so the pivot x adds the child's left
            // edge.
            int childCenterX=child.getLeft()+(child.getMeasuredWidth()>>1);
            int childCenterY=child.getMeasuredHeight()>>1;

            camera.save();

            camera.translate(-normalizedOffset*50,0,Math.abs(normalizedOffset)*200);

            camera.getMatrix(matrix);

            camera.restore();

            matrix.preTranslate(-childCenterX,-childCenterY);
            matrix.postTranslate(childCenterX,childCenterY);

            // Saving the canvas and restoring to that count confines the matrix to this one child.
            int saveState=canvas.save();

            canvas.concat(matrix);
            boolean successToDraw=super.drawChild(canvas,child,drawingTime);

            canvas.restoreToCount(saveState);

            return successToDraw;
        }
    }

    /**
     * Computes the same matrix as drawChild into the shared field, without drawing.
     */
    private void transformChild(View child,float normalizedOffset){
        int childCenterX=child.getLeft()+(child.getMeasuredWidth()>>1);
        int childCenterY=child.getMeasuredHeight()>>1;
        camera.save();
        camera.translate(-normalizedOffset*50,0,Math.abs(normalizedOffset)*200);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-childCenterX,-childCenterY);
        matrix.postTranslate(childCenterX,childCenterY);
    }

}
