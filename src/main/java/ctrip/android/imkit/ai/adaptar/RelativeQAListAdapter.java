/*
 * Shows suggested questions as plain text rows and reports a tap on one to the listener set from
 * outside. setData replaces the whole list at once and redraws it; each row is a single TextView
 * built in code, so no layout resource is involved.
 */
package ctrip.android.imkit.ai.adaptar;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ctrip.android.imkit.utils.DensityUtils;
import ctrip.android.imlib.sdk.implus.ai.AIQuestion;

/**
 * The questions related to the typed text, shown above the input bar of an AI chat; a tap sends
 * the question.
 */
public class RelativeQAListAdapter extends RecyclerView.Adapter<RelativeQAListAdapter.QuestionHolder> {

    public interface ItemClickListener {
        void onClick(int index, AIQuestion question);
    }

    private final Context context;
    /**
     * Holds only the entries setData kept; the row count and the positions index straight into it.
     */
    private final List<AIQuestion> questions = new ArrayList<>();
    /**
     * May stay null; taps are then ignored.
     */
    private ItemClickListener itemClickListener;
    private int bizType;
    private String sessionId;
    private String aiToken;
    private String chatStatus;

    public RelativeQAListAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The old questions are cleared before copying, so a null or empty list leaves no rows.
     * Entries that are null or have empty question text are dropped, so three questions of which
     * one is "" give two rows. The four other values are stored alongside the list.
     */
    public void setData(int bizType, String sessionId, String aiToken, String chatStatus, List<AIQuestion> data) {
        this.bizType = bizType;
        this.sessionId = sessionId;
        this.aiToken = aiToken;
        this.chatStatus = chatStatus;
        questions.clear();
        if (data != null) {
            for (AIQuestion question : data) {
                if (question != null && !TextUtils.isEmpty(question.question)) {
                    questions.add(question);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public QuestionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rows are full width and grow with the text up to two lines, the rest cut with an
        // ellipsis; padding is 12 dp on each side and the text 15 sp.
        TextView view = new TextView(context);
        int padding = DensityUtils.dp2px(12);
        view.setPadding(padding, padding, padding, padding);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setMaxLines(2);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull QuestionHolder holder, int position) {
        final AIQuestion question = questions.get(position);
        final int index = position;
        holder.text.setText(question.question);
        // The listener gets the position this row had when it was bound, together with its
        // question.
        holder.text.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(index, question);
            }
        });
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    static class QuestionHolder extends RecyclerView.ViewHolder {
        final TextView text;

        QuestionHolder(TextView itemView) {
            super(itemView);
            this.text = itemView;
        }
    }
}
