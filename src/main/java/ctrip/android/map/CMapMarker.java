/*
 * Holds one map marker's model, extra Bundle, callbacks and bubble/callout flags, and builds the
 * marker's bitmap from that model. createBitmapView picks the view by model type: ICON or CARD. It
 * builds that view with the app context, turns it into a BitmapDescriptor with
 * BitmapDescriptorFactory.fromView, and fills in an accessibility description when none is set.
 * Click, unselect and drag events go to the matching callback only when one is set. The bubble
 * methods need setBubble first and only flip flags. updateAttributes reaches the map only after
 * bindMapView. add, remove, setToTop, updateMarkerWithCallout, updateSelectedStatus and
 * hideCustaomCallout have empty bodies here, so on a plain CMapMarker they do nothing.
 */
package ctrip.android.map;

import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.AIRPORT;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.BLUEPOING;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.CITY_CENTER;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.COMMERICALAREA;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.CURRENTHOTEL;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.CURRENT_POS;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.CUSTOM;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.CUSTOMNUMBER;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.DEFAULT;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.DEST_POS;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.FOOD;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.HOTEL;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.IBU_HOTEL_BLUE_BED;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.IBU_RED_POI;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.LANDMARK;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.METRO;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.MINSU;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.NEARBYHOTEL;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.PARK;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.PLAY;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.POI;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.POI_HOTEL;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.SCENIC;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.SHOPPING;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.START_POS;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.STORE;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.TARGET_POS;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.TICKET;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.TRAFFIC;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.TRAFFIC_AIRPLANE;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.TRAFFIC_BUS;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.TRAFFIC_METRO;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.TRAFFIC_TRAIN;
import static ctrip.android.map.CtripMapMarkerModel.MarkerIconType.TRAINSTATION;
import static ctrip.android.map.CtripMapMarkerModel.MarkerType.CARD;
import static ctrip.android.map.CtripMapMarkerModel.MarkerType.ICON;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import ctrip.android.map.CtripMapMarkerModel.MarkerIconStyle;
import ctrip.android.map.util.BitmapDescriptor;
import ctrip.android.map.util.BitmapDescriptorFactory;
import ctrip.android.map.util.CTMapContentDescriptionUtils;
import ctrip.android.map.util.CTMapLogUtil;
import ctrip.foundation.FoundationContextHolder;
import ctrip.foundation.util.LogUtil;

import java.util.UUID;

public class CMapMarker {
    public static final String TAG = "CMapMarker";
    public String identifyForCRN;
    public CMapMarker() {
    }

    /**
     * 标记Marker的点击事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Passes this marker as the argument, so the click callback receives the marker that
            // owns this listener; with no callback set the click is dropped.
            onMarkerClick(CMapMarker.this);
        }
    };

    // 当前Marker对应类型参数信息的Model
    public CtripMapMarkerModel mParamsModel;
    // Marker关联的Bundle特定属性
    protected Bundle mExtraInfo;
    /**
     * Stays 0 for the no-argument constructor; both model constructors replace it with the screen
     * density, using 2 when the reported density is not positive.
     */
    public float mDensity = 0;
    // Marker点击及拖拽回调
    protected CMapMarkerCallback mMapMarkerCallback;
    /**
     * Only onMarkerUnclick reads this; while it is null, unselect events are dropped.
     */
    protected CMapMarkerUnSelectedCallback mMapMarkerUnSelectedCallback;
    /**
     * Returned by isShowing; nothing in this class sets it, so it stays false unless outside code
     * assigns it.
     */
    public boolean mIsShowing;

    public boolean isBubble;

    /**
     * showBubbleV2 writes its argument into this field on the bubble marker, not on the marker
     * that owns the bubble.
     */
    public boolean hideOthers = true;
    
    //Marker添加的时候是否有动画,默认没有
    protected boolean addWithAnimation;
    
    //Marker更新的时候是否有动画,默认没有
    protected boolean updateWithAnimation;

    /**
     * 是否需要设置锚点
     */
    public boolean mNeedAnchor;

    /**
     * 从列表选中更新
     */
    protected boolean updateFromSelect;
    
    /**
     * 是否正在展示Callout
     */
    protected boolean mShowingCallout;

    /**
     * 气泡的状态
     */
    public boolean mIsBubbleShowing;

    public int mAnchorY;
    public int mBaseAnchorY;
    public int mInfoWindowHeight;
    public int mInfoWindowCenterWidth;
    public View.OnClickListener actionBtnClickListener;
    public CMapMarker mCMapMarkerShadow;

    public boolean persisted;

