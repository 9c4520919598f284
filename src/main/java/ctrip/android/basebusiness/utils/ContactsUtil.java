/*
 * Reads contact details through the system ContactsContract provider with ContentResolver queries.
 * getCurrentContacterIdV2 takes a picked data row's URI and returns its row id and its contact id.
 * The row id, as a string, feeds the name and phone lookups, while the contact id feeds the email
 * list and the postal address. Each query's cursor is closed by try-with-resources, which also
 * skips a null cursor. Any exception is printed and turned into the method's empty result: zeros,
 * null or an empty list.
 */
package ctrip.android.basebusiness.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a contact that the user picked from the system contacts: its name and the picked phone
 * number by the data row id, its emails and postal address by the contact id.
 */
public class ContactsUtil {

    /** One email of a contact: its address and its label (the custom label or the type's name). */
    public static class Email {
        /**
         * Email address as stored in the row, which may be null.
         */
        public String DATA;
        public String LABEL;

        @Override
        public String toString() {
            // Joins label and address with a colon, e.g. LABEL "Home" and DATA "x" give "Home:x".
            return LABEL + ":" + DATA;
        }
    }

    /** {data row id, contact id} of the picked row; zeros when it can't be read. */
    public static long[] getCurrentContacterIdV2(Context context, Uri dataUri) {
        // Both slots start at 0, and that is what the caller gets on null input, when there is no
        // row, or when the query fails.
        long[] ids = new long[2];
        if (context == null || dataUri == null) {
            return ids;
        }
        String[] projection = {ContactsContract.Data._ID, ContactsContract.Data.CONTACT_ID};
        try (Cursor cursor = context.getContentResolver().query(dataUri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // Indexes follow the projection: 0 is the data row id, 1 the contact id.
                ids[0] = cursor.getLong(0);
                ids[1] = cursor.getLong(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ids;
    }

    public static String getContactsNameV2(Context context, String dataId) {
        return queryDataColumn(context, dataId, ContactsContract.Data.DISPLAY_NAME);
    }

    public static String getContactPhoneNumberV2(Context context, String dataId) {
        return queryDataColumn(context, dataId, ContactsContract.CommonDataKinds.Phone.NUMBER);
    }

    public static List<Email> getContacterEmails(Context context, long contactId) {
        List<Email> emails = new ArrayList<>();
        if (context == null) {
            return emails;
        }
        String[] projection = {ContactsContract.CommonDataKinds.Email.ADDRESS, ContactsContract.CommonDataKinds.Email.TYPE,
                ContactsContract.CommonDataKinds.Email.LABEL};
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, projection,
                ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)}, null)) {
            // Each email row of the contact becomes one entry; a null cursor just ends the loop,
            // so the list is empty but never null.
            while (cursor != null && cursor.moveToNext()) {
                Email email = new Email();
                email.DATA = cursor.getString(0);
                // getTypeLabel turns the type code into its localized name and uses the stored
                // label only for a custom type; String.valueOf turns the returned CharSequence
                // into a String.
                email.LABEL = String.valueOf(ContactsContract.CommonDataKinds.Email.getTypeLabel(context.getResources(),
                        cursor.getInt(1), cursor.getString(2)));
                emails.add(email);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emails;
    }

    /** {address, post code} of the contact's primary (else first) postal address, or null. */
    public static String[] getContacterPrimaryAddressAndPostCode(Context context, long contactId) {
        if (context == null) {
            return null;
        }
        String[] projection = {ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
                ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE};
        ContentResolver resolver = context.getContentResolver();
        // Sorting by IS_PRIMARY descending puts a primary address first; if none is marked, the
        // first row in the provider's order is used.
        try (Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_URI, projection,
                ContactsContract.CommonDataKinds.StructuredPostal.CONTACT_ID + " = ?", new String[]{String.valueOf(contactId)},
                ContactsContract.CommonDataKinds.StructuredPostal.IS_PRIMARY + " DESC")) {
            if (cursor != null && cursor.moveToFirst()) {
                // Either element may be null when the row lacks that field.
                return new String[]{cursor.getString(0), cursor.getString(1)};
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String queryDataColumn(Context context, String dataId, String column) {
        // A null context or id returns null before any query is made.
        if (context == null || dataId == null) {
            return null;
        }
        // The id goes in as a selection argument rather than into the SQL text, and only the
        // requested column is read, so index 0 below is that column.
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{column},
                ContactsContract.Data._ID + " = ?", new String[]{dataId}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
