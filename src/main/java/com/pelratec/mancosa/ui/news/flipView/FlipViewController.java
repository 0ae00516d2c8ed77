/*
 * Flips through adapter pages like a flip board. At rest only the current page is a child view.
 * During a flip the neighbouring page is added hidden, both pages are snapshotted into Textures,
 * and dispatchDraw paints still halves from the snapshots plus one half rotated in 3D. Touch flows
 * from onInterceptTouchEvent and onTouchEvent into setFlipAngle while dragging, then settle and
 * animateTo on release, which end in completeFlip or stopFlip. The fields angle, targetIndex,
 * targetView, both textures and animator form one flip state; stopFlip resets all of it, and
 * refreshAllPages and a data change call stopFlip first.
 */
package com.pelratec.mancosa.ui.news.flipView;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Camera;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.pelratec.mancosa.ui.news.flipView.utils.TextureUtils;

/**
 * Shows one page of its adapter at a time. A vertical drag turns the page over its middle line
 * like a flip board: up for the next page, down for the previous one. Letting go past half way (or
 * with a fling) completes the flip and tells the ViewFlipListener; otherwise the page falls back.
 * With over-flip enabled the first and last pages can be pulled a little past the end and spring
 * back.
 */
public class FlipViewController extends AdapterView<Adapter> {

    public interface ViewFlipListener {
        void onViewFlipped(View view, int position);
    }

    /**
     * Largest angle, in degrees, the first or last page may be pulled when there is no page beyond
     * it.
     */
    private static final float MAX_OVER_FLIP_ANGLE = 40f;
    /**
     * Time for a full 180-degree turn; animateTo scales it by the angle still to cover, so
     * settling from 135 to 180 takes 300 * 45 / 180 = 75 ms.
     */
    private static final long FLIP_DURATION = 300L;

    private Adapter adapter;
    /**
     * Any change or invalidation reported by the adapter rebuilds the shown page and drops a flip
     * in progress.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            refreshAllPages();
        }

        @Override
        public void onInvalidated() {
            refreshAllPages();
        }
    };
    private ViewFlipListener onViewFlipListener;
    private boolean overFlipEnabled = true;

    /**
     * Kept inside 0 to count - 1 by refreshAllPages, and 0 when the adapter is empty.
     */
    private int currentIndex = 0;
    private View currentView;

    // Flip state: the angle is 0 at rest and runs to +180 for the next page or -180 for the previous.
    private float angle = 0f;
    /**
     * -1 when no neighbour page is prepared; otherwise currentIndex plus or minus 1, matching
     * targetView and backTexture.
     */
    private int targetIndex = -1;
    private View targetView;
    /**
     * frontTexture pictures currentView and backTexture pictures targetView; both bitmaps are
     * recycled by stopFlip or releaseTarget.
     */
    private Texture frontTexture;
    private Texture backTexture;
    private ValueAnimator animator;

    /**
     * Reused on each frame by dispatchDraw to build the rotation of the turning half.
     */
    private final Camera camera = new Camera();
    private final Matrix matrix = new Matrix();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private final Paint shadePaint = new Paint();

    private final int touchSlop;
    /**
     * Four times the system minimum, so only a quick flick completes a flip that has not yet
     * passed half way.
     */
    private final int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    /**
     * The angle when the finger went down, so a drag that catches a running animation continues
     * from that angle instead of from 0.
     */
    private float lastAngleOnDown;
    private boolean dragging;

    public FlipViewController(Context context) {
        this(context, null);
    }

