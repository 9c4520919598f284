package ctrip.android.pay.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.inputmethodservice.KeyboardView;
import android.view.WindowManager;
import android.widget.TextView;

import com.eltatro.base.init.CRNInitializer;
import com.eltatro.train.R;

import ctrip.android.basebusiness.db.CTStorage;
import ctrip.crn.keyboard.CRNKeyboardEditText;
import ctrip.foundation.FoundationContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

/**
 * The secure number keyboard of a hybrid page's card or password field (input type
 * ctrip-finance-payment): the CRN keyboard provider asks the payment module (CMPC "payment",
 * initKeyboard) for it; it is titled with the wallet's stored tip, kept out of screenshots, and its
 * keys type into the field.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentCalleeTest {
    @Test
    public void paymentFieldGetsTheSecureKeyboard() throws Exception {
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        FoundationContextHolder.correctCurrentActivity(page);
        CTStorage.getInstance().set("rn_ibu_wallet", "keyboardData", "{\"safeTip\":\"Secured keyboard\"}", -1);
        // The CRN instance installs the providers as it builds its view managers.
        CRNInitializer.initCRNProviders();
        CRNKeyboardEditText field = new CRNKeyboardEditText(page);

        Dialog keyboard = CRNKeyboardEditText.getKeyboardDialogProvider()
                .initDialog(field, field, "ctrip-finance-payment", null, null);
        assertNotNull(keyboard);
        assertEquals("Secured keyboard", ((TextView) keyboard.findViewById(R.id.pay_secure_num_keyboard_tip)).getText().toString());
        assertTrue((keyboard.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);

        // A key of the keyboard ("4", then "2") goes into the field.
        KeyboardView keys = keyboard.findViewById(R.id.pay_num_keyboard);
        Method listener = KeyboardView.class.getDeclaredMethod("getOnKeyboardActionListener");
        listener.setAccessible(true);
        KeyboardView.OnKeyboardActionListener typing = (KeyboardView.OnKeyboardActionListener) listener.invoke(keys);
        typing.onKey('4', null);
        typing.onKey('2', null);
        assertEquals("42", field.getText().toString());
    }
}
