/*
 * Renders one feature page from a TPLocalFeatureModel passed in through the fragment's arguments.
 * newInstance stores the model in a Bundle, init reads it back and logs the page under the model's
 * tag, and initView fills the title, content, image and two buttons from it. Clicks on either
 * button are logged with that tag and forwarded to the hosting activity through
 * OnButtonClickListener. Every method here first yields to a handler registered in ASMUtils under
 * this class's key and the method's index.
 */
package com.eltatro.train.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.base.BaseFragment;
import com.eltatro.train.model.local.TPLocalFeatureModel;
import com.eltatro.train.utils.CommonUtils;
import com.eltatro.train.utils.ServiceInfoUtil;

public class FeatureTemplateFragment extends BaseFragment {
    /**
     * newInstance writes the model under this key and init reads it back, so the two must use the
     * same key.
     */
    private static final String BUNDLE_NAME_LOCAL_FEATURE_MODEL = "localFeatureModel";
    /**
     * Stays null until init loads it. initView and onClick dereference it, so they depend on init
     * having already run.
     */
    private TPLocalFeatureModel localFeatureModel;
    @BindView(R.id.tv_feature_title)
    TextView tvFeatureTitle;
    @BindView(R.id.tv_feature_content)
    TextView tvFeatureContent;
    @BindView(R.id.iv_feature)
    ImageView ivFeature;
    @BindView(R.id.btn_blue)
    Button btnBlue;
    @BindView(R.id.btn_white)
    Button btnWhite;


    /**
     * putSerializable requires TPLocalFeatureModel to be Serializable. Keeping the model in the
     * arguments rather than in a field lets it come back when the system recreates the fragment.
     */
    public static FeatureTemplateFragment newInstance(TPLocalFeatureModel localFeatureModel) {
        if (ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 1) != null) {
            return (FeatureTemplateFragment) ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 1).accessFunc(1, new Object[]{localFeatureModel}, null);
        }

        FeatureTemplateFragment featureFragment1 = new FeatureTemplateFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable(BUNDLE_NAME_LOCAL_FEATURE_MODEL, localFeatureModel);
        featureFragment1.setArguments(bundle);

        return featureFragment1;
    }

    @Override
    protected int initXML() {
        if (ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 2) != null) {
            return (int) ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 2).accessFunc(2, new Object[]{}, this);
        }

        return R.layout.fragment_template_feature;
    }

    @Override
    protected void init() {
        if (ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 3) != null) {
            ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 3).accessFunc(3, new Object[0], this);
            return;
        }

        // getArguments() returns null if no arguments were set, so a fragment built without
        // newInstance throws here. A bundle without the key yields a null model, and getTag then
        // throws.
        localFeatureModel = (TPLocalFeatureModel) getArguments().getSerializable(BUNDLE_NAME_LOCAL_FEATURE_MODEL);

        ServiceInfoUtil.pushPageInfo(localFeatureModel.getTag());
    }

    @Override
    protected void initView() {
        if(ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 4)!=null){
            ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 4).accessFunc(4,new Object[0],this);
            return;
        }
        
        tvFeatureTitle.setText(localFeatureModel.getTitle());
        tvFeatureContent.setText(localFeatureModel.getContent());

        // getImageRes is passed straight to setImageResource, so it must be a drawable resource
        // id.
        ivFeature.setImageResource(localFeatureModel.getImageRes());

        String blueButtonText = localFeatureModel.getBlueButtonText();
        btnBlue.setText(blueButtonText);
        // Visibility follows CommonUtils.isEmptyOrNull on the same text the button shows: GONE
        // when it returns true, and VISIBLE otherwise. setText runs in both cases. The white
        // button below follows the same rule.
        btnBlue.setVisibility(CommonUtils.isEmptyOrNull(blueButtonText) ? View.GONE : View.VISIBLE);
        String whiteButtonText = localFeatureModel.getWhiteButtonText();
        btnWhite.setText(whiteButtonText);
        btnWhite.setVisibility(CommonUtils.isEmptyOrNull(whiteButtonText) ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 5) != null) {
            ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 5).accessFunc(5, new Object[0], this);
            return;
        }


    }

    @Override
    protected void initListener() {
        if (ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 6) != null) {
            ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 6).accessFunc(6, new Object[0], this);
            return;
        }


    }

    @OnClick({R.id.btn_blue, R.id.btn_white})
    public void onClick(View view) {
        if (ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 7) != null) {
            ASMUtils.getInterface("b3411c1409611622910625a02bcefda8", 7).accessFunc(7, new Object[]{view}, this);
            return;
        }

        // The host activity is cast before the id switch. A host that does not implement
        // OnButtonClickListener therefore throws ClassCastException on the first click of either
        // button.
        OnButtonClickListener listener = (OnButtonClickListener) getActivity();
        String tag = localFeatureModel.getTag();
        // Both buttons reach this method through the binding's listeners. The click is logged
        // under the page's tag, and that same tag is passed to the host so it knows which feature
        // page was clicked. Any other id falls to default and does nothing.
        switch (view.getId()) {
            case R.id.btn_blue:
                ServiceInfoUtil.pushActionControl(tag, "click_btn_blue");
                listener.onBlueButtonClick(tag);
                break;
            case R.id.btn_white:
                ServiceInfoUtil.pushActionControl(tag, "click_btn_white");
                listener.onWhiteButtonClick(tag);
                break;
            default:
                break;
        }
    }

    /**
     * 按钮被点击的回调
     */
    public interface OnButtonClickListener {
        /**
         * 蓝色按钮被点击的回调
         *
         * @param tag 当前特性的tag
         */
        void onBlueButtonClick(String tag);

        /**
         * 白色按钮被点击的回调
         *
         * @param tag 当前特性的tag
         */
        void onWhiteButtonClick(String tag);
    }
}