    public boolean clearWithLine;

    //唯一标志 Marker 的key
    public String mMapMarkerKey;
    // Marker 绑定的地图
    private IMapViewV2 mMapView;
    /**
     * 气泡使用的marker
     */
    private CMapMarker mCMapMarker;


    /**
     * Needed before updateAttributes can push changes to a map; without a bound view the model is
     * still updated but no map is told.
     */
    public void bindMapView(IMapViewV2 mapview) {
        mMapView = mapview;
    }

    public void setMapMarkerCallback(CMapMarkerCallback callback) {
        mMapMarkerCallback = callback;

    }

    /**
     * 创建Marker
     * @param view 如果有创建的View，就创建带该View的Marker
     * @return 返回创建后的Marker。失败返回null
     */
    public BitmapDescriptor createBitmapView(View view) {
        // Unlike the no-argument overload, this one also needs a coordinate, so a model without
        // mCoordinate gives null here.
        if(mParamsModel == null || mParamsModel.mCoordinate == null) {
            return null;
        }
        return createViewBitmapDescriptor(view);
    }

    /**
     * 不带callout的View创建Marker
     * @return 返回创建后的Marker。失败返回null
     */
    public BitmapDescriptor createBitmapView() {
        if (mParamsModel == null) {
            return null;
        }
        // Passing null means no callout, so mShowingCallout ends up false after this call.
        return createViewBitmapDescriptor(null);
    }

    /**
     * 根据自定义参数显示气泡
     * @return 是否展示成功
     */
    public boolean showCustomCallout(CtripMapMarkerModel model) {
        boolean isCallOutShowing = false;
        // The view is built from the model passed in, not from mParamsModel; it comes back null
        // when the context or the model is null, or when the type is neither ICON nor CARD.
        View view = createCalloutView(model);
        if (view != null) {
            updateMarkerWithCallout(view);
            // Reports true once a view exists, whatever updateMarkerWithCallout does with it; in
            // this class that method has an empty body.
            isCallOutShowing = true;
        }
        return isCallOutShowing;
    }

    /**
     * 隐藏自定义气泡
     */
    public void hideCustaomCallout() {

    }

    /**
     * 创建Marker的View
     * @param view callout的View，可为空
     */
    private BitmapDescriptor createViewBitmapDescriptor(View view) {
        BitmapDescriptor viewBitmapDescriptor = null;
        if (mParamsModel == null) {
            return null;
        }
        // Set before the type dispatch, so it records whether a callout view was passed even when
        // building the bitmap then fails and null is returned.
        mShowingCallout = view != null;
        // Any type other than ICON or CARD leaves the descriptor null, but it still reaches the
        // log call below.
        if (mParamsModel.mType == ICON) {
            viewBitmapDescriptor = createOrUpdateIconMarker(view);
        } else if (mParamsModel.mType == CARD) {
            viewBitmapDescriptor = createOrUpdateCardMarker(view);
        }
        CTMapLogUtil.logMarkerType(mParamsModel);
        return viewBitmapDescriptor;
 
    }

    /**
     * 创建普通Marker的View
     * @return 创建好的Bitmap
     */
    private BitmapDescriptor createOrUpdateIconMarker(View view) {
        if (mParamsModel == null) {
            return null;
        }
        CtripMapIconMarkerView defaultMarkerView;
        // Without an app context no view can be built, so null is returned and the accessibility
        // description is left untouched.
        if (FoundationContextHolder.context != null) {
            defaultMarkerView = new CtripMapIconMarkerView(FoundationContextHolder.context);
            defaultMarkerView.createOrUpdateMarker(mParamsModel, view);
        } else {
            return null;
        }
        // The bitmap is taken first, and the same view is then read for the accessibility text, so
        // both come from one rendered state.
        BitmapDescriptor viewBitmapDescriptor = BitmapDescriptorFactory.fromView(defaultMarkerView);
        checkSetAccessibilityDescription(defaultMarkerView);
        return  viewBitmapDescriptor;
    }

    /**
     * 创建卡片Marker的View
     */
    private BitmapDescriptor createOrUpdateCardMarker(View view) {
        if (mParamsModel == null) {
            return null;
        }
        BitmapDescriptor viewBitmapDescriptor;
        // A view supplied on the model wins; the callout view argument is then ignored and no
        // CtripMapCardMarkerView is built.
        if (mParamsModel.markerView != null) {
            viewBitmapDescriptor = BitmapDescriptorFactory.fromView(mParamsModel.markerView);
            checkSetAccessibilityDescription(mParamsModel.markerView);
            return viewBitmapDescriptor;
        }
        CtripMapCardMarkerView markerView;
        if (FoundationContextHolder.context != null) {
            markerView = new CtripMapCardMarkerView(FoundationContextHolder.context);
            markerView.createOrUpdateMarker(mParamsModel, view);
        } else {
            return null;
        }
        viewBitmapDescriptor = BitmapDescriptorFactory.fromView(markerView);
        checkSetAccessibilityDescription(markerView);
        return viewBitmapDescriptor;
    }

