/*
 * Shows history entries as a horizontal carousel in which neighbouring cards peek in at the sides.
 * init sizes each card to a fraction of the screen width and sets a negative page margin to draw
 * neighbours inward. The adapter inflates one card per HistoryInfo, and the page transformer
 * shrinks and fades cards as they move off centre. setHistoryInfos copies entries into the list
 * the adapter reads and installs a fresh adapter so every page is rebuilt. Tapping a side card
 * centres it; tapping the centred card reports its entry to the listener and logs a trace.
 */
package ctrip.android.view.h5.view.history;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.basebusiness.utils.CommonUtil;
import ctrip.android.basebusiness.utils.ResoucesUtils;
import ctrip.android.view.h5.view.history.services.HistoryInfo;
import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.DeviceUtil;
import ctrip.foundation.util.LogUtil;
import ctrip.foundation.util.UBTLogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryViewPager extends ViewPager implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Card width in pixels, computed in init.
     */
    private float pageWidth;
    /**
     * Side padding in pixels; the initial 10 is replaced in init by 10dp converted to pixels.
     */
    private float pageDex = 10;
    private int screenWith;
    private HistoryInfoListener historyInfoListener;
    /**
     * Data read by the adapter; setHistoryInfos refills this same list object rather than
     * replacing it.
     */
    private List<HistoryInfo> historyInfos = new ArrayList<>();

    public HistoryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HistoryViewPager(Context context) {
        super(context);
        init();
    }

    public void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51915, new Class[0]).isSupported) {
            return;
        }
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWith = metrics.widthPixels;
        pageDex = DeviceUtil.getPixelFromDip(10.0f);
        float showItemRate = 7.0f / 8.4f;
        // Card width is the screen width minus twice the padding, times 7/8.4. For example, a
        // 1080px screen at density 3 gives a padding of 30, a card width of (1080-60)×0.833 = 850,
        // and the margin below of -(1080-850+60) = -290, so pages overlap and neighbours show at
        // the edges.
        pageWidth = (screenWith - pageDex * 2.0f) * showItemRate;

        setPageMargin(-(int) (screenWith - pageWidth + pageDex * 2.0f));
        DemoPagerAdapter adapter = new DemoPagerAdapter();
        setAdapter(adapter);
        // Keeps up to three pages on each side alive, so nearby cards are not rebuilt while
        // swiping.
        setOffscreenPageLimit(3);
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 51917, new Class[]{View.class}).isSupported) {
            return;
        }
        Map logMap = new HashMap<>();
        // instantiateItem stores the page index as the card's tag.
        Integer position = (Integer) v.getTag();
        if (position == null) {
            LogUtil.e("view tag position is null");
            return;
        }
        // A tap on an off-centre card only scrolls it to the centre; the listener hears only about
        // taps on the current card.
        if (getCurrentItem() != position) {
            setCurrentItem(position, true);
        } else {
            if (historyInfoListener != null) {
                HistoryInfo info = historyInfos.get(position);
                historyInfoListener.onHistoryInfoClicked(info);
                // The trace records the clicked entry's bizType and productId.
                logMap.put("bizType", info.bizType);
                logMap.put("productId", info.productId);
                UBTLogUtil.logDevTrace("history_component_clicked", logMap);
            }
        }
    }

    public void setHistoryInfoListener(HistoryInfoListener historyInfoListener) {
        this.historyInfoListener = historyInfoListener;
    }

    public void setHistoryInfos(List<HistoryInfo> historyInfos) {
        if (PatchProxy.proxy(new Object[]{historyInfos}, this, changeQuickRedirect, false, 51916, new Class[]{List.class}).isSupported) {
            return;
        }
        // A null list leaves the carousel empty; a new adapter is set instead of notifying the old
        // one, and the first card is selected when any entries exist.
        this.historyInfos.clear();
        if (historyInfos != null) {
            this.historyInfos.addAll(historyInfos);
        }
        DemoPagerAdapter adapter = new DemoPagerAdapter();
        setAdapter(adapter);

        if (!CommonUtil.isListEmpty(this.historyInfos)) {
            setCurrentItem(0);
        }
    }

    /**
     * Its constructor installs the card transformer on the enclosing pager, so each new adapter
     * sets it again.
     */
    public class DemoPagerAdapter extends PagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public DemoPagerAdapter() {
            setPageTransformer(false, new HistoryCardTrans());
        }

        @Override
        public int getCount() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 51918, new Class[0]);
            if (proxyResult.isSupported) {
                return ((Integer) proxyResult.result).intValue();
            }
            return CommonUtil.isListEmpty(historyInfos) ? 0 : historyInfos.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the wrapping FrameLayout itself as the page key.
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{container, new Integer(position)}, this, changeQuickRedirect, false, 51919, new Class[]{ViewGroup.class, Integer.TYPE});
            if (proxyResult.isSupported) {
                return proxyResult.result;
            }
            // Wraps each card in a FrameLayout with the card centred at pageWidth wide.
            FrameLayout layout = new FrameLayout(container.getContext());
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams((int) pageWidth, FrameLayout.LayoutParams.MATCH_PARENT);
            layoutParam.gravity = Gravity.CENTER;

            // The wrapper starts fully transparent, so the transformer's alpha decides when it
            // becomes visible.
            layout.setAlpha(0.0f);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.history_view_pager, null);
            view.setLayoutParams(layoutParam);
            layout.addView(view);
            container.addView(layout);
            view.setTag(position);
            // The tag carries the position to onClick, and the pager itself handles the click.
            view.setOnClickListener(HistoryViewPager.this);
            HistoryCardViewHolder historyViewHolder = new HistoryCardViewHolder(view);
            historyViewHolder.display(historyInfos.get(position));
            return layout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (PatchProxy.proxy(new Object[]{container, new Integer(position), object}, this, changeQuickRedirect, false, 51920, new Class[]{ViewGroup.class, Integer.TYPE, Object.class}).isSupported) {
                return;
            }
            // object is the wrapper returned by instantiateItem, so removing it also removes the
            // card.
            container.removeView((View) object);
        }

        public class HistoryCardTrans implements PageTransformer {
            public static ChangeQuickRedirect changeQuickRedirect;

            private HistoryCardTrans() {
            }

            @Override
            public void transformPage(View page, float position) {
                if (PatchProxy.proxy(new Object[]{page, new Float(position)}, this, changeQuickRedirect, false, 51921, new Class[]{View.class, Float.TYPE}).isSupported) {
                    return;
                }
                // position is the page's offset from centre: 0 gives scale 1 and alpha 1, ±0.5
                // gives scale 0.85 and alpha 0.5, and ±1 gives scale 0.7 and alpha 0.
                float scale = (float) (1 - scaleRate * Math.abs(position));
                page.setScaleY(scale);
                page.setScaleX(scale);
                page.setAlpha((float) (1 - Math.abs(position)));
            }
        }
    }

    /**
     * Fraction a card shrinks per page of distance from the centre.
     */
    private static final float scaleRate = 0.3f;

    public static class HistoryCardViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView imageView;
        public TextView titleView;
        public TextView priceView;
        public TextView unitView;

        /**
         * Looks up the card's image, title, price and unit views once, so display only has to fill
         * them.
         */
        public HistoryCardViewHolder(View view) {
            imageView = view.findViewById(R.id.image);
            titleView = view.findViewById(R.id.title);
            priceView = view.findViewById(R.id.price);
            unitView = view.findViewById(R.id.unit);
        }

        public void display(HistoryInfo info) {
            if (PatchProxy.proxy(new Object[]{info}, this, changeQuickRedirect, false, 51922, new Class[]{HistoryInfo.class}).isSupported) {
                return;
            }
            // The default icon covers loading, empty URLs and failed loads, and images are cached
            // both in memory and on disk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.history_default_icon)
                    .showImageForEmptyUri(R.drawable.history_default_icon)
                    .showImageOnFail(R.drawable.history_default_icon)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .setBitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
            CtripImageLoader.getInstance().displayImage(info.picURL, imageView, options);
            titleView.setText(info.title);
            // Price and unit show only for a positive price. The amount follows a currency sign
            // built by getSizeString with 13.
            if (info.price > 0) {
                SpannableStringBuilder spannableString = new SpannableStringBuilder(ResoucesUtils.getSizeString("￥", 13));
                // Whole amounts drop the decimal part, so 120.0 shows as 120 while 99.5 stays
                // 99.5.
                if (info.price % 1 == 0) {
                    spannableString.append(ResoucesUtils.getBlodString((long) info.price + ""));
                } else {
                    spannableString.append(ResoucesUtils.getBlodString(info.price + ""));
                }
                priceView.setText(spannableString);
                ResoucesUtils.setVisibility(priceView, VISIBLE);
                ResoucesUtils.setVisibility(unitView, VISIBLE);
            } else {
                ResoucesUtils.setVisibility(priceView, GONE);
                ResoucesUtils.setVisibility(unitView, GONE);
            }
        }
    }
}
