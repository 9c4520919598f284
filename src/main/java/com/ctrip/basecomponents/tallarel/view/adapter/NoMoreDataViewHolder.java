/*
 * Holds the footer row at the end of the goods list. It looks up the footer container and its text
 * view once, so the adapter can set the text and attach a click handler on each bind.
 */
package com.ctrip.basecomponents.tallarel.view.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.eltatro.train.R;

public class NoMoreDataViewHolder extends RecyclerView.ViewHolder{
    RelativeLayout rl_footer_layout;
    I18nTextView tv_footer;

    public NoMoreDataViewHolder(@NonNull View itemView) {
        super(itemView);
        rl_footer_layout = itemView.findViewById(R.ViewIds.rl_footer_layout);
        tv_footer = itemView.findViewById(R.ViewIds.tv_footer);
    }
}