    /**
     * 添加自定义气泡点文案
     */
    public void updateMarkerWithCallout(View view) {

    }

    /**
     * 获取Extra属性
     */
    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    /**
     * 设置Extra属性
     * @param extraInfo 存储于Extra属性中
     */
    public void setExtraInfo(Bundle extraInfo) {
        mExtraInfo = extraInfo;

    }

    /**
     * 根据Model创建新的Marker参数
     * @param model 当前Marker的参数Model
     * @param bundle Marker关联的Bundle特定属性
     */
    public CMapMarker(CtripMapMarkerModel model, Bundle bundle) {
        // Each model constructor gives a fresh random key, so two markers built from equal models
        // still get different keys; the no-argument constructor leaves the key null until
        // setMarkerKey.
        mMapMarkerKey = UUID.randomUUID().toString();
        mParamsModel = model;
        mExtraInfo = bundle;
        mDensity = FoundationContextHolder.context.getResources().getDisplayMetrics().density;
        if(mDensity<=0){
            // For example, a reported density of 0 becomes 2, so size math that divides or
            // multiplies by mDensity never works with zero.
            mDensity = 2;
        }

    }

    /**
     * 根据Model创建新的Marker参数
     * @param model 当前Marker的参数Model
     * @param callback Marker的点击回调
     * @param bundle Marker关联的Bundle特定属性
     */
    public CMapMarker(CtripMapMarkerModel model, CMapMarkerCallback callback, Bundle bundle) {
        mMapMarkerKey = UUID.randomUUID().toString();
        this.mParamsModel = model;
        this.mMapMarkerCallback = callback;
        this.mExtraInfo = bundle;
        mDensity = FoundationContextHolder.context.getResources().getDisplayMetrics().density;
        if(mDensity<=0){
            mDensity = 2;
        }
    }

    /**
     * Marker 点击事件
     */
    public void onMarkerClick(CMapMarker marker) {
        // Forwards whatever marker is passed, which need not be this one; with no callback set,
        // the event is dropped.
        if (this.mMapMarkerCallback != null) {
            this.mMapMarkerCallback.onMarkerClick(marker);
        }
    }

    public void onMarkerUnclick(CMapMarker marker) {
        // Only fires when an unselected callback is set; otherwise the call does nothing.
        if (this.mMapMarkerUnSelectedCallback != null) {
            this.mMapMarkerUnSelectedCallback.unSelected(marker);
        }
    }

    /**
     * Marker 拖拽开始事件
     */
    public void onMarkerDragStart(CMapMarker marker) {
        // The three drag methods use the same callback as clicks, so one CMapMarkerCallback gets
        // click and drag events alike.
        if (this.mMapMarkerCallback != null) {
            this.mMapMarkerCallback.onMarkerDragStart(marker);
        }
    }

    /**
     * Marker 拖拽进行事件
     */
    public void onMarkerDrag(CMapMarker marker) {
        if (this.mMapMarkerCallback != null) {
            this.mMapMarkerCallback.onMarkerDrag(marker);
        }

    }

    /**
     * Marker 拖拽完结事件
     */
    public void onMarkerDragEnd(CMapMarker marker) {
        if (this.mMapMarkerCallback != null) {
            this.mMapMarkerCallback.onMarkerDragEnd(marker);
        }
    }

    /**
     * 设置气泡的marker
     * @param cMapMarker 需要传递maker，这里直接修改了里面的坐标和锚点标记位
     */
    public void setBubble(CMapMarker cMapMarker) {
        // A null argument is ignored and any earlier bubble is kept; a non-null one needs both its
        // own model and this marker's model to be non-null.
        if (cMapMarker != null) {
            // Shares this marker's coordinate object rather than a copy; updateAttributes later
            // assigns a new coordinate object to this model, so after a move the bubble still
            // holds the old position.
            cMapMarker.mParamsModel.mCoordinate = this.mParamsModel.mCoordinate;
            // The bubble is flagged for an anchor here, so callers don't set mNeedAnchor
            // themselves.
            cMapMarker.mNeedAnchor = true;
            mCMapMarker = cMapMarker;
        }
    }

