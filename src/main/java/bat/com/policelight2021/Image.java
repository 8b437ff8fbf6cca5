package bat.com.policelight2021;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/** A drawable drawn at its own size with its top-left corner at the given point. **/
public class Image {
	Drawable drawable;

	public Image(Drawable drawable) {
		this.drawable = drawable;
	}

	public int getW() {
		return drawable.getIntrinsicWidth();
	}

	public int getH() {
		return drawable.getIntrinsicHeight();
	}

	public void onDraw(Canvas cavn, int x, int y) {
		// Bounds are reset on every draw, so one drawable can be drawn at several points in a
		// frame.
		drawable.setBounds(x, y, x + getW(), y + getH());
		drawable.draw(cavn);
	}
}
