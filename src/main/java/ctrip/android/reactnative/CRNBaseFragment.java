/*
 * Hosts one hybrid page and drives its React instance through the fragment lifecycle. onCreate
 * resolves the page URL, onCreateView builds the container, and onViewCreated loads the page.
 * Loading tries the cache hook first; otherwise it shows the activity's loading layout, obtains an
 * instance, starts a new ReactRootView for the URL's module and adds it to the container. onResume
 * and onPause pass host resume and pause to the instance and to the configured fragment shadow.
 * onDestroyView unmounts the root view, and onDestroy releases the instance when the fragment owns
 * it.
 */
package ctrip.android.reactnative;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

import ctrip.android.basebusiness.eventbus.CtripEventBus;
import ctrip.android.reactnative.events.OnChooseContactEvent;
import ctrip.android.reactnative.handler.ICRNErrorNotify;
import ctrip.android.reactnative.manager.CRNInstanceManager;
import ctrip.android.reactnative.utils.RNUtils;
import ctrip.android.reactnative.views.CtripLoadingLayout;

/**
 * Hosts one hybrid page: the page URL comes in the argument "CRNURLKey" (or, inside a hybrid page
 * activity, in its intent); the fragment gets the page's React instance and puts its root view in
 * the container. No JavaScript runs here, so the page shows its native container.
 */
public class CRNBaseFragment extends Fragment implements ICRNErrorNotify {

    /**
     * Argument key for the page URL; CRNBaseActivity passes its URL under this key, and onCreate
     * reads it before falling back to the activity intent.
     */
    public static final String CRNURL_KEY = "CRNURLKey";
    /**
     * onActivityResult acts only on results that carry this request code, so results for other
     * requests pass through untouched.
     */
    private static final int REQUEST_CODE_CONTACT = 0x4352;
    /**
     * The error type that invokeError passes to the listener for every error it reports, whatever
     * errorType the caller gave.
     */
    private static final int LOAD_ERROR = -1;

    /**
     * Called at the end of addReactViewToContainer, after the root view is added and the loading
     * layout is hidden.
     */
    public interface OnReactViewDisplayListener {
        void reactViewDisplayed();
    }

    /**
     * Receives LOAD_ERROR and the text "errorType: errorMessage" built by invokeError.
     */
    public interface OnLoadRNErrorListener {
        void onErrorBrokeCallback(int rnErrorType, String rnErrorMsg);
    }

    protected CRNURL mCRNURL;
    /**
     * Stored in onAttach and never cleared here, so after the first attach getAttchedContext
     * returns it instead of getActivity.
     */
    private Context mAttachedContext;
    /**
     * Set in onCreateView to the view with id rnRootContainer when that is a ViewGroup, otherwise
     * to the fragment's whole view; root views are added here.
     */
    private ViewGroup mReactViewContainer;
    /**
     * Root view and instance on screen; both are set in addReactViewToContainer, and the root view
     * is cleared again by detachReactRootView.
     */
    private ReactRootView mReactRootView;
    private ReactInstanceManager mReactInstanceManager;
    private OnReactViewDisplayListener mReactViewDisplayListener;
    private OnLoadRNErrorListener mLoadRNErrorListener;
    /**
     * Held from requestContanct until the picker result, so a second request before the first
     * returns replaces the first key.
     */
    private String mContactRequestKey;

    /** The first hybrid page fragment that the activity holds, its child fragments searched too. */
    public static CRNBaseFragment getCRNBaseFragment(Activity activity) {
        // Only a FragmentActivity has a support fragment manager to search.
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        return findIn(((FragmentActivity) activity).getSupportFragmentManager(), CRNBaseFragment.class);
    }

