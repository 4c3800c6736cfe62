/*
 * Animates one falling petal from a frame sequence. Each sprite gets a random size, drift, fall
 * speed and spin, and moves by those amounts on every frame change. It wraps around horizontally,
 * and after passing the bottom it restarts just above the top at a new random position with fresh
 * random values.
 */
package cn.elrimex.sprite;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import cn.elrimex.animation.gif.FrameAnimator;
import cn.elrimex.utils.RandomUtil;
import cn.elrimex.utils.ScreenUtil;

public class PetalSprite extends FrameAnimator{
	private float horizontal_speed;
	private float freefall_speed;
	private int full_rotation;
	
	public PetalSprite(Bitmap[] frames, float width, float height) {
		super(frames, width, height);
		setup();
		x = RandomUtil.randomInt(0, ScreenUtil.getScreenWidth());
		y = RandomUtil.randomInt(0, ScreenUtil.getScreenHeight());
	}
	
	private void setup(){
		// Size and speeds are proportional to ScreenUtil.getScreenHeight() divided by 540. The
		// sprite scale is then 0.6 of the random factor, so petals are drawn smaller than the
		// factor used for their speeds.
		float scale_k = ScreenUtil.getScreenHeight()/540f;
		float random_scale = scale_k*RandomUtil.randomInt(3,5)/4f;
		scale = random_scale*0.6f;
		horizontal_speed = random_scale*RandomUtil.randomInt(-3,3)/2f;
		freefall_speed = random_scale*(RandomUtil.randomInt(-1,1)+4);
		int rotation_speed = RandomUtil.randomInt(1,3);
		int is_negative_rotation = ((RandomUtil.randomInt(0, 1) != 0) ?-1:1);
		full_rotation = is_negative_rotation*rotation_speed;
	}
	
	@Override
	public void onFrameChanged(){
		x += horizontal_speed;
		y += freefall_speed;
		
		// Horizontal position wraps by ScreenUtil.getScreenWidth(), so a petal drifting past one
		// edge reappears at the other.
		if(x<0){
			x+=ScreenUtil.getScreenWidth();
		}else if(x>ScreenUtil.getScreenWidth()){
			x-=ScreenUtil.getScreenWidth();
		}
		
		if(y>ScreenUtil.getScreenHeight()){
			y = -10;//防止与屏幕顶部生硬的卡出
			x = RandomUtil.randomInt(0, ScreenUtil.getScreenWidth());
			setup();
		}
		// Rotation advances by a fixed signed step every frame change, so each petal spins at a
		// constant rate in one direction.
		rotation+=full_rotation;
	}
	
	@Override
	public void draw(Canvas canvas, Paint paint){
		super.draw(canvas, paint);
	}
}
