/*
 * Shows each questionnaire question with an editable answer field and collects answers into
 * answerList, one entry per question position. An answer is committed when its field's focus
 * changes after an edit. When the activity's submit button is pressed, the last edited answer is
 * committed again before the list is handed to onSubmitClicked. Answers committed with text are
 * also written back to the question model, so a row scrolled out and rebound shows them.
 */
package com.lannozo.growtoshare.adapters;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lannozo.growtoshare.R;
import com.lannozo.growtoshare.holders.QuestionHolder;
import com.lannozo.growtoshare.models.AnswerClass;
import com.lannozo.growtoshare.models.questionaries.QuesModel;
import com.lannozo.growtoshare.views.activities.QuestionariesActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class QuestionRecyclerViewAdapter extends RecyclerView.Adapter<QuestionHolder> {
    QuestionariesActivity activity;
    QuesModel quesModel;
    /**
     * Labels run a) to z) for the first 26 rows, then switch to numbers, so position 26 is
     * labelled "27) ".
     */
    String alphabets[]={"a","b","c","d","e","f","g","h","i","j","k","l","m","n","o","p","q","r","s","t","u","v","w","x","y","z"};
    String lastAns;
    int lastPosition;
    private List<AnswerClass>answerList;

    public QuestionRecyclerViewAdapter(QuestionariesActivity activity, QuesModel quesModel) {
        this.quesModel=quesModel;
        this.activity=activity;
        answerList=new ArrayList<>();
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view=LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.question_recyclerview_layout,viewGroup,false);
        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(final QuestionHolder holder, final int position) {
        if(quesModel!=null) {
            holder.mQues.setText(quesModel.getResult().get(position).getQuestion());
            holder.mCount.setText((position < alphabets.length ? alphabets[position] : String.valueOf(position + 1)) + ") ");
            holder.mAns.setTag(position);
            // The old watcher and focus listener come off before setText. Otherwise setting a
            // reused holder's text would fire the previous row's watcher and record the wrong
            // position.
            holder.mAns.removeTextChangedListener(holder.mWatcher);
            holder.mAns.setOnFocusChangeListener(null);
            holder.mAns.setText(quesModel.getResult().get(position).getAnswer());
            holder.mAns.addTextChangedListener(holder.mWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(final Editable editable) {
                    // Keeps the latest edit so submit can commit it even if the field never loses
                    // focus.
                    lastAns=holder.mAns.getText().toString();
                    lastPosition=position;
                    // The listener reads the live Editable when focus changes; empty text records
                    // "" in answerList but leaves the model's answer unchanged.
                    holder.mAns.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            if (editable.length() != 0) {
                                quesModel.getResult().get(position).setAnswer(editable.toString());
                                putAnswer(editable.toString(), position);
                            } else {
                                putAnswer("", position);
                            }
                        }
                    });
                }
            });

        }
        // Reassigned on every bind, but each listener uses the adapter's shared fields, so
        // whichever one is current behaves the same.
        activity.questionairsSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (lastAns != null) {
                    putAnswer(lastAns, lastPosition);
                }
                if(activity instanceof QuestionariesActivity){
                    activity.onSubmitClicked(getAnswerList());
                }
            }
        });
    }

    /**
     * Drops any entry already stored for this position, then appends, so each position keeps at
     * most one answer and the list is ordered by commit time. For example, putAnswer("x", 2) then
     * putAnswer("y", 2) leaves only ("y", 2), at the end.
     */
    private void putAnswer(String answer, int position) {
        for (Iterator<AnswerClass> iterator = answerList.iterator(); iterator.hasNext(); ) {
            if (iterator.next().getCount() == position) {
                iterator.remove();
            }
        }
        answerList.add(new AnswerClass(answer, position));
    }

    /**
     * Returns the adapter's own list, so later commits change what the caller holds.
     */
    public List<AnswerClass> getAnswerList() {
        return answerList;
    }

    @Override
    public int getItemCount() {
        // quesModel must be non-null here even though binding checks for null.
        return quesModel.getResult().size();
    }
}
