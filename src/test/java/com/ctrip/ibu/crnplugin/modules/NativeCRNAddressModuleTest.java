/*
 * Checks the AddressBook module's contact pick. A provider registered under the contacts authority
 * answers phone-number queries. The test first opens a CRN page through the URL module, so the
 * AddressBook module runs on an IBUCRNBaseActivity rather than a plain activity. It then calls
 * selectContact, checks that a pick intent was started for a result, and returns a result pointing
 * at row 123. The single callback must carry the provider's name and the number built from that
 * row id.
 */
package com.ctrip.ibu.crnplugin.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.ctrip.ibu.framework.common.view.activity.base.IBUCRNBaseActivity;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import ctrip.android.reactnative.CRNProvider;
import ctrip.foundation.FoundationContextHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A hybrid page asks for a contact's number (the "AddressBook" turbo module, registered at start): the
 * phone's contact picker lists numbers, and the picked one comes back with its contact's name.
 */
@RunWith(RobolectricTestRunner.class)
public class NativeCRNAddressModuleTest {

    /** The phone's contacts: each phone number row answers with its number and its contact's name. */
    public static class PhoneContacts extends ContentProvider {
        /**
         * Returning true marks the provider as ready, so the resolver can route queries to it.
         */
        @Override public boolean onCreate() { return true; }

        /**
         * Returns one row, with one value for each projected column, for any URI under
         * Phone.CONTENT_URI. Any other URI throws, naming the first requested column.
         */
        @Override public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            if (!uri.toString().startsWith(Phone.CONTENT_URI.toString())) {
                throw new IllegalArgumentException("Invalid column " + projection[0]);
            }
            MatrixCursor row = new MatrixCursor(projection);
            Object[] values = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                // The number column gets the fixed prefix followed by the id that parseId reads
                // from the URI's last segment. Every other column gets the fixed name. For
                // example, a URI ending in /123 yields the number that the test's final assertion
                // expects.
                values[i] = Phone.NUMBER.equals(projection[i]) ? "+44 7700 900" + ContentUris.parseId(uri) : "Ada Lovelace";
            }
            row.addRow(values);
            return row;
        }

        /**
         * The test only queries, so the write methods return null or 0.
         */
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void pickedNumberComesBackWithItsName() {
        // Registering under ContactsContract.AUTHORITY sends contact queries made through the
        // resolver to PhoneContacts.
        Robolectric.buildContentProvider(PhoneContacts.class).create(ContactsContract.AUTHORITY);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(caller);
        ReactApplicationContext callerContext = new ReactApplicationContext(caller);
        callerContext.onHostResume(caller);
        ((NativeCRNURLModule) CRNProvider.getCRNTurboModule("URL").getModule(callerContext))
                .openURL("/rn_common_business/index.android.bundle?CRNModuleName=rn_common_business&CRNType=1&initialPage=TPPassengerPage", "");
        // Idling the main looper runs anything openURL queued, so the caller's next started intent
        // is present when it is read.
        ShadowLooper.idleMainLooper();
        // The CRN page is built from the intent the URL module started, so it receives that URL's
        // extras.
        IBUCRNBaseActivity page = Robolectric.buildActivity(IBUCRNBaseActivity.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        ReactApplicationContext reactContext = new ReactApplicationContext(page);
        reactContext.onHostResume(page);
        NativeCRNAddressModule module = (NativeCRNAddressModule) CRNProvider.getCRNTurboModule("AddressBook").getModule(reactContext);

        List<Object[]> answers = new ArrayList<>();
        module.selectContact(answers::add);
        // Idling runs the module's queued work, so the picker intent has been started before it is
        // read.
        ShadowLooper.idleMainLooper();
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        // The picked URI is the picker's data URI with 123 appended. The provider turns this into
        // the number ending in 123.
        Uri picked = ContentUris.withAppendedId(picker.getData(), 123);
        // Delivers RESULT_OK with the picked URI to the page, as a picker would when it returns.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        ShadowLooper.idleMainLooper();

        // Exactly one callback is expected. Its argument 1 is the contact map, whose phoneList
        // holds the number in its first map under the asserted key.
        assertEquals(1, answers.size());
        ReadableMap contact = (ReadableMap) answers.get(0)[1];
        assertNotNull("no contact", contact);
        assertEquals("Ada Lovelace", contact.getString("name"));
        assertEquals("+44 7700 900123", contact.getArray("phoneList").getMap(0).getString("电话"));
    }
}
