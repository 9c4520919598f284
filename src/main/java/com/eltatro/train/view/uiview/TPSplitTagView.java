/*
 * Shows a tag in one of two layouts, one for multiple trips and one for two trips, with an
 * HTML-formatted content line. The constructor inflates layout_split_tag_view and then has
 * initView look up the three child views once; both setters rely on that lookup. These fields are
 * never cleared on detach, unlike the ButterKnife views here. Each setter returns this, so calls
 * can be chained.
 */
package com.eltatro.train.view.uiview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.utils.CommonUtils;

public class TPSplitTagView extends RelativeLayout {
    private LinearLayout layout_twoTrips;
    private LinearLayout layout_MultipleTrips;
    private TextView tv_content;
    public TPSplitTagView(Context context) {
        this(context,null);
    }

    public TPSplitTagView(Context context, AttributeSet attrs) {
        this(context, attrs,0);

    }

    public TPSplitTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        if(ASMUtils.getInterface("704e53cf266799e79c5aecf0e374ed03",1)!=null)
        {ASMUtils.getInterface("704e53cf266799e79c5aecf0e374ed03",1).accessFunc(1,new Object[]{context},this);return;}
        // Inflating with this as the root attaches the layout's children to this view, and that is
        // where initView's findViewById calls search.
        LayoutInflater.from(context).inflate(R.layout.layout_split_tag_view, this);
        initView();
    }

    private void initView(){
        if(ASMUtils.getInterface("704e53cf266799e79c5aecf0e374ed03",2)!=null)
        {ASMUtils.getInterface("704e53cf266799e79c5aecf0e374ed03",2).accessFunc(2,new Object[0],this);return;}
        layout_twoTrips = (LinearLayout) findViewById(R.id.layout_twoTrips);
        tv_content = (TextView) findViewById(R.id.tv_content);
        layout_MultipleTrips = (LinearLayout) findViewById(R.id.layout_MultipleTrips);
    }

    public TPSplitTagView setType(String type){
        if(ASMUtils.getInterface("704e53cf266799e79c5aecf0e374ed03",3)!=null)
        {return (TPSplitTagView)ASMUtils.getInterface("704e53cf266799e79c5aecf0e374ed03",3).accessFunc(3,new Object[]{type},this);}
        // Only a case-insensitive match shows the multiple-trips layout. "multipletrips" does,
        // while "TwoTrips", any other text, an empty string or null all show the two-trips layout.
        if(!CommonUtils.isEmptyOrNull(type)){
            if("MultipleTrips".equalsIgnoreCase(type)){
                layout_MultipleTrips.setVisibility(VISIBLE);
                layout_twoTrips.setVisibility(GONE);
            }else {
                layout_MultipleTrips.setVisibility(GONE);
                layout_twoTrips.setVisibility(VISIBLE);
            }
        }else {
            layout_MultipleTrips.setVisibility(GONE);
            layout_twoTrips.setVisibility(VISIBLE);
        }
        return this;
    }


    public TPSplitTagView setContentText(String contentText){
        if(ASMUtils.getInterface("704e53cf266799e79c5aecf0e374ed03",4)!=null)
        {return (TPSplitTagView)ASMUtils.getInterface("704e53cf266799e79c5aecf0e374ed03",4).accessFunc(4,new Object[]{contentText},this);}
        // The text is parsed as HTML, so markup such as bold tags is rendered. An empty or null
        // value clears the line.
        if(!CommonUtils.isEmptyOrNull(contentText)){
            tv_content.setText(Html.fromHtml(contentText));
        }else {
            tv_content.setText("");
        }
        return this;
    }
}
