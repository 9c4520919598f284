package com.eltatro.train.business.uk.activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.textfield.TextInputEditText;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.eltatro.base.BaseActivity;
import com.eltatro.base.constant.common.Login;
import com.eltatro.base.helper.ActivityPalHelper;
import com.eltatro.base.model.business.TPXProductModel;
import com.eltatro.base.model.business.TrainPalJourneysModel;
import com.eltatro.base.model.business.TrainPalSearchDetailResponseModel;
import com.eltatro.base.model.business.TrainPalSearchListRequestDataModel;
import com.eltatro.base.model.business.TrainPalTicketsModel;
import com.eltatro.base.model.others.TrainBookPriceModel;
import com.eltatro.base.model.others.TrainUkLocalAdvanceModel;
import com.eltatro.base.model.others.TrainUkLocalBookModel;
import com.eltatro.base.model.others.TrainUkLocalSeatChooseModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.PriceUtils;
import com.eltatro.base.util.util.MyTextUtils;
import com.eltatro.base.util.util.ServiceInfoUtil;
import com.eltatro.base.util.util.StringUtil;
import com.eltatro.base.view.ObservableScrollView;
import com.eltatro.train.business.uk.view.TPXProductFloatView;
import com.eltatro.train.business.uk.view.TPXProductView;

import ctrip.foundation.collect.UbtCollectUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/train/TPHighChangeBookActivity")
public class TPHighChangeBookActivity extends BaseActivity
{
    public static ChangeQuickRedirect changeQuickRedirect;

    private TrainUkLocalBookModel trainUkLocalBookModel;
    private TrainUkLocalSeatChooseModel trainUkLocalSeatChooseModel;
    private TrainPalSearchDetailResponseModel detailResponseModel;
    private ImageView sglImage;

    private TextView seatReText;
    private RelativeLayout splitLayout;
    private TextView splitDetailsText;
    private ProgressBar split_progressbar;
    private ImageView iv_split;
    private String str_split_ing;
    private String str_split_default;

    private TPXProductFloatView tpxProductFloatView; // 行程产品的摇动浮动控件
    private TPXProductView tpxProductView; // 产品控件
    private ObservableScrollView scrollView; // scrollview

    /**
     * Position, in the journey's ticket list, of the ticket type chosen in the popup.
     */
    private int ticketTypeIndex = 0;//弹出选项的position；

    private TextView advanceText;
    private TextView advancePriceText;
    private TextView advanceClassText;
    private TextView priceText;
    private TextView advanceTypeText;
    private TextView advanceTypeContentText;
    private String currency;//货币符号
    private final TrainBookPriceModel trainBookPriceModel;//整个页面的金额与显示数据
    private final ArrayList<TrainUkLocalAdvanceModel> trainUkLocalAdvanceModelArrayList;
    private double cheapestPrice = 0;//所选票务的金额
    private String ticketId;//票务的编号
    private double originalPrice = 0;
    private TextView mTvOutLimited;//剩余票数提示
    private ProgressBar progressBar_split_bg;// split背景图
    private TextInputEditText nameEdit, emailEdit;//名字与邮箱输入框
    private TextView tvPassengersHint;//乘客信息提示