    /**
     * 获取各个地图可以使用的气泡marker
     */
    public CMapMarker getBubble() {
        return mCMapMarker;
    }

    /**
     * 返回maker坐标
     */
    public CtripMapLatLng getMarkerPosition() {
        if (mParamsModel != null) {
            return mParamsModel.mCoordinate;
        }
        return null;
    }

    public void showBubble(boolean animated) {
        // Every show variant needs setBubble first; without a bubble it logs an error and leaves
        // mIsBubbleShowing unchanged.
        if (getBubble() == null) {
            LogUtil.e(TAG, "the bubble marker is null,you need to setBubble first");
            return;
        }
        // Only the flag changes here; the animated argument is not read in this class.
        mIsBubbleShowing = true;
    }

    public void showBubbleV2(boolean hideOtherBubles) {
        if (getBubble() == null) {
            LogUtil.e(TAG, "the bubble marker is null,you need to setBubble first");
            return;
        }
        mIsBubbleShowing = true;
        // Unlike the other show methods, this also sets hideOthers on the bubble marker.
        getBubble().hideOthers = hideOtherBubles;
    }

    public void showBubble() {
        if (getBubble() == null) {
            LogUtil.e(TAG, "the bubble marker is null,you need to setBubble first");
            return;
        }
        mIsBubbleShowing = true;
    }

    /**
     * 隐藏气泡
     */
    public void hideBubble() {
        // Clears the flag without checking for a bubble, so hiding is allowed even when no bubble
        // was ever set.
        mIsBubbleShowing = false;
    }

    /**
     * 隐藏气泡
     */
    public void hideBubbleV2() {
        // Same as hideBubble: only the flag is cleared.
        mIsBubbleShowing = false;
    }
    /**
     * 添加Marker: each map's marker puts itself on its map; the base marker has no map to add to.
     */
    public void add() {

    }

    /**
     * 移除Marker
     */
    public void remove() {

    }

    public boolean isBubbleShowing() {
        return mIsBubbleShowing;
    }

    public void setToTop(){

    }

    public boolean isSelected() {
        // A null model counts as not selected.
        return mParamsModel != null && mParamsModel.isSelected;
    }

    public boolean isShowing() {
        return mIsShowing;
    }

    public boolean isShowingCallout() {
        return mShowingCallout;
    }

    public void setMarkerKey(String markerKey) {
        mMapMarkerKey = markerKey;
    }

    public String getMarkerKey() {
        return mMapMarkerKey;
    }

    public void setParamsModel(CtripMapMarkerModel model) {
        mParamsModel = model;
    }

    public CtripMapMarkerModel getParamsModel() {
        return mParamsModel;
    }

    public View createCalloutView(CtripMapMarkerModel mapMarkerModel) {
        // Builds a new view on every call; a null context or null model, or a type other than ICON
        // or CARD, gives null.
        if (FoundationContextHolder.context != null && mapMarkerModel != null) {
            if (mapMarkerModel.mType == ICON) {
                CtripMapIconMarkerView iconMarkerView = new CtripMapIconMarkerView(FoundationContextHolder.context);
                // Uses the one-argument createOrUpdateMarker, unlike bitmap creation, which also
                // passes a callout view.
                iconMarkerView.createOrUpdateMarker(mapMarkerModel);
                return iconMarkerView;
            } else if (mapMarkerModel.mType == CARD) {
                CtripMapCardMarkerView cardMarkerView = new CtripMapCardMarkerView(FoundationContextHolder.context);
                cardMarkerView.createOrUpdateMarker(mapMarkerModel);
                return cardMarkerView;
            }
        }
        return null;
    }

