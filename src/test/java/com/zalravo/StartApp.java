package com.zalravo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zalravo.backend.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The start command: the app under Robolectric against the backend stand-in.
 * <pre>
 *   mvn -B -o test -Dtest=StartApp [-Dapp.data=stubs/backend-data] [-Dapp.user=... -Dapp.password=...]
 * </pre>
 * It starts the stand-in with the data folder (port from app.server, default 8765), builds the
 * Application from the manifest, launches the launcher, and prints each screen: the notice, the
 * login screen, then, after a login with the sample account, the home screen.
 * No "Test" in the name, so a plain `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    /** The login path whose answer holds the sample account. */
    static final String LOGIN_PATH = "mms-app/platform/login/loginAutoRegisterShip";

    Activity current;
    /** The intent of the screen the app started last. */
    Intent started;

    @Before
    public void startBackend() throws Exception {
        BackendStandIn.start(port(), dataFolder());
    }

    @After
    public void stopBackend() {
        BackendStandIn.stop();
    }

    @Test
    public void start() throws Exception {
        System.out.println("[start] application " + RuntimeEnvironment.getApplication().getClass().getName());
        launch();
        print();
        if (!agreeNotice()) return;
        print();
        login(System.getProperty("app.user", sampleAccount()), System.getProperty("app.password", "123456"));
        print();
        if (next() == null) return;
        settle();
        print();
    }

    // ---- steps, shared with StartAppTest ----

    static int port() {
        int port = URI.create(System.getProperty("app.server", "http://127.0.0.1:8765/")).getPort();
        return port > 0 ? port : BackendStandIn.DEFAULT_PORT;
    }

    static File dataFolder() {
        return new File(System.getProperty("app.data", "stubs/backend-data"));
    }

    /** The mobile number in the data folder's login answer. */
    static String sampleAccount() throws Exception {
        String json = new String(Files.readAllBytes(new File(dataFolder(), LOGIN_PATH + ".json").toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("\"mobile\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : "";
    }

    /** Starts the activity the manifest names as MAIN/LAUNCHER. */
    Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        return open(main);
    }

    /** Builds and shows the activity the intent names; null, said on stdout, when it is not in the build. */
    @SuppressWarnings("unchecked")
    Activity open(Intent intent) {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("==== started " + name + ": not in the build yet");
            return null;
        }
        current = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return current;
    }

    /** The intent of the activity the app started last, null when none; kept in {@link #started}. */
    Intent nextStarted() {
        started = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
             i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            started = i;
        }
        return started;
    }

    /** Opens the activity the app started last; null when it started none. */
    Activity next() {
        return nextStarted() == null ? null : open(started);
    }

    /** Agrees to the startup notice; true when the screen it opens is up. */
    boolean agreeNotice() {
        click("btn_accept");
        return next() != null;
    }

    /** Types the account and password on the login screen, agrees to the terms and taps its login button. */
    void login(String account, String password) {
        ((EditText) find("etAccount")).setText(account);
        ((EditText) find("etPwd")).setText(password);
        // Ticks the agreement box; unticked, the login asks for consent first.
        ((CompoundButton) ((ViewGroup) find("agreementView")).findViewById(
                RuntimeEnvironment.getApplication().getResources().getIdentifier("check_view", "id",
                        RuntimeEnvironment.getApplication().getPackageName()))).setChecked(true);
        click("btLogin");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 10000);
    }

    void click(String idName) {
        find(idName).performClick();
        idle();
    }

    /** A view by its id name, in the shown dialogs first, then the current screen. */
    View find(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources()
                .getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = d.isShowing() ? d.getWindow().getDecorView().findViewById(id) : null;
            if (v != null) return v;
        }
        return current.findViewById(id);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds or the time is up. */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Runs the main looper until the backend stand-in had no request for half a second. */
    static void settle() {
        int[] seen = {-1};
        long[] quietSince = {0};
        waitFor(() -> {
            int n = BackendStandIn.requests();
            if (n != seen[0]) {
                seen[0] = n;
                quietSince[0] = System.currentTimeMillis();
            }
            return System.currentTimeMillis() - quietSince[0] > 500;
        }, 15000);
    }

    // ---- printing ----

    void print() {
        System.out.println(screen());
    }

    /** What the screen shows: the texts, inputs and buttons of the visible views, dialogs and the last toast. */
    String screen() {
        StringBuilder sb = new StringBuilder("==== screen " + current.getClass().getSimpleName() + "\n");
        views(current.getWindow().getDecorView(), sb, "  ");
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                sb.append("  ---- dialog ").append(d.getClass().getSimpleName()).append('\n');
                views(d.getWindow().getDecorView(), sb, "    ");
            }
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) sb.append("  ---- last toast: ").append(toast).append('\n');
        return sb.toString();
    }

    static void views(View v, StringBuilder sb, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            CharSequence text = t.getText();
            String kind = v instanceof EditText ? "input" : v instanceof CompoundButton
                    ? "check " + (((CompoundButton) v).isChecked() ? "[x]" : "[ ]")
                    : v instanceof Button || v.hasOnClickListeners() ? "button" : "text";
            if (text.length() == 0 && t.getHint() != null) text = "(hint) " + t.getHint();
            if (text.length() > 0 || v instanceof EditText) {
                sb.append(indent).append(kind).append(v.isEnabled() ? "" : " (disabled)").append(idName(v))
                        .append(": ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) views(g.getChildAt(i), sb, indent);
        }
    }

    static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? "" : " #" + v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }
}
