/*
 * Builds this TextView's text from an ordered list of span models: each ClickSpanModel becomes a
 * clickable, link-styled run, and every other model becomes plain text with an optional absolute
 * size. setText stores the models and listener, turns on LinkMovementMethod and appends one
 * SpannableString per model. A click reports the model and its list index, then rebuilds the whole
 * text from the stored models. Sizes are capped against the system font scale by
 * maxFontSizeMultiplier, while the link's underline, bold and color come from fields read each
 * time a link is drawn.
 */
package com.eltatro.base.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.io.Serializable;
import java.util.List;

public class SpanTextView extends AppCompatTextView {
    /**
     * Shared by the outer class's PatchProxy checks; when one reports isSupported, the method
     * returns the proxy's result, or nothing, without running its body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private SpanClickListener listener;
    private int clickColor;
    /**
     * Kept together with listener so that ModelClickSpan can rebuild the same text after a click.
     */
    private List<BaseSpanModel> spanModels;
    private boolean isShowUnderLine;
    private boolean isClickTextBold;
    /**
     * Read only while spans are built, unlike the underline, bold and color fields, so a new value
     * shows only after the next setText.
     */
    private float maxFontSizeMultiplier;

    /**
     * Every constructor sets the same defaults: click color from R.color.color_2B6DF0, underline
     * on, bold off and a font multiplier cap of 1.3.
     */
    public SpanTextView(Context context) {
        super(context);
        AppMethodBeat.i(6508);
        this.clickColor = this.getResources().getColor(R.color.color_2B6DF0);
        this.isShowUnderLine = true;
        this.isClickTextBold = false;
        this.maxFontSizeMultiplier = 1.3F;
        AppMethodBeat.o(6508);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(6509);
        this.clickColor = this.getResources().getColor(R.color.color_2B6DF0);
        this.isShowUnderLine = true;
        this.isClickTextBold = false;
        this.maxFontSizeMultiplier = 1.3F;
        AppMethodBeat.o(6509);
    }

