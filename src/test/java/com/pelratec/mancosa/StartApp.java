package com.pelratec.mancosa;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pelratec.mancosa.ui.activity.LoginActivity;
import com.pelratec.mancosa.ui.activity.MainActivity;

import org.junit.Test;

/**
 * The start command (README "Start"): {@code mvn -B -ntp test -Dtest=StartApp}. Starts the launcher
 * LoginActivity under MainApplication with the server replacement on loopback (AppTestSupport),
 * logs in a seed student (user name and password from -Dstudent / -Dpassword, Thandi by default)
 * and prints what the login screen, the home screen's tiles and the Profile tab show. Not part of
 * the test suite (the name matches none of surefire's test patterns).
 */
public class StartApp extends AppTestSupport {

    @Test
    public void start() {
        String user = System.getProperty("student", THANDI);
        String password = System.getProperty("password", THANDI_PASSWORD);
        System.out.println("== Server replacement at " + server.baseUrl() + " (client-ref URL)");

        LoginActivity login = startLoginScreen();
        print("Login screen (" + login.getClass().getSimpleName() + ")", login.getWindow().getDecorView());
        typeAndPressLogin(login, user, password);
        MainActivity main = startNext(MainActivity.class);
        settle();

        RecyclerView tiles = main.findViewById(R.id.rvListItem);
        System.out.println("== Home screen (" + main.getClass().getSimpleName() + "): "
                + ((TextView) main.findViewById(R.id.tvUserName)).getText() + ", tiles:");
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            layout(tiles);
            RecyclerView.ViewHolder holder = tiles.findViewHolderForAdapterPosition(i);
            System.out.println("  [" + ((TextView) holder.itemView.findViewById(R.id.tvGridTitle)).getText().toString().replace('\n', ' ') + "]");
        }

        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_profile);
        main.updateProfile();
        pump();
        print("Profile tab", main.getProfileFragment().getView());
    }

    /** Prints the texts of the visible text views (and the hints of empty boxes) with their ids, top to bottom. */
    private static void print(String title, View root) {
        System.out.println("== " + title);
        printTexts(root);
    }

    private static void printTexts(View v) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        if (v instanceof TextView) {
            TextView tv = (TextView) v;
            String text = tv.getText().toString();
            if (text.isEmpty() && tv instanceof EditText && tv.getHint() != null)
                text = "(" + tv.getHint() + ")";
            if (!text.trim().isEmpty())
                System.out.println("  " + (tv.getId() > 0 ? tv.getResources().getResourceEntryName(tv.getId()) + ": " : "")
                        + text.trim().replace('\n', ' '));
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                printTexts(((ViewGroup) v).getChildAt(i));
    }
}
