/*
 * Robolectric tests of the news screen, which is opened from the Home tile after logging in. The
 * first test checks that the flip view holds two items in either order and that the first item's
 * picture finishes loading through Picasso. It then checks that an upward drag turns to the other
 * item and switches the swipe hint off. The second test puts a tap on the page while it is still
 * turning and checks that the turn still ends on position 1. Both tests build the screen with the
 * AppTestSupport helpers login, openHomeTile, settle and layout.
 */
package com.pelratec.mancosa.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelratec.mancosa.AppTestSupport;
import com.pelratec.mancosa.R;
import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.ui.activity.MainActivity;
import com.pelratec.mancosa.ui.fragments.HomeFragment;
import com.pelratec.mancosa.ui.news.flipView.FlipViewController;

import org.junit.Test;

public class NewsActivityTest extends AppTestSupport {

    /**
     * Reads the title of whichever page the flip view shows at the moment, so the tests can
     * compare the item before and after a turn.
     */
    static String title(FlipViewController flip) {
        return ((TextView) flip.getSelectedView().findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void studentReadsTheNewsAndFlipsToTheNextItem() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        NewsActivity news = (NewsActivity) openHomeTile(main, HomeFragment.NEWS);
        settle();
        FlipViewController flip = news.findViewById(R.id.news_flip_view);
        layout(flip);
        assertEquals(2, flip.getAdapter().getCount());
        String first = title(flip);
        // The two seeded items can come back in either order, so the first title is checked
        // against both names and kept to predict the second.
        assertTrue(first.equals("Graduation ceremonies") || first.equals("Library hours"));

        // the item's picture comes from the server's media store
        ViewPager pictures = flip.getSelectedView().findViewById(R.id.multiImageViewPager);
        layout(pictures);
        ImageView picture = pictures.getChildAt(0).findViewById(R.id.imageView);
        // Polls until the image view's drawable has the runtime class PicassoDrawable, which marks
        // a picture Picasso has delivered; the class is matched by simple name only.
        waitFor("the news picture", () -> {
            idleFor(100); // Picasso hands over loaded pictures in batches every 200 ms of the clock
            return picture.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });

        // an upward drag turns the page to the next item
        long t = SystemClock.uptimeMillis();
        // The drag starts with a down at y=1500 and then makes twelve moves from y=1400 to y=300
        // in steps of 100. Each move is stamped t+1500-y, so y=1400 comes 100 ms in and y=300
        // comes 1200 ms in. The up comes at 1300 ms, which makes a 1200 px upward drag over 1.3 s.
        flip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        for (int y = 1400; y >= 300; y -= 100)
            flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500 - y, MotionEvent.ACTION_MOVE, 500, y, 0));
        flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 500, 300, 0));
        // Gives the page-turn animation a second of clock time to finish before the position is
        // read.
        idleFor(1000);
        assertEquals(1, flip.getSelectedItemPosition());
        // The expected title is the other of the two seeded names.
        assertEquals(first.equals("Library hours") ? "Graduation ceremonies" : "Library hours", title(flip));
        assertFalse(SharedPreferencesStorage.getInstance().getNewsFlipHintEnable(news)); // the swipe hint is not shown again
    }

    @Test
    public void aTapOnATurningPageLetsTheTurnFinish() {
        MainActivity main = login(THANDI, THANDI_PASSWORD);
        NewsActivity news = (NewsActivity) openHomeTile(main, HomeFragment.NEWS);
        settle();
        FlipViewController flip = news.findViewById(R.id.news_flip_view);
        layout(flip);
        // the tap lands on the item's pictures, which take a touch
        View pictures = flip.getSelectedView().findViewById(R.id.multiImageViewPager);
        // The tap point starts at the centre of the pictures view in that view's own coordinates.
        int x = pictures.getWidth() / 2, y = pictures.getHeight() / 2;
        // Climbs from the pictures view up to the flip view, adding each view's left and top
        // offsets. This makes x,y the centre of the pictures in the flip view's coordinates, which
        // is what dispatchTouchEvent on the flip view expects. The pictures view must be a
        // descendant of the flip view.
        for (View v = pictures; v != flip; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }

        long t = SystemClock.uptimeMillis();
        // This is the same upward drag as in the first test, ending with the up at t+1300.
        flip.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        for (int py = 1400; py >= 300; py -= 100)
            flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500 - py, MotionEvent.ACTION_MOVE, 500, py, 0));
        flip.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 500, 300, 0));
        // the page is still turning when the finger comes down on it and lifts
        flip.dispatchTouchEvent(MotionEvent.obtain(t + 1310, t + 1310, MotionEvent.ACTION_DOWN, x, y, 0));
        flip.dispatchTouchEvent(MotionEvent.obtain(t + 1310, t + 1350, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(1000);
        // The test passes only if the tap neither cancelled nor reversed the turn that was under
        // way.
        assertEquals(1, flip.getSelectedItemPosition());
    }
}