    public FlipViewController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipViewController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 4;
        setWillNotDraw(false);
    }

    public void setOnViewFlipListener(ViewFlipListener listener) {
        this.onViewFlipListener = listener;
    }

    public void setOverFlipEnabled(boolean overFlipEnabled) {
        this.overFlipEnabled = overFlipEnabled;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Unregistering from the old adapter keeps its later changes from rebuilding this view.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        // A new adapter always starts at its first page.
        currentIndex = 0;
        refreshAllPages();
    }

    @Override
    public View getSelectedView() {
        return currentView;
    }

    @Override
    public int getSelectedItemPosition() {
        return currentIndex;
    }

    /**
     * Shows the page at position at once, without turning and without telling the listener.
     */
    @Override
    public void setSelection(int position) {
        // Positions outside the adapter's range are ignored and the current page stays.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        currentIndex = position;
        refreshAllPages();
    }

    /**
     * Builds the shown page again from the adapter (after its data or the page's views changed).
     * A flip in progress is dropped.
     */
    public void refreshAllPages() {
        // The flip is stopped first so the textures and the hidden target page are freed before
        // all children are removed.
        stopFlip();
        removeAllViewsInLayout();
        currentView = null;
        int count = adapter == null ? 0 : adapter.getCount();
        if (count > 0) {
            // Keeps the index in range when the data shrank: with 5 pages and currentIndex 7 it
            // becomes 4.
            currentIndex = Math.max(0, Math.min(currentIndex, count - 1));
            // convertView is passed as null, so the adapter builds a fresh view on each rebuild.
            currentView = adapter.getView(currentIndex, null, this);
            addPage(currentView);
        } else {
            currentIndex = 0;
        }
        requestLayout();
        invalidate();
    }

    private void addPage(View page) {
        // Pages without layout params get MATCH_PARENT in both directions.
        ViewGroup.LayoutParams params = page.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // Added without requesting a layout pass.
        addViewInLayout(page, -1, params, true);
        // When the controller already has a size, the page is measured and laid out at once so a
        // Texture can be drawn from it right away; before the first layout, onMeasure and onLayout
        // do this.
        if (getWidth() > 0 && getHeight() > 0) {
            measurePage(page);
            page.layout(0, 0, getWidth(), getHeight());
        }
    }

    private void measurePage(View page) {
        page.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            // Every child gets exactly the controller's size, as in measurePage, so both page
            // snapshots line up pixel for pixel.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, right - left, bottom - top);
        }
    }

    // ---- touch ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // startTracking sets dragging only when it caught a running animation, so only
                // then is the down event taken from the children.
                startTracking(event);
                // A page still turning is caught by the finger.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event);
                if (!dragging) {
                    float dy = event.getY() - downY;
                    float dx = event.getX() - downX;
                    // A drag counts only when vertical movement passes the touch slop and beats
                    // horizontal movement, leaving sideways gestures to the children and parents.
                    if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
                        dragging = true;
                        // Resetting downY starts the turn where the slop was crossed, so the page
                        // does not jump by the slop distance.
                        downY = event.getY();
                        // Keeps a scrolling parent from taking the gesture once the flip has
                        // begun.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return dragging;
            default:
                return dragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no pages, touches are not consumed.
        if (adapter == null || adapter.getCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(event);
                // Only vertical distance is tested here, for touches that reach this view directly
                // rather than through interception.
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    downY = event.getY();
                }
                if (dragging && getHeight() > 0) {
                    // Dragging the full height equals 180 degrees, and moving up raises the angle
                    // toward the next page: height 1000, finger 250 px up from angle 0 gives 0 -
                    // (-250 / 1000) * 180 = 45.
                    float dragAngle = lastAngleOnDown - (event.getY() - downY) / getHeight() * 180f;
                    setFlipAngle(dragAngle);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                trackVelocity(event);
                float velocity = 0f;
                if (velocityTracker != null) {
                    // Units of 1000 give pixels per second; a negative value means the finger
                    // moved up.
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getYVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                // A non-zero angle without a drag is an animation caught by the touch-down and
                // left unmoved; it still has to settle.
                if (dragging || angle != 0f) {
                    settle(velocity);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private void startTracking(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        dragging = false;
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            dragging = true;
        }
        lastAngleOnDown = angle;
        if (velocityTracker != null) {
            velocityTracker.recycle();
        }
        velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker != null) {
            velocityTracker.addMovement(event);
        }
    }

    /**
     * Lets the page go: past half way, or flung in the direction it turns, it completes;
     * otherwise it falls back.
     */
    private void settle(float velocityY) {
        // Without a target (an over-flip at the first or last page) the end stays 0, so the page
        // springs back.
        boolean hasTarget = targetIndex >= 0;
        float end = 0f;
        if (hasTarget) {
            // Forward turns have positive angles and move up, so an upward fling (negative
            // velocity) completes them; backward turns mirror this.
            boolean flungForward = velocityY < -minFlingVelocity && angle > 0;
            boolean flungBack = velocityY > minFlingVelocity && angle < 0;
            if (Math.abs(angle) > 90f || flungForward || flungBack) {
                // Example: angle 60 released with a fling upward past the threshold ends at 180;
                // angle 60 released slowly ends at 0.
                end = angle > 0 ? 180f : -180f;
            }
        }
        animateTo(end);
    }

    private void animateTo(final float end) {
        if (animator != null) {
            animator.cancel();
        }
        final float start = angle;
        animator = ValueAnimator.ofFloat(start, end);
        // The 1 ms floor keeps the duration valid when start already equals end.
        animator.setDuration(Math.max(1L, (long) (FLIP_DURATION * Math.abs(end - start) / 180f)));
        animator.addUpdateListener(animation -> setFlipAngle((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // Cancel is followed by onAnimationEnd; this flag makes that call return early, so a
            // caught or replaced animation neither completes nor resets the flip.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                // Only an animation ending at plus or minus 180 turns the page; one ending at 0
                // clears the flip state.
                if (Math.abs(end) >= 180f) {
                    completeFlip();
                } else {
                    stopFlip();
                }
            }
        });
        animator.start();
    }

    /**
     * Sets the turn and prepares the page it turns to when the direction is new. At the first or
     * last page the angle is held at 0, or at a small over-flip when that is enabled.
     */
    private void setFlipAngle(float newAngle) {
        int count = adapter == null ? 0 : adapter.getCount();
        // Positive angles aim at the next index and negative ones at the previous; the zero case
        // is handled just below.
        int wanted = newAngle > 0 ? currentIndex + 1 : (newAngle < 0 ? currentIndex - 1 : -1);
        if (newAngle == 0f) {
            angle = 0f;
            invalidate();
            return;
        }
        // Outside the adapter's range: the first page turned backward or the last page turned
        // forward.
        if (wanted < 0 || wanted >= count) {
            // No page that way.
            releaseTarget();
            float limit = overFlipEnabled ? MAX_OVER_FLIP_ANGLE : 0f;
            // Example: on the last page with over-flip enabled, 75 is held at 40; with it
            // disabled, at 0.
            angle = Math.max(-limit, Math.min(limit, newAngle));
            // An over-flip draws only the front snapshot, so it is taken on the first non-zero
            // angle.
            if (angle != 0f && frontTexture == null && currentView != null) {
                frontTexture = Texture.createTexture(currentView, getWidth(), getHeight());
            }
            invalidate();
            return;
        }
        // When the drag crosses to the other side of 0 the wanted index changes and the other
        // neighbour is prepared; the same direction reuses the prepared page.
        if (wanted != targetIndex) {
            prepareTarget(wanted);
        }
        angle = Math.max(-180f, Math.min(180f, newAngle));
        invalidate();
    }

    private void prepareTarget(int index) {
        releaseTarget();
        // Before layout there is no size to snapshot; targetIndex stays -1, so a release springs
        // back.
        if (currentView == null || getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        targetIndex = index;
        targetView = adapter.getView(index, null, this);
        addPage(targetView);
        // The page to come stays hidden under the front page; only its picture is drawn.
        targetView.setVisibility(View.INVISIBLE);
        // The front snapshot is kept across direction changes and only taken again once destroyed.
        if (frontTexture == null || frontTexture.isDestroyed()) {
            frontTexture = Texture.createTexture(currentView, getWidth(), getHeight());
        }
        backTexture = Texture.createTexture(targetView, getWidth(), getHeight());
    }

    private void releaseTarget() {
        if (targetView != null) {
            // The hidden neighbour is removed so only the current page stays a child.
            removeViewInLayout(targetView);
            targetView = null;
        }
        targetIndex = -1;
        if (backTexture != null) {
            backTexture.destroy();
            backTexture = null;
        }
    }

    private void completeFlip() {
        View oldView = currentView;
        // The target page is already a child, so it becomes the current page in place and only the
        // old page is removed.
        currentIndex = targetIndex;
        currentView = targetView;
        targetView = null;
        targetIndex = -1;
        if (oldView != null) {
            removeViewInLayout(oldView);
        }
        if (currentView != null) {
            // prepareTarget hid this page; it is shown again now that it is the front page.
            currentView.setVisibility(View.VISIBLE);
        }
        // targetView and targetIndex were cleared first, so releaseTarget here does not remove the
        // new current page; it still frees both textures and resets the angle.
        stopFlip();
        requestLayout();
        if (onViewFlipListener != null) {
            // The listener is told only after a completed turn, never on setSelection or a
            // refresh.
            onViewFlipListener.onViewFlipped(currentView, currentIndex);
        }
    }

    private void stopFlip() {
        if (animator != null) {
            // The field is cleared before cancelling, so the controller no longer refers to this
            // animator while its cancel callbacks run.
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
        releaseTarget();
        if (frontTexture != null) {
            frontTexture.destroy();
            frontTexture = null;
        }
        // Angle 0 makes dispatchDraw fall back to drawing the children normally.
        angle = 0f;
        invalidate();
    }

    // ---- drawing ----

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // At rest, or without a usable front snapshot, the children draw themselves.
        if (angle == 0f || !TextureUtils.isValidTexture(frontTexture)) {
            super.dispatchDraw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // The fold is the horizontal middle line; with an odd height the bottom half gets the
        // extra row.
        int half = height / 2;
        Rect top = new Rect(0, 0, width, half);
        Rect bottom = new Rect(0, half, width, height);
        boolean forward = angle > 0;
        float turn = Math.abs(angle);
        boolean hasBack = TextureUtils.isValidTexture(backTexture);

        // The halves that lie still: forward, the front page's top and the next page's bottom;
        // backward, the previous page's top and the front page's bottom. Without a page to turn to,
        // the front page shows under its turning half.
        if (forward) {
            canvas.drawBitmap(frontTexture.getBitmap(), top, top, paint);
            canvas.drawBitmap(hasBack ? backTexture.getBitmap() : frontTexture.getBitmap(), bottom, bottom, paint);
        } else {
            canvas.drawBitmap(hasBack ? backTexture.getBitmap() : frontTexture.getBitmap(), top, top, paint);
            canvas.drawBitmap(frontTexture.getBitmap(), bottom, bottom, paint);
        }

        // The turning half: the front page's half up to 90 degrees, then the back of the sheet,
        // which is the other page's opposite half.
        boolean firstHalf = turn <= 90f || !hasBack;
        // Forward, the front page's lower half rises to 90 degrees, then the next page's upper
        // half comes down from -90 to 0 (turn 135 gives rotation -45); backward mirrors this with
        // the front's top half and the previous page's bottom half (turn 135 gives 45).
        Rect region;
        float rotation;
        Bitmap source;
        if (forward) {
            region = firstHalf ? bottom : top;
            source = firstHalf ? frontTexture.getBitmap() : backTexture.getBitmap();
            rotation = firstHalf ? turn : turn - 180f;
        } else {
            region = firstHalf ? top : bottom;
            source = firstHalf ? frontTexture.getBitmap() : backTexture.getBitmap();
            rotation = firstHalf ? -turn : 180f - turn;
        }
        canvas.save();
        camera.save();
        // Camera rotates about the X axis through the origin, so the translations below move that
        // axis onto the fold line.
        camera.rotateX(rotation);
        camera.getMatrix(matrix);
        camera.restore();
        // preTranslate brings the fold's centre to the origin before the rotation; postTranslate
        // moves it back afterwards.
        matrix.preTranslate(-width / 2f, -half);
        matrix.postTranslate(width / 2f, half);
        canvas.concat(matrix);
        canvas.drawBitmap(source, region, region, paint);
        // The shade darkens with the half's tilt: alpha 0 when flat up to 120 of 255 when edge-on;
        // rotation 45 gives alpha 60.
        int shade = (int) (Math.min(90f, Math.abs(rotation)) / 90f * 120);
        // Only the alpha byte is set, so the shade is translucent black.
        shadePaint.setColor(shade << 24);
        canvas.drawRect(region, shadePaint);
        canvas.restore();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops any animation and recycles the snapshots when the view leaves the window.
        stopFlip();
        super.onDetachedFromWindow();
    }
}
