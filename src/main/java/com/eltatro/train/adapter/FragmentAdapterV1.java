/*
 * Serves pages from fragmentList, titles from titles and ticket data from ticketDetails, all by
 * the same position. The page count follows fragmentList alone, so a page with no matching title
 * gets a null title. No page appears until setFragmentList is called, because the list starts
 * empty.
 */
package com.eltatro.train.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.eltatro.train.model.business.TrainTicketRestrictionResponseDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter for the ticket-restriction tabs: one page per ticket type, titled by its name.
 * The titles and the ticket details are index-aligned; the pages are set after construction.
 */
public class FragmentAdapterV1 extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> ticketDetails;
    /**
     * Starts empty, so getCount is 0 until setFragmentList; it may be replaced by null, which also
     * counts as 0.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    public FragmentAdapterV1(FragmentManager fm, List<String> titles,
                             List<TrainTicketRestrictionResponseDataModel.TicketDetailsBean> ticketDetails) {
        super(fm);
        this.titles = titles;
        this.ticketDetails = ticketDetails;
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        // Makes the pager read the count and pages again after the list is replaced.
        notifyDataSetChanged();
    }

    public TrainTicketRestrictionResponseDataModel.TicketDetailsBean getTicketDetails(int position) {
        // The position must lie within ticketDetails; it is not checked against the page count.
        return ticketDetails.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position past the end of titles, or no titles at all, gives a null title.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
