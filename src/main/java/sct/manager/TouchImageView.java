/*
 * Shows a bitmap in an ImageView that draws through a Matrix, so one finger moves the image and
 * two fingers scale and rotate it. setImage fits and centres a bitmap. setTouchEnable installs a
 * listener that passes events to handleTouch only when enabled. handleTouch keeps a gesture mode
 * and snapshots matrix into savedMatrix when a finger goes down. On each move it rebuilds matrix
 * from that snapshot plus the change since the gesture began, so changes don't pile up event by
 * event. Every handled event also hides the activity's drawer menu and clears its sImageSaved
 * flag.
 */
package sct.manager;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import sct.MainActivity;

public class TouchImageView extends ImageView {
	MainActivity context;
	 /**
	  * Gesture modes: NONE ignores moves, DRAG translates by the single-finger offset, ZOOM scales
	  * and rotates from two fingers.
	  */
	 static final int NONE = 0;
	    static final int DRAG = 1;
	    static final int ZOOM = 2;
	    int mode = NONE;
	    private float startRotation = 0f;
	    /**
	     * Pointer coordinates captured when the second finger goes down; only whether it is null
	     * is read, to allow rotation during ZOOM.
	     */
	    private float[] lastEvent = null;
	private float newRotation = 0f;
	private float oldDist = 1f;
	
	public TouchImageView(MainActivity context) {
		super(context);
		super.setClickable(true);
		this.context = context;
		// ScaleType.MATRIX makes the view draw with this matrix, which starts as a one-pixel
		// offset on each axis.
		matrix.setTranslate(1f, 1f);
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
		setBackgroundColor(Color.TRANSPARENT);
	}
	public TouchImageView(MainActivity context, AttributeSet attrs ) {
		super(context,attrs);
		super.setClickable(true);
		this.context = context;
		matrix.setTranslate(1f, 1f);
		setImageMatrix(matrix);
		setScaleType(ScaleType.MATRIX);
		setBackgroundColor(Color.TRANSPARENT);
	}

	public void setTouchEnable(final boolean touchEnable){
		setOnTouchListener(new OnTouchListener() {

			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// touchEnable is captured when the listener is created, so changing it means
				// calling setTouchEnable again; returning false leaves the event unconsumed.
				if(touchEnable){
					return handleTouch(v, event);
				}else{
					return false;
				}
			}
		});
	}

	
    private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }
    
	/**
	 * Angle in degrees, from -180 to 180, of the line from the second pointer to the first;
	 * callers must have at least two pointers.
	 */
	private float rotation(MotionEvent event) {
        double delta_x = (event.getX(0) - event.getX(1));
        double delta_y = (event.getY(0) - event.getY(1));
        double radians = Math.atan2(delta_y, delta_x);
        return (float) Math.toDegrees(radians);
    }
	
	private float spacing(MotionEvent event) {
	      float x = event.getX(0) - event.getX(1);
	      float y = event.getY(0) - event.getY(1);
	      return (float) Math.sqrt(x * x + y * y);
	   }
	
	/**
	 * Returns the live matrix rather than a copy, so it keeps changing with later gestures.
	 */
	public Matrix getTransformationMatrix() {
		return matrix;
	}

    PointF start = new PointF();
	PointF mid = new PointF();
    /**
     * Snapshot taken when a gesture starts; each move rebuilds matrix from it.
     */
    Matrix savedMatrix = new Matrix();
	Matrix matrix = new Matrix();
	

    public void setImage(Bitmap bitmap, int screenWidth, int screenHeight,
			boolean resize, boolean center) {
		super.setImageBitmap(bitmap);
		float scale = 1f;
		// Fits by the smaller ratio: a 2160x1080 bitmap on a 1080x1920 screen gives 0.5 and 1.78,
		// so scale is 0.5. It pivots on mid, which is (0,0) until a second finger has touched, and
		// stacks on whatever matrix already holds.
		if (resize) {
			float scaleWidth = ((float) screenWidth) / bitmap.getWidth();
			float scaleHeight = ((float) screenHeight) / bitmap.getHeight();
			if (scaleHeight >= scaleWidth) {
				scale = scaleWidth;
			} else {
				scale = scaleHeight;
			}

			matrix.postScale(scale, scale, mid.x, mid.y);

		}

		if (center) {
			// Continuing the example, vertical slack is 1920-540=1380; being over 100 it drops to
			// 1280, so the image moves down 640 and across 0.
			float redundantYSpace = screenHeight - (scale * bitmap.getHeight());
			if (redundantYSpace > 100)
				redundantYSpace -= 100;
			float redundantXSpace = screenWidth - (scale * bitmap.getWidth());
			matrix.postTranslate(redundantXSpace / 2, redundantYSpace / 2);
		}
		savedMatrix.set(matrix);
		matrix.set(savedMatrix);
		setImageMatrix(matrix);
	}
	private boolean handleTouch(View v,MotionEvent event){
		 ImageView view = (ImageView) v;
		 context.showHideDrawerMenu(false);
		 context.sImageSaved = false;
			switch (event.getAction() & MotionEvent.ACTION_MASK) {
			   case MotionEvent.ACTION_DOWN:
		          savedMatrix.set(matrix);
		          start.set(event.getX(), event.getY());
		          mode = DRAG;
		          lastEvent = null;
		          break;
		       case MotionEvent.ACTION_POINTER_DOWN:
			          oldDist = spacing(event);
			          // Fingers closer than 10 px keep the previous mode, so moves won't scale,
			          // though the rotation baseline is still taken.
			          if (oldDist > 10f) {
			             savedMatrix.set(matrix);
			             midPoint(mid, event);
			             mode = ZOOM;
			          }
			          lastEvent = new float[4];
			          lastEvent[0] = event.getX(0);
			          lastEvent[1] = event.getX(1);
			          lastEvent[2] = event.getY(0);
			          lastEvent[3] = event.getY(1);
			          startRotation = rotation(event);
		          break;
		       case MotionEvent.ACTION_UP:
		       // Lifting any finger ends the gesture; a remaining finger does nothing until the
		       // next down event.
		       case MotionEvent.ACTION_POINTER_UP:
		          mode = NONE;
		          lastEvent = null;
		          break;
		       case MotionEvent.ACTION_MOVE:

	  				if (mode == DRAG) {
						matrix.set(savedMatrix);
						matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
					} else if (mode == ZOOM) {
						if (event.getPointerCount() == 2) {
							float newDist = spacing(event);
							matrix.set(savedMatrix);
							if (newDist > 10f) {
								// Both changes are relative to the gesture start: fingers 100 px
								// apart that are now 150 apart scale by 1.5 about mid, and a
								// finger angle going from 30 to 45 degrees rotates by 15 about the
								// view centre.
								float scale = newDist / oldDist;
								matrix.postScale(scale, scale, mid.x, mid.y);
							}
							if (lastEvent != null) {
								newRotation = rotation(event);
								float r = newRotation - startRotation;
								matrix.postRotate(r, view.getMeasuredWidth() / 2, view.getMeasuredHeight() / 2);
							}
						}
					}
			          break;
		    }
		
		view.setImageMatrix(matrix);
		view.invalidate();
		return true;
	}
}
