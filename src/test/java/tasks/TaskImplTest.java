/*
 * Checks that TaskImpl completes only once: after the first setResult or setException the other
 * outcome is dropped. Listeners registered before completion fire once, and a listener added
 * afterwards fires at once with the stored result. One shared list records what every listener
 * heard, in order, so its exact contents prove both what fired and what did not.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** A task completes once: listeners waiting are told, listeners added later are told at once, a second outcome is dropped. */
public class TaskImplTest {
    @Test
    public void successAndFailureReachTheirListeners() {
        List<Object> heard = new ArrayList<>();
        TaskImpl<String> ok = new TaskImpl<>();
        ok.addOnSuccessListener(heard::add);
        ok.addOnFailureListener(heard::add);
        ok.setResult("first");
        // Arrives after the result, so the failure listener must stay silent.
        ok.setException(new IllegalStateException("late"));
        ok.addOnSuccessListener(r -> heard.add("after:" + r));
        assertEquals(List.of("first", "after:first"), heard);
        assertTrue(ok.isSuccessful());

        heard.clear();
        Exception failure = new IllegalStateException("refused");
        TaskImpl<String> failed = new TaskImpl<>();
        failed.addOnSuccessListener(heard::add);
        failed.addOnFailureListener(heard::add);
        failed.setException(failure);
        failed.setResult("late");
        assertEquals(List.of(failure), heard);
        assertFalse(failed.isSuccessful());
        assertSame(failure, failed.getException());
    }
}
