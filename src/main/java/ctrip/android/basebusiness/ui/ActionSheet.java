/*
 * Shows a bottom-anchored dialog whose list of text items and cancel button slide in and out with
 * animations. The constructors inflate the sheet, build an adapter that picks a rounded background
 * by row position, and wire the listeners. Callers then add items with addMenuItem, set a
 * MenuListener and call show or toggle. Closing is split in two: the overridden dismiss sets the
 * dismissing flag and starts the slide-down animation, and that animation's end listener calls
 * performDismiss, which really closes the dialog and clears the flag. Item taps report index and
 * text, while the cancel button and Dialog cancels such as the back key report onCancel.
 */
package ctrip.android.basebusiness.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

/**
 * A dialog anchored at the bottom that shows a list of menu items and a cancel button.
 */
public class ActionSheet extends Dialog {
    /**
     * Patch hook read by every PatchProxy.proxy call in this class; each anonymous class below
     * carries its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ActionSheet(Context context) {
        super(context, R.style.ActionSheetDialog);
        // Anchors the window at the bottom so the sheet rises from the screen edge, and uses the
        // stock row layout for items.
        getWindow().setGravity(Gravity.BOTTOM);
        initViews(context, R.layout.common_action_sheet_menu_item);
    }

    /**
     * menuLayoutID replaces the row layout and must contain a TextView with id itemText, since the
     * adapter writes each item's text into that view.
     */
    public ActionSheet(Context context, int menuLayoutID) {
        super(context, R.style.ActionSheetDialog);
        getWindow().setGravity(Gravity.BOTTOM);
        initViews(context, menuLayoutID);
    }

    /**
     * Receives the outcome: onItemSelected with the row position and its string when an item is
     * tapped, onCancel when the dialog is cancelled.
     */
    public interface MenuListener {

        public void onItemSelected(int index, String text);

        public void onCancel();
    }

    private Animation slideUpAnimation;
    private Animation slideDownAnimation;
    private Button cancelButton;
    /**
     * True from the start of the slide-down animation until performDismiss runs, so dismiss calls
     * made during the animation are ignored.
     */
    private boolean dismissing;
    private ListView menuView;
    private View rootView;
    /**
     * May be null; with no listener, item taps neither report anything nor close the sheet.
     */
    private MenuListener menuListener;
    private ArrayAdapter<String> adapter;