    /**
     * Builds the seat preference line from location, facing, then each non-empty "further" entry,
     * in that order, joined with ", ". For example, "Window" and "Forward" give "Window, Forward".
     * The line is hidden when the result is empty.
     */
    private void setSeatAndTransfer(TrainPalJourneysModel journeysModel, TrainPalJourneysModel journeysModel1) {
        // When PatchProxy reports the call as supported, its redirect has handled it and the body
        // below is skipped. The same guard opens every method here.
        if (PatchProxy.proxy(new Object[]{journeysModel, journeysModel1}, this, changeQuickRedirect, false, 17292, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }

        String seatText = "";
        if (trainUkLocalSeatChooseModel != null) {
            List<String> stringList = new ArrayList<>();
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatLocation())) {
                stringList.add(trainUkLocalSeatChooseModel.getSeatLocation());
            }
            if (!StringUtil.emptyOrNull(trainUkLocalSeatChooseModel.getSeatFacing())) {
                stringList.add(trainUkLocalSeatChooseModel.getSeatFacing());
            }
            if (trainUkLocalSeatChooseModel.getFurther() != null && trainUkLocalSeatChooseModel.getFurther().size() != 0) {
                for (int i = 0; i < trainUkLocalSeatChooseModel.getFurther().size(); i++) {
                    String further = trainUkLocalSeatChooseModel.getFurther().get(i);
                    if (!StringUtil.emptyOrNull(further)) {
                        stringList.add(further);
                    }
                }
            }

            if (stringList.size() > 0) {
                for (int i = 0; i < stringList.size(); i++) {
                    if (i == 0) {
                        seatText = stringList.get(i);
                    } else {
                        seatText = seatText + ", " + stringList.get(i);
                    }
                }
            }
            seatReText.setText(StringUtil.deleteEndStr(seatText));
        } else {
            seatReText.setText("");
        }

