/*
 * Shows the detail model's name and the photos of one or two user-info entries, and uses an image
 * title and a different photo background when the local model's isIs1617Save flag is true. The
 * layout is inflated and bound in the constructor. setTPGarvoRiaLocalModel then stores the two
 * models and fills every view, so the views show no model data until it is called. Each photo is a
 * file under the app's files directory, at a path built from TPGarvoRiaConstants.FILE_RIALCRD_PATH
 * and the entry's local photo name. Each method defers to an ASMUtils handler when one is returned
 * for its index.
 */
package com.eltatro.garvoria.view;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.garvoria.help.TPGarvoRiaConstants;
import com.eltatro.garvoria.model.TPGarvoRiaLocalModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaDetailModel;
import com.eltatro.garvoria.model.TPUserOrderGarvoRiaInfoModel;
import com.eltatro.train.R;

import java.io.File;

public class GarvoRiaImageView extends RelativeLayout {

    private Context context;

    Unbinder unbinder;


    private TPGarvoRiaLocalModel tPGarvoRiaLocalModel;

    /**
     * Its getGarvoriaUserInfo list needs at least one entry, and two when isIs2ndCardHolder is
     * true, or the get calls in setDetailInfo fail.
     */
    private TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel;

    @BindView(R.id.garvoriaNameLayout)
    RelativeLayout garvoriaNameLayout;

    @BindView(R.id.garvoriaName)
    TextView garvoriaName;

    @BindView(R.id.garvoria1617Name)
    ImageView garvoria1617Name;

    @BindView(R.id.onePhotoView)
    ImageView onePhotoView;

    @BindView(R.id.twoPhotoView)
    ImageView twoPhotoView;

    @BindView(R.id.photoLayout)
    RelativeLayout photoLayout;

    public GarvoRiaImageView(Context context) {
        this(context, null);

    }

    public GarvoRiaImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public GarvoRiaImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init(context);
    }

    /**
     * Returns this for chaining; each call rebuilds every view from the new models.
     */
    public GarvoRiaImageView setTPGarvoRiaLocalModel(TPGarvoRiaLocalModel tPGarvoRiaLocalModel,
                                                     TPUserOrderGarvoRiaDetailModel tpUserOrderGarvoRiaDetailModel) {
        if (ASMUtils.getInterface("1bafddf6e26caf79c9c732b082a2fd6b", 1) != null) {
            return (GarvoRiaImageView) ASMUtils.getInterface("1bafddf6e26caf79c9c732b082a2fd6b", 1).accessFunc(1, new Object[]{tPGarvoRiaLocalModel, tpUserOrderGarvoRiaDetailModel}, this);
        } else {
            this.tPGarvoRiaLocalModel = tPGarvoRiaLocalModel;
            this.tpUserOrderGarvoRiaDetailModel = tpUserOrderGarvoRiaDetailModel;
            initView();
            return this;
        }
    }

    private void init(Context context) {
        if (ASMUtils.getInterface("1bafddf6e26caf79c9c732b082a2fd6b", 2) != null) {
            ASMUtils.getInterface("1bafddf6e26caf79c9c732b082a2fd6b", 2).accessFunc(2, new Object[]{context}, this);
        } else {
            // Attaches the layout to this view before binding, so all six fields are set once
            // construction ends.
            View view = LayoutInflater.from(context).inflate(R.layout.garvoria_image_view_layout, this);
            unbinder = ButterKnife.bind(view);
        }
    }

    private void initView() {
        if (ASMUtils.getInterface("1bafddf6e26caf79c9c732b082a2fd6b", 3) != null) {
            ASMUtils.getInterface("1bafddf6e26caf79c9c732b082a2fd6b", 3).accessFunc(3, new Object[0], this);
        } else {
            setDetailInfo();
        }
    }


    private void setDetailInfo() {
        if (ASMUtils.getInterface("1bafddf6e26caf79c9c732b082a2fd6b", 4) != null) {
            ASMUtils.getInterface("1bafddf6e26caf79c9c732b082a2fd6b", 4).accessFunc(4, new Object[0], this);
        } else {
            garvoriaName.setText(tpUserOrderGarvoRiaDetailModel.getGarvoRiaName());
            String localPhotoPath;
            // Entry 1 of getGarvoriaUserInfo is the second holder; twoPhotoView is hidden when
            // there is none.
            if (tPGarvoRiaLocalModel.isIs2ndCardHolder()) {
                twoPhotoView.setVisibility(VISIBLE);
                // For an entry whose getLocalPhotosUrl is p.jpg, the path is getFilesDir() +
                // FILE_RIALCRD_PATH + separator + p.jpg. No separator is inserted before
                // FILE_RIALCRD_PATH.
                localPhotoPath = context.getFilesDir().getAbsolutePath() + TPGarvoRiaConstants
                        .FILE_RIALCRD_PATH + File.separator
                        + ((TPUserOrderGarvoRiaInfoModel) tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(1)).getLocalPhotosUrl();
                twoPhotoView.setImageURI(Uri.fromFile(new File(localPhotoPath)));
            } else {
                twoPhotoView.setVisibility(GONE);
            }
            // The first entry is loaded into onePhotoView in both branches, with or without a
            // second photo.
            localPhotoPath = context.getFilesDir().getAbsolutePath() + TPGarvoRiaConstants
                    .FILE_RIALCRD_PATH + File.separator
                    + ((TPUserOrderGarvoRiaInfoModel) tpUserOrderGarvoRiaDetailModel.getGarvoriaUserInfo().get(0)).getLocalPhotosUrl();
            BitmapFactory.decodeStream(getClass().getResourceAsStream(localPhotoPath));
            onePhotoView.setImageURI(Uri.fromFile(new File(localPhotoPath)));

            // The flag hides the text name, shows the image title, and replaces the photo
            // background. The else branch only restores visibilities, so a background set by an
            // earlier flagged call stays.
            if (tPGarvoRiaLocalModel.isIs1617Save()) {
                garvoria1617Name.setVisibility(VISIBLE);
                garvoriaName.setVisibility(GONE);
                photoLayout.setBackground(getResources().getDrawable(R.drawable.ic_16_17_save_bg));
                garvoria1617Name.setBackgroundResource(R.drawable.ic_16_17_title);
            } else {
                garvoria1617Name.setVisibility(GONE);
                garvoriaName.setVisibility(VISIBLE);
            }
        }
    }
}
