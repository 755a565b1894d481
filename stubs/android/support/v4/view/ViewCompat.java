/*
 * Stand-in for the support-v4 ViewCompat, which no registry serves: GraphView calls only this
 * method, and it hands on to the framework's View.
 */
package android.support.v4.view;

import android.view.View;

public class ViewCompat {
    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
