/*
 * Animates a fling on a GL map by moving the map's geo center from where it is toward a target
 * point. The target is offset by the velocity, rotated by the map angle and scaled to map units.
 * setVelocity installs a fresh DoubleValueAnimation. The first onAnimationStep then calls
 * startScroll to fix the start and target, and each later step sets progress to elapsed/duration
 * and applies the interpolated center. completed, elapsed, startTime and duration come from
 * AbstractAnimator.
 */
package unnamed;

import android.os.SystemClock;

import com.autonavi.amap.mapcore.IPoint;
import com.autonavi.base.ae.gmap.GLMapState;

public class MapScroller extends AbstractAnimator {
  public DoubleValueAnimation scroller = null;
  public float velocityX;
  public float velocityY;
  public boolean animating;
  public boolean finished;
  
  public MapScroller(int duration) {
    // reset runs before duration is set; scroller is still null here, so only the velocity and
    // flags are cleared.
    reset();
    this.duration = duration;
  }
  
  @Override
  public void onAnimationStep(Object obj) {
    GLMapState glMapState = (GLMapState)obj;
    
    if(glMapState == null)
      return;
    
    // finished is false right after setVelocity or reset, so the start and target are computed on
    // the first step only.
    if(!finished)
      startScroll(obj);
    
    if(completed)
      return;
    
    elapsed = SystemClock.uptimeMillis() - startTime;
    float fdt = (float)(elapsed) / (float)(duration);
    
    // On the first step past duration, progress is clamped to 1 and the animation is marked
    // completed.
    if(fdt > 1) {
      fdt = 1;
      completed = true;
    }
    
    if(fdt < 0 || fdt > 1)
      return;
    
    // Nothing moves unless the scroller reported that it can animate.
    if(!animating)
      return;
    
    scroller.setProgress(fdt);
    
    double cx = scroller.getCurrentX();
    double cy = scroller.getCurrentY();
    glMapState.setMapGeoCenter(cx, cy);
  }
  
  public void startScroll(Object obj) {
    GLMapState mapState = (GLMapState)obj;
    if(mapState == null)
      return;
    
    finished = false;
    // completed starts true, so a zero velocity ends the animation without moving the map.
    completed = true;
    
    // Distance is velocity times half the duration in seconds. For example, velocityX 1000 with
    // duration 500 gives 1000*500/2000 = 250.
    float vX = velocityX * duration / 2000.0f; //移动距离X
    float vY = velocityY * duration / 2000.0f; //移动距离Y
    if(Math.abs(vX) != 0 || Math.abs(vY) != 0) {
      completed = false;
      IPoint geo2 = IPoint.obtain();
      
      mapState.getMapGeoCenter(geo2);
      
      scroller.setFromValue(geo2.x, geo2.y);
      
      float zoomScale = mapState.getMapLenWithWin(1);
      float mapRotateAngle = mapState.getMapAngle();//地图旋转角度
      double theta = mapRotateAngle * Math.PI / 180;
      // Rotates the screen-space displacement by the map angle. It is then scaled by
      // getMapLenWithWin(1) and subtracted from the current center to give the target.
      double xTmp = vX * Math.cos(theta) - vY * Math.sin(theta);
      double yTmp = vX * Math.sin(theta) + vY * Math.cos(theta);
      double targetX = geo2.x - xTmp * zoomScale;
      double targetY = geo2.y - yTmp * zoomScale;
      scroller.setToValue(targetX, targetY);
      
      animating = scroller.isAnimatable();
      geo2.recycle();
    }
    finished = true;
    // startTime is taken after the target is computed, so elapsed counts from this step.
    startTime = SystemClock.uptimeMillis();
  }
  
  public void reset() {
    if(scroller != null)
      scroller.reset();
    velocityX = 0;
    velocityY = 0;
    animating = false;
    finished = false;
  }
  
  public void setVelocity(float vX, float vY) {
    // Each fling gets a new animation object, and the flags are cleared so the next step
    // recomputes the target.
    scroller = null;
    velocityX = vX;
    velocityY = vY;
    
    scroller = new DoubleValueAnimation();
    scroller.setInterpolator(2, 1.2f);
    animating = false;
    finished = false;
  }
}
