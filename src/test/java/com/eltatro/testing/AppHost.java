package com.eltatro.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import app.common.ServerEnvConfig;
import app.router.UrlRouter2;
import com.ctrip.basecomponents.pic.album.ui.BCAlbumSelectActivity;
import com.ctrip.basecomponents.plugin.crn.NativeCRNPhotoModule;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ctrip.apm.uiwatch.CTUIWatch;
import com.ctrip.ibu.flight.module.main.view.FlightMainPageActivity;
import com.eltatro.activity.TPTrainListOutboundActivity;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseDataModel;
import com.eltatro.base.model.business.TrainPalCreateOrderResponseModel;
import com.eltatro.base.model.business.TrainPalResponseStatusModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.payment.common.TPPaymentExtensionModel;
import com.eltatro.base.model.payment.common.TPWalletProductModel;
import com.eltatro.base.model.payment.helper.TPWalletPaymentHelperModel;
import com.eltatro.base.util.payment.TPPaymentUtils;
import com.eltatro.base.util.util.SharePreUtils;
import com.eltatro.common.business.account.fragment.TPAccountFragment;
import com.eltatro.common.business.home.activity.LaunchActivity;
import com.eltatro.common.business.home.activity.MainActivity;
import com.eltatro.common.main.TPMainActivity;
import com.eltatro.payment.helper.ukbus.TPBUSPaymentHelperModel;
import com.eltatro.train.activity.TrainStationActivity;
import com.eltatro.train.db.model.TrainPalStationModel;
import com.eltatro.train.help.ActivityPalHelper;
import com.eltatro.train.model.buiness.base.TrainPalJourneysModel;
import com.eltatro.train.model.buiness.base.TrainPalTicketsModel;
import com.eltatro.train.R;
import com.facebook.react.bridge.CatalystInstance;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableNativeMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.UIManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.facebook.react.uimanager.events.RCTEventEmitter;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import ctrip.android.imlib.sdk.IMSDK;
import ctrip.android.imlib.sdk.communication.json.IMJSONManager;
import ctrip.android.imlib.sdk.constant.MessageSendStatus;
import ctrip.android.imlib.sdk.db.store.CTChatMessageDbStore;
import ctrip.android.imlib.sdk.login.IMLoginService;
import ctrip.android.imlib.sdk.model.IMMessage;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.storage.CTKVStorage;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * Steps the tests share on the app's host (Robolectric): a back end on loopback (the JDK's HttpServer)
 * that answers from each request's data, and the ways the app's pages are reached.
 */
public final class AppHost {
    private AppHost() {
    }

    /**
     * A server on 127.0.0.1 (a free port), bound when made; as a test's @Rule it runs for each test.
     * It records the path of every request it is asked.
     */
    public static final class BackEnd extends ExternalResource {
        /** The paths asked, in order. */
        public final List<String> paths = new CopyOnWriteArrayList<>();
        private final HttpServer server;
        private final boolean appBackEnd;