    /**
     * Depth-first over getFragments in order: a fragment of the type, or any subclass of it, is
     * returned before its own children are searched. Returns null when no fragment matches at any
     * depth.
     */
    protected static <T extends CRNBaseFragment> T findIn(FragmentManager fragmentManager, Class<T> type) {
        for (Fragment fragment : fragmentManager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = findIn(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mAttachedContext = context;
    }

    public Context getAttchedContext() {
        return mAttachedContext != null ? mAttachedContext : getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument wins; an empty or missing one falls back to the activity intent. With
        // neither, mCRNURL stays null and loadReactInstance reports "CRNURL is empty".
        String url = getArguments() != null ? getArguments().getString(CRNURL_KEY) : null;
        if (!TextUtils.isEmpty(url)) {
            mCRNURL = new CRNURL(url);
        } else if (getActivity() != null) {
            mCRNURL = RNUtils.getCRNURLFromIntent(getActivity().getIntent());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // inflateContainerView gives a ViewGroup in both of its branches, which keeps the cast in
        // the fallback below from failing.
        View view = inflateContainerView();
        View rootContainer = view.findViewById(R.id.rnRootContainer);
        mReactViewContainer = rootContainer instanceof ViewGroup ? (ViewGroup) rootContainer : (ViewGroup) view;
        return view;
    }

    /** The fragment's view: the layout the app's CRN UI config names, or a plain frame. */
    public View inflateContainerView() {
        // 0, the default of CRNUIConfig, means no layout is configured, so the plain frame is
        // used.
        int layoutResId = CRNConfig.getUIConfig().getCRNFragmentLayoutResId();
        if (layoutResId != 0) {
            View view = View.inflate(getAttchedContext(), layoutResId, null);
            // A layout whose root is not a ViewGroup is dropped, because onCreateView needs a
            // ViewGroup to add the root view to.
            if (view instanceof ViewGroup) {
                return view;
            }
        }
        return new FrameLayout(getAttchedContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading waits for the view, because addReactViewToContainer needs mReactViewContainer
        // set by onCreateView.
        loadReactInstance();
    }

    private void loadReactInstance() {
        // A missing or empty URL ends here: the loading layout shows FAILED and the error listener
        // is told.
        if (mCRNURL == null || mCRNURL.isEmpty()) {
            invokeError("CRNURL is empty", "load-error", true, false);
            return;
        }
        // When the hook restores a cached view and instance, the loading view, the new instance
        // and the new root view are all skipped.
        if (initWithCachedViewAndInstance(mCRNURL)) {
            return;
        }
        if (!shouldHideDefaultLoading()) {
            showLoadingViewInActivity(CtripLoadingLayout.Type.LOADING);
        }
        ReactInstanceManager instanceManager = obtainReactInstanceManager(mCRNURL);
        ReactRootView rootView = createNewReactRootView(getAttchedContext());
        // The page receives its full URL as the initial property "url"; the module name comes from
        // the URL's CRNModuleName query value.
        Bundle initialProperties = new Bundle();
        initialProperties.putString("url", mCRNURL.getUrl());
        rootView.startReactApplication(instanceManager, mCRNURL.getModuleName(), initialProperties);
        // The view is added before it is cached, so the cache hook gets a root view that is
        // already in the container.
        addReactViewToContainer(rootView, instanceManager);
        cacheViewAndInstance(rootView, instanceManager);
    }

    /** The instance of the page; a container that preloads gives its own. */
    protected ReactInstanceManager obtainReactInstanceManager(CRNURL crnurl) {
        // Looks up the instance for the URL through CRNInstanceManager; retryLoadReactInstance
        // reaches this again through loadReactInstance.
        return CRNInstanceManager.getReactInstance(crnurl);
    }

    public ReactRootView createNewReactRootView(Context context) {
        return new ReactRootView(context);
    }

    /** A container that keeps its view and instance for reuse puts them back here and returns true. */
    public boolean initWithCachedViewAndInstance(CRNURL crnurl) {
        // Returning false makes loadReactInstance build a new view and instance.
        return false;
    }

    public void cacheViewAndInstance(ReactRootView reactRootView, ReactInstanceManager reactInstanceManager) {
    }

    /**
     * Also the path for cached views: a root view still inside another parent is removed first,
     * since Android lets a view have only one parent and addView would throw otherwise.
     */
    public void addReactViewToContainer(ReactRootView reactRootView, ReactInstanceManager reactInstanceManager) {
        mReactRootView = reactRootView;
        mReactInstanceManager = reactInstanceManager;
        if (reactRootView != null && mReactViewContainer != null) {
            if (reactRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) reactRootView.getParent()).removeView(reactRootView);
            }
            mReactViewContainer.addView(reactRootView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // If the fragment is already resumed, its onResume ran while no instance was set, so the
        // instance is resumed here instead.
        if (isResumed()) {
            instanceHostResume();
        }
        // Runs even when no view could be added, so the loading layout never stays up after this
        // call.
        hideLoadingViewInActivity();
        if (mReactViewDisplayListener != null) {
            mReactViewDisplayListener.reactViewDisplayed();
        }
    }

    public boolean shouldHideDefaultLoading() {
        return false;
    }

    /**
     * The loading layout belongs to the activity; with no activity, or a view of another type
     * under that id, this is null and show and hide do nothing.
     */
    private CtripLoadingLayout findLoadingLayout() {
        Activity activity = getActivity();
        View view = activity != null ? activity.findViewById(R.id.promotion_loading_content) : null;
        return view instanceof CtripLoadingLayout ? (CtripLoadingLayout) view : null;
    }

    public void showLoadingViewInActivity(CtripLoadingLayout.Type type) {
        CtripLoadingLayout loadingLayout = findLoadingLayout();
        if (loadingLayout != null) {
            loadingLayout.show(type);
        }
    }

    private void hideLoadingViewInActivity() {
        CtripLoadingLayout loadingLayout = findLoadingLayout();
        if (loadingLayout != null) {
            loadingLayout.hide();
        }
    }

    /**
     * Unmounts the current root view, releases the instance only when the fragment owns it, then
     * runs the whole load again, so the cache hook and obtainReactInstanceManager decide which
     * instance comes next.
     */
    public void retryLoadReactInstance() {
        detachReactRootView(mReactInstanceManager);
        if (mReactInstanceManager != null && destroyInstanceWhenFragmentDestroyed()) {
            CRNInstanceManager.releaseReactInstance(mReactInstanceManager);
        }
        mReactInstanceManager = null;
        loadReactInstance();
    }

    /**
     * With needShowError the failure is only shown and reported; without it the page is loaded
     * again at once.
     */
    public void reloadReactInstanceWhenError(String errorMessage, String errorType, boolean needShowError) {
        if (needShowError) {
            invokeError(errorMessage, errorType, true, false);
        } else {
            retryLoadReactInstance();
        }
    }

    @Override
    public void invokeError(String errorMessage, String errorType, boolean needShowError, boolean isHermesFatalError) {
        if (needShowError) {
            showLoadingViewInActivity(CtripLoadingLayout.Type.FAILED);
        }
        if (mLoadRNErrorListener != null) {
            mLoadRNErrorListener.onErrorBrokeCallback(LOAD_ERROR, errorType + ": " + errorMessage);
        }
    }

    /**
     * True makes this fragment own the instance, so onDestroy and retry release it; a subclass
     * that shares or keeps instances returns false to keep it alive.
     */
    public boolean destroyInstanceWhenFragmentDestroyed() {
        return true;
    }

    /**
     * Clearing mReactRootView makes a second call do nothing, so onDestroyView after a retry is
     * harmless.
     */
    public void detachReactRootView(ReactInstanceManager reactInstanceManager) {
        if (mReactRootView != null) {
            mReactRootView.unmountReactApplication();
            if (mReactRootView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mReactRootView.getParent()).removeView(mReactRootView);
            }
            mReactRootView = null;
        }
    }

    /**
     * onHostResume needs the activity, so nothing happens while the fragment is detached or no
     * instance is set yet.
     */
    public void instanceHostResume() {
        Activity activity = getActivity();
        if (mReactInstanceManager != null && activity != null) {
            mReactInstanceManager.onHostResume(activity);
        }
    }

    public void instanceHostPause() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.onHostPause();
        }
    }

    public boolean enableUIWatch() {
        return true;
    }

    /**
     * True inside CRNBaseActivity, where the URL can also come from the activity intent.
     */
    public boolean isInCRNBaseActivity() {
        return getActivity() instanceof CRNBaseActivity;
    }

    @Override
    public void onResume() {
        super.onResume();
        instanceHostResume();
        // The shadow is read from the config on each call rather than kept, so a config set later
        // still gets the callbacks.
        CRNFragmentShadow shadow = CRNConfig.getContextConfig().getCRNFragmentShadow();
        if (shadow != null) {
            shadow.onResume(this);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        instanceHostPause();
        CRNFragmentShadow shadow = CRNConfig.getContextConfig().getCRNFragmentShadow();
        if (shadow != null) {
            shadow.onPause(this);
        }
    }

    @Override
    public void onDestroyView() {
        // The root view is unmounted with the fragment's view, while the instance lives on until
        // onDestroy.
        detachReactRootView(mReactInstanceManager);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released only when an instance was obtained and the fragment owns it.
        if (mReactInstanceManager != null && destroyInstanceWhenFragmentDestroyed()) {
            CRNInstanceManager.releaseReactInstance(mReactInstanceManager);
        }
    }

    /** Opens the contact picker; the pick comes back as an OnChooseContactEvent with this key. */
    public void requestContanct(String requestKey) {
        mContactRequestKey = requestKey;
        // Picks one entry from the phone numbers of contacts; the result arrives in
        // onActivityResult under REQUEST_CODE_CONTACT.
        startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), REQUEST_CODE_CONTACT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CONTACT) {
            // Counts as picked only with RESULT_OK and a result URI. An event is posted for every
            // result with this code, cancellation included, with picked false and a null URI, so
            // the waiting request is answered either way.
            boolean picked = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
            CtripEventBus.post(new OnChooseContactEvent(mContactRequestKey, picked, picked ? data.getData() : null));
        }
    }

    public ReactInstanceManager getReactInstanceManager() {
        return mReactInstanceManager;
    }

    public ReactRootView getReactRootView() {
        return mReactRootView;
    }

    public CRNURL getCRNURL() {
        return mCRNURL;
    }

    /**
     * One listener at a time; setting another replaces it.
     */
    public void setReactViewDisplayListener(OnReactViewDisplayListener listener) {
        mReactViewDisplayListener = listener;
    }

    public void setLoadRNErrorListener(OnLoadRNErrorListener listener) {
        mLoadRNErrorListener = listener;
    }
}
