/*
 * Shows a full-screen editor that loads an input image and stacks three editing layers over it:
 * paint, mosaic and a draggable layer. A LinkedHashMap pairs each toolbar button with its layer.
 * Selecting a button makes only that layer active and raises it to the front, and undo acts on the
 * active layer. Saving draws every layer's result onto a copy of the input in map order and writes
 * it to the output path on an IO thread. The activity then sets `RESULT_OK` and finishes only if
 * the write succeeded; otherwise it shows a toast and stays open.
 */
package com.ctrip.ibu.framework.baseview.widget.imageeditor.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ctrip.apm.uiwatch.UIWatchIgnore;
import com.ctrip.ibu.framework.baseview.widget.iconfont.IconFontView;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.util.BitmapUtils;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.DragView;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.EditContainerView;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.IEditorView;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.MosaicView;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.OnClickMaskListener;
import com.ctrip.ibu.framework.baseview.widget.imageeditor.view.PaintView;
import com.ctrip.ibu.framework.baseview.widget.imagepicker.ui.ImageOriginalActivity;
import com.ctrip.ibu.framework.baseview.widget.lottie.IBULoadingDialog;
import com.ctrip.ibu.framework.util.TripKitI18NUtil;
import com.ctrip.ibu.localization.shark.widget.I18nTextView;
import com.ctrip.ibu.utility.ToastWrapper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedHashMap;
import java.util.Map;

@UIWatchIgnore
public class ImageEditActivity extends ImageOriginalActivity implements OnClickMaskListener {
    private static final String EXTRA_INPUT_PATH = "input_path";
    private static final String EXTRA_OUTPUT_PATH = "output_path";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void start(@NonNull Activity activity,
                             @NonNull String inputPath,
                             @NonNull String outputPath,
                             int requestCode) {
        if (PatchProxy.proxy(new Object[]{activity, inputPath, outputPath, requestCode}, null, changeQuickRedirect, true, 8050,
                new Class[]{Activity.class, String.class, String.class, int.class}).isSupported) {
            return;
        }
        activity.startActivityForResult(createIntent(activity, inputPath, outputPath), requestCode);
    }

    public static void start(@NonNull Fragment fragment,
                             @NonNull String inputPath,
                             @NonNull String outputPath,
                             int requestCode) {
        if (PatchProxy.proxy(new Object[]{fragment, inputPath, outputPath, requestCode}, null, changeQuickRedirect, true, 8051,
                new Class[]{Fragment.class, String.class, String.class, int.class}).isSupported) {
            return;
        }
        // This variant sends the result to the fragment's `onActivityResult`; it builds the intent
        // from `fragment.getActivity()`, so the fragment must already be attached.
        fragment.startActivityForResult(createIntent(fragment.getActivity(), inputPath, outputPath), requestCode);
    }

