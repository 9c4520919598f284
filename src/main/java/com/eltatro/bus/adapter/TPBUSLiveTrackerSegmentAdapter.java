/*
 * Binds each journey segment of a live-tracker list into one row: times, stations, operator,
 * duration, a transport icon and, on every row except the last, a connection note. The generic
 * convert from BaseQuickAdapter casts each item and passes it to the typed convert. The typed
 * convert uses the adapter's own typed list to tell whether a row is last and to look at the next
 * segment. getTransportImage maps the mode string to a code and then to a drawable. getChangeInfo
 * compares this segment's arrival with the next one's departure and chooses wait-duration,
 * same-platform or change-in-terminal text.
 */
package com.eltatro.bus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.base.model.bus.TPBUSSegmentModel;
import com.eltatro.base.shark.utils.TPI18nUtil;
import com.eltatro.base.util.util.CommonUtils;
import com.eltatro.base.util.util.DateUtil;
import com.eltatro.base.view.anim.material.RoundViewHelper;
import com.eltatro.bus.R;
import com.tencent.matrix.trace.core.AppMethodBeat;

import java.util.List;

public class TPBUSLiveTrackerSegmentAdapter extends BaseQuickAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the list given to the constructor, typed as segments, so convert can compare positions
     * with its size and getChangeInfo can read a row's neighbour.
     */
    private final List<TPBUSSegmentModel> segmentList;

    /**
     * The raw list is stored without a check, and convert later casts each item to
     * TPBUSSegmentModel.
     */
    public TPBUSLiveTrackerSegmentAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
        segmentList = data;
    }

    /**
     * Two-step lookup: the mode string picks an int code, then the code picks a drawable. Several
     * codes share an image: 1 to 3 give metro, 6 and 7 give bus, 9 and 10 give tram, 11 to 13 give
     * ship. Unknown modes keep -1 and, like 14 for TRANSFER, fall through to the unknown-route
     * image. For example, COACH gives 7, which returns the bus image.
     */
    private int getTransportImage(TPBUSSegmentModel segmentModel) {
        AppMethodBeat.i(73190);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{segmentModel}, this, changeQuickRedirect, false, 11797,
                new Class[]{TPBUSSegmentModel.class}, int.class);
        if (proxyResult.isSupported) {
            int image = (Integer) proxyResult.result;
            AppMethodBeat.o(73190);
            return image;
        }
        // A String switch matches with equals, so the case counts: "train" lands in default and
        // gets the unknown-route image.
        String transportType = segmentModel.getMode();
        int type = -1;
        switch (transportType) {
            case "TRAIN":
                type = 0;
                break;
            case "TUBE":
                type = 2;
                break;
            case "METRO":
                type = 3;
                break;
            case "UNDERGROUND":
                type = 1;
                break;
            case "WALK":
                type = 5;
                break;
            case "TRAMLINK":
                type = 10;
                break;
            case "HOVERCRAF":
                type = 13;
                break;
            case "SHIP":
                type = 11;
                break;
            case "FERRY":
                type = 12;
                break;
            case "TRANSFER":
                type = 14;
                break;
            case "FLIGHT":
                type = 4;
                break;
            case "COACH":
                type = 7;
                break;
            case "BUS":
                type = 6;
                break;
            case "TAXI":
                type = 8;
                break;
            case "TRAM":
                type = 9;
                break;
            default:
                break;
        }
        // The trace exit is recorded before the second switch because every branch below returns
        // directly.
        AppMethodBeat.o(73190);
        switch (type) {
            case 0: {
                return R.drawable.tp_bus_img_train;
            }
            case 1: {
                return R.drawable.tp_bus_img_metro;
            }
            case 2: {
                return R.drawable.tp_bus_img_metro;
            }
            case 3: {
                return R.drawable.tp_bus_img_metro;
            }
            case 4: {
                return R.drawable.tp_bus_img_flight;
            }
            case 5: {
                return R.drawable.tp_bus_img_walk;
            }
            case 6: {
                return R.drawable.tp_bus_img_buss;
            }
            case 7: {
                return R.drawable.tp_bus_img_buss;
            }
            case 8: {
                return R.drawable.tp_bus_img_cab;
            }
            case 9: {
                return R.drawable.tp_bus_img_tram;
            }
            case 10: {
                return R.drawable.tp_bus_img_tram;
            }
            case 11:
            case 12:
            case 13: {
                return R.drawable.tp_bus_img_ship;
            }
        }
        return R.drawable.tp_bus_img_unknow_route;
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        AppMethodBeat.i(73192);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 11799,
                new Class[]{BaseViewHolder.class, Object.class}, void.class).isSupported) {
            AppMethodBeat.o(73192);
            return;
        }
        // Passes the item to the typed overload below, which holds the real binding, so the cast
        // relies on the list holding only segment models.
        convert(helper, (TPBUSSegmentModel) item);
        AppMethodBeat.o(73192);
    }

    public void convert(BaseViewHolder helper, TPBUSSegmentModel item) {
        AppMethodBeat.i(73189);
        if (PatchProxy.proxy(new Object[]{helper, item}, this, changeQuickRedirect, false, 11796,
                new Class[]{BaseViewHolder.class, TPBUSSegmentModel.class}, void.class).isSupported) {
            AppMethodBeat.o(73189);
            return;
        }
        TextView originDepartTimeTV = (TextView) helper.getView(R.id.origin_depart_time_text_view);
        TextView originDepartStationTV = (TextView) helper.getView(R.id.origin_depart_station_text_view);
        TextView destinationStationTV = (TextView) helper.getView(R.id.destination_station_text_view);
        TextView destinationArrivalTimeTV = (TextView) helper.getView(R.id.destination_text_view);
        TextView operatorCompanyTV = (TextView) helper.getView(R.id.operator_text_view);
        TextView durationTV = (TextView) helper.getView(R.id.duration_text_view);
        TextView changeInfoTV = (TextView) helper.getView(R.id.change_text_view);

        ImageView transportImageView = (ImageView) helper.getView(R.id.icon_image_view);
        LinearLayout changeCover = (LinearLayout) helper.getView(R.id.change_cover);

        // Each text field is set to empty when its value is empty or null. Rows are reused, so
        // leaving a field untouched would keep the text of the segment bound there before.
        if (!CommonUtils.isEmptyOrNull(item.getOriginDepartureTime())) {
            originDepartTimeTV.setText(item.getOriginDepartureTime());
        } else {
            originDepartTimeTV.setText("");
        }

        if (!CommonUtils.isEmptyOrNull(item.getDeparture())) {
            originDepartStationTV.setText(item.getDeparture());
        } else {
            originDepartStationTV.setText("");
        }

        if (!CommonUtils.isEmptyOrNull(item.getDestinationArrivalTime())) {
            destinationArrivalTimeTV.setText(item.getDestinationArrivalTime());
        } else {
            destinationArrivalTimeTV.setText("");
        }

        if (!CommonUtils.isEmptyOrNull(item.getArrival())) {
            destinationStationTV.setText(item.getArrival());
        } else {
            destinationStationTV.setText("");
        }

        // The operator line is removed from the layout, not just blanked, when the segment has no
        // operator.
        if (!CommonUtils.isEmptyOrNull(item.getOperatorCompany())) {
            operatorCompanyTV.setVisibility(View.VISIBLE);
            operatorCompanyTV.setText(item.getOperatorCompany());
        } else {
            operatorCompanyTV.setVisibility(View.GONE);
            operatorCompanyTV.setText("");

        }

        // The duration is computed from the full departure and arrival date-time values, not from
        // the display times set above.
        String durationStr = DateUtil.getDurationStr(item.getOriginDepartureDateTime(), item.getDestinationArrivalDateTime());
        if (!CommonUtils.isEmptyOrNull(durationStr)) {
            durationTV.setText(durationStr);
        } else {
            durationTV.setText("");
        }

        transportImageView.setImageResource(getTransportImage(item));

        // Comparing with segmentList.size() - 1 also keeps getChangeInfo from reading position + 1
        // past the end. With three segments, rows 0 and 1 get a connection note and row 2 hides
        // it.
        int position = helper.getAdapterPosition();
        if (position != segmentList.size() - 1) {//最后一程不显示中转信息
            changeInfoTV.setVisibility(View.VISIBLE);
            changeCover.setVisibility(View.VISIBLE);
            String changeInfoStr = getChangeInfo(segmentList, position);
            if (!CommonUtils.isEmptyOrNull(changeInfoStr)) {
                changeInfoTV.setText(changeInfoStr);
            } else {
                changeInfoTV.setText("");
            }
            // The rounded background is applied again on every bind that shows the connection
            // label, using the commondimen_55 dimension and the commoncolor_666666 color.
            RoundViewHelper.setRoundTextView(changeInfoTV,
                    mContext.getResources().getDimension(R.dimen.commondimen_55), R.color.commoncolor_666666);
        } else {
            changeInfoTV.setVisibility(View.GONE);
            changeCover.setVisibility(View.GONE);
        }
        AppMethodBeat.o(73189);
    }

    /**
     * Requires position + 1 < segmentList.size(), which convert ensures by never calling it for
     * the last row. It is static, so its patch call passes null as the target and true as the
     * static flag.
     */
    private static String getChangeInfo(List<TPBUSSegmentModel> segmentList, int position) {
        AppMethodBeat.i(73191);
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{segmentList, new Integer(position)}, null, changeQuickRedirect, true,
                11798, new Class[]{List.class, int.class}, String.class);
        if (proxyResult.isSupported) {
            String patched = (String) proxyResult.result;
            AppMethodBeat.o(73191);
            return patched;
        }
        TPBUSSegmentModel model = segmentList.get(position);
        TPBUSSegmentModel nextModel = segmentList.get(position + 1);
        String destinationArrivalDateTimeStr = model.getDestinationArrivalDateTime();
        String originDepartureDateTimeStr = nextModel.getOriginDepartureDateTime();
        // Gap in milliseconds from this segment's arrival to the next segment's departure. Both
        // strings are converted by the same DateUtil call, so only their difference matters.
        long diff = DateUtil.getUKMillTimesByData(originDepartureDateTimeStr) - DateUtil.getUKMillTimesByData(destinationArrivalDateTimeStr);
        String hourAndMinStr = "";
        String changeInfo;
        // A gap of more than 300,000 ms (five minutes) shows the wait length, a space, then the
        // wait text. Arriving at 10:00 and leaving at 10:20 gives 1,200,000 ms, which takes this
        // branch. A gap of exactly five minutes does not.
        if (diff > 1000 * 60 * 5) {
            hourAndMinStr = DateUtil.getDurationStr(destinationArrivalDateTimeStr, originDepartureDateTimeStr) + " ";
            changeInfo = hourAndMinStr + TPI18nUtil.getString(R.string.key_bus_result_estimationupdone_wait);
        } else if (diff == 0 && model.getTrainID().equalsIgnoreCase(nextModel.getTrainID())) {
            changeInfo = TPI18nUtil.getString(R.string.key_bus_result_estimationupdone_boardingatsameplatform);
        } else {
            changeInfo = TPI18nUtil.getString(R.string.key_bus_result_estimationupdone_changeintheterminal);
        }
        AppMethodBeat.o(73191);
        return changeInfo;
    }
}
