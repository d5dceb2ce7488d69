package com.ixvera.treasurydepartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.treasurydepartment.http.BaseOkHttpClient;
import com.ixvera.treasurydepartment.manager.AccountManger;

import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.Store;
import server.StubServer;

/**
 * Runs each test against the replacement server, started once in-process on a free port; the app's
 * NetUrlUtils reads its address from the "treasury.base.url" property.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    protected static StubServer server;
    private static final Map<String, StubServer.Endpoint> broken = new HashMap<>();

    @Before
    public void startServer() throws Exception {
        // Screens of earlier tests are never destroyed and stay subscribed: each test starts on a fresh bus.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("treasury.base.url", "http://127.0.0.1:" + server.port() + "/");
        }
    }

    @After
    public void restoreEndpoints() {
        awaitRequests();
        broken.forEach(server::add);
        broken.clear();
    }

    /**
     * Until the test ends, the endpoint answers with a server error (code 0, "服务器繁忙"), or, with network,
     * drops the connection unanswered, as a network failure would.
     */
    protected static void breakEndpoint(String name, boolean network) {
        broken.putIfAbsent(name, server.endpoint(name));
        server.add(name, r -> {
            if (network) {
                throw new Error("connection dropped");
            }
            throw new StubServer.Fail("服务器繁忙");
        });
    }

    /**
     * Waits until the app's requests under way, and those their answers start, have ended and been delivered, so
     * that none lands in the next test.
     */
    protected static void awaitRequests() {
        Dispatcher calls;
        try {
            Field field = BaseOkHttpClient.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            calls = ((OkHttpClient) field.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        do {
            waitFor(() -> calls.runningCallsCount() == 0);
            shadowOf(Looper.getMainLooper()).idle();
        } while (calls.runningCallsCount() != 0);
    }

    /** A pull to refresh whose list request meets a server error, then a network failure: each is told, and the header closes. */
    protected static void refreshFails(SmartRefreshLayout layout, String endpoint) {
        for (boolean network : new boolean[] {false, true}) {
            breakEndpoint(endpoint, network);
            ShadowToast.reset();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(layout.autoRefresh());
            String message = network ? "服务器异常" : "服务器繁忙";
            waitFor(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return message.equals(toast());
            });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals(RefreshState.None, layout.getState());
        }
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The next screen the app asked to open, passing over system requests such as permission dialogs; null if none. */
    protected static Intent peekScreen(Activity from) {
        Intent intent;
        while ((intent = shadowOf(from).peekNextStartedActivity()) != null && intent.getComponent() == null) {
            shadowOf(from).getNextStartedActivity();
        }
        return intent;
    }

    /** Waits until the app asks to open another screen, and opens it. */
    protected static <T extends Activity> T opened(Activity from) {
        waitFor(() -> peekScreen(from) != null);
        return next(from);
    }

    /** WeChat hands its answer to the app's entry screen (wxapi.ENTRY), as the WeChat app does. */
    protected static void weChatAnswers(BaseResp resp, String entry) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi." + entry;
        args.bundle = bundle;
        MMessageActV2.send(new ContextWrapper(app) {
            @Override
            public String getPackageName() {
                return "com.tencent.mm";
            }
        }, args);
        open(shadowOf(app).getNextStartedActivity());
    }

    /** Opens the next screen the app asked to open. */
    protected static <T extends Activity> T next(Activity from) {
        peekScreen(from);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** A user the server knows, logged in on this device as a returning user would be (consent given). */
    protected static Store.User signIn(String mobile, int utype) {
        Store.User user = server.store.userByMobile(mobile);
        if (user == null) {
            user = server.store.addUser(mobile, "secret1");
        }
        AccountManger.getInstance().setUserToken(server.store.issueToken(user.id, utype));
        AccountManger.getInstance().setUserId(user.id);
        AccountManger.getInstance().setUserType(String.valueOf(utype));
        MyApplication.mPreferenceProvider.setIsAgree("1");
        return user;
    }

    /** Starts the app at its launcher and lets the splash route after its second. */
    protected static <T extends Activity> T launch() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return next(splash);
    }

    protected static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    protected static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Becomes true once the list's adapter reports its data changed, as an upload's answer refreshes a photo grid. */
    protected static BooleanSupplier refreshed(RecyclerView list) {
        boolean[] changed = {false};
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changed[0] = true;
            }
        });
        return () -> changed[0];
    }

    /** Runs the main looper until the condition holds: OkHttp answers arrive there. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting for the screen to change", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
