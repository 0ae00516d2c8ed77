package com.pelratec.mancosa;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.CountDownTimer;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelratec.mancosa.database.SharedPreferencesStorage;
import com.pelratec.mancosa.service.network.CNMessagingService;
import com.pelratec.mancosa.ui.activity.LoginActivity;
import com.pelratec.mancosa.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/**
 * Shared start for the app's tests: a fresh server replacement
 * on a free loopback port, the app pointed at it through the client-ref URL setting, automatic
 * date/time on, and the host's part of Android that Robolectric leaves to the test: services the
 * app starts (the network service CNMessagingService) are run, started activities are built.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestSupport {

    /** Seed students (stubs/server/seed.json): OSA and Results tiles on for all three. */
    public static final String THANDI = "MAN2021001", THANDI_PASSWORD = "Thandi@2021";
    /** Login reply asks for the message sheet (ShowMessageOnApp Y). */
    public static final String SIPHO = "MAN2019042", SIPHO_PASSWORD = "Sipho@2019";
    /** Login reply asks for the feedback sheet (GetFeedbackFromApp Y). */
    public static final String LERATO = "MAN2023107", LERATO_PASSWORD = "Lerato@2023";

    protected static final long MAX_WAIT_MS = 10000;

    protected StubServer server;
    protected Application app;
    /** Intents of services the app started other than the network service (not run). */
    protected final List<Intent> startedServices = new ArrayList<>();

    /** Screens the harness built, bottom to top (see show / closeTopScreen). */
    protected final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    private ServiceController<CNMessagingService> messaging;
    private int startId;

    @Before
    public void startServerAndPointAppAtIt() throws Exception {
        resetSingletons();
        app = RuntimeEnvironment.getApplication();
        createProviders();
        server = StubServer.start(0);
        SharedPreferencesStorage.getInstance().setClientRefUrl(app, server.baseUrl());
        // As a user would: Settings > Date & time > automatic (the login gate checks it).
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }

    /**
     * Restarts the server replacement on a copy of seed.json changed by edit (it gets the
     * "tables" object), for a test that needs another seed state. Call before login.
     */
    protected void useSeed(Consumer<JsonObject> edit) throws IOException {
        server.stop();
        File seed = null;
        for (File dir = new File("").getAbsoluteFile(); seed == null || !seed.isFile(); dir = dir.getParentFile())
            seed = new File(dir, "stubs/server/seed.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(json.getAsJsonObject("tables"));
        File copy = File.createTempFile("seed", ".json");
        copy.deleteOnExit();
        Files.write(copy.toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, copy);
        SharedPreferencesStorage.getInstance().setClientRefUrl(app, server.baseUrl());
    }

    /** The seed row of table whose key has this value (for useSeed edits). */
    protected static JsonObject seedRow(JsonObject tables, String table, String key, String value) {
        for (JsonElement row : tables.getAsJsonArray(table))
            if (value.equals(row.getAsJsonObject().get(key).getAsString()))
                return row.getAsJsonObject();
        throw new AssertionError("no " + table + " row with " + key + " " + value);
    }

    @After
    public void stopServer() {
        if (messaging != null)
            messaging.destroy();
        if (server != null)
            server.stop();
        try {
            Class.forName("com.google.firebase.FirebaseApp").getMethod("clearInstancesForTest").invoke(null);
        } catch (Exception ignored) {
        }
    }

    // ------------------------------------------------------------------ login

    /** Starts the launcher screen and waits the 3 s after which the login panel shows. */
    protected LoginActivity startLoginScreen() {
        LoginActivity login = show(Robolectric.buildActivity(LoginActivity.class));
        idleFor(3100);
        return login;
    }

    /** Types the user name (when its box shows) and the password, and presses Login. */
    protected void typeAndPressLogin(LoginActivity login, String userName, String password) {
        EditText user = login.findViewById(R.id.etUserName);
        if (user.getVisibility() == View.VISIBLE)
            user.setText(userName);
        ((EditText) login.findViewById(R.id.etPassword)).setText(password);
        login.findViewById(R.id.btnLogin).performClick();
        pump();
    }

    /** Logs a student in from the launcher and returns the started home screen with its syncs done. */
    protected MainActivity login(String userName, String password) {
        LoginActivity login = startLoginScreen();
        typeAndPressLogin(login, userName, password);
        MainActivity main = startNext(MainActivity.class);
        settle();
        return main;
    }

    // ------------------------------------------------------------------ screens

    /** Waits for the next activity the app starts, checks its class and builds it (created, resumed). */
    protected <T extends Activity> T startNext(Class<T> expected) {
        Intent intent = nextStartedActivity();
        assertNotNull("no screen was started (waited for " + expected.getSimpleName() + ")", intent);
        if (!expected.getName().equals(intent.getComponent().getClassName()))
            fail("started " + intent.getComponent().getClassName() + ", expected " + expected.getName());
        return show(Robolectric.buildActivity(expected, intent));
    }

    /**
     * The next activity intent the app started (waits up to MAX_WAIT_MS), or null. Runtime
     * permission requests (the system's dialog, answered with shadowOf(activity).grantPermissions)
     * are skipped.
     */
    protected Intent nextStartedActivity() {
        waitFor(null, () -> {
            Intent next = shadowOf(app).peekNextStartedActivity();
            while (next != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                shadowOf(app).getNextStartedActivity();
                next = shadowOf(app).peekNextStartedActivity();
            }
            return next != null;
        });
        return shadowOf(app).getNextStartedActivity();
    }

    /** Taps a dialog button (the dialog handles the tap on the main looper). */
    protected void tap(View button) {
        button.performClick();
        pump();
    }

    /**
     * Taps the Home tile with this label (HomeFragment's titles, e.g. "Documents") and returns the
     * screen it opened, built and resumed.
     */
    protected Activity openHomeTile(MainActivity main, String label) {
        RecyclerView tiles = main.findViewById(R.id.rvListItem);
        for (int i = 0; i < tiles.getAdapter().getItemCount(); i++) {
            tiles.scrollToPosition(i);
            layout(tiles);
            RecyclerView.ViewHolder holder = tiles.findViewHolderForAdapterPosition(i);
            if (holder != null && label.equals(((TextView) holder.itemView.findViewById(R.id.tvGridTitle)).getText().toString())) {
                holder.itemView.findViewById(R.id.linearMainLayout).performClick();
                Intent intent = nextStartedActivity();
                assertNotNull("tile " + label + " opened nothing", intent);
                try {
                    @SuppressWarnings("unchecked")
                    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                    return show(Robolectric.buildActivity(cls, intent));
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("no Home tile " + label);
    }

    /**
     * Shows a screen as Android does: the one on top is paused and stopped (a finished one is also
     * destroyed), the new one is created, started and resumed.
     */
    protected <T extends Activity> T show(ActivityController<T> controller) {
        if (!screens.isEmpty()) {
            ActivityController<? extends Activity> top = screens.get(screens.size() - 1);
            top.pause().stop();
            if (top.get().isFinishing()) {
                top.destroy();
                screens.remove(top);
            }
        }
        screens.add(controller);
        controller.setup();
        pump();
        return controller.get();
    }

    /**
     * Closes the top screen (back, or after it finished itself) and resumes the one below; a
     * result it set goes to the one below's onActivityResult when that started it for a result.
     * Returns the screen now on top.
     */
    protected Activity closeTopScreen() {
        ActivityController<? extends Activity> top = screens.remove(screens.size() - 1);
        Activity closing = top.get();
        if (!closing.isFinishing())
            closing.finish();
        ActivityController<? extends Activity> below = screens.get(screens.size() - 1);
        top.pause();
        Intent started = closing.getIntent();
        try {
            shadowOf(below.get()).receiveResult(started, shadowOf(closing).getResultCode(), shadowOf(closing).getResultIntent());
        } catch (RuntimeException notStartedForResult) {
            // started with startActivity: no result to hand back
        }
        below.restart().start().resume();
        top.stop().destroy();
        pump();
        return below.get();
    }

    protected static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Text of the latest toast: plain ones and the app's custom_toast_layout ones. */
    protected static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null)
            return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text == null && toast.getView() != null) {
            TextView tv = toast.getView().findViewById(R.id.text);
            text = tv == null ? null : tv.getText().toString();
        }
        return text;
    }

    // ------------------------------------------------------------------ waiting

    /** Runs the services the app started and everything due on the main looper now. */
    protected void pump() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (intent.getComponent() != null && CNMessagingService.class.getName().equals(intent.getComponent().getClassName())) {
                if (messaging == null)
                    messaging = Robolectric.buildService(CNMessagingService.class).create();
                messaging.get().onStartCommand(intent, 0, ++startId);
            } else {
                startedServices.add(intent);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets ms of the main looper's clock pass (delayed posts run), pumping services. */
    protected void idleFor(long ms) {
        pump();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        pump();
    }

    /**
     * Pumps until the condition holds (real time, at most MAX_WAIT_MS: the server replies over
     * loopback HTTP on other threads). Fails with the message when it never holds; a null message
     * only returns false.
     */
    protected boolean waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + MAX_WAIT_MS;
        while (true) {
            pump();
            if (condition.getAsBoolean())
                return true;
            if (System.currentTimeMillis() > end) {
                if (what != null)
                    fail("timed out waiting for " + what);
                return false;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until every server request the app sent has been answered and its reply handled. */
    protected void settle() {
        waitFor("the server replies", () -> {
            if (requestsInFlight() > 0)
                return false;
            pump();
            return requestsInFlight() == 0 && shadowOf(app).peekNextStartedService() == null;
        });
    }

    /** Requests still waiting for their reply (their reply receivers are still registered). */
    protected int requestsInFlight() {
        try {
            Field f = LocalBroadcastManager.class.getDeclaredField("mReceivers");
            f.setAccessible(true);
            Map<?, ?> receivers = (Map<?, ?>) f.get(LocalBroadcastManager.getInstance(app));
            synchronized (receivers) {
                int n = 0;
                for (Object r : receivers.keySet())
                    if (r.getClass().getSimpleName().equals("CNBroadcastReceiver"))
                        n++;
                return n;
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    // ------------------------------------------------------------------ process state

    /** Creates the manifest's content providers (Firebase's and Picasso's start-up, FileProvider) as Android does. */
    private void createProviders() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            @SuppressWarnings("unchecked")
            Class<? extends ContentProvider> cls = (Class<? extends ContentProvider>) Class.forName(provider.name);
            try {
                Robolectric.buildContentProvider(cls).create(provider);
            } catch (IllegalStateException e) {
                // ML Kit keeps its context in a static that outlives the test: already initialized.
            }
        }
    }

    /**
     * Robolectric gives each test a new application but keeps static fields: the app's singletons
     * (mappers, NetworkUrls, WebserviceHandler, ...) would hold the previous test's context and
     * database. Clears them, as a new process would have them.
     */
    private static void resetSingletons() throws Exception {
        setStatic(LocalBroadcastManager.class, "mInstance");
        URL root = AppTestSupport.class.getClassLoader().getResource("com/pelratec/mancosa/ui/activity/LoginActivity.class");
        File base = new File(root.toURI()).getParentFile().getParentFile().getParentFile();
        List<String> names = new ArrayList<>();
        for (String pkg : new String[]{"database", "receiver", "service", "ui", "fcm", "backgroundService"})
            collect(new File(base, pkg), "com.pelratec.mancosa." + pkg, names);
        ClassLoader loader = AppTestSupport.class.getClassLoader();
        for (String name : names) {
            Class<?> c = Class.forName(name, false, loader);
            if (Application.class.isAssignableFrom(c))
                continue; // MainApplication's statics are the new application's already
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                Class<?> t = f.getType();
                if (Modifier.isStatic(m) && !Modifier.isFinal(m) && (t == c || Context.class.isAssignableFrom(t)
                        || LayoutInflater.class.isAssignableFrom(t) || Observable.class.isAssignableFrom(t)
                        || Dialog.class.isAssignableFrom(t) || CountDownTimer.class.isAssignableFrom(t)
                        || SQLiteOpenHelper.class.isAssignableFrom(t))) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    private static void collect(File dir, String pkg, List<String> out) {
        File[] files = dir.listFiles();
        if (files == null)
            return;
        for (File f : files) {
            if (f.isDirectory())
                collect(f, pkg + "." + f.getName(), out);
            else if (f.getName().endsWith(".class") && !f.getName().contains("$"))
                out.add(pkg + "." + f.getName().substring(0, f.getName().length() - 6));
        }
    }

    private static void setStatic(Class<?> c, String field) throws ReflectiveOperationException {
        Field f = c.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }
}
