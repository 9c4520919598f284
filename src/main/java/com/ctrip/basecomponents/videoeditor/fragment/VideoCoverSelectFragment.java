/*
 * Lets the user pick a cover for a video: either a frame chosen with a seek bar or, when the
 * config allows it, an image from the album. Setup reads the edit config, sizes a horizontal strip
 * of thumbnails and shows the first frame. A worker thread then gathers the thumbnails and the
 * duration, and a Handler delivers them back to fill the strip and set the seek bar's range.
 * Dragging the seek bar seeks the player and shows that frame in the large preview and as the seek
 * bar thumb. Confirming stores the shown choice, which is restored whenever the fragment is shown
 * again.
 */
package com.ctrip.basecomponents.videoeditor.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ctrip.basecomponents.base.BaseCompBaseFragment;
import com.ctrip.basecomponents.pic.album.core.BCAlbumConfig;
import com.ctrip.basecomponents.pic.picupload.ImagePicker;
import com.ctrip.basecomponents.pic.support.VideoInfo;
import com.ctrip.basecomponents.utils.BaseCompLanguage;
import com.ctrip.basecomponents.videoeditor.CTVideoEditorActivity;
import com.ctrip.basecomponents.videoeditor.config.VideoEditConfig;
import com.ctrip.basecomponents.videoeditor.player.VideoEditorPlayerView;
import com.ctrip.basecomponents.videoeditor.view.VideoEditorBottomMenuView;
import com.ctrip.basecomponents.videoeditor.view.VideoEditorTopMenuView;
import com.ctrip.ibu.framework.common.trace.entity.PVPair;
import com.eltatro.train.R;

import ctrip.business.imageloader.CtripImageLoader;
import ctrip.business.imageloader.DisplayImageOptions;
import ctrip.foundation.util.DeviceUtil;

import com.ctrip.basecomponents.utils.ViewHelper;

import media.SoStatusChangeListener;

import app.picker.MediaPickerCallback;

import model.CoverItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import album.AlbumSession;

import org.jetbrains.annotations.NotNull;

public class VideoCoverSelectFragment extends BaseCompBaseFragment {
    /**
     * Thumbnails shown in the strip; rebuilt each time the worker's result arrives.
     */
    private List<CoverItem> mCoverList = new ArrayList<>();
    private FrameLayout mCoverListContainer;
    private RecyclerView mRecyclerView;
    private ImageView mFrameIv;

    private CoverAdapter mAdapter;
    /**
     * Message code the worker sends and CoverHandler checks before reading the thumbnails and
     * duration.
     */
    private static int WHAT_GET_COVER_BITMAP = 1;
    private final static String COVER_THUMBS = "cover_thumbs";
    private ViewGroup mSelectAlbumLayout;