    public SpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        AppMethodBeat.i(6510);
        this.clickColor = this.getResources().getColor(R.color.color_2B6DF0);
        this.isShowUnderLine = true;
        this.isClickTextBold = false;
        this.maxFontSizeMultiplier = 1.3F;
        AppMethodBeat.o(6510);
    }

    /**
     * These setters return this for chaining; underline, bold and click color take effect at the
     * next redraw, because NoUnderLineSpan reads them while drawing.
     */
    public SpanTextView setIsShowUnderLine(boolean isShowUnderLine) {
        this.isShowUnderLine = isShowUnderLine;
        return this;
    }

    public SpanTextView setIsClickTextBold(boolean isClickTextBold) {
        this.isClickTextBold = isClickTextBold;
        return this;
    }

    public SpanTextView setClickColor(int color) {
        this.clickColor = color;
        return this;
    }

    public SpanTextView setMaxFontSizeMultiplier(float maxFontSizeMultiplier) {
        this.maxFontSizeMultiplier = maxFontSizeMultiplier;
        return this;
    }

    /**
     * Overloads TextView.setText by its List parameter; with no listener, clicks still rebuild the
     * text but notify nobody.
     */
    public SpanTextView setText(List<BaseSpanModel> models) {
        AppMethodBeat.i(6511);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{models}, this, changeQuickRedirect, false, 25746, new Class[]{List.class});
        if (proxy.isSupported) {
            SpanTextView result = (SpanTextView) proxy.result;
            AppMethodBeat.o(6511);
            return result;
        }
        this.setText(models, (SpanClickListener) null);
        AppMethodBeat.o(6511);
        return this;
    }

    public void setText(List<BaseSpanModel> models, SpanClickListener listener) {
        AppMethodBeat.i(6512);
        if (!PatchProxy.proxy(new Object[]{models, listener}, this, changeQuickRedirect, false, 25747, new Class[]{List.class, SpanClickListener.class}).isSupported) {
            this.spanModels = models;
            this.listener = listener;
            // LinkMovementMethod is what routes touches to ClickableSpans; without it the links
            // are drawn but cannot be clicked.
            this.setClickable(true);
            this.setMovementMethod(LinkMovementMethod.getInstance());
            this.setSpanContent(models, false);
        }
        AppMethodBeat.o(6512);
    }

    /**
     * isPlain true would skip the click span; setText always passes false.
     */
    private void setSpanContent(List<BaseSpanModel> models, boolean isPlain) {
        AppMethodBeat.i(6513);
        if (!PatchProxy.proxy(new Object[]{models, isPlain ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 25748, new Class[]{List.class, Boolean.TYPE}).isSupported) {
            // models must be non-null because size() is called on it; an empty list runs no
            // iteration and leaves the previous text unchanged.
            for (int i = 0; i < models.size(); ++i) {
                BaseSpanModel baseSpanModel = models.get(i);
                SpannableString span;
                // Only ClickSpanModel is clickable; TextSpanModel and a bare BaseSpanModel both
                // take the plain path.
                if (baseSpanModel instanceof ClickSpanModel) {
                    span = this.getClickableSpan(i, (ClickSpanModel) baseSpanModel, isPlain);
                } else {
                    span = this.getStringSpan(baseSpanModel);
                }

                // The first span replaces any existing text and the rest are appended, so calling
                // this again, as each click does, rebuilds the text rather than doubling it.
                if (i == 0) {
                    this.setText(span);
                } else {
                    this.append(span);
                }
            }
        }
        AppMethodBeat.o(6513);
    }

    /**
     * spanNo is the model's index in the list, and it is handed back through SpanClickListener.
     */
    private SpannableString getClickableSpan(int spanNo, ClickSpanModel model, boolean isPlain) {
        AppMethodBeat.i(6514);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{spanNo, model, isPlain ? Byte.valueOf((byte) 1) : Byte.valueOf((byte) 0)}, this, changeQuickRedirect, false, 25749, new Class[]{Integer.TYPE, ClickSpanModel.class, Boolean.TYPE});
        if (proxy.isSupported) {
            SpannableString result = (SpannableString) proxy.result;
            AppMethodBeat.o(6514);
            return result;
        } else {
            SpannableString sp = new SpannableString(model.getContent());
            int length = sp.length();
            if (!isPlain) {
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the span does not grow over text
                // inserted at its edges; every span here covers the whole run, from 0 to length.
                sp.setSpan(new ModelClickSpan(model, spanNo), 0, length, 33);
            }

            // NoUnderLineSpan also sets the paint color, to clickColor, when it draws the same
            // range.
            sp.setSpan(new ForegroundColorSpan(Color.parseColor("#2B6DF0")), 0, length, 33);
            float ts = model.getTextSize();
            float fontScale = this.getResources().getConfiguration().fontScale;
            // Only shrinks, never enlarges: with ts 40, fontScale 2.0 and multiplier 1.3, ts
            // becomes 40 × 1.3 / 2.0 = 26, while with fontScale 1.2 the multiplier is not below it
            // and ts stays 40. A size already scaled by fontScale thus ends up scaled by the
            // multiplier at most.
            if (this.maxFontSizeMultiplier < fontScale) {
                ts = ts * this.maxFontSizeMultiplier / fontScale;
            }

            // Despite its name, it draws an underline whenever isShowUnderLine is true, which is
            // the default; it also applies the capped size and, as a URLSpan, carries the model's
            // url.
            sp.setSpan(new NoUnderLineSpan(model.getUrl(), ts), 0, length, 33);
            AppMethodBeat.o(6514);
            return sp;
        }
    }

    private SpannableString getStringSpan(BaseSpanModel model) {
        AppMethodBeat.i(6515);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 25750, new Class[]{BaseSpanModel.class});
        if (proxy.isSupported) {
            SpannableString result = (SpannableString) proxy.result;
            AppMethodBeat.o(6515);
            return result;
        } else {
            SpannableString spannableString = new SpannableString(model.getContent());
            int length = spannableString.length();
            // A size of zero or less adds no size span, so the run keeps the view's own text size.
            if (model.getTextSize() > 0.0F) {
                float ts = model.getTextSize();
                float fontScale = this.getResources().getConfiguration().fontScale;
                if (this.maxFontSizeMultiplier < fontScale) {
                    ts = ts * this.maxFontSizeMultiplier / fontScale;
                }

                // The cast truncates, so 26.9 becomes 26, and dip false means the value is in
                // pixels.
                spannableString.setSpan(new AbsoluteSizeSpan((int) ts, false), 0, length, 33);
            }

            AppMethodBeat.o(6515);
            return spannableString;
        }
    }

    /**
     * Sets content, url and a pixel text size from R.dimen.tp_sp_12; the id stays 0.
     */
    public static ClickSpanModel createClickSpanModel(Resources resources, String content, String url) {
        AppMethodBeat.i(6516);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resources, content, url}, (Object) null, changeQuickRedirect, true, 25751, new Class[]{Resources.class, String.class, String.class});
        if (proxy.isSupported) {
            ClickSpanModel result = (ClickSpanModel) proxy.result;
            AppMethodBeat.o(6516);
            return result;
        } else {
            ClickSpanModel clickSpanModel = new ClickSpanModel();
            clickSpanModel.setContent(content);
            clickSpanModel.setUrl(url);
            clickSpanModel.setTextSize(resources.getDimension(R.dimen.tp_sp_12));
            AppMethodBeat.o(6516);
            return clickSpanModel;
        }
    }

    public static TextSpanModel createTextSpanModel(Resources resources, String content) {
        AppMethodBeat.i(6517);
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{resources, content}, (Object) null, changeQuickRedirect, true, 25752, new Class[]{Resources.class, String.class});
        if (proxy.isSupported) {
            TextSpanModel result = (TextSpanModel) proxy.result;
            AppMethodBeat.o(6517);
            return result;
        } else {
            TextSpanModel textSpanModel = new TextSpanModel();
            textSpanModel.setContent(content);
            textSpanModel.setTextSize(resources.getDimension(R.dimen.tp_sp_13));
            AppMethodBeat.o(6517);
            return textSpanModel;
        }
    }

    /**
     * index is the clicked model's position in the list passed to setText.
     */
    public interface SpanClickListener {
        void onSpanClick(ClickSpanModel model, int index);
    }

    public static class TextSpanModel extends BaseSpanModel {
        public TextSpanModel() {
        }
    }

    public static class ClickSpanModel extends BaseSpanModel {
        public static ChangeQuickRedirect changeQuickRedirect;
        private int id;

        public ClickSpanModel() {
        }

        public int getId() {
            return this.id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Holds one run's text, size and url; getClickableSpan reads all three, while getStringSpan
     * reads only content and size.
     */
    public static class BaseSpanModel implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String content;
        /**
         * A value of 0, the default, means no size is set: getStringSpan adds no size span and
         * NoUnderLineSpan leaves the paint's size alone.
         */
        private float textSize;
        private String url;

        public BaseSpanModel() {
        }

        public String getContent() {
            return this.content;
        }

        public float getTextSize() {
            return this.textSize;
        }

        public String getUrl() {
            return this.url;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setTextSize(float textSize) {
            this.textSize = textSize;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * An inner class, so it reaches the outer view's listener and spanModels at click time rather
     * than at build time.
     */
    public class ModelClickSpan extends ClickableSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final int index;
        private final ClickSpanModel model;

        public ModelClickSpan(ClickSpanModel model, int index) {
            this.model = model;
            this.index = index;
        }

        @Override
        public void onClick(View widget) {
            AppMethodBeat.i(6506);
            if (!PatchProxy.proxy(new Object[]{widget}, this, changeQuickRedirect, false, 25753, new Class[]{View.class}).isSupported) {
                if (SpanTextView.this.listener != null) {
                    SpanTextView.this.listener.onSpanClick(this.model, this.index);
                }

                // Rebuilds from the current spanModels and listener; if the callback itself calls
                // setText with new models, those are the ones rebuilt here.
                SpanTextView.this.setText(SpanTextView.this.spanModels, SpanTextView.this.listener);
            }
            AppMethodBeat.o(6506);
        }
    }

    public class NoUnderLineSpan extends URLSpan {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final float textSize;

        public NoUnderLineSpan(String url, float textSize) {
            super(url);
            this.textSize = textSize;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            AppMethodBeat.i(6507);
            if (!PatchProxy.proxy(new Object[]{ds}, this, changeQuickRedirect, false, 25754, new Class[]{TextPaint.class}).isSupported) {
                ds.setUnderlineText(SpanTextView.this.isShowUnderLine);
                ds.setFakeBoldText(SpanTextView.this.isClickTextBold);
                ds.setColor(SpanTextView.this.clickColor);
                float ts = this.textSize;
                // Zero keeps the paint's size; a positive value is in pixels and overrides any
                // size coming from the surrounding text.
                if (ts > 0.0F) {
                    ds.setTextSize(ts);
                }
            }
            AppMethodBeat.o(6507);
        }
    }
}