    /**
     * 是否为普通点
     */
    public boolean isIconMarker() {
        // True only for ICON type with the DEFAULT icon style and one of the listed icon types.
        // CUSTOM counts only when the normal and selected icon names differ. For example, CUSTOM
        // with both names "a", or with both null (TextUtils.equals treats two nulls as equal),
        // gives false.
        if (mParamsModel != null && mParamsModel.mType == ICON
                && mParamsModel.mIconStyle == MarkerIconStyle.DEFAULT
                && (mParamsModel.mIconType == HOTEL
                || mParamsModel.mIconType == SHOPPING
                || mParamsModel.mIconType == STORE
                || mParamsModel.mIconType == PLAY
                || mParamsModel.mIconType == SCENIC
                || mParamsModel.mIconType == FOOD
                || mParamsModel.mIconType == POI
                || mParamsModel.mIconType == POI_HOTEL
                || mParamsModel.mIconType == IBU_RED_POI
                || mParamsModel.mIconType == IBU_HOTEL_BLUE_BED
                || mParamsModel.mIconType == MINSU
                || mParamsModel.mIconType == CITY_CENTER
                || mParamsModel.mIconType == CURRENT_POS
                || mParamsModel.mIconType == TRAFFIC
                || mParamsModel.mIconType == TRAFFIC_AIRPLANE
                || mParamsModel.mIconType == TRAFFIC_BUS
                || mParamsModel.mIconType == TRAFFIC_METRO
                || mParamsModel.mIconType == TRAFFIC_TRAIN
                || mParamsModel.mIconType == START_POS
                || mParamsModel.mIconType == DEST_POS
                || mParamsModel.mIconType == TARGET_POS
                || mParamsModel.mIconType == PARK
                || mParamsModel.mIconType == TICKET
                || mParamsModel.mIconType == CURRENTHOTEL
                || mParamsModel.mIconType == AIRPORT
                || mParamsModel.mIconType == TRAINSTATION
                || mParamsModel.mIconType == COMMERICALAREA
                || mParamsModel.mIconType == METRO
                || mParamsModel.mIconType == LANDMARK
                || mParamsModel.mIconType == NEARBYHOTEL
                || mParamsModel.mIconType == BLUEPOING
                || mParamsModel.mIconType == CUSTOMNUMBER
                || (mParamsModel.mIconType == CUSTOM && !TextUtils.equals(mParamsModel.mIconName, mParamsModel.mIconSelectedName))
                || mParamsModel.mIconType == DEFAULT
        )) {
            return true;
        }
        return false;
    }

    /**
     * 选中时是否需要更新View
     */
    public boolean updateViewWhileSelected() {
        // A null model gives false, so no view update is asked for.
        return mParamsModel != null && mParamsModel.updateViewWhileSelected;
    }

    public void updateSelectedStatus(boolean selected) {

    }

    /**
     * 更新一些点位属性
     * @param attrs 需要更新的属性
     */
    public void updateAttributes(CMapMarkerUpdatableAttributes attrs) {
        // Does nothing when the model or attrs is null; changeAttr collects only the values that
        // really changed, so the map view gets a diff rather than the full attrs.
        if (mParamsModel != null && attrs != null) {
            CMapMarkerUpdatableAttributes changeAttr = new CMapMarkerUpdatableAttributes();
            boolean needChange = false;
            // A null coordinate in attrs means leave the position as it is, not clear it; an equal
            // coordinate is also skipped.
            if (attrs.getCoordinate() != null && !attrs.getCoordinate().equals(mParamsModel.mCoordinate)) {
                needChange = true;
                mParamsModel.mCoordinate = attrs.getCoordinate();
                changeAttr.setCoordinate(mParamsModel.mCoordinate);
            }
            // As with the coordinate, a null rotation means no change; for example, a new rotation
            // with an unchanged coordinate sends a changeAttr that carries only the rotation.
            if(attrs.getIconRotate() != null && mParamsModel.mIconRotate != attrs.getIconRotate()){
                needChange = true;
                mParamsModel.mIconRotate = attrs.getIconRotate();
                changeAttr.setIconRotate(mParamsModel.mIconRotate);
            }
            // The model is already updated at this point; the map is told only when a view is
            // bound and at least one value changed.
            if (mMapView!=null && needChange) {
                mMapView.updateMarkerAttributes(this, changeAttr);
            }
        }
    }

    public void setActionBtnClickListener(View.OnClickListener clickListener) {
        actionBtnClickListener = clickListener;
    }

    /**
     * 为Marker设置无障碍描述，缺省时从View生成
     */
    private void checkSetAccessibilityDescription(View viewMarkerView) {
        // A description the caller already set is kept; otherwise one is generated from the view.
        // Because the result is written back into the model, later bitmap builds keep the first
        // generated text and don't generate it again.
        if (TextUtils.isEmpty(mParamsModel.accessibilityDescription)) {
            mParamsModel.accessibilityDescription = CTMapContentDescriptionUtils.generateContentDescription(viewMarkerView);
        }
        // ICON markers with no text from either source get a shared string from CTMapConfig; CARD
        // markers may stay without a description.
        if (TextUtils.isEmpty(mParamsModel.accessibilityDescription) && mParamsModel.mType == ICON) {
            String sharkString = CTMapConfig.getSharkStringWithAppid("37998", "key.platform.image.select.text.image");
            mParamsModel.accessibilityDescription = sharkString;
        }
    }
}
