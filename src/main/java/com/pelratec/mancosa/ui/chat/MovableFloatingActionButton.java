/*
 * A floating action button that the user can drag around its parent and that snaps to the nearest
 * edge when released. It registers itself as its own touch listener. ACTION_DOWN records the raw
 * touch point and the view-to-finger offset in the four float fields. ACTION_MOVE uses that offset
 * to follow the finger, clamped inside the parent. ACTION_UP compares against the down point to
 * tell a tap from a drag, so move and up rely on the values stored by the preceding down.
 */
package com.pelratec.mancosa.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    private static final float CLICK_DRAG_TOLERANCE = 10; // Movement below this is still treated as a tap.

    /**
     * Raw screen coordinates of the last ACTION_DOWN, used on ACTION_UP to measure how far the
     * finger travelled.
     */
    private float downRawX, downRawY;
    /**
     * View position minus touch position at ACTION_DOWN; for a view at x 200 touched at raw x 250,
     * dX is -50, so a finger at 400 places the view at 350 and the same point stays under the
     * finger.
     */
    private float dX, dY;

    public MovableFloatingActionButton(@NonNull Context context) {
        super(context);
        init();
    }

    public MovableFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MovableFloatingActionButton(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The view is its own listener, so every touch goes through onTouch before the button's
        // normal handling.
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                try {
                    Log.d("MovableFAB", "ACTION_DOWN");        // Save the ACTION_DOWN coordinates, so that we can work out the distance the view is moved.
                    downRawX = event.getRawX();
                    downRawY = event.getRawY();
                    dX = view.getX() - downRawX; // The difference between the view's X coordinate and the touch X coordinate.
                    dY = view.getY() - downRawY;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true; // Consumed
            }

            case MotionEvent.ACTION_MOVE: {
                try {
                    int viewWidth = view.getWidth();
                    int viewHeight = view.getHeight();
                    View viewParent = (View) view.getParent();
                    int containerWidth = viewParent.getWidth();
                    int containerHeight = viewParent.getHeight();
                    // Keep the view inside the container.
                    float newX = Math.min(containerWidth - viewWidth, Math.max(0, event.getRawX() + dX));
                    float newY = Math.min(containerHeight - viewHeight, Math.max(0, event.getRawY() + dY));

                    // Duration 0 makes the view jump to the new position on each move event
                    // without animating.
                    view.animate()
                            .x(newX)
                            .y(newY)
                            .setDuration(0)
                            .start();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return true;
            }

            case MotionEvent.ACTION_UP: {
                try {
                    float upRawX = event.getRawX();
                    float upRawY = event.getRawY();
                    float upDX = upRawX - downRawX;
                    float upDY = upRawY - downRawY;

                    // Under 10 px on both axes counts as a tap, but handling ends here only if
                    // performClick returns true, which needs a click listener; otherwise the
                    // button snaps to an edge like a drag.
                    if (Math.abs(upDX) < CLICK_DRAG_TOLERANCE && Math.abs(upDY) < CLICK_DRAG_TOLERANCE && performClick()) { // A click
                        return true;
                    }

                    View viewParent = (View) view.getParent();

                    float newX = view.getX();
                    float newY = view.getY();

                    // These are the distances to the nearer side and to the nearer top or bottom,
                    // and the smaller one picks the wall. With the parent spanning 0..1000 by
                    // 0..2000 and the view at x 500, y 1900, the side distance is 500 and the
                    // vertical one 100, so the view snaps to the bottom.
                    float distanceFromVerticalWall = Math.min((view.getX() - viewParent.getLeft()), viewParent.getRight() - view.getX());
                    float distanceFromHorizontalWall = Math.min((view.getY() - viewParent.getTop()), viewParent.getBottom() - view.getY());

                    // If closer to horizontal walls, move vertically to the nearest wall.
                    if (distanceFromVerticalWall > distanceFromHorizontalWall) {
                        if (view.getY() > viewParent.getHeight() / 2) { // Lower half: snap to bottom
                            float tempY = viewParent.getBottom() - view.getHeight();
                            newY = Math.min(viewParent.getHeight() - view.getHeight(), tempY);
                            // Each snap leaves a 15 px margin from the chosen wall.
                            newY = newY - 15;
                        } else { // Upper half: snap to top
                            newY = 0;
                            newY = newY + 15;
                        }
                        // Keep clear of the side edges.
                        if (view.getX() + viewParent.getLeft() < 15) {
                            newX = viewParent.getLeft() + 15;
                        }
                        if (viewParent.getRight() - view.getX() - view.getWidth() < 15) {
                            newX = viewParent.getRight() - view.getWidth() - 15;
                        }
                    } else {
                        // Right half: snap to right
                        if (view.getX() > viewParent.getWidth() / 2) {
                            // Right edge is parent right minus view width, not below 0, then moved
                            // 15 px in.
                            newX = Math.max(0, viewParent.getRight() - view.getWidth());
                            newX = newX - 15;
                        }
                        // Left half: snap to left
                        else {
                            float tempX = viewParent.getLeft();
                            newX = Math.min(viewParent.getWidth() - view.getWidth(), tempX);
                            newX = newX + 15;
                        }
                        // Keep clear of the top and bottom edges.
                        if (view.getY() + viewParent.getTop() < 15) {
                            // Moves the view 15 px away from the top or bottom edge when it ends
                            // closer than that.
                            newY = viewParent.getTop() + 15;
                        }
                        if (viewParent.getBottom() - view.getY() - view.getHeight() < 15) {
                            newY = viewParent.getBottom() - view.getHeight() - 15;
                        }
                    }

                    // The snap is animated over 400 ms, unlike the instant moves while dragging.
                    view.animate()
                            .x(newX)
                            .y(newY)
                            .setDuration(400)
                            .start();


                    Log.d("MovableFAB", "ACTION_UP");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // After a drag, the up event is reported as not consumed.
                break;

            }

            default: {
                // Any other action, such as ACTION_CANCEL, goes to the button's normal touch
                // handling and its result is returned.
                return super.onTouchEvent(event);
            }
        }

        return false;
    }
}