        if (StringUtil.emptyOrNull(seatReText.getText().toString())) {
            seatReText.setVisibility(View.GONE);
        } else {
            seatReText.setVisibility(View.VISIBLE);
        }
    }


    private void setSingleData(TrainPalJourneysModel journeysModel) {
        if (PatchProxy.proxy(new Object[]{journeysModel}, this, changeQuickRedirect, false, 17297, new Class[]{TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }

        // ticketTypeIndex must be a valid position in this journey's ticket list, or get() throws.
        TrainPalTicketsModel ticketsModel = journeysModel.getTickets().get(ticketTypeIndex);

        String shareTicketType = ticketsModel.getTicketName();
        advanceText.setText(shareTicketType);
        // cheapestPrice keeps the raw number of the selected ticket, and the fields below show it
        // formatted with the currency.
        cheapestPrice = ticketsModel.getPrice();//获取到了点击的票务的实际票务金额
        String cheapestAllPrice = PriceUtils.toFixedPrice(ticketsModel.getPrice(), currency);//获取到了包含货币类型的金额
        advancePriceText.setText(cheapestAllPrice);
        shareTicketType.toUpperCase();

        String contentText;
        // Open tickets use type code 4 and one background image, while others use code 1 and
        // another. The code decides the description built from the valid period.
        if (journeysModel.isOpen()) {
            sglImage.setBackgroundResource(2131165337);
            contentText = MyTextUtils.buildTicketTypeDescriptionByPeriod(4, shareTicketType, ticketsModel.getValidPeriod(), ticketsModel.getDescription());
        } else {
            sglImage.setBackgroundResource(2131165338);
            contentText = MyTextUtils.buildTicketTypeDescriptionByPeriod(1, shareTicketType, ticketsModel.getValidPeriod(), ticketsModel.getDescription());
        }
        // When no description can be built, the type line is hidden instead of showing an empty
        // row.
        if (StringUtil.emptyOrNull(contentText)) {
            advanceTypeText.setVisibility(View.GONE);
        } else {
            advanceTypeText.setVisibility(View.VISIBLE);
            advanceTypeText.setText(Html.fromHtml(contentText));
        }

        advanceTypeContentText.setVisibility(View.GONE);

        //显示选择的车次类型 以及相应的金额
        String bigPriceString = PriceUtils.toFixedPrice(ticketsModel.getPrice(), currency);
        String flag6 = TPI18nUtil.getString(2131766666, new Object[0]) + " <font color='#538CFB'>" + bigPriceString + "</font>";
        advanceClassText.setText(Html.fromHtml(flag6));

        // The ticket price must be stored before getTotal() is read, so the total shown includes
        // the newly selected ticket. getTotal() must hold a numeric string, or parseDouble throws.
        trainBookPriceModel.setTicketPrice(ticketsModel.getPrice());
        String totalPriceString = PriceUtils.toFixedPrice(Double.parseDouble(trainBookPriceModel.getTotal()), currency);
        priceText.setText(totalPriceString);
        // The remaining-ticket hint is only for ticket names containing "Advance", and the match
        // is case-sensitive.
        if (shareTicketType.contains("Advance")) {// 显示剩余票务数量
            mTvOutLimited.setVisibility(View.VISIBLE);
            TrainPalTicketsModel shareTicket = journeysModel.getTickets().get(ticketTypeIndex);
            String outIfo = "";
            if (!StringUtil.emptyOrNull("" + shareTicket.getTicketCount())) {
                if (shareTicket.getTicketCount() > 1) {
                    outIfo = shareTicket.getTicketCount() + " " + TPI18nUtil.getString(2131769994, new Object[0]);
                } else if (shareTicket.getTicketCount() == -1) {
                    mTvOutLimited.setVisibility(View.GONE);
                } else {
                    outIfo = shareTicket.getTicketCount() + " " + TPI18nUtil.getString(2131769994, new Object[0]);
                }
            } else {
                mTvOutLimited.setVisibility(View.GONE);
            }
            // Counts of 9 or more replace the count text with a single fixed string. Counts of 0
            // or 1 still read as "count + label", and -1 hides the hint.
            if (shareTicket.getTicketCount() >= 9) {
                outIfo = TPI18nUtil.getString(2131767306, new Object[0]);
            }
            mTvOutLimited.setText(outIfo);
        } else {// 其他title去掉这个内容
            mTvOutLimited.setVisibility(View.GONE);
        }
    }


    /**
     * 设置splitbg的 progress
     */
    private void setSplitBgProgress(boolean isVisiable) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisiable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17262, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        if (isVisiable) {
            progressBar_split_bg.setVisibility(View.GONE);
        } else {
            progressBar_split_bg.setVisibility(View.GONE);
        }
    }

    private void setSplitLayout(boolean show, boolean showProgress, boolean show_icon, String details) {
        if (PatchProxy.proxy(new Object[]{new Byte(show ? (byte) 1 : (byte) 0), new Byte(showProgress ? (byte) 1 : (byte) 0), new Byte(show_icon ? (byte) 1 : (byte) 0), details}, this, changeQuickRedirect, false, 17266, new Class[]{Boolean.TYPE, Boolean.TYPE, Boolean.TYPE, String.class}, Void.TYPE).isSupported) {
            return;
        }
        splitLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        split_progressbar.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        iv_split.setVisibility(show_icon ? View.VISIBLE : View.GONE);
        // An empty or null details string leaves the previous text in place, so hiding the layout
        // with "" does not clear it.
        if (!StringUtil.emptyOrNull(details)) {
            splitDetailsText.setText(Html.fromHtml(details));
        }

    }

    /**
     * 分客
     */
    private void setSplitLevel() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17261, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int level = trainUkLocalBookModel.getSplitTicketLevel();
        ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "splitLevel", level + "");
        // The level is logged before the switch, so every value is recorded. Only 10 and unlisted
        // values start onSplitTickets. 100 shows the same progress state without starting it, 1
        // shows the idle text with no progress, and 0 hides the whole block.
        switch (level) {
            case 0:
                setSplitLayout(false, false, false, "");
                break;
            case 1:
                setSplitLayout(true, false, true, str_split_default);
                break;
            case 10:
                setSplitLayout(true, true, true, str_split_ing);
                onSplitTickets();//进入分客的流程
                setSplitBgProgress(true);
                break;
            case 100:
                setSplitLayout(true, true, true, str_split_ing);
                break;
            default:
                setSplitLayout(true, true, true, str_split_ing);
                onSplitTickets();
                setSplitBgProgress(true);
                break;
        }
    }

    /**
     * Picks the fare ID string that is sent on as the "ticketId" extra. An "R" fare source uses
     * the outbound fare alone. Any other source joins outbound and inbound IDs with "+", so "F1"
     * and "F2" give "F1+F2". The Advance models are preferred, and the first-class pair is used
     * only when the outbound Advance model is null.
     */
    private void setTicketID(TrainPalJourneysModel outbound, TrainPalJourneysModel local) {
        if (PatchProxy.proxy(new Object[]{outbound, local}, this, changeQuickRedirect, false, 17287, new Class[]{TrainPalJourneysModel.class, TrainPalJourneysModel.class}, Void.TYPE).isSupported) {
            return;
        }
        int index = addTicketInfoModel(outbound, local);
        TrainPalTicketsModel outAdvance = trainUkLocalAdvanceModelArrayList.get(index).getOutInfoModel();
        TrainPalTicketsModel inAdvance = trainUkLocalAdvanceModelArrayList.get(index).getInInfoModel();
        TrainPalTicketsModel outAwards = trainUkLocalAdvanceModelArrayList.get(index).getOutFirstInfoModel();
        TrainPalTicketsModel inAwards = trainUkLocalAdvanceModelArrayList.get(index).getInFirstInfoModel();

        if (outbound != null && local != null) {
            if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() != 0) {
                if (outAdvance != null) {
                    if (outAdvance.getFareSrc().equalsIgnoreCase("R")) {
                        ticketId = outAdvance.getFareID();
                    } else {
                        if (trainUkLocalAdvanceModelArrayList.get(index).getInInfoModel() != null) {
                            ticketId = outAdvance.getFareID() + "+" + inAdvance.getFareID();
                        }
                    }
                } else {
                    if (outAwards != null) {
                        if (outAwards.getFareSrc().equalsIgnoreCase("R")) {
                            ticketId = outAwards.getFareID();
                        } else {
                            if (trainUkLocalAdvanceModelArrayList.get(index).getInFirstInfoModel() != null) {
                                ticketId = outAwards.getFareID() + "+" + inAwards.getFareID();
                            }
                        }
                    }
                }
            }
        } else {
            if (trainUkLocalAdvanceModelArrayList != null && trainUkLocalAdvanceModelArrayList.size() != 0) {
                if (trainUkLocalAdvanceModelArrayList.get(index).getOutInfoModel() != null) {
                    ticketId = outAdvance.getFareID();
                } else {
                    if (outAwards != null) {
                        ticketId = outAwards.getFareID();
                    }
                }
            }
        }
    }


    /**
     * Opens the delivery choice screen with the current search detail, fare list, ticket ID,
     * original price and currency. Its result returns under request code 1400.
     */
    private void setTicketTypeParameters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17270, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Intent intent = new Intent(mContext, TPHighChangeDeliveryChooseActivity.class);//送票售票界面
        intent.putExtra("trainUkSearchDetailResponseModel", detailResponseModel);
        intent.putExtra("trainUkLocalAdvanceModelArrayList", trainUkLocalAdvanceModelArrayList);
        intent.putExtra("ticketId", ticketId);
        intent.putExtra("originalPrice", originalPrice);
        intent.putExtra("currency", currency);
        startActivityForResult(intent, 1400);
    }


    /**
     * Prefills traveller contact fields. Saved booking values win over account values, and a field
     * is left as it is when both are empty.
     */
    private void setTravellerInfo() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17255, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        TrainPalSearchListRequestDataModel requestDataModel = trainUkLocalBookModel.getSearchListRequestModel().getData();
        int peopleNumbers = requestDataModel.getAdult() + requestDataModel.getChild();
        // The passenger hint appears only when adults plus children are more than one.
        tvPassengersHint.setVisibility(peopleNumbers <= 1 ? View.GONE : View.VISIBLE);

        if (!StringUtil.emptyOrNull(Login.getBookEmail(this))) {// 预定时使用过邮箱
            String bookEmail = Login.getBookEmail(this);
            emailEdit.setText(bookEmail);
            emailEdit.setSelection(bookEmail.length());
        } else {
            if (!StringUtil.emptyOrNull(Login.getRegisterEmail(this))) {// 没有使用过，注册邮箱不为空
                String registerEmail = Login.getRegisterEmail(this);
                emailEdit.setText(registerEmail);
                emailEdit.setSelection(registerEmail.length());
            }
        }

        if (!StringUtil.emptyOrNull(Login.getBookName(this))) {// 预定时使用过姓名
            String bookName = Login.getBookName(this);
            nameEdit.setText(bookName);
            // The cursor goes to the end of the name but never past position 30.
            nameEdit.setSelection(Math.min(bookName.length(), 30));
        } else {
            if (!StringUtil.emptyOrNull(Login.getUserName(this))) {// 没有使用过，用户名不为空
                String bookName = Login.getUserName(this);
                nameEdit.setText(bookName);
                nameEdit.setSelection(Math.min(bookName.length(), 30));
            }
        }

    }

    /**
     * 设置 x-product 控件及其监听
     */
    private void setXProduct(final TPXProductModel xProduct) {
        if (PatchProxy.proxy(new Object[]{xProduct}, this, changeQuickRedirect, false, 17316, new Class[]{TPXProductModel.class}, Void.TYPE).isSupported) {
            return;
        }
        shakeFloatView(); // 摇动首部的控件
        tpxProductView.setXProductView(xProduct)// x-product
                .setCurrency(this.currency);//设置currency

        tpxProductFloatView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17360, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // Even when the redirect handles the click, the click is still reported to
                    // UbtCollectUtils.
                    UbtCollectUtils.collectClick(v);
                } else {
                    ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "x_product_float_view");
                    // The animation is cleared before hiding, so a running shake does not keep the
                    // view drawn.
                    tpxProductFloatView.setAnimation(null);
                    tpxProductFloatView.setVisibility(View.GONE);
                    // The scroll is posted so it runs after the float view's removal has been laid
                    // out. Scrolling straight away could stop short of the real bottom.
                    scrollView.post(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17361, new Class[0], Void.TYPE).isSupported) {
                                return;
                            }

                            scrollView.fullScroll(View.FOCUS_DOWN);
                        }
                    });
                    UbtCollectUtils.collectClick(v);
                }
            }
        });
        tpxProductView.setOnXProductCheckedChangeListener(new TPXProductView.OnXProductCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onXProductCheckedChange(TPXProductModel xProduct, boolean isChecked) {
                if (PatchProxy.proxy(new Object[]{xProduct, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 17362, new Class[]{TPXProductModel.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // Focus is cleared from the name and email fields before the checked state is
                // passed on, so an open edit does not keep focus while the page reacts.
                nameEdit.clearFocus();
                emailEdit.clearFocus();
                TPHighChangeBookActivity.access$4100(TPHighChangeBookActivity.this, isChecked);
            }
        });

        tpxProductView.setOnXProductInstructionClickListener(new TPXProductView.OnXProductInstructionClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onXProductInstructionClick(TPXProductModel model) {
                if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 17363, new Class[]{TPXProductModel.class}, Void.TYPE).isSupported) {
                    return;
                }

                ServiceInfoUtil.pushActionControl("TPHighChangeBookActivity", "TPXProductView", "ivInstruction");
                // This opens the URL of the xProduct given to setXProduct, not the model passed to
                // this callback.
                ActivityPalHelper.showFloatJsCommonActivity(TPHighChangeBookActivity.this, xProduct.getProductUrl());
            }
        });

        scrollView.setScrollViewListener(new ObservableScrollView.OnScrollChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (PatchProxy.proxy(new Object[]{scrollView, new Integer(x), new Integer(y), new Integer(oldx), new Integer(oldy)}, this, changeQuickRedirect, false, 17364, new Class[]{ObservableScrollView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }

                // 滚动中 满足条件时隐藏浮动控件
                if (TPHighChangeBookActivity.access$4200(TPHighChangeBookActivity.this)) {
                    tpxProductFloatView.setAnimation(null);
                    tpxProductFloatView.setVisibility(View.GONE);
                }
            }
        });

    }

}
