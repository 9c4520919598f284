/*
 * Checks that picking a language whose strings are not bundled downloads its string pack and
 * switches the app's text. A local pack server answers each request with a 7z archive built on the
 * fly, holding an SQLite strings table for the requested locale and the table file's MD5. The test
 * points the app's host at this server, opens the language page in English and picks French. It
 * then polls until the French label's string reads its French text. tearDown puts back the saved
 * host and the English locale, which are shared with other tests.
 */
package com.eltatro.common.business.setting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.localization.shark.dao.shark.MultiLanguageDao;
import com.ctrip.ibu.localization.site.IBULocaleManager;
import com.ctrip.ibu.localization.site.model.IBULocaleHelper;
import com.eltatro.base.util.LanguageUtil;
import com.eltatro.train.R;
import com.eltatro.testing.AppHost;

import app.common.ServerEnvConfig;
import app.localization.StringResources;
import ctrip.foundation.FoundationContextHolder;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZMethod;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Map;

/** A language whose strings don't ship with the app: picking it downloads its string pack from the pack server, and the app's text comes back in it. */
@RunWith(RobolectricTestRunner.class)
public class TPLanguageActivityPackTest {
    /**
     * Kept in fields so tearDown can undo them even when the test fails partway through.
     */
    private AppHost.BackEnd server;
    private String localHost;

    @After
    public void tearDown() {
        // localHost is null when the test failed before reading the host, and then nothing is
        // restored.
        if (localHost != null) ServerEnvConfig.INSTANCE.saveLocalHost(localHost);
        IBULocaleManager.getInstance().setCurrentLocale(IBULocaleHelper.generateIBULocacleSafely("en", "GB"));
        if (server != null) server.stop();
    }

    @Test
    public void pickingFrenchDownloadsItsPackAndTextComesBackInFrench() throws Exception {
        AppHost.startWorkManager();
        // The pack server's translations, by language of the requested locale (the app's key is the text its resource holds).
        String key = RuntimeEnvironment.getApplication().getString(R.string.key_train_lan_french);
        Map<String, Map<String, String>> translations = Map.of("fr", Map.of(key, "Français"));
        // Pack server: /sharkapplanpacks/{appId}/ANDROID/{version}/{locale}.7z holds {locale}.db and its MD5 in {locale}.txt.
        server = AppHost.server("/sharkapplanpacks/", exchange -> {
            // A path such as "/sharkapplanpacks/{appId}/ANDROID/{version}/fr-FR.7z" splits into an
            // empty first part, the prefix, then the app id at index 2. Its last part minus ".7z"
            // is "fr-FR", whose language "fr" selects the translations.
            String[] parts = exchange.getRequestURI().getPath().split("/");
            String appId = parts[2];
            String serverLocale = parts[parts.length - 1].replace(".7z", "");
            Map<String, String> texts = translations.get(serverLocale.split("-")[0]);
            if (texts == null) {
                // Languages with no translations get a 404 with no body; a length of -1 means no
                // response body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            try {
                AppHost.send(exchange, null, buildPack(appId, serverLocale, texts));
            } catch (Exception e) {
                // Any failure while building the pack, such as a non-numeric app id, is answered
                // with a 500.
                exchange.sendResponseHeaders(500, -1);
                exchange.close();
            }
        }).start();
        localHost = ServerEnvConfig.INSTANCE.getLocalHost();
        // The server URL with a trailing slash becomes the app's host, so pack downloads reach
        // this server.
        ServerEnvConfig.INSTANCE.saveLocalHost(server.url() + "/");

        // The test starts in English so that French is a change that needs its pack. Before the
        // pack arrives, the French label still reads as its key.
        IBULocaleManager.getInstance().setCurrentLocale(IBULocaleHelper.generateIBULocacleSafely("en", "GB"));
        assertEquals(key, StringResources.getString(R.string.key_train_lan_french));
        TPLanguageActivity page = Robolectric.buildActivity(TPLanguageActivity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ShadowLooper.idleMainLooper();

        // English (the current language) heads the list; French follows it.
        RecyclerView list = page.findViewById(R.id.lanList);
        // Child 1 is French, because the current language, English, heads the list.
        list.getChildAt(1).performClick();
        AppHost.runUntil(page::isFinishing, 200);
        assertTrue(page.isFinishing());
        // The locale code switches on the pick, before the pack's text is available.
        assertEquals("fr_FR", LanguageUtil.getCurrentLocaleCode());
        String text = null;
        // The pack arrives asynchronously, so the string is polled up to 100 times with 50 ms
        // sleeps, about 5 seconds, stopping as soon as it reads the French text.
        for (int i = 0; i < 100 && !"Français".equals(text); i++) {
            text = StringResources.getString(R.string.key_train_lan_french);
            if (!"Français".equals(text)) Thread.sleep(50);
        }
        assertEquals("Français", text);
    }

    /**
     * Builds one pack: a database named after the locale, using the MultiLanguageDao table, plus a
     * text file holding the database file's MD5, both stored in a 7z archive under a fresh temp
     * directory.
     */
    private static byte[] buildPack(String appId, String serverLocale, Map<String, String> texts) throws Exception {
        File dir = Files.createTempDirectory("pack").toFile();
        File db = new File(dir, serverLocale + ".db");
        SQLiteDatabase sqlite = SQLiteDatabase.openOrCreateDatabase(db, null);
        MultiLanguageDao.createTable(new StandardDatabase(sqlite), false);
        for (Map.Entry<String, String> text : texts.entrySet()) {
            // Writes one row per translation, with the app id as an integer and the server's
            // locale as the language.
            sqlite.execSQL("INSERT INTO MULTI_LANGUAGE (SHARK_APPLICATION_ID, KEY, LANGUAGE, VALUE) VALUES (?, ?, ?, ?)",
                    new Object[]{Integer.parseInt(appId), text.getKey(), serverLocale, text.getValue()});
        }
        // The database is closed before its bytes are read, so the file on disk is complete.
        sqlite.close();
        byte[] dbBytes = Files.readAllBytes(db.toPath());
        // The MD5 is written as 32 lowercase hex digits. %032x zero-pads it, since BigInteger
        // drops leading zeros and a digest that starts with a zero byte would otherwise come out
        // short.
        String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(dbBytes)));
        File archive = new File(dir, serverLocale + ".7z");
        try (SevenZOutputFile out = new SevenZOutputFile(archive)) {
            // COPY stores entries without compression.
            out.setContentCompression(SevenZMethod.COPY);
            addEntry(out, serverLocale + ".db", dbBytes);
            addEntry(out, serverLocale + ".txt", md5.getBytes(StandardCharsets.UTF_8));
        }
        return Files.readAllBytes(archive.toPath());
    }

    private static void addEntry(SevenZOutputFile out, String name, byte[] data) throws Exception {
        SevenZArchiveEntry entry = new SevenZArchiveEntry();
        entry.setName(name);
        // The entry's size is set before it is opened, to match the bytes written next.
        entry.setSize(data.length);
        out.putArchiveEntry(entry);
        out.write(data);
        out.closeArchiveEntry();
    }
}
