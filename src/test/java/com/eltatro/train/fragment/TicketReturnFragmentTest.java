/*
 * Checks that TicketReturnFragment, when its view is built a second time on the same ticket, lists
 * the ticket type once. After add, detach and attach, the list holds the type row and the one
 * term, two rows, and the ticket still carries a single term.
 */
package com.eltatro.train.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.eltatro.train.R;
import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel;
import com.eltatro.train.model.others.TicketDetailsTermsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TicketReturnFragmentTest {

    @Test
    public void recreatedViewShowsTheTicketTypeRowOnce() {
        // The bean is an inner class of the response model, so an outer instance is created first.
        TrainTicketRestrictionResponseDataModel.TicketDetailsBean ticket = new TrainTicketRestrictionResponseDataModel().new TicketDetailsBean();
        ticket.setTicketType("Off-Peak Return");
        TicketDetailsTermsBean term = new TicketDetailsTermsBean();
        term.setKey("Validity");
        term.setValue("1 month");
        List<TicketDetailsTermsBean> terms = new ArrayList<>();
        terms.add(term);
        ticket.setTerms(terms);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Each commitNow applies its transaction immediately, keeping add, detach and attach in
        // that order.
        TicketReturnFragment fragment = TicketReturnFragment.newInstance(ticket);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Leaving and coming back builds the view again on the same ticket.
        host.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        ShadowLooper.idleMainLooper();

        ListView list = fragment.getView().findViewById(R.id.ticket_listview);
        assertEquals(2, list.getAdapter().getCount());
        // The second view build must not add to the ticket's own terms.
        assertEquals(1, ticket.getTerms().size());
    }
}
