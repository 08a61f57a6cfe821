/*
 * Plays a one-off pulse on an image: it grows to 1.4 times its size around its centre, then a
 * second animation, started from the first one's end listener, shrinks it back.
 */
package apps.util;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

public class PulseAnimator {

    public static void pulse(final ImageView view, final int duration) {
        AnimationSet anim = new AnimationSet(true);
        ScaleAnimation scale = new ScaleAnimation(1, 1.4f, 1, 1.4f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        anim.addAnimation(scale);
        // Each half takes a quarter of the given duration in integer milliseconds, so 400 gives
        // two 100 ms phases and 200 ms in all.
        anim.setDuration(duration / 4);
        anim.setInterpolator(new AccelerateInterpolator());
        // Keeps the enlarged frame after the first half so the view does not snap back before the
        // shrink starts.
        anim.setFillAfter(true);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet anim = new AnimationSet(true);
                ScaleAnimation scale = new ScaleAnimation(1.4f, 1, 1.4f, 1,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                anim.addAnimation(scale);
                anim.setDuration(duration / 4);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.setFillAfter(false);
                view.startAnimation(anim);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        view.startAnimation(anim);

    }

}