    private void performDismiss() {
        // When the patch hook reports the call as handled, the method returns at once; the same
        // guard opens the methods throughout this file.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33466, new Class[0]).isSupported) {
            return;
        }
        // Calls the Dialog implementation directly, since the overridden dismiss would only try to
        // start the animation again.
        super.dismiss();
        //reset the dismissing status.
        dismissing = false;
    }

    private void initAnimations(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 33460, new Class[]{Context.class}).isSupported) {
            return;
        }
        slideUpAnimation = AnimationUtils.loadAnimation(context,
                R.anim.common_action_sheet_up);
        slideDownAnimation = AnimationUtils.loadAnimation(context,
                R.anim.common_action_sheet_down);
        // Only the slide-down animation has a listener: the dialog closes when it finishes, so the
        // sheet is seen sliding out before it disappears.
        slideDownAnimation
                .setAnimationListener(new Animation.AnimationListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        if (PatchProxy.proxy(new Object[]{animation}, this, changeQuickRedirect, false, 33474, new Class[]{Animation.class}).isSupported) {
                            return;
                        }
                        performDismiss();
                    }
                });
    }

    private void initViews(Context context, int menuLayoutID) {
        if (PatchProxy.proxy(new Object[]{context, new Integer(menuLayoutID)}, this, changeQuickRedirect, false, 33459, new Class[]{Context.class, int.class}).isSupported) {
            return;
        }
        // Inflated without a parent; it becomes the dialog content below and is the view both
        // animations run on.
        rootView = View.inflate(context, R.layout.common_dialog_action_sheet, null);
        cancelButton = (Button) rootView.findViewById(R.id.menu_cancel);
        menuView = (ListView) rootView.findViewById(R.id.menu_items);
        // Built without a backing list, so it starts empty and grows only through addMenuItem.
        adapter = new ArrayAdapter<String>(context,
                menuLayoutID,
                R.id.itemText) {
            public static ChangeQuickRedirect changeQuickRedirect;

            // Picks the row background from its place in the list so the rows read as one rounded
            // block: with 3 items, rows 0, 1 and 2 get top, middle and bottom; with 2 items, top
            // and bottom; a lone item gets single.
            private void updateItemBackground(int position, View view) {
                if (PatchProxy.proxy(new Object[]{new Integer(position), view}, this, changeQuickRedirect, false, 33469, new Class[]{int.class, View.class}).isSupported) {
                    return;
                }
                int count = getCount();
                if (count == 1) {
                    view.setBackgroundResource(R.drawable.common_action_sheet_menu_item_single);
                } else if (position == 0) {
                    view.setBackgroundResource(R.drawable.common_action_sheet_menu_item_top);
                } else if (position == count - 1) {
                    view.setBackgroundResource(R.drawable.common_action_sheet_menu_item_bottom);
                } else {
                    view.setBackgroundResource(R.drawable.common_action_sheet_menu_item_middle);
                }
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(position), convertView, parent}, this, changeQuickRedirect, false, 33468, new Class[]{int.class, View.class, ViewGroup.class});
                if (proxyResult.isSupported) {
                    return (View) proxyResult.result;
                }
                // Lets ArrayAdapter inflate or reuse the row and fill itemText, then restyles it,
                // since a recycled row may still carry the background of another position.
                View view = super.getView(position, convertView, parent);
                updateItemBackground(position, view);
                return view;
            }
        };
        menuView.setAdapter(adapter);
        setContentView(rootView);
        // Loaded after the content is set; show and dismiss both run these animations on rootView.
        initAnimations(context);

        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33470, new Class[]{View.class}).isSupported){
                    return;
                }
                // Dialog.cancel notifies the cancel listener below and then calls the overridden
                // dismiss, so the sheet still slides out.
                cancel();
            }
        });

        menuView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                if(PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 33471, new Class[]{AdapterView.class, View.class, int.class, long.class}).isSupported){
                    return;
                }
                if (menuListener != null) {
                    menuListener
                            .onItemSelected(position, adapter.getItem(position));
                    // Closes with the slide-down animation after the listener has been told which
                    // item was chosen.
                    dismiss();
                }
            }
        });

        setOnCancelListener(new DialogInterface.OnCancelListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCancel(DialogInterface dialog) {
                if(PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 33472, new Class[]{DialogInterface.class}).isSupported){
                    return;
                }
                // Runs for the cancel button and for Dialog cancels such as the back key, but not
                // for item taps or root-view taps, which call dismiss directly.
                if (menuListener != null) {
                    menuListener.onCancel();
                }
            }
        });

        rootView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if(PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 33473, new Class[]{View.class}).isSupported){
                    return;
                }
                // Clicks that reach the root view rather than the list or button close the sheet
                // without a cancel callback.
                dismiss();
            }
        });
    }

    /**
     * Appends one row after the existing ones and returns this so calls can be chained; show
     * refreshes the list again before display.
     */
    public ActionSheet addMenuItem(String item) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 33461, new Class[]{String.class});
        if (proxyResult.isSupported) {
            return (ActionSheet) proxyResult.result;
        }
        adapter.add(item);
        return this;
    }

    @Override
    public void dismiss() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33465, new Class[0]).isSupported) {
            return;
        }
        // A second call during the animation returns here, so the animation is not restarted and
        // performDismiss runs once.
        if (dismissing)
            return;
        dismissing = true;
        // Only starts the animation; the dialog stays showing until the animation's end listener
        // calls performDismiss.
        rootView.startAnimation(slideDownAnimation);
    }

    /**
     * Gives callers the inflated container that the animations and the background tap listener are
     * attached to.
     */
    public View getActionSheetRootView() {
        return rootView;
    }

    /**
     * @return the menuListener
     */
    public MenuListener getMenuListener() {
        return menuListener;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 33463, new Class[]{int.class, KeyEvent.class});
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        }
        // The menu key closes the sheet with the animation and is consumed; other keys, back
        // included, go to Dialog's own handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            dismiss();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param menuListener
     *            the menuListener to set
     */
    public void setMenuListener(MenuListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33464, new Class[0]).isSupported) {
            return;
        }
        // Refreshes the list first so items added since the last show are drawn when the sheet
        // appears.
        adapter.notifyDataSetChanged();
        super.show();
        // Slide-up starts after super.show so the root view is already attached to the window when
        // it animates.
        rootView.startAnimation(slideUpAnimation);
    }

    public void toggle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33462, new Class[0]).isSupported) {
            return;
        }
        // isShowing stays true during the slide-down, so toggling while the sheet is leaving calls
        // dismiss again, which the dismissing flag ignores.
        if (isShowing())
            dismiss();
        else
            show();
    }

}