    private ImageView mAddAlbumIv;
    private ViewGroup mCoverBottomLayout;
    private ImageView mSelectAlbumIv;
    private Bitmap firstFrameBitmap;
    /**
     * Holds either a Bitmap, when a video frame is shown, or a String file path, when an album
     * image is shown; the instanceof checks elsewhere branch on this.
     */
    private Object currentShowImage;
    private CoverHandler mHandler;
    private VideoEditorPlayerView mPlayerView;
    private SeekBar mSeekBar;
    private Drawable coverDrawable;
    private int coverItemWidth;
    private String mVideoPath;
    /**
     * Last confirmed choice, in the same Bitmap-or-path form as currentShowImage; null until the
     * user confirms.
     */
    private Object lastConfimImage;
    /**
     * Seek position that goes with a confirmed frame; set to null when an album image is
     * confirmed, since no seek position applies.
     */
    private Integer lastConfimProgress = null;
    private VideoEditorBottomMenuView mBottomMenuView;
    private VideoEditorTopMenuView mTopMenuView;
    /**
     * Created lazily on the first frame lookup, reused after that, and released in onDestroyView.
     */
    private MediaMetadataRetriever mmr;
    private TextView bottomTipsTv;
    private VideoEditConfig videoEditConfig;
    private View albumForegroundBg;
    private Integer currentShowProgress=0;
    private boolean showSelectAlbum;
    /**
     * Number of thumbnails requested from the worker: 6 when album selection is shown, otherwise
     * 7.
     */
    private int frameImageSize;
    /**
     * Reused by every getSeekBarDrawable call: slot 0 takes the frame and slot 1 the selection
     * border.
     */
    private Drawable[] arrayDrawable = new Drawable[2];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.common_fragment_select_video_cover, null);

        initView(rootView);
        return rootView;
    }


    @Override
    @NotNull
    public PVPair getPVPair() {
        return new PVPair("widget_video_cover_edit", "");
    }


    /**
     * Binds views and sets the starting state. The seek bar stays at 0 and disabled, and the strip
     * and tip stay hidden, until setCoverList receives thumbnails.
     */
    private void initView(View rootView) {
        mPlayerView = (VideoEditorPlayerView) rootView.findViewById(R.id.select_cover_player_view);
        mFrameIv = (ImageView) rootView.findViewById(R.id.select_cover_frame_iv);
        mSelectAlbumIv = (ImageView) rootView.findViewById(R.id.select_cover_album_iv);
        mAddAlbumIv = (ImageView) rootView.findViewById(R.id.select_cover_add_iv);
        mCoverBottomLayout = (ViewGroup) rootView.findViewById(R.id.select_cover_bottom_layout);
        mFrameIv = (ImageView) rootView.findViewById(R.id.select_cover_frame_iv);
        mSelectAlbumLayout = (ViewGroup) rootView.findViewById(R.id.select_album_layout);
        mRecyclerView = rootView.findViewById(R.id.select_cover_list_rv);
        mCoverListContainer = (FrameLayout) rootView.findViewById(R.id.select_cover_image_list_container);
        albumForegroundBg=rootView.findViewById(R.id.select_cover_album_foreground_view);
        mBottomMenuView = (VideoEditorBottomMenuView) rootView.findViewById(R.id.select_cover_bottom_menu_view);
        mTopMenuView = (VideoEditorTopMenuView) rootView.findViewById(R.id.select_cover_top_menu_view);
        mSeekBar = (SeekBar) rootView.findViewById(R.id.select_cover_seekBar);
        bottomTipsTv = (TextView) rootView.findViewById(R.id.select_cover_bottomtips_tv);
        ViewHelper.applyTextStyle(bottomTipsTv,null);
        mSeekBar.setProgress(0);
        mSeekBar.setEnabled(false);
        albumForegroundBg.setVisibility(View.GONE);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        mAdapter = new CoverAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mAddAlbumIv.setVisibility(View.VISIBLE);
        mCoverBottomLayout.setVisibility(View.INVISIBLE);
        bottomTipsTv.setVisibility(View.INVISIBLE);
        bottomTipsTv.setText(BaseCompLanguage.getString(R.string.key_platform_video_edit_tips_slider_selected));
        // Created on the thread running onCreateView, so the worker's message is handled there,
        // where touching views is allowed.
        mHandler = new CoverHandler(this);


        // initData runs before setListener, so the config and visibility are in place before any
        // click or seek can arrive.
        initData();
        setListener();
    }

    /**
     * Feeds mCoverList to the horizontal RecyclerView; each item is a square coverItemWidth on a
     * side.
     */
    public class CoverAdapter extends RecyclerView.Adapter {

        CoverAdapter() {
        }

        @Override
        public int getItemCount() {
            return mCoverList == null ? 0 : mCoverList.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            if (mCoverList.size() == 0) {
                return;
            }
            CoverViewHolder holder1 = (CoverViewHolder) holder;
            CoverItem item = mCoverList.get(position);
            ViewGroup.LayoutParams layoutParams = holder1.itemView.getLayoutParams();
            // Width and height are forced to coverItemWidth, so the strip's total length is the
            // item count times coverItemWidth, which refreshCoverList relies on to align the seek
            // track.
            layoutParams.width = coverItemWidth;
            layoutParams.height = coverItemWidth;
            holder1.itemView.setLayoutParams(layoutParams);
            holder1.coverIv.setImageBitmap(item.getBitmap());
        }

        @Override
        public CoverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listitem_select_videocover_view, parent, false);
            return new CoverViewHolder(view);
        }
    }

    public class CoverViewHolder extends RecyclerView.ViewHolder {
        private ImageView coverIv;

        public CoverViewHolder(View itemView) {
            super(itemView);
            coverIv = itemView.findViewById(R.id.video_cover_item_iv);
        }
    }

    /**
     * Static, and holds the fragment only weakly, so a pending message does not keep the fragment
     * alive; if the fragment has been collected, the result is dropped.
     */
    public static class CoverHandler extends Handler {
        private WeakReference<VideoCoverSelectFragment> fragmentRef;

        public CoverHandler(VideoCoverSelectFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == WHAT_GET_COVER_BITMAP) {
                if (fragmentRef != null && fragmentRef.get() != null) {
                    // The duration travels as a long in milliseconds and is narrowed to int
                    // because SeekBar.setMax takes an int.
                    long videoLength = msg.getData().getLong("videoLenth");
                    ArrayList<Bitmap> coversList = msg.getData().getParcelableArrayList(COVER_THUMBS);
                    fragmentRef.get().setCoverList((int) videoLength, coversList);
                }
            }
        }
    }

    private void setListener() {
        mSelectAlbumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slelectFromAlbum();
            }
        });
        mTopMenuView.setTopMenuClickListener(new VideoEditorTopMenuView.TopMenuClickListener() {
            @Override
            public void onTopBackBtnClick() {
                // Back closes the whole host activity.
                if(getActivity()!=null){
                    getActivity().finish();
                }
            }

            @Override
            public void onTopCompleteBtnClick() {
                // The host must be CTVideoEditorActivity; the complete button exists only in COVER
                // edit mode, where initData shows the top menu.
                if(getActivity()!=null){
                    ((CTVideoEditorActivity)getActivity()).completeVideoAndCallBack();
                }
            }
        });
        mBottomMenuView.setBottomMenuClickListener(new VideoEditorBottomMenuView.BottomMenuClickListener() {
            @Override
            public void onBottomCancleBtnClick() {
                if(getActivity()!=null){
                    ((CTVideoEditorActivity)getActivity()).showVideoPreviewFragment();
                }
            }

            // Confirm records what is shown now, so that resetConfimPosition can bring it back
            // after the fragment is hidden and shown again.
            @Override
            public void onBottomConfirmBtnClick() {
                if(currentShowImage instanceof Bitmap){
                    lastConfimImage=Bitmap.createBitmap((Bitmap)currentShowImage);     //复制一份bitmap
                    lastConfimProgress=currentShowProgress;
                }
                else if(currentShowImage instanceof  String){
                    lastConfimImage=new String((String)currentShowImage);
                    // A null progress marks an album choice, so setSeekBarProgress later resets
                    // the bar to 0.
                    lastConfimProgress=null;
                }
                if (getActivity() != null) {
                    ((CTVideoEditorActivity) getActivity()).showVideoPreviewFragment();
                }
            }
        });
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags fetch frames; setProgress calls made in code (config change,
                // restore) do not trigger a frame lookup here.
                if (fromUser) {
                    updateFrameWhenProgressChange(progress);
                    currentShowProgress=progress;
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // When a drag starts on top of an album choice, the album overlay and tile image
                // are cleared, so the video frame becomes the shown choice.
                if(albumForegroundBg.getVisibility()!=View.GONE){
                    albumForegroundBg.setVisibility(View.GONE);
                    mSelectAlbumIv.setImageBitmap(null);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Fetches again at the final position, so the preview matches where the drag
                // ended.
                updateFrameWhenProgressChange(seekBar.getProgress());
            }
        });
    }

    private void slelectFromAlbum() {
        BCAlbumConfig config = new BCAlbumConfig();
        // Images only, with at most one selection.
        config.showViewMode(BCAlbumConfig.ViewMode.IMG).setMaxCount(1).canClickSelect();
        AlbumSession.newSession(config).start((Activity) getContext(), new MediaPickerCallback() {

            @Override
            public void imageSelected(ArrayList<ImagePicker.ImageInfo> listImages) {
                // A null or empty result is ignored, which leaves the current choice as it is.
                if(listImages==null||listImages.size()==0) return;
                ImagePicker.ImageInfo imageInfo= listImages.get(0);
                onSelectAlbumSuccess(imageInfo.originImagePath);
            }

            @Override
            public void imageSelectedCancel() {

            }

            @Override
            public void videoSelected(VideoInfo info) {

            }

            @Override
            public void videoSelectedRecord() {

            }

            @Override
            public void videoSelectedCancel() {

            }

            @Override
            public void onImageChanged(ImagePicker.ImageInfo fromImage, ImagePicker.ImageInfo toImage) {

            }

        });
    }

    /**
     * Switches the shown choice to an album file. Progress goes back to 0 and the seek thumb is
     * removed. The same file is then loaded twice: cropped to fill the small album tile, and
     * fitted whole into the large preview.
     */
    private void onSelectAlbumSuccess(String path) {
        currentShowProgress=0;
        currentShowImage=path;
        albumForegroundBg.setVisibility(View.VISIBLE);
        mSeekBar.setThumb(null);
        mAddAlbumIv.setVisibility(View.VISIBLE);
        DisplayImageOptions coverOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .showImageOnLoading(null)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
        CtripImageLoader.getInstance().displayImage("file://" + path, mSelectAlbumIv, coverOptions);
        DisplayImageOptions frameOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(null)
                .showImageOnFail(null)
                .showImageOnLoading(null)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .setScaleType(ImageView.ScaleType.FIT_CENTER)
                .build();
        CtripImageLoader.getInstance().displayImage("file://" + path, mFrameIv, frameOptions);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs 100 ms later on the container. It recomputes item sizes for the new screen width,
        // puts the bar back at the shown position, rebuilds the thumb at the new size, and
        // re-aligns the seek track.
        mCoverListContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                initViewSize();
                mSeekBar.setProgress(currentShowProgress == null ? 0 : currentShowProgress);
                if(currentShowImage instanceof Bitmap){
                    updateSeekBarImage((Bitmap)currentShowImage);
                }
                refreshCoverList();
            }
        },100L);
    }

    /**
     * Moves the bar to the last confirmed progress, or to 0 when none is stored.
     */
    private void setSeekBarProgress() {
        if(lastConfimProgress==currentShowProgress) return;
        int progress=lastConfimProgress != null ? lastConfimProgress : 0;
        mSeekBar.setProgress(progress);
    }

    /**
     * Called when the fragment is shown again. It restores the confirmed choice: a path re-runs
     * the album display, while a frame clears the album overlay and shows that bitmap with its
     * seek position. If nothing was confirmed, neither branch runs and the current view stays.
     */
    private void resetConfimPosition() {
        if(lastConfimImage==currentShowImage)return;
        if(lastConfimImage instanceof String){
            onSelectAlbumSuccess((String)lastConfimImage);
        }else if(lastConfimImage instanceof Bitmap){
            albumForegroundBg.setVisibility(View.GONE);
            mSelectAlbumIv.setImageBitmap(null);
            mFrameIv.setImageBitmap((Bitmap)lastConfimImage);
            updateSeekBarImage((Bitmap)lastConfimImage);
            setSeekBarProgress();
        }
    }

    /**
     * Returns a Bitmap, a file path String, or null if the user never confirmed.
     */
    public Object getLastConfimImage(){
        return lastConfimImage;
    }

    /**
     * Reads the VideoEditConfig from the arguments under "video_edit_config_key". COVER mode shows
     * the top menu (back, complete); any other mode shows the bottom menu (cancel, confirm).
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            videoEditConfig = (VideoEditConfig) bundle.getSerializable("video_edit_config_key");
            mVideoPath = videoEditConfig.getVideoPath();
        }
        // The flag is kept in showSelectAlbum because initViewSize uses it later to choose widths
        // and margins.
        if(showSelectAlbum=videoEditConfig.isCoverSelectImage()){
            mSelectAlbumLayout.setVisibility(View.VISIBLE);
        }
        else{
            mSelectAlbumLayout.setVisibility(View.GONE);
        }
        frameImageSize=videoEditConfig.isCoverSelectImage()?6: 7 ;
        if (videoEditConfig.getEditType() == VideoEditConfig.EditType.COVER) {
            mTopMenuView.setVisibility(View.VISIBLE);
            mBottomMenuView.setVisibility(View.GONE);
        } else {
            mTopMenuView.setVisibility(View.GONE);
            mBottomMenuView.setVisibility(View.VISIBLE);
        }
        // Starts thumbnail loading only after the config and mVideoPath are set.
        getVideoThumbs();
    }
    /**
     * Returns the frame at a time in milliseconds, or null if the path is missing or the retriever
     * throws. Times of 0 or 1 use the retriever's default frame; later times use the nearest sync
     * frame.
     */
    private Bitmap getBitmapFromMediaMetaByTime(int time){
        Bitmap bitmap=null;
        try{
            if(mmr==null&&mVideoPath!=null){
                mmr=new MediaMetadataRetriever();
                mmr.setDataSource(mVideoPath);
            }
            if(mmr!=null){
                // time is in milliseconds, the retriever expects microseconds
                bitmap=time<=1?mmr.getFrameAtTime():mmr.getFrameAtTime(time*1000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Splits the available width into seven square cells. For example, a width of 1000 px and a
     * margin of 40 px give (1000 - 40) / 7 = 137 px. The bottom row, the album tile and the
     * half-size add icon are all sized from that cell.
     */
    private void initViewSize() {
        int width = showSelectAlbum?DeviceUtil.getScreenWidth()-getResources().getDimensionPixelSize(R.dimen.videoeditor_video_cover_bottom_margin)*2:DeviceUtil.getScreenWidth();
        int margin=showSelectAlbum?getResources().getDimensionPixelSize(R.dimen.videoeditor_video_cover_bottom_margin_left):getResources().getDimensionPixelSize(R.dimen.videoeditor_video_cover_bottom_margin)*2;
        coverItemWidth = (width-margin) / 7;
        ViewGroup.LayoutParams bottomLayoutParams=mCoverBottomLayout.getLayoutParams();
        bottomLayoutParams.height=coverItemWidth;
        mCoverBottomLayout.setLayoutParams(bottomLayoutParams);
        ViewGroup.LayoutParams params = mSelectAlbumLayout.getLayoutParams();
        params.height = params.width = coverItemWidth;
        mSelectAlbumLayout.setLayoutParams(params);
        ViewGroup.LayoutParams addIvParams = mAddAlbumIv.getLayoutParams();
        addIvParams.width =addIvParams.height =coverItemWidth/2;
        mAddAlbumIv.setLayoutParams(addIvParams);
    }

    private void setCoverList(int videoLength, ArrayList<Bitmap> coversList) {
        mCoverBottomLayout.setVisibility(View.VISIBLE);
        bottomTipsTv.setVisibility(View.VISIBLE);
        mCoverList.clear();
        for (int i = 0; i < coversList.size(); i++) {
            Bitmap bitmap = coversList.get(i);
            CoverItem coverItem = new CoverItem();
            coverItem.setBitmap(bitmap);

            mCoverList.add(coverItem);
        }
        mSeekBar.setMax(videoLength);
        refreshCoverList();
        if(mCoverList.size()>0){
            mSeekBar.setEnabled(true);
        }
    }

    /**
     * Redraws the strip, then pads the seek bar so its track runs from the centre of the first
     * thumbnail to the centre of the last.
     */
    private void refreshCoverList(){
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        // Posted so that mSeekBar.getWidth() is measured. For example, with a width of 1000, seven
        // items of 137 (959) and seekPadding 41, the padding is 68 at the start and 109 at the
        // end, which leaves a track of 823 px, about six cells.
        mSeekBar.post(new Runnable() {
            @Override
            public void run() {
                int seekPadding=mSeekBar.getWidth()-mCoverList.size()*coverItemWidth;
                mSeekBar.setPaddingRelative(coverItemWidth/2,0,coverItemWidth/2+seekPadding,0);
            }
        });
    }

    /**
     * Posted 10 ms later on the UI thread. It sizes the cells first, because both the thumb and
     * the thumbnails use coverItemWidth. It then shows the first frame, prepares the player, and
     * moves the slow frame extraction to a new thread.
     */
    private void getVideoThumbs() {
        mCoverListContainer.postDelayed(new Runnable() {
            @Override
            public void run() {
                initViewSize();
                firstFrameBitmap = getBitmapFromMediaMetaByTime(0);
                updateSeekBarImage(firstFrameBitmap);
                mPlayerView.setVideoUrl(mVideoPath);
                mPlayerView.startPrepare();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The thumbnails are requested at coverItemWidth, in frameImageSize
                        // pieces.
                        ArrayList<Bitmap> coversList = SoStatusChangeListener.getVideoFrames(coverItemWidth,mVideoPath, frameImageSize);
                        long videoLength = 0;
                        MediaMetadataRetriever retr = new MediaMetadataRetriever();
                        try {
                            retr.setDataSource(mVideoPath);
                            // Duration in milliseconds; if extraction or parsing fails it stays 0,
                            // which makes the seek bar's range 0.
                            videoLength = Long.parseLong(retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            try {
                                // This retriever is local to the thread and is always released
                                // here, apart from the shared mmr.
                                retr.release();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(COVER_THUMBS, coversList);
                        bundle.putLong("videoLenth", videoLength);
                        Message msg = Message.obtain();
                        msg.what = WHAT_GET_COVER_BITMAP;
                        msg.setData(bundle);
                        // Hands the result to the UI thread through the handler; setCoverList runs
                        // there.
                        mHandler.sendMessage(msg);
                    }
                }).start();
            }
        },10l);
    }

    /**
     * Makes the bitmap the shown choice, puts it in the large preview, and uses a copy scaled to
     * coverItemWidth as the seek thumb; a null bitmap removes the thumb.
     */
    private void updateSeekBarImage(Bitmap bitmap) {
        currentShowImage=bitmap;
        mFrameIv.setImageBitmap(bitmap);
        Bitmap seekThumbBitMap = SoStatusChangeListener.scaleBitmap(bitmap, coverItemWidth);
        mSeekBar.setThumb(getSeekBarDrawable(seekThumbBitMap));
    }


    /**
     * Stacks the frame under the selection border drawable. Both insets are 0, so the two layers
     * overlap exactly. The border is loaded once and cached in coverDrawable.
     */
    private Drawable getSeekBarDrawable(Bitmap coverBitmap) {
        if (coverBitmap == null) {
            return null;
        }
        if (coverDrawable == null) {
            coverDrawable = getResources().getDrawable(R.drawable.bc_video_cover_selected_bg);
        }
        arrayDrawable[0] = new BitmapDrawable(getResources(), coverBitmap);
        arrayDrawable[1] = coverDrawable;
        LayerDrawable layerDrawable = new LayerDrawable(arrayDrawable);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * Does nothing until thumbnails have arrived. Otherwise it seeks the player and, 10 ms later,
     * picks the frame to show.
     */
    private void updateFrameWhenProgressChange(final int progress) {
        if (mCoverList.size() == 0) {
            return;
        }
        mPlayerView.seekTo(progress);
        mPlayerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The frame source is tried in order: the cached first frame for progress 0 or 1,
                // then the player's current frame, then the retriever; each step is skipped if its
                // bitmap is null or recycled.
                Bitmap bitmap=progress <= 1 ? firstFrameBitmap : null;
                if( bitmap==null||bitmap.isRecycled()){
                    bitmap = mPlayerView.getCurrentBitmap();
                }
                if(bitmap==null||bitmap.isRecycled()){
                    bitmap=getBitmapFromMediaMetaByTime(progress);
                }
                updateSeekBarImage(bitmap);
            }
        }, 10);
    }

    public String getVideoPath() {
        return mVideoPath;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(mHandler != null) {
            // Drops any pending thumbnail message, so setCoverList never runs against views that
            // are already destroyed.
            mHandler.removeCallbacksAndMessages(null);
        }
        mPlayerView.release();
        if (mmr != null) {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Set to null, so a later frame lookup would open a new retriever instead of using the
            // released one.
            mmr = null;
        }
    }

    /**
     * Hiding resets the player. Showing prepares it again and restores the last confirmed cover,
     * which discards any unconfirmed change made before the fragment was hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(hidden){
            mPlayerView.reset();
        }
        else{
            mPlayerView.startPrepare();
            resetConfimPosition();
        }
    }
}
