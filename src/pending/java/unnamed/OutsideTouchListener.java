/*
 * Turns touches that land outside a dialog's content into outside touches for the dialog. On each
 * touch the content bounds are rebuilt from the frame margin's left and top plus the content
 * view's position and size. Touches inside are not consumed; others are copied, rewritten and
 * handed to the dialog's onTouchEvent, whose result is returned.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
	private final Dialog dialog;
	private final int left, top;
	private final int touchSlop;

	public OutsideTouchListener(Dialog dialog, Rect dialogFrameMarginRect) {
		this.dialog = dialog;
		left = dialogFrameMarginRect.left;
		top = dialogFrameMarginRect.top;
		touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
	}

	@Override
	public boolean onTouch(View view, MotionEvent motionEvent) {
		View contentView = view.findViewById(android.R.id.content);
		// With margin left 16, content left 8 and width 200, the rect spans 24 to 224
		// horizontally.
		final int leftContent = left + contentView.getLeft();
		final int rightContent = leftContent + contentView.getWidth();
		final int topContent = top + contentView.getTop();
		final int bottomContent = topContent + contentView.getHeight();
		RectF contentRect = new RectF(leftContent, topContent, rightContent, bottomContent);
		if (contentRect.contains(motionEvent.getX(), motionEvent.getY())) {
			return false;
		}
		MotionEvent outsideMotionEvent = MotionEvent.obtain(motionEvent);
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			outsideMotionEvent.setAction(MotionEvent.ACTION_OUTSIDE);
		}
		// Below API 28 the copy becomes a down event placed just beyond the slop above and left of
		// the origin, so slop 8 puts it at (-9, -9).
		if (Build.VERSION.SDK_INT < 28) {
			outsideMotionEvent.setAction(MotionEvent.ACTION_DOWN);
			outsideMotionEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
		}
		view.performClick();
		return dialog.onTouchEvent(outsideMotionEvent);
	}
}