        private BackEnd(boolean appBackEnd) {
            this.appBackEnd = appBackEnd;
            try {
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        /** The server's address, e.g. http://127.0.0.1:40123 (no slash at the end). */
        public String url() {
            return "http://127.0.0.1:" + server.getAddress().getPort();
        }

        /** Serves the requests under the given path with the handler (the paths are recorded too). */
        public BackEnd serve(String path, HttpHandler handler) {
            server.createContext(path, exchange -> {
                paths.add(exchange.getRequestURI().getPath());
                handler.handle(exchange);
            });
            return this;
        }

        /** Starts serving; the app's back end becomes the app's local host (ServerEnvConfig). */
        public BackEnd start() {
            server.start();
            if (appBackEnd) ServerEnvConfig.INSTANCE.saveLocalHost(url());
            return this;
        }

        public void stop() {
            server.stop(0);
        }

        @Override
        protected void before() {
            start();
        }

        @Override
        protected void after() {
            stop();
        }
    }

    /** Makes the JSON answer to one request from its path and body; null answers "{}". */
    public interface Answers {
        String answer(String path, String body) throws Exception;
    }

    /** A loopback server whose handler serves the requests under the given path. */
    public static BackEnd server(String path, HttpHandler handler) {
        return new BackEnd(false).serve(path, handler);
    }

    /**
     * The app's back end: every request is answered with the JSON the answers make from it ("{}" where
     * they fail on it, e.g. a body that is no JSON).
     */
    public static BackEnd backEnd(Answers answers) {
        return new BackEnd(true).serve("/", exchange -> {
            String answer;
            try {
                answer = answers.answer(exchange.getRequestURI().getPath(), read(exchange.getRequestBody()));
            } catch (Exception e) {
                answer = null;
            }
            send(exchange, "application/json", (answer == null ? "{}" : answer).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The app's back end, started at once (for one made in a test or its @Before; stop it after). */
    public static BackEnd startBackEnd(Answers answers) {
        return backEnd(answers).start();
    }

    /** The app's web pages (a server that becomes the app's local host): the page at each path is titled with the path. */
    public static BackEnd pageServer() {
        return new BackEnd(true).serve("/", exchange -> {
            String html = "<html><head><title>" + exchange.getRequestURI().getPath() + "</title></head><body></body></html>";
            send(exchange, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** The whole stream, as UTF-8 text. */
    public static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toString("UTF-8");
    }

    /** Answers 200 with the bytes (and the content type, unless null). */
    public static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        if (contentType != null) exchange.getResponseHeaders().add("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The IM server's startChat answer: the asked business line's conversation ("g" + its type, unless the request names one). */
    public static String startChatAnswer(String body) {
        JSONObject request = JSON.parseObject(body);
        JSONObject bu = request.getJSONObject("bu");
        JSONObject group = new JSONObject();
        String groupId = request.getString("groupId");
        group.put("id", groupId == null || groupId.isEmpty() ? "g" + bu.getIntValue("bizType") : groupId);
        group.put("name", "Service " + bu.getIntValue("bizType"));
        group.put("bizType", bu.getIntValue("bizType"));
        JSONObject answer = new JSONObject();
        answer.put("group", group);
        answer.put("status", JSON.parseObject("{\"code\":0}"));
        return answer.toJSONString();
    }

    /** The IM server keeps the user's message (in kept) and answers its id and time. */
    public static String keepMessage(List<JSONObject> kept, String body) {
        JSONObject message = JSON.parseObject(body);
        kept.add(message);
        JSONObject answer = new JSONObject();
        answer.put("status", JSON.parseObject("{\"code\":0}"));
        answer.put("msgId", "m-" + message.getString("localId"));
        answer.put("msgCreateTime", System.currentTimeMillis());
        return answer.toJSONString();
    }

    /** The IM server's message of the conversation (of the group, from its agent) as the IM connection hands it in. */
    public static void receiveImMessage(String group, int bizType, String id, int msgType, String msg) {
        receiveImMessage(group, bizType, id, msgType, msg, null);
    }

    /** The same, in the thread of the id (none if null). */
    public static void receiveImMessage(String group, int bizType, String id, int msgType, String msg, String threadId) {
        JSONObject info = new JSONObject();
        info.put("type", "groupchat");
        info.put("from", group + "@conference/agent-7");
        info.put("to", IMSDK.getService(IMLoginService.class).currentAccount() + "@im");
        info.put("id", id);
        info.put("msgtype", msgType);
        info.put("biztype", bizType);
        info.put("msg", msg);
        info.put("create_time", String.valueOf(System.currentTimeMillis()));
        if (threadId != null) info.put("threadid", threadId);
        JSONObject frame = new JSONObject();
        frame.put("type", "message");
        frame.put("info", info.toJSONString());
        IMJSONManager.instance().onMessage(null, frame.toJSONString());
    }

    /** The conversation's message of the local id once it is sent (as it last stood if not, null if never stored). */
    public static IMMessage sentMessage(String conversation, String localId) throws InterruptedException {
        IMMessage sent = null;
        for (int i = 0; i < 100 && (sent == null || sent.getSendStatus() != MessageSendStatus.SENT); i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            for (IMMessage m : CTChatMessageDbStore.instance().messagesForConversation(conversation)) {
                if (localId.equals(m.getLocalId())) sent = m;
            }
        }
        return sent;
    }

    /** Measures and lays the view out on a 1080 x 1920 screen. */
    public static void layOut(View view) {
        layOut(view, 1080, 1920);
    }

    /** Measures and lays the view out on a phone's screen, 360 x 720 dp at xhdpi (720 x 1440 px). */
    public static void layOutOnPhone(View view) {
        layOut(view, 720, 1440);
    }

    private static void layOut(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** Types a new card (Ada Lovelace's, 4111 1111 1111 1111, 12/30) into the checkout's card form. */
    public static void fillNewCard(View card) {
        ((EditText) card.findViewById(R.id.cardNumberEdit)).setText("4111 1111 1111 1111");
        ((EditText) card.findViewById(R.id.mmEdit)).setText("12");
        ((EditText) card.findViewById(R.id.yyEdit)).setText("30");
        ((EditText) card.findViewById(R.id.cvvEdit)).setText("123");
        ((EditText) card.findViewById(R.id.nameEdit)).setText("Ada Lovelace");
    }

    /** WorkManager is started by androidx.startup's provider, which the host doesn't run (once a JVM). */
    public static void startWorkManager() {
        try {
            WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            WorkManager.initialize(RuntimeEnvironment.getApplication(), new Configuration.Builder().build());
        }
    }

    /** The home (MainActivity) started with the intent, current and idle. */
    public static MainActivity startHome(Intent intent) {
        startWorkManager();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        FoundationContextHolder.correctCurrentActivity(home);
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The older home (train.activity.MainActivity) as ActivityPalHelper.showMainActivityEx opens it, set up and idle. */
    public static com.eltatro.train.activity.MainActivity olderHome() {
        ActivityPalHelper.showMainActivityEx(Robolectric.buildActivity(Activity.class).setup().get());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.eltatro.train.activity.MainActivity.class.getName(), started.getComponent().getClassName());
        com.eltatro.train.activity.MainActivity home = Robolectric.buildActivity(com.eltatro.train.activity.MainActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();
        return home;
    }

    /** The station picker (TrainStationActivity) as a field of the older home's search panel opens it, answered with the station. */
    public static void pick(Activity home, View panel, int field, String code, Map<String, String> names) {
        pick(home, panel, field, code, names.get(code), "GB");
    }

    /** The station picker as a field of the older home's search panel opens it, answered with the station of that country. */
    public static void pick(Activity home, View panel, int field, String code, String name, String country) {
        panel.findViewById(field).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(TrainStationActivity.class.getName(), picker.getComponent().getClassName());
        TrainPalStationModel station = new TrainPalStationModel();
        station.setLocationCode(code);
        station.setEname(name);
        station.setCountryCode(country);
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("stationModel", station));
        ShadowLooper.idleMainLooper();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The older UK result list, opened by a search, lists the back end's trains between the two stations; answers the list. */
    public static RecyclerView assertListed(BackEnd backEnd, String from, String to) throws Exception {
        RecyclerView list = show(TPTrainListOutboundActivity.class).findViewById(R.id.rv_train_list);
        runUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1, 100);
        assertTrue(backEnd.paths.toString(), backEnd.paths.contains("/uk/api/v1/search/searchList"));
        layOut(list);
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(1);
        assertNotNull(first);
        assertEquals(from, ((TextView) first.itemView.findViewById(R.id.tv_depart_station)).getText().toString());
        assertEquals(to, ((TextView) first.itemView.findViewById(R.id.tv_arrival_station)).getText().toString());
        return list;
    }

    /**
     * The home opened on its account tab for a user signed in with the auth (the extra counts tabs as search,
     * bookings, account: the home pager's item 3, as callers open it); answers the tab.
     */
    public static TPAccountFragment openAccountTab(String auth) {
        SharePreUtils.newInstance().setAuth(auth);
        MainActivity home = startHome(new Intent().putExtra("MAIN_TAB_SELECT_POSITION", 2));
        TPAccountFragment account = findFragment(home.getSupportFragmentManager(), TPAccountFragment.class);
        assertNotNull("no account tab", account);
        return account;
    }

    /** The first fragment of the type under the manager, its fragments' own managers searched too. */
    public static <T extends Fragment> T findFragment(FragmentManager manager, Class<T> type) {
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = findFragment(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** The next page the app starts (ARouter passes its interceptors on a worker and starts the page from the main thread). */
    public static Intent nextStartedActivity() throws InterruptedException {
        Intent started = null;
        for (int i = 0; i < 100 && started == null; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        return started;
    }

    /** The next page of the type that the activity started, the others passed over. */
    public static Intent nextStarted(Activity from, Class<?> target) {
        for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
            if (target.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /**
     * A push's deep link as a returning, signed-in user opens it: the launch screen hands it to the home,
     * and the home starts the page; answers the page's intent (null if none).
     */
    public static Intent openFromLaunch(String deepLink, Class<? extends Activity> page) throws InterruptedException {
        startWorkManager();
        SharePreUtils.newInstance().setAuth("auth-1");
        // A returning user: the feature guide was seen on an earlier run.
        CTKVStorage.getInstance().setBoolean("_domain_rate", "home_guid_page_show", true);

        Intent push = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class).putExtra("deeplinkUrl", deepLink);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, push).setup().get();
        ShadowLooper.idleMainLooper();
        Intent home = nextStarted(launch, TPMainActivity.class);
        assertNotNull(home);

        // Created and resumed, not drawn: its tab pages belong to the home, not to this job.
        TPMainActivity main = Robolectric.buildActivity(TPMainActivity.class, home).create().start().postCreate(null).resume().get();
        FoundationContextHolder.correctCurrentActivity(main);
        Intent opened = null;
        for (int i = 0; i < 100 && opened == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            opened = nextStarted(main, page);
        }
        return opened;
    }

    /** The flight POI search's answer to a search link's city keys: one city a key ("BKK City"), tagged with its search index; null for no keys. */
    public static String flightCities(String body) throws org.json.JSONException {
        org.json.JSONArray keys = new org.json.JSONObject(body).optJSONArray("keys");
        if (keys == null || keys.length() == 0) return null;
        org.json.JSONArray results = new org.json.JSONArray();
        for (int i = 0; i < keys.length(); i++) {
            org.json.JSONObject key = keys.getJSONObject(i);
            results.put(new org.json.JSONObject().put("cityCode", key.getString("city")).put("cityName", key.getString("city") + " City")
                    .put("dataType", 3).put("searchIndex", key.getInt("searchIndex")).put("isDomestic", 0));
        }
        return new org.json.JSONObject().put("ResponseStatus", new org.json.JSONObject().put("Ack", "Success")).put("results", results).toString();
    }

    /**
     * The flight search form as a flight search link (its query, e.g. "dct=BKK&act=SIN") opens it through the app's router
     * (UrlRouter2, FlightMainRouterStrategy; the back end's POI search answers flightCities); answers the form once it shows.
     */
    public static FlightMainPageActivity openFlightForm(String query) throws InterruptedException {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        UrlRouter2.newBuilder(page).setPage("trainpalglobal://flightsearch?" + query).launch();
        Intent opened = null;
        for (int i = 0; i < 150 && opened == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            opened = shadowOf(page).getNextStartedActivity();
        }
        assertNotNull("the link opened nothing", opened);
        assertEquals(FlightMainPageActivity.class.getName(), opened.getComponent().getClassName());
        FlightMainPageActivity form = Robolectric.buildActivity(FlightMainPageActivity.class, opened).setup().get();
        FoundationContextHolder.correctCurrentActivity(form);
        // A page whose trip type is not the current one inflates its form off the main thread.
        for (int i = 0; i < 100 && form.findViewById(R.id.tv_flight_main_dep_city_code) == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        return form;
    }

    /** The device's calendar (see deviceCalendar): one calendar (id 7), and the rows written to it with their addresses. */
    public static class DeviceCalendar extends ContentProvider {
        public static final List<Uri> uris = new ArrayList<>();
        public static final List<ContentValues> rows = new ArrayList<>();

        @Override public boolean onCreate() {
            uris.clear();
            rows.clear();
            return true;
        }

        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor calendars = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            calendars.addRow(new Object[]{7L});
            return calendars;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            uris.add(uri);
            rows.add(values);
            return ContentUris.withAppendedId(uri, rows.size() + 40);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Installs the device's calendar (DeviceCalendar), which the app may read and write. */
    public static void deviceCalendar() {
        Robolectric.buildContentProvider(DeviceCalendar.class).create(CalendarContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR);
    }

    /**
     * Shows the page; its watch starts from callbacks that CTUIWatch registers on the first Application
     * of the JVM only (one a process on a device): it is started for this page as they would.
     */
    public static <T extends Activity> T showWatched(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).create();
        T page = controller.get();
        CTUIWatch.getInstance().onHostCreated(page, page, type.getName(), false, false);
        controller.start().postCreate(null).resume().visible();
        ShadowLooper.idleMainLooper();
        return page;
    }

    /**
     * A payable order as the back end answers its creation (stamped 2026-12-15 12:00:00): its place and order id
     * (0: none), pay token, price and currency (null: none).
     */
    public static TrainPalCreateOrderResponseModel createdOrder(long placeId, long orderId, String token, double price, String currency) {
        TrainPalCreateOrderResponseDataModel order = new TrainPalCreateOrderResponseDataModel();
        order.setPlaceID(placeId);
        order.setOrderID(orderId);
        order.setPayToken(token);
        order.setOrderPrice(price);
        order.setCurrency(currency);
        order.setPayable(true);
        TrainPalCreateOrderResponseModel created = new TrainPalCreateOrderResponseModel();
        created.setData(order);
        TrainPalResponseStatusModel status = new TrainPalResponseStatusModel();
        status.setTimestamp("2026-12-15 12:00:00");
        created.setResponseStatus(status);
        return created;
    }

    /**
     * A £25.5 wallet top-up (place 4711) at checkout, as a web page's payment route opens it after its
     * payment check (JsActionHelper calls gotoPaymentByRouter); answers the intent it starts.
     */
    public static Intent openWalletTopUpCheckout() {
        TrainPalCreateOrderResponseModel created = createdOrder(4711L, 0, "token-1", 25.5, "£");
        TrainBookPriceModel price = new TrainBookPriceModel();
        price.setTicketPrice(25.5);
        TPWalletProductModel product = new TPWalletProductModel();
        product.setCurrency("£");
        product.setFaceAmount(25.5);
        product.setTitle("Wallet top-up");
        TPWalletPaymentHelperModel helper = new TPWalletPaymentHelperModel();
        helper.setCreateOrderResponseModel(created);
        helper.setTrainBookPriceModel(price);
        helper.setWalletProductModel(product);
        TPPaymentUtils.gotoPaymentByRouter("pal_ewallet", new Gson().toJson(helper), new TPPaymentExtensionModel());
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A back-end answer: ResponseStatus Ack Success (RetCode 200) and the data under "Data". */
    public static org.json.JSONObject ok(org.json.JSONObject data) throws org.json.JSONException {
        return new org.json.JSONObject().put("ResponseStatus", new org.json.JSONObject().put("Ack", "Success").put("RetCode", "200")).put("Data", data);
    }

    /** Adds a line's own fields to a journey of a search-list answer, given its times. */
    public interface JourneyFields {
        void add(org.json.JSONObject journey, String[] times) throws Exception;
    }

    /**
     * The back end's answer to a search list (the request's OriginStationCode, DestinationStationCode and
     * OutwardDepartBy): a journey for each row of times (departure, arrival, duration, price), between the stations
     * as the names call them, with the line's own fields; under ListID "L-from-to-day".
     */
    public static org.json.JSONObject searchList(String body, Map<String, String> names, String[][] times, JourneyFields fields) throws Exception {
        org.json.JSONObject data = new org.json.JSONObject(body).getJSONObject("Data");
        String from = data.getString("OriginStationCode");
        String to = data.getString("DestinationStationCode");
        String day = data.getString("OutwardDepartBy").substring(0, 10);
        org.json.JSONArray journeys = new org.json.JSONArray();
        for (String[] t : times) {
            org.json.JSONObject journey = new org.json.JSONObject().put("ID", from + "-" + to + "-" + t[0])
                    .put("Origin", names.get(from)).put("Destination", names.get(to))
                    .put("DepartureTime", t[0]).put("ArrivalTime", t[1])
                    .put("DepartureDate", day + " " + t[0] + ":00").put("ArrivalDate", day + " " + t[1] + ":00")
                    .put("Duration", t[2]);
            fields.add(journey, t);
            journeys.put(journey);
        }
        return ok(new org.json.JSONObject().put("ListID", "L-" + from + "-" + to + "-" + day).put("OutwardJourneys", journeys));
    }

    /** Runs the main looper until the condition holds (at most about 2 s). */
    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds (at most tries times). */
    public static void runUntil(BooleanSupplier done, int tries) throws InterruptedException {
        for (int i = 0; i < tries && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
    }

    /** The next page the app starts, asserted of the type, then set up, made current and run idle. */
    public static <T extends Activity> T show(Class<T> type) throws InterruptedException {
        Intent started = nextStartedActivity();
        assertNotNull("no " + type.getSimpleName(), started);
        assertEquals(type.getName(), started.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, started).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();
        return page;
    }

    /** Scrolls the list to the row of the position, lays it out until the row is there, and taps the row. */
    public static void tapRow(RecyclerView list, int position) {
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position, 0);
        RecyclerView.ViewHolder holder = null;
        for (int i = 0; i < 100 && holder == null; i++) {
            layOut(list);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        assertNotNull("row not laid out: " + position, holder);
        holder.itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * A hybrid page's "Photo" module (NativeCRNPhotoModule.selectImage, from its resumed host page) opens the album
     * for at most max images, with or without the camera tile; answers the album page. The module's answers go to
     * the list.
     */
    public static BCAlbumSelectActivity openAlbum(int max, boolean hideTakePhoto, List<Object[]> answers) throws InterruptedException {
        return openAlbum(max, hideTakePhoto, null, answers);
    }

    /** As above, with the page's text for the album's next button (none: the album's own). */
    public static BCAlbumSelectActivity openAlbum(int max, boolean hideTakePhoto, String nextText, List<Object[]> answers) throws InterruptedException {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(host);
        WritableNativeMap options = new WritableNativeMap();
        options.putInt("maxSelectableCount", max);
        options.putBoolean("isHideTakePhoto", hideTakePhoto);
        options.putString("buChanel", "train");
        if (nextText != null) options.putString("nextText", nextText);
        AppHost.<NativeCRNPhotoModule>pageModule(host, "Photo").selectImage(options, answers::add);
        ShadowLooper.idleMainLooper();
        return show(BCAlbumSelectActivity.class);
    }

    /** Taps the list's row of the last item that matches (the items as the list's adapter holds them). */
    public static <T> void tapRow(RecyclerView list, List<T> items, Predicate<T> which, String none) {
        int position = -1;
        for (int i = 0; i < items.size(); i++) if (which.test(items.get(i))) position = i;
        assertTrue(none, position >= 0);
        tapRow(list, position);
    }

    /**
     * The back end's sealing key; as a test's @Rule it is handed to the app before each test, as the sign-on
     * answer hands it out.
     */
    public static final class SealingKey extends ExternalResource {
        private final KeyPair keys;

        public SealingKey() {
            try {
                keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        protected void before() {
            com.eltatro.train.utils.SharePreUtils.newInstance().setTokenV(Base64.getEncoder().encodeToString(keys.getPublic().getEncoded()));
        }

        /** The back end's side of a sealed body: RSA-wrapped DES key, DES/CBC hex text of the URL-encoded JSON. */
        public org.json.JSONObject open(org.json.JSONObject sealed) throws Exception {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] key = rsa.doFinal(Base64.getMimeDecoder().decode(sealed.getString("Token")));
            Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
            String hex = sealed.getString("PostData");
            byte[] text = new byte[hex.length() / 2];
            for (int i = 0; i < text.length; i++) text[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            return new org.json.JSONObject(URLDecoder.decode(new String(des.doFinal(text), StandardCharsets.UTF_8), "UTF-8"));
        }
    }

    /**
     * A created bus order (the place) of one £12.50 single (fare F1), London Victoria to Oxford on 20 Dec, as
     * the coach booking hands it to the checkout.
     */
    public static TPBUSPaymentHelperModel busPayment(long placeId) {
        TrainPalJourneysModel journey = new TrainPalJourneysModel();
        journey.setID("J1");
        journey.setOrigin("London Victoria");
        journey.setDestination("Oxford");
        journey.setDepartureDate("2026-12-20 09:00:00");
        journey.setArrivalDate("2026-12-20 10:40:00");
        TrainPalTicketsModel ticket = new TrainPalTicketsModel();
        ticket.setFareID("F1");
        ticket.setTicketName("Single");
        ticket.setTicketCount(1);
        ticket.setPrice(12.5);
        com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel order = new com.eltatro.train.model.business.TrainPalCreateOrderResponseDataModel();
        order.setPlaceID(placeId);
        order.setOrderPrice(12.5);
        order.setPayable(true);
        com.eltatro.train.model.business.TrainPalCreateOrderResponseModel created = new com.eltatro.train.model.business.TrainPalCreateOrderResponseModel();
        created.setData(order);
        created.setResponseStatus(new com.eltatro.train.model.business.TrainPalResponseStatusModel());
        com.eltatro.train.model.others.TrainBookPriceModel price = new com.eltatro.train.model.others.TrainBookPriceModel();
        price.setTicketPrice(12.5);
        TPBUSPaymentHelperModel helper = new TPBUSPaymentHelperModel();
        helper.setCreateOrderResponseModel(created);
        helper.setOutwardJourneyModel(journey);
        helper.setOutTicket(ticket);
        helper.setTrainBookPriceModel(price);
        helper.setAdult(1);
        return helper;
    }

    /** An order's calling points as the back end lists them: the stops 20 minutes apart from 09:00 on 20 Dec, segment points as picked. */
    public static org.json.JSONArray callingPoints(String[] stops, java.util.function.IntPredicate segmentPoint) throws org.json.JSONException {
        org.json.JSONArray points = new org.json.JSONArray();
        for (int i = 0; i < stops.length; i++) {
            String time = String.format("2026-12-20 09:%02d:00", i * 20);
            points.put(new org.json.JSONObject().put("StationName", stops[i]).put("ArrivalDateTime", time).put("DepartureDateTime", time)
                    .put("SegmentPoint", segmentPoint.test(i)));
        }
        return points;
    }

    /** A hybrid page's engine: its UI manager hands the page's native views' events to the script, recorded as "tag event payload". */
    public static ThemedReactContext reactEngine(Activity page, List<String> events) {
        ReactApplicationContext react = new ReactApplicationContext(page);
        react.onHostResume(page);
        RCTEventEmitter script = (RCTEventEmitter) Proxy.newProxyInstance(AppHost.class.getClassLoader(), new Class<?>[]{RCTEventEmitter.class},
                (p, m, a) -> {
                    if (m.getName().equals("receiveEvent")) events.add(a[0] + " " + a[1] + " " + a[2]);
                    return null;
                });
        UIManagerModule ui = new UIManagerModule(react);
        react.initializeWithInstance((CatalystInstance) Proxy.newProxyInstance(AppHost.class.getClassLoader(), new Class<?>[]{CatalystInstance.class},
                (p, m, a) -> m.getName().equals("getJSModule") ? script : m.getName().equals("getNativeModule") ? ui : m.getReturnType() == boolean.class ? false : null));
        return new ThemedReactContext(react, page);
    }

    /**
     * The native module of that name on a hybrid page's React context as the start's engine makes it
     * (CRNInstanceManager, with the modules the start registered), resumed on the page as the page's fragment does.
     */
    public static <T extends com.facebook.react.bridge.NativeModule> T pageModule(Activity page, String name) {
        return pageModule(page, name, new CopyOnWriteArrayList<>());
    }

    /** As above; the page's script (no JavaScript runs here) records the arguments of each JS call the engine makes to it. */
    @SuppressWarnings("unchecked")
    public static <T extends com.facebook.react.bridge.NativeModule> T pageModule(Activity page, String name, List<Object[]> script) {
        com.facebook.react.ReactInstanceManager engine = ctrip.android.reactnative.manager.CRNInstanceManager.getReactInstance(
                new ctrip.android.reactnative.CRNURL("/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1"));
        engine.onHostResume(page);
        com.facebook.react.bridge.ReactContext react = engine.getCurrentReactContext();
        CatalystInstance bridge = react.getCatalystInstance();
        react.initializeWithInstance((CatalystInstance) Proxy.newProxyInstance(AppHost.class.getClassLoader(), new Class<?>[]{CatalystInstance.class},
                (p, m, a) -> m.getName().equals("getJSModule") ? Proxy.newProxyInstance(AppHost.class.getClassLoader(), new Class<?>[]{(Class<?>) a[0]},
                        (js, call, args) -> {
                            script.add(args);
                            return null;
                        }) : m.invoke(bridge, a)));
        T module = (T) bridge.getNativeModule(name);
        assertNotNull("no module " + name + " on the page", module);
        return module;
    }

    /** The view manager of that name among those the start hands the hybrid engine. */
    @SuppressWarnings("unchecked")
    public static <T extends ViewManager> T viewManager(ReactApplicationContext react, String name) {
        for (ViewManager m : ctrip.android.reactnative.CRNConfig.getContextConfig().getExtViewManagers(react)) {
            if (name.equals(m.getName())) return (T) m;
        }
        return null;
    }
}
