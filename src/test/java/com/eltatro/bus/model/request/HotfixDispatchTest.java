/*
 * Checks that TPBUSSearchDetailRequestModel's accessors defer to a dispatcher registered in
 * ASMUtils.mInterface under HASH. With no entry, setData stores the value and getData returns it.
 * With a dispatcher that fixes only function 1, getData returns the dispatcher's object while
 * setData still stores. The @After method clears the shared static map so that a registration
 * cannot carry over into other tests.
 */
package com.eltatro.bus.model.request;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.miderel.patchdispatcher.ASMUtils;
import com.miderel.patchdispatcher.IChangeDispatcher;

import org.junit.After;
import org.junit.Test;

/** A registered hot-fix patch replaces only the functions it names; the rest run their own code. */
public class HotfixDispatchTest {
    /**
     * The key under which the dispatcher is registered. The assertions show that the model's
     * getData consults the entry under this key.
     */
    private static final String HASH = "41f3c03b3ee89c0cd48304daa04c70ef";

    @After
    public void removePatch() {
        ASMUtils.mInterface.clear();
    }

    @Test
    public void patchReplacesOnlyTheFunctionsItFixes() {
        TPBUSSearchDetailRequestModel model = new TPBUSSearchDetailRequestModel();
        TPBUSSearchDetailRequestDataModel data = new TPBUSSearchDetailRequestDataModel();
        model.setData(data);
        assertSame(data, model.getData());

        final TPBUSSearchDetailRequestDataModel patched = new TPBUSSearchDetailRequestDataModel();
        ASMUtils.mInterface.put(HASH, new IChangeDispatcher() {
            @Override
            public boolean needFixFunc(int funcID) {
                // Function 1 is getData, as the assertion after registration shows; any other id
                // runs the model's own code.
                return funcID == 1;
            }

            @Override
            public Object accessFunc(int funcID, Object[] args, Object current) {
                return patched;
            }
        });
        assertSame(patched, model.getData());

        // setData (function 2) is not patched, so it still stores the value.
        model.setData(null);
        ASMUtils.mInterface.clear();
        assertNull(model.getData());
    }
}
