/*
 * explode draws the view into a bitmap, samples one pixel per cell of a PARTS × PARTS grid into
 * particles placed in this field's coordinates, hides the view and starts that explosion's
 * animator. Every animation frame invalidates the field, and onDraw moves, fades and shrinks each
 * particle by its animator's fraction. When an animator ends, its explosion is dropped, and the
 * field removes itself and notifies mListener once none is left. Several explosions can run at
 * once because each keeps its own animator.
 */
package com.solderio.guo.shu.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Full-window overlay that breaks views into flying particles. An exploded view stays hidden.
 * mListener is called once, when every explosion started on this field has ended; the field then
 * leaves the window.
 */
public class ExplosionField extends View {
    /**
     * Particles per side of an exploding view.
     */
    private static final int PARTS = 10;
    /**
     * Length of each explosion in milliseconds.
     */
    private static final long DURATION = 1024;

    public PageOnChangeListener mListener;
    /**
     * Explosions still animating; explode adds, onAnimationEnd removes and onDraw iterates, all on
     * the main thread.
     */
    private List<Explosion> explosions = new ArrayList<>();
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Random random = new Random();

    public ExplosionField(Context context) {
        super(context);
    }

    public static ExplosionField attach2Window(Activity activity) {
        ViewGroup rootView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        ExplosionField explosionField = new ExplosionField(activity);
        // Added last and full size, so it draws above the content's other children and covers the
        // whole content area.
        rootView.addView(explosionField, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return explosionField;
    }

    public void explode(View view) {
        // createBitmap throws on a zero size, so a view not laid out yet still gives a 1×1
        // snapshot.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int[] viewLocation = new int[2];
        int[] fieldLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        getLocationOnScreen(fieldLocation);
        // Turns screen coordinates into the field's own, so the particles start where the view
        // was.
        int left = viewLocation[0] - fieldLocation[0];
        int top = viewLocation[1] - fieldLocation[1];

        final Explosion explosion = new Explosion();
        Particle[] particles = explosion.particles;
        for (int i = 0; i < PARTS; i++) {
            for (int j = 0; j < PARTS; j++) {
                Particle particle = new Particle();
                // Samples each cell's centre. For width 200: i = 0 gives 10, i = 9 gives 190; the
                // largest value, 19 × width / 20, stays below width.
                int x = (2 * i + 1) * width / (2 * PARTS);
                int y = (2 * j + 1) * height / (2 * PARTS);
                particle.color = bitmap.getPixel(x, y);
                particle.x = left + x;
                particle.y = top + y;
                // nextFloat is in [0, 1), so dx lies in [-width, width) and a particle travels at
                // most one view width.
                particle.dx = (random.nextFloat() - 0.5f) * width * 2;
                particle.dy = (random.nextFloat() - 0.5f) * height * 2;
                // A tenth of the shorter side, at least 2 px: a 200×100 view gives radius 10.
                particle.radius = Math.max(2f, Math.min(width, height) / (float) PARTS);
                particles[i * PARTS + j] = particle;
            }
        }
        // Safe to free here because each particle already holds its colour.
        bitmap.recycle();
        // INVISIBLE rather than GONE keeps the view's space in the layout.
        view.setVisibility(View.INVISIBLE);
        explosions.add(explosion);

        ValueAnimator animator = explosion.animator;
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The invalidate that follows redraws without this explosion, so its last frame
                // does not stay on screen.
                explosions.remove(explosion);
                invalidate();
                if (explosions.isEmpty()) {
                    // The field may already be detached, for example if its parent was torn down.
                    if (getParent() != null) {
                        ((ViewGroup) getParent()).removeView(ExplosionField.this);
                    }
                    if (mListener != null) {
                        mListener.onAnimationEnd(animation);
                    }
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Explosion explosion : explosions) {
            // The same fraction drives position, fade and size, so all three finish together.
            float fraction = explosion.animator.getAnimatedFraction();
            for (Particle particle : explosion.particles) {
                paint.setColor(particle.color);
                // Fades with 1 − fraction: at 0.5 an opaque particle (alpha 255) draws at 127.
                paint.setAlpha((int) (Math.max(0f, 1f - fraction) * Color.alpha(particle.color)));
                // A particle's radius halves by the end: fraction 1 gives radius × 0.5.
                canvas.drawCircle(particle.x + particle.dx * fraction,
                        particle.y + particle.dy * fraction,
                        particle.radius * (1f - fraction / 2), paint);
            }
        }
    }

    private static class Particle {
        int color;
        float x;
        float y;
        float dx;
        float dy;
        float radius;
    }

    /**
     * The particles of one exploding view and the animator that moves them.
     */
    private static class Explosion {
        /**
         * Indexed i × PARTS + j, one slot per grid cell, all filled in explode.
         */
        final Particle[] particles = new Particle[PARTS * PARTS];
        final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    }

    public interface PageOnChangeListener {
        void onAnimationEnd(Animator animation);
    }
}
