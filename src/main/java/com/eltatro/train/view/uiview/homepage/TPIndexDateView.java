/*
 * Shows an outbound date row and an inbound date row inflated from layout_index_date_view, and
 * lets the caller set their text, hide the inbound row and attach click listeners. All three
 * constructors lead into init, which inflates the layout into this view and then has initView look
 * up the two text views and the two row layouts. Every public setter relies on those lookups and
 * returns this, so calls can be chained. Each method first asks ASMUtils for a handler under its
 * own index; when one exists, it hands that handler the arguments and skips its own body.
 */
package com.eltatro.train.view.uiview.homepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.shark.view.TPI18nTextView;
import com.eltatro.train.R;

public class TPIndexDateView extends RelativeLayout {

    private Context context;
    private TPI18nTextView tv_outbound_date;
    private TPI18nTextView tv_inbound_date;
    private LinearLayout layout_outbound;
    private LinearLayout layout_inbound;
    private int searchType = 0;
    /**
     * Code-only construction; passes null attributes and a zero default style down to the
     * three-argument constructor.
     */
    public TPIndexDateView(Context context) {
        this(context, null);
    }

    public TPIndexDateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TPIndexDateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Index 1 belongs to init; a handler returned here receives the context and this view and
        // takes over, so the layout below is not inflated.
        if (ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",1)!=null) {
            ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",1).accessFunc(1,new Object[]{context},this);
            return;
        }
        this.context = context;
        // Inflating with this as root attaches the layout's children directly to this view, which
        // must happen before initView can find them by id.
        LayoutInflater.from(context).inflate(R.layout.layout_index_date_view, this);
        initView();
    }

    private void initView() {
        if (ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",2)!=null) {
            ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",2).accessFunc(2,new Object[0],this);
            return;
        }
        tv_outbound_date = findViewById(R.id.tv_outbound_date);
        tv_inbound_date = findViewById(R.id.tv_inbound_date);
        layout_outbound = findViewById(R.id.layout_outbound);
        layout_inbound = findViewById(R.id.layout_inbound);
    }

    public TPIndexDateView setSearchType(int type){
        if (ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",3)!=null) {
            return (TPIndexDateView) ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",3).accessFunc(3,new Object[]{type},this);
        }
        // Type 0 hides the inbound row with GONE so it takes no space; any other value, e.g. 1 or
        // -1, shows it.
        this.layout_inbound.setVisibility(type == 0?GONE:VISIBLE);
        return this;
    }

    public TPIndexDateView setOutboundDateText(String date){
        if (ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",4)!=null) {
            return (TPIndexDateView) ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",4).accessFunc(4,new Object[]{date},this);
        }
        tv_outbound_date.setText(date);
        return this;
    }

    public TPIndexDateView setInboundDateText(String date){
        if (ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",5)!=null) {
            return (TPIndexDateView) ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",5).accessFunc(5,new Object[]{date},this);
        }
        tv_inbound_date.setText(date);
        return this;
    }

    public TPIndexDateView setOnOutboundClickListener(OnClickListener listener){
        if (ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",6)!=null) {
            return (TPIndexDateView) ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",6).accessFunc(6,new Object[]{listener},this);
        }
        layout_outbound.setOnClickListener(listener);
        return this;
    }

    public TPIndexDateView setOnInboundClickListener(OnClickListener listener){
        if (ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",7)!=null) {
            return (TPIndexDateView) ASMUtils.getInterface("7b5b819e0564beed29ad6b5c3c963dbb",7).accessFunc(7,new Object[]{listener},this);
        }
        layout_inbound.setOnClickListener(listener);
        return this;
    }
}
