/*
 * A custom layout that shows a title and two lists of station info, each list with its own
 * heading, and that forwards its listener and slide settings to CustomUpAndDownLayout. Both
 * constructors inflate the layout and link its inner scroll view back to this view. setData then
 * stores the title and lists and fills the widgets through initData, so initView must have run
 * before it. Each method, apart from the constructors, first asks ASMUtils for a dispatcher under
 * a shared key and its own index. When one is returned, the call and its arguments go to that
 * dispatcher and the rest of the method is skipped.
 */
package com.eltatro.train.view.ScrollLayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hitomi.cslibrary.CrazyShadow;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.adapter.TrainStationServiceAdapter;
import com.eltatro.train.model.others.TrainStationInfoModel;
import com.eltatro.train.utils.DisplayUtils;
import com.eltatro.base.view.NoScrollListView;

import java.util.List;

public class UpAndDownView extends CustomUpAndDownLayout {


    private Context                           mContext;
    private String                            title;
    private List<TrainStationInfoModel>       list_1;
    private List<TrainStationInfoModel>       list_2;
    /**
     * Root of the inflated layout; initData finds every child widget through it.
     */
    private View                              view;
    private boolean   isExpand = false; //是否展开
    /**
     * Both constructors call initView, so view is set before any setData call.
     */
    public UpAndDownView(Context context) {
        super(context);
        initView(context);
    }

    public UpAndDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Stores the references as given, without copying; null or empty lists are allowed and only
     * hide their headings.
     */
    public void setData(String title, List<TrainStationInfoModel> list_1, List<TrainStationInfoModel> list_2) {
        // A non-null dispatcher for index 1 takes the call instead of the body below; indices 2 to
        // 7 guard the other methods the same way.
        if(ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 1)!=null){
            ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 1).accessFunc(1,new Object[]{title,list_1,list_2},this);return;}
        this.title = title;
        this.list_1 = list_1;
        this.list_2 = list_2;
        // invalidate only schedules a redraw; the widgets are filled right after by initData in
        // this same call.
        invalidate();
        initData();
    }


    public void initView(Context context){
        if(ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 2)!=null){
            ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 2).accessFunc(2,new Object[]{context},this);return;}
        this.mContext = context;
        // With a null parent, the inflated root's own layout params are not applied; addView
        // attaches it with this layout's default params.
        view = LayoutInflater.from(context).inflate(R.layout.up_down_layout, null, false);
        addView(view);
        InnerScrollView scrollView = view.findViewById(R.id.scrollView);
        // The scrollView id may be missing from the layout; when present, the view's parentView
        // field is pointed at this layout.
        if(scrollView!=null){
            scrollView.parentView = this;
        }
    }

    private void initData(){
        if(ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 3)!=null){
            ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 3).accessFunc(3,new Object[0],this);return;}
        ((TextView)view.findViewById(R.id.tv_title)).setText(title);
        // Widgets are looked up again on every call, so a repeated setData replaces both adapters.
        NoScrollListView lv_1 = view.findViewById(R.id.facility_lv);
        NoScrollListView lv_2 = view.findViewById(R.id.service_lv);
        RelativeLayout rl_titleBar = view.findViewById(R.id.rl_title);
        TextView tv_1 = view.findViewById(R.id.tv_title_1);
        TextView tv_2 = view.findViewById(R.id.tv_title_2);
        // For list_1 null or of size 0 the heading is GONE; with one item it is VISIBLE, and
        // list_2 works the same way.
        tv_1.setVisibility((list_1!=null && list_1.size()>0) ?View.VISIBLE:View.GONE );
        tv_2.setVisibility((list_2!=null && list_2.size()>0)? View.VISIBLE:View.GONE);

        // Each list view gets a fresh adapter, even for null data, built with the Context saved in
        // initView.
        TrainStationServiceAdapter adapter = new TrainStationServiceAdapter(mContext);
        adapter.setData(list_1);
        lv_1.setAdapter(adapter);

        TrainStationServiceAdapter adapter2 = new TrainStationServiceAdapter(mContext);
        adapter2.setData(list_2);
        lv_2.setAdapter(adapter2);
    }

    private void setFade(View view){
        if(ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 4)!=null){
            ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 4).accessFunc(4,new Object[]{view},this);return;}
        // Adds a 3 dp shadow with 5 dp corners, converted to pixels for this display, on a white
        // background.
        new CrazyShadow.Builder()
                .setContext(mContext)
                .setDirection(4096)
                .setShadowRadius(DisplayUtils.dp2px(mContext,3))
                .setCorner(DisplayUtils.dp2px(mContext,5))
                .setBackground(mContext.getResources().getColor(R.color.white))
                .setImpl("drawer")
                .action(view);
    }


    //设置监听器对象
    public void setUpDownListener(UpAndDownListener upAndDownListener){
        if(ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 5)!=null){
            ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 5).accessFunc(5,new Object[]{upAndDownListener},this);return;}
        // Only the superclass keeps the listener; no field here holds it.
        setListener(upAndDownListener);
    }

    public void setIsSlide(boolean flag) {
        if(ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 6)!=null){
            // The dispatcher receives the flag boxed as a Byte, 1 for true and 0 for false.
            ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 6).accessFunc(6,new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)},this);return;}
        // The flag is handed to the superclass's isSlide(boolean).
        isSlide(flag);
    }

    public boolean isSlide() {
        if(ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 7)!=null){
            // The dispatcher's result is unboxed on return, so it must be a non-null Boolean.
            return (Boolean) ASMUtils.getInterface("859e8bb084d47c02785024b526e9ed7c", 7).accessFunc(7,new Object[0],this);}
        return isCanSlide();
    }
}
