/*
 * Sends a tap on a link in a text view to the gateway activity instead of the default link
 * handling; every other touch goes to LinkMovementMethod. When the finger lifts, the touch point
 * is turned into a text offset. The URLSpans at that offset are looked up, and the first one found
 * is opened.
 */
package me.renratia.s1next.widget.text;

import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import me.renratia.s1next.view.activity.PostListGatewayActivity;

/**
 * Opens a tapped link in the app: the gateway shows a thread link as a thread and hands any other
 * link on.
 */
public final class CustomMovementMethod extends LinkMovementMethod {
    /**
     * The class keeps no state, so one shared instance serves every text view.
     */
    private static final CustomMovementMethod INSTANCE = new CustomMovementMethod();

    public static MovementMethod getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        // Only the lift is checked, so presses and drags keep LinkMovementMethod's normal
        // handling.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Layout layout = widget.getLayout();
            // Padding is subtracted and scroll added to move from view coordinates to layout
            // coordinates. A tap at x 50 with left padding 10 and no scroll gives a layout x of
            // 40.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
            URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
            // An offset with no link falls through to the default handling.
            if (links.length != 0) {
                PostListGatewayActivity.start(widget.getContext(), Uri.parse(links[0].getURL()));
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
