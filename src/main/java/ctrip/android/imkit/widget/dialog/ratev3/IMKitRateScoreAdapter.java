/*
 * Shows a row of score icons for a rating, one item per possible score: five in the IBU app, three
 * otherwise. updateData stores the user's score and edit flag and redraws; onCreateViewHolder
 * sizes each item from the list width; onBind picks selected or plain icons, label text and
 * accessibility per position and sends clicks back through ScoreClickListener. Outside IBU, scores
 * cross between the three-item scale and another scale through ChatScoreMessageHolder's merge
 * helpers: inbound in updateData, outbound on click, and again for icons and labels.
 */
package ctrip.android.imkit.widget.dialog.ratev3;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.eltatro.train.R;

import ctrip.android.imdomain.utils.IMTextUtil;
import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imkit.widget.chat.ChatScoreMessageHolder;
import ctrip.android.imlib.sdk.utils.APPUtil;
import ctrip.android.kit.widget.IMImageView;
import ctrip.android.kit.widget.IMTextView;

import accessibility.AccessibilityConfig;
import accessibility.AccessibilityHelper;

public class IMKitRateScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read once at class load, so the app type stays fixed for the process.
     */
    private static final boolean isIBU = APPUtil.isIBUAPP();
    /**
     * Serves as the item count and as the divisor that splits the list width.
     */
    public static int maxScore = isIBU ? 5 : 3;

    public interface ScoreClickListener {
        void onClick(int score);
    }

    public static class ScoreViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IMImageView score;
        private IMTextView simpleDesc;

        public ScoreViewHolder(View view) {
            super(view);
            this.score = (IMImageView) view.findViewById(R.ViewIds.rate_img);
            this.simpleDesc = (IMTextView) view.findViewById(R.ViewIds.rate_desc);
        }

        /**
         * Outside IBU the score first goes through mergeScoreThreeToFive; results 2 to 5 pick the
         * matching plain icon, and any other value, including 1, 0 or out of range, falls to the
         * first icon.
         */
        private int getDefaultIcon(int score2) {
            PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(score2)}, this, changeQuickRedirect, false, 40981, new Class[]{Integer.TYPE});
            if (patchProxy.isSupported) {
                return ((Integer) patchProxy.result).intValue();
            }
            if (!IMKitRateScoreAdapter.isIBU) {
                score2 = ChatScoreMessageHolder.mergeScoreThreeToFive(score2);
            }
            return score2 != 2 ? score2 != 3 ? score2 != 4 ? score2 != 5 ? R.drawable.imkit_rate_icon_normal_one_new : R.drawable.imkit_rate_icon_normal_five_new : R.drawable.imkit_rate_icon_normal_four_new : R.drawable.imkit_rate_icon_normal_three_new : R.drawable.imkit_rate_icon_normal_two_new;
        }

        /**
         * Same mapping as getDefaultIcon, but into the selected icon set.
         */
        private int getScoreIcon(int score2) {
            PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(score2)}, this, changeQuickRedirect, false, 40980, new Class[]{Integer.TYPE});
            if (patchProxy.isSupported) {
                return ((Integer) patchProxy.result).intValue();
            }
            if (!IMKitRateScoreAdapter.isIBU) {
                score2 = ChatScoreMessageHolder.mergeScoreThreeToFive(score2);
            }
            return score2 != 2 ? score2 != 3 ? score2 != 4 ? score2 != 5 ? R.drawable.imkit_rate_icon_select_one_new : R.drawable.imkit_rate_icon_select_five_new : R.drawable.imkit_rate_icon_select_four_new : R.drawable.imkit_rate_icon_select_three_new : R.drawable.imkit_rate_icon_select_two_new;
        }

        /**
         * Same mapping into the level texts; any value outside 2 to 5 gets the first level's text.
         */
        private String getScoreSimpleDesc(int score2) {
            PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{new Integer(score2)}, this, changeQuickRedirect, false, 40982, new Class[]{Integer.TYPE});
            if (patchProxy.isSupported) {
                return (String) patchProxy.result;
            }
            if (!IMKitRateScoreAdapter.isIBU) {
                score2 = ChatScoreMessageHolder.mergeScoreThreeToFive(score2);
            }
            return score2 != 2 ? score2 != 3 ? score2 != 4 ? score2 != 5 ? IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar1) : IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar5) : IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar4) : IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar3) : IMTextUtil.getString(R.string.key_im_servicechat_commentlevelstar2);
        }

        public void onBind(final boolean canEdit, int position, int userScore, boolean fromDialog, final ScoreClickListener scoreClickListener) {
            String description;
            Object[] objArr = {new Byte(canEdit ? (byte) 1 : 0), new Integer(position), new Integer(userScore), new Byte(fromDialog ? (byte) 1 : 0), scoreClickListener};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            Class[] clsArr = new Class[5];
            clsArr[0] = Boolean.TYPE;
            clsArr[1] = Integer.TYPE;
            clsArr[2] = Integer.TYPE;
            clsArr[3] = Boolean.TYPE;
            clsArr[4] = ScoreClickListener.class;
            if (!PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 40979, clsArr).isSupported) {
                // Positions are zero-based, so position 0 stands for score 1.
                final int currentScore = position + 1;
                // Every item up to the user's score is drawn selected, and each takes the icon for
                // userScore, not its own score: with userScore 3 in IBU, items 1 to 3 all show the
                // third selected icon while items 4 and 5 show their own plain icons.
                if (currentScore <= userScore) {
                    this.score.setImageResource(getScoreIcon(userScore));
                    description = AccessibilityConfig.getDescription(true, currentScore);
                    this.itemView.setContentDescription(description);
                } else {
                    this.score.setImageResource(getDefaultIcon(currentScore));
                    description = AccessibilityConfig.getDescription(false, currentScore);
                    // Unselected items turn the whole item into one accessible button and hide
                    // icon and label from accessibility; selected items only get a content
                    // description.
                    AccessibilityHelper.clearAccessibility(this.score);
                    AccessibilityHelper.clearAccessibility(this.simpleDesc);
                    AccessibilityHelper.setAccessibleButton(this.itemView, description);
                }
                // In IBU only the first and last items keep a label: with maxScore 5, positions 1
                // to 3 are hidden and their text cleared. Outside IBU every item shows its label.
                if (IMKitRateScoreAdapter.isIBU && position > 0 && position < IMKitRateScoreAdapter.maxScore - 1) {
                    this.simpleDesc.setVisibility(View.GONE);
                    this.simpleDesc.setText("");
                } else {
                    this.simpleDesc.setVisibility(View.VISIBLE);
                    this.simpleDesc.setText(getScoreSimpleDesc(currentScore));
                }
                // A new listener replaces the old one on each bind and captures this bind's
                // canEdit and currentScore.
                this.itemView.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    public void onClick(View view) {
                        // Clicks do nothing unless editing is allowed and a listener is set;
                        // outside IBU the reported score is currentScore passed through
                        // mergeScoreThreeToFive.
                        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 40983, new Class[]{View.class}).isSupported && canEdit && scoreClickListener != null) {
                            scoreClickListener.onClick(IMKitRateScoreAdapter.isIBU ? currentScore : ChatScoreMessageHolder.mergeScoreThreeToFive(currentScore));
                        }
                    }
                });
            }
        }
    }

    private LayoutInflater inflater;
    private boolean fromDialog;
    private int rvWidth;
    private boolean canEdit;
    private ScoreClickListener scoreClickListener;
    /**
     * Holds the score on the adapter's own scale, converted in updateData outside IBU; it is zero
     * until updateData runs, which leaves every item unselected.
     */
    private int userScore;

    public IMKitRateScoreAdapter(Context context, boolean fromDialog2, int rvWidth2) {
        this.inflater = LayoutInflater.from(context);
        this.fromDialog = fromDialog2;
        this.rvWidth = rvWidth2;
    }

    public int getItemCount() {
        return maxScore;
    }

    /**
     * Splits the list width evenly, caps each item at the dimen resource and never goes below
     * 42dp: with rvWidth 600 and maxScore 5 the share is 120 px, used when the dimen is larger and
     * 42dp is smaller.
     */
    public int getItemWidth() {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 40978, new Class[0]);
        return patchProxy.isSupported ? ((Integer) patchProxy.result).intValue() : Math.max(Math.min(DensityUtils.getPxForRes(R.dimen.imkit_dialog_rate_score_width_dialog), this.rvWidth / maxScore), DensityUtils.dp2px(42.0d));
    }

    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates ScoreViewHolder.
        if (!PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 40977, new Class[]{RecyclerView.ViewHolder.class, Integer.TYPE}).isSupported) {
            ((ScoreViewHolder) holder).onBind(this.canEdit, position, this.userScore, this.fromDialog, this.scoreClickListener);
        }
    }

    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult patchProxy = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, 40976, new Class[]{ViewGroup.class, Integer.TYPE});
        if (patchProxy.isSupported) {
            return (RecyclerView.ViewHolder) patchProxy.result;
        }
        View view = this.inflater.inflate(R.layout.imkit_item_rate_score, parent, false);
        // Inflating against the parent without attaching gives the view layout params, whose width
        // is then replaced by getItemWidth.
        view.getLayoutParams().width = getItemWidth();
        return new ScoreViewHolder(view);
    }

    /**
     * The listener is read at bind time, so a change reaches items only when they are bound again,
     * for example through updateData.
     */
    public void setScoreClickListener(ScoreClickListener scoreClickListener2) {
        this.scoreClickListener = scoreClickListener2;
    }

    public void updateData(int userScore2, boolean canEdit2) {
        if (!PatchProxy.proxy(new Object[]{new Integer(userScore2), new Byte(canEdit2 ? (byte) 1 : 0)}, this, changeQuickRedirect, false, 40975, new Class[]{Integer.TYPE, Boolean.TYPE}).isSupported) {
            // Outside IBU the incoming score passes through mergeScoreFiveToThree to fit the three
            // items; notifyDataSetChanged then rebinds every item with the new score and edit
            // flag.
            this.userScore = isIBU ? userScore2 : ChatScoreMessageHolder.mergeScoreFiveToThree(userScore2);
            this.canEdit = canEdit2;
            notifyDataSetChanged();
        }
    }
}
