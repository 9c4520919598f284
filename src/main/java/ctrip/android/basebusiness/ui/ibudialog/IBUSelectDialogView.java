/*
 * Builds the body of a choice dialog: a title with a divider, a RecyclerView of options, and
 * select and cancel buttons. initViews inflates the layout and attaches an
 * IBUSelectDialogViewAdapter; initConfig then passes the config's type and option list to that
 * adapter and wires both buttons. Both buttons first call the config's own listener, if there is
 * one, and then the ButtonClickListener set through setClickListener, which closes the dialog.
 */
package ctrip.android.basebusiness.ui.ibudialog;

import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogConfig;
import com.ctrip.ibu.framework.baseview.widget.ibudialog.IBUDialogInterface;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.train.R;

public class IBUSelectDialogView extends LinearLayout
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextView titleText;
    private View titleLine;
    private RecyclerView listView;
    /**
     * Owns the option list for the dialog's lifetime; selection changes are written into its
     * IBUDialogSelectConfig items.
     */
    private IBUSelectDialogViewAdapter adapter;
    private TextView selectText;
    private TextView cancelText;
    private IBUDialogInterface.ButtonClickListener clickListener;

    public IBUSelectDialogView(Context context)
    {
        super(context);
        initViews();
    }

    public IBUSelectDialogView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        initViews();
    }

    public IBUSelectDialogView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Runs from every constructor, so the list and buttons exist before initConfig is called.
     */
    private void initViews()
    {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33622, new Class[0]).isSupported)
        {
            return;
        }
        inflate(getContext(), R.layout.common_basebusinessui_baseview_view_dialog_select, this);
        listView = findViewById(R.id.v_list);
        titleText = findViewById(R.id.tv_title);
        titleLine = findViewById(R.id.v_title_line);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new IBUSelectDialogViewAdapter();
        listView.setAdapter(adapter);
        selectText=findViewById(R.id.tv_select);
        cancelText=findViewById(R.id.tv_cancel);
    }

    /**
     * config is captured by the button listeners, which read its select listeners at click time
     * rather than when this method runs.
     */
    public void initConfig(final IBUDialogConfig config)
    {

        if (PatchProxy.proxy(new Object[]{config}, this, changeQuickRedirect, false, 33623, new Class[]{IBUDialogConfig.class}).isSupported)
        {
            return;
        }
        selectText.setOnClickListener(new OnClickListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view)
            {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33624, new Class[]{View.class}).isSupported)
                {
                    return;
                }

                // Passes the adapter's own list with its isSelected flags as the user left them,
                // so callers read the choice from those flags.
                IBUDialogInterface.SelectPositiveOnClickListener selectPositiveOnClickListener = config.selectPositiveOnClickListener;
                if (selectPositiveOnClickListener != null)
                {
                    selectPositiveOnClickListener.onClick(adapter.getConfigs());
                }

                // Called after the positive listener, so that listener sees the selection before
                // the dialog closes.
                if (clickListener != null)
                {
                    clickListener.onClick();
                }
            }
        });

        cancelText.setOnClickListener(new OnClickListener()
        {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onClick(View view)
            {
                if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 33625, new Class[]{View.class}).isSupported)
                {
                    return;
                }

                IBUDialogInterface.SelectNegativeOnClickListener selectNegativeOnClickListener = config.selectNegativeOnClickListener;
                if (selectNegativeOnClickListener != null)
                {
                    selectNegativeOnClickListener.onClick();
                }
                if (clickListener != null)
                {
                    clickListener.onClick();
                }
            }
        });


        if (!TextUtils.isEmpty(config.textPositive))
        {
            selectText.setText(config.textPositive);
        }
        if (!TextUtils.isEmpty(config.textNegative))
        {
            cancelText.setText(config.textNegative);
        }

        // Hides the divider together with the title, so no stray line appears above the first
        // option.
        if (TextUtils.isEmpty(config.title))
        {
            titleLine.setVisibility(GONE);
            titleText.setVisibility(GONE);
        }
        else
        {
            titleText.setText(config.title);
        }
        
        // The type is set before the options because onBindViewHolder reads it for every row to
        // choose radio or checkbox icons.
        adapter.setType(config.type);
        adapter.setConfigs(config.selectConfigs);
    }

    public void setClickListener(IBUDialogInterface.ButtonClickListener buttonClickListener)
    {
        this.clickListener = buttonClickListener;
    }
}
