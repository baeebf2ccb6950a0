package ralranor.me.com.ralranor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v4.content.FileProvider;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.Engine;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Semaphore;

import ralranor.me.com.ralranor.http.AppConfigUtil;
import ralranor.me.com.ralranor.http.HttpUtil;
import ralranor.me.com.ralranor.util.TempUtil;
import standin.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against a fresh backend stand-in on the port that base_http names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {

    protected StandInServer server;

    /** The screens that launch started; the system destroys them when the process ends. */
    private static final List<ActivityController<?>> sLaunched = new ArrayList<>();

    @Before
    public void startStandIn() throws Exception {
        // Robolectric keeps the app's statics between tests: start each one as a fresh process.
        field(AppConfigUtil.class, "sInstance").set(null, null);
        TempUtil.sAdBean = null;
        TempUtil.sOrderType = 0;
        field(DebouncingOnClickListener.class, "enabled").set(null, true);
        // FileProvider keeps the roots of a former test's app directories, so a photo file of this test has no root.
        ((Map<?, ?>) field(FileProvider.class, "sCache").get(null)).clear();
        server = StandInServer.start(8765);
    }

    @After
    public void stopStandIn() throws Exception {
        // Whatever reaches the main looper after this test would run in the next one's set-up, before its app
        // exists: the screens stop their timers, Volley's answers still on their way are dropped, and the images in
        // flight land now. Volley's queue goes too: it would hold back a URL whose last answer went to this test.
        for (ActivityController<?> screen : sLaunched) screen.destroy();
        sLaunched.clear();
        RequestQueue queue = (RequestQueue) field(HttpUtil.class, "mRequestQueue").get(null);
        if (queue != null) {
            queue.cancelAll(request -> true);
            queue.stop();
        }
        field(HttpUtil.class, "mRequestQueue").set(null, null);
        field(HttpUtil.class, "mInstance").set(null, null);
        Object glide = field(Glide.class, "glide").get(null);
        if (glide != null) {
            Map<?, ?> loading = (Map<?, ?>) field(Engine.class, "jobs").get(field(Glide.class, "engine").get(glide));
            waitUntil(loading::isEmpty);
        }
        server.stop();
    }

    /** The static or instance field, readable and writable. */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    /** Holds the stand-in's answers to op/act until the gate gives a permit, as a slow network would. */
    @SuppressWarnings("unchecked")
    protected void holdAnswers(String op, String act, Semaphore gate) throws Exception {
        StandInServer.Handler answer = ((Map<String, StandInServer.Handler>) field(StandInServer.class, "handlers").get(server)).get(op + "/" + act);
        server.on(op, act, r -> {
            gate.acquireUninterruptibly();
            return answer.handle(r);
        });
    }

    /** Runs the main looper until the condition holds: the stand-in answers on Volley's threads. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        // The monotonic clock: a new machine may set its wall clock while the test waits.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.call()) {
            if (System.nanoTime() - end > 0) {
                throw new AssertionError("timed out waiting");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Runs the main looper until Volley holds no request: all the app has sent are answered and handed on. */
    protected static void waitForAnswers() throws Exception {
        Object queue = field(HttpUtil.class, "mRequestQueue").get(null);
        Set<?> requests = (Set<?>) field(RequestQueue.class, "mCurrentRequests").get(queue);
        waitUntil(() -> {
            synchronized (requests) {
                return requests.isEmpty();
            }
        });
    }

    /** Waits for the activity to start another one and returns that intent. */
    protected static Intent waitForStarted(final Activity from) throws Exception {
        final Intent[] started = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(from).getNextStartedActivity();
                return started[0] != null;
            }
        });
        return started[0];
    }

    /** Starts the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        sLaunched.add(screen);
        return screen.get();
    }

    /** Taps the view as a user would, then lets the main looper run (the tap's debounce clears). */
    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    protected static void click(View root, int id) {
        click(root.findViewById(id));
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    protected static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    /** Fills the field as a user would. */
    protected static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** The text of the Snackbar the activity shows, or null. */
    protected static String snackbarText(Activity activity) {
        TextView text = (TextView) activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** A registered device and the seeded user logged in, as after the first run and a login. */
    protected JsonObject loginSeedUser() {
        String clientKey = "test-client";
        JsonObject user = server.state.find("users", "mobile_phone", "13800000000");
        AppConfigUtil.getsInstance().setRegisterApp(clientKey);
        AppConfigUtil.getsInstance().setShowGuide();
        AppConfigUtil.getsInstance().setLogin(server.state.login(user, clientKey));
        return user;
    }
}