    private static Intent createIntent(@NonNull Activity activity,
                                       @NonNull String inputPath,
                                       @NonNull String outputPath) {
        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{activity, inputPath, outputPath}, null, changeQuickRedirect, true, 8052,
                new Class[]{Activity.class, String.class, String.class});
        if (patchResult.isSupported) {
            return (Intent) patchResult.result;
        }
        // `onCreate` reads back the two extras stored here under the same keys.
        Intent intent = new Intent(activity, ImageEditActivity.class);
        intent.putExtra(EXTRA_INPUT_PATH, inputPath);
        intent.putExtra(EXTRA_OUTPUT_PATH, outputPath);
        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 8053,
                new Class[]{Bundle.class}).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ibu_baseview_activity_image_edit);
        Intent intent = getIntent();
        // `outputPath` is read first because `onSaveImage` writes to it later.
        outputPath = intent.getStringExtra(EXTRA_OUTPUT_PATH);
        inputBitmap = BitmapUtils.safeDecodeBitmap(this, intent.getStringExtra(EXTRA_INPUT_PATH));
        // If the input cannot be decoded, the activity finishes before any view is wired and
        // without calling `setResult`.
        if (inputBitmap == null) {
            finish();
            return;
        }
        final IconFontView paintButton = (IconFontView) findViewById(R.id.edit_paint);
        final IconFontView mosaicButton = (IconFontView) findViewById(R.id.edit_mosaic);
        final IconFontView dragButton = (IconFontView) findViewById(R.id.edit_text);
        final IconFontView undoButton = (IconFontView) findViewById(R.id.edit_undo);
        final IconFontView cancelButton = (IconFontView) findViewById(R.id.edit_cancel);
        final I18nTextView okButton = (I18nTextView) findViewById(R.id.edit_ok);
        final PaintView paintView = (PaintView) findViewById(R.id.paint_view);
        final MosaicView mosaicView = (MosaicView) findViewById(R.id.mosaic_view);
        final DragView dragView = (DragView) findViewById(R.id.drag_view);
        final ImageView imageView = (ImageView) findViewById(R.id.image);
        containerView = (EditContainerView) findViewById(R.id.v_root);
        // Insertion order matters: it sets both the order in which undo searches the layers and
        // the order in which `onSaveImage` draws them, with paint first and the drag layer last.
        mEditorsMap.put(paintButton, paintView);
        mEditorsMap.put(mosaicButton, mosaicView);
        mEditorsMap.put(dragButton, dragView);
        imageView.setImageBitmap(inputBitmap);
        // Every layer gets the same bitmap, so all of them work against the input image's
        // dimensions.
        paintView.setImageBitmap(inputBitmap);
        mosaicView.setImageBitmap(inputBitmap);
        dragView.setImageBitmap(inputBitmap);
        // Each layer reports mask taps back to `onClickMask`, which toggles the container's
        // status.
        paintView.setListener(this);
        mosaicView.setListener(this);
        dragView.setListener(this);
        paintButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8060,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                onClickEditorView(paintButton);
            }
        });
        mosaicButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8061,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                onClickEditorView(mosaicButton);
            }
        });
        dragButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8062,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                onClickEditorView(dragButton);
            }
        });
        undoButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8063,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                // Only the first effective layer is undone. Because `onClickEditorView` marks just
                // the selected layer as effective, this undoes the current tool.
                for (IEditorView iEditorView :
                        mEditorsMap.values()) {
                    if (iEditorView.isEffective()) {
                        iEditorView.undo();
                        break;
                    }
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8064,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                // Cancel takes the same path as the system back key.
                onBackPressed();
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 8065,
                        new Class[]{View.class}).isSupported) {
                    return;
                }
                onSaveImage();
            }
        });
        // Selects paint as the starting tool. Because `isFirst` is still true here, this first
        // selection skips `containerView.setStatusOut()`.
        paintButton.performClick();
    }

    /**
     * Maps each toolbar button to its editing layer; this is the state shared by tool switching,
     * undo and saving.
     */
    private Map<IconFontView, IEditorView> mEditorsMap = new LinkedHashMap<>();
    private Bitmap inputBitmap;
    private String outputPath;
    private EditContainerView containerView;
    /**
     * Created on the first save and disposed in `onDestroy`.
     */
    private CompositeDisposable disposables;
    /**
     * True until the first tool selection, so that only later tool switches call `setStatusOut` on
     * the container.
     */
    private boolean isFirst = true;

    /**
     * Walks every button/layer pair. The matching pair is colored blue, set effective and raised;
     * every other pair turns white and is set not effective. For example, tapping mosaic turns
     * paint and drag off and mosaic on.
     */
    private void onClickEditorView(IconFontView editorButton) {
        if (PatchProxy.proxy(new Object[]{editorButton}, this, changeQuickRedirect, false, 8054,
                new Class[]{IconFontView.class}).isSupported) {
            return;
        }
        for (Map.Entry<IconFontView, IEditorView> itemEntry : mEditorsMap.entrySet()) {
            if (itemEntry.getKey() == editorButton) {
                itemEntry.getKey().setTextColor(ContextCompat.getColor(this, R.color.color_branding_blue));
                itemEntry.getValue().setEffective(true);
                // The cast requires each layer in the map to also be a View.
                View view = (View) itemEntry.getValue();
                // Bringing the active layer to the front draws it above the others, and it
                // receives touches before them.
                view.getParent().bringChildToFront(view);
                if (isFirst) {
                    isFirst = false;
                } else {
                    // Fires on every selection after the first, including a tap on the tool that
                    // is already selected.
                    containerView.setStatusOut();
                }
            } else {
                itemEntry.getKey().setTextColor(ContextCompat.getColor(this, R.color.color_white));
                itemEntry.getValue().setEffective(false);
            }
        }
    }

    private void onSaveImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8055, new Class[0]).isSupported) {
            return;
        }
        final int width = inputBitmap.getWidth();
        final int height = inputBitmap.getHeight();
        Rect rect = new Rect(0, 0, width, height);
        // The output bitmap has the input's width and height. For example, a 1080×1920 input gives
        // `rect` (0,0,1080,1920), and every layer result is stretched to fill it.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bitmap);
        // The unedited input is drawn first, so the layers are composited over it.
        canvas.drawBitmap(inputBitmap, 0, 0, null);
        // Each editor result is scaled into the full input bounds because the source rect is null.
        // Layers are merged in insertion order: paint, mosaic, then the text layer on top.
        for (IEditorView editorView : mEditorsMap.values()) {
            Bitmap result = editorView.getEditorResult();
            if (result != null)
                canvas.drawBitmap(result, null, rect, null);
        }
        // The dialog is shown when the stream is subscribed and dismissed when the save result
        // arrives.
        final IBULoadingDialog dialog = new IBULoadingDialog.Builder(this).create();
        Disposable disposable = Observable.fromArray(bitmap)
                .doOnSubscribe(new Consumer<Disposable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        if (PatchProxy.proxy(new Object[]{disposable}, this, changeQuickRedirect, false, 8070,
                                new Class[]{Disposable.class}).isSupported) {
                            return;
                        }
                        dialog.show();
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .map(new Function<Bitmap, Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Boolean apply(Bitmap bitmap) throws Exception {
                        PatchProxyResult patchResult = PatchProxy.proxy(new Object[]{bitmap}, this, changeQuickRedirect, false, 8068,
                                new Class[]{Bitmap.class});
                        if (patchResult.isSupported)
                            return (Boolean) patchResult.result;
                        // Returns whether the composited bitmap was written to `outputPath`.
                        return BitmapUtils.saveImage(bitmap, outputPath);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (PatchProxy.proxy(new Object[]{aBoolean}, this, changeQuickRedirect, false, 8066,
                                new Class[]{Boolean.class}).isSupported) {
                            return;
                        }
                        // The dialog is dismissed in both cases. On failure the editor stays open
                        // so the user can try again; on success `RESULT_OK` reaches the caller's
                        // `onActivityResult`.
                        dialog.dismiss();
                        if (!aBoolean) {
                            ToastWrapper.makeText(ImageEditActivity.this,
                                    TripKitI18NUtil.getString(R.string.key_mytrip_oops), Toast.LENGTH_SHORT).show();
                        } else {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
        // Each save adds its own subscription, so tapping OK more than once starts several saves,
        // and all of them are tracked here.
        if (disposables == null) disposables = new CompositeDisposable();
        disposables.add(disposable);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8056, new Class[0]).isSupported) {
            return;
        }
        super.onDestroy();
        // Disposing stops a pending save from delivering its result, so nothing calls dismiss,
        // toast or finish after the activity is destroyed.
        if (disposables != null) disposables.dispose();
    }

    @Override
    public void onClickMask() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8057, new Class[0]).isSupported) {
            return;
        }
        // Each mask tap on any layer flips the container's status.
        containerView.changeStatus();
    }
}
