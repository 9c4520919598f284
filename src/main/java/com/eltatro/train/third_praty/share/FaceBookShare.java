/*
 * Wraps the Facebook share dialog so an activity can share a link or a local image file and be
 * told the outcome. The constructor runs initFacebook, which builds a CallbackManager and a
 * ShareDialog bound to the activity and registers one callback that shows a toast and then
 * notifies the optional FacebookShareListener. Each public method first asks ASMUtils.getInterface
 * for a handler under the class key and the method's index; when one is returned, the arguments go
 * to its accessFunc and the local body is skipped. Share results only reach the callback if the
 * hosting activity forwards its activity results to the manager returned by getCallbackManager.
 */
package com.eltatro.train.third_praty.share;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.miderel.patchdispatcher.ASMUtils;
import com.eltatro.train.R;
import com.eltatro.train.application.PalApplication;
import com.eltatro.train.material.view.MaterialToast;
import com.eltatro.train.utils.BitmapUtils;

public class FaceBookShare {
    /**
     * Created in initFacebook; the activity must pass its onActivityResult data to this manager so
     * the registered share callback can fire.
     */
    private CallbackManager callbackManager;
    private ShareDialog shareDialog;
    private Activity context;
    /**
     * Null until setFacebookShareListener runs; each callback checks it, so with no listener an
     * outcome only shows the toast.
     */
    private FacebookShareListener facebookShareListener;

    public FaceBookShare(Activity context) {
        this.context = context;
        initFacebook();
    }

    public CallbackManager getCallbackManager() {
        if (ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 1) != null) {
            return (CallbackManager) ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 1).accessFunc(1, new Object[]{}, this);
        }
        return callbackManager;
    }

    public void initFacebook() {
        if (ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 2) != null) {
            ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 2).accessFunc(2, new Object[]{}, this);
            return;
        }
        // A second call builds a new manager and dialog, replacing the manager that the activity
        // has to forward results to.
        callbackManager = CallbackManager.Factory.create();
        shareDialog = new ShareDialog(context);
        shareDialog.registerCallback(callbackManager,
                new FacebookCallback<Sharer.Result>() {
                    @Override
                    public void onSuccess(Sharer.Result result) {
                        // Inside the anonymous callback, this is the callback object rather than
                        // the FaceBookShare, so a handler receives that instance.
                        if (ASMUtils.getInterface("04f15e3891f385907a44f794159a6f1f", 1) != null) {
                            ASMUtils.getInterface("04f15e3891f385907a44f794159a6f1f", 1).accessFunc(1, new Object[]{result}, this);
                            return;
                        }
                        // The toast comes before the listener call, so the listener runs after the
                        // user already sees the message.
                        MaterialToast.showToast("Shared successfully!");
                        if (facebookShareListener != null) {
                            facebookShareListener.onSuccess();
                        }
                    }

                    @Override
                    public void onCancel() {
                        if (ASMUtils.getInterface("04f15e3891f385907a44f794159a6f1f", 2) != null) {
                            ASMUtils.getInterface("04f15e3891f385907a44f794159a6f1f", 2).accessFunc(2, new Object[]{}, this);
                            return;
                        }
                        MaterialToast.showToast("Sharing cancelled.");
                        if (facebookShareListener != null) {
                            facebookShareListener.onCancel();
                        }
                    }

                    @Override
                    public void onError(FacebookException error) {
                        if (ASMUtils.getInterface("04f15e3891f385907a44f794159a6f1f", 3) != null) {
                            ASMUtils.getInterface("04f15e3891f385907a44f794159a6f1f", 3).accessFunc(3, new Object[]{error}, this);
                            return;
                        }
                        MaterialToast.showToast("Failed to share. Please try later.");
                        if (facebookShareListener != null) {
                            facebookShareListener.onError();
                        }
                    }
                });

    }

    public void shareToFacebook(String url) {
        if (ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 3) != null) {
            ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 3).accessFunc(3, new Object[]{url}, this);
            return;
        }
        // When the dialog cannot show link content, nothing is displayed and neither a toast nor
        // the listener is triggered.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();
            shareDialog.show(linkContent);
        }
    }

    public void sharePicture(String picturePath) {
        if (ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 4) != null) {
            ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 4).accessFunc(4, new Object[]{picturePath}, this);
            return;
        }
        if (ShareDialog.canShow(SharePhotoContent.class)) {
            // decodeFile returns null for a missing or undecodable path, and that null bitmap is
            // still handed to the photo builder.
            Bitmap image = BitmapFactory.decodeFile(picturePath);

            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(image)
                    .setUserGenerated(true)
                    .build();

            // The SDK served (facebook-share 16) has no Open Graph stories: the photo is shared as
            // photo content.
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();

            shareDialog.show(content);
        }
    }

    public interface FacebookShareListener {
        void onSuccess();

        void onCancel();

        void onError();
    }

    /**
     * The callbacks read the field when they run, so a listener set after a share has started
     * still gets that share's outcome.
     */
    public void setFacebookShareListener(FacebookShareListener facebookShareListener) {
        if (ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 5) != null) {
            ASMUtils.getInterface("74c04fbc42191d1d19341187c64d6cc6", 5).accessFunc(5, new Object[]{facebookShareListener}, this);
            return;
        }
        this.facebookShareListener = facebookShareListener;
    }
}
